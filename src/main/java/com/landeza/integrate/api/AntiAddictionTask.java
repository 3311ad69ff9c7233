/*
 * Registers the game's anti-addiction callback with the SDK's listener manager, then asks the user
 * component to run its anti-addiction step for the given activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.manager.UserComponent;

final class AntiAddictionTask implements Runnable {

	final SDKZY sdk;

	private final GameAntiAddictionCallBack antiAddictionCallBack;
	private final Activity activity;

	AntiAddictionTask(SDKZY sdkziyou,
			GameAntiAddictionCallBack antiAddictionCallBack, Activity activity) {
		sdk = sdkziyou;
		this.antiAddictionCallBack = antiAddictionCallBack;
		this.activity = activity;
	}

	public final void run() {
		// Registering first means the listener manager already holds this callback when
		// doAntiAddiction starts.
		SDKZY.getListenerManager(sdk).setAntiAddictionCallBack(antiAddictionCallBack);
		UserComponent.getInstance().doAntiAddiction(activity);
	}

}
