/*
 * Starts an account switch through the user component after storing the callback in the same login
 * slot that LoginTask uses.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class SwitchAccountTask implements Runnable {

	final SDKZY sdk;

	private final GameLoginCallBack loginCallBack;
	private final Activity activity;

	SwitchAccountTask(SDKZY sdkziyou, GameLoginCallBack loginCallBack,
			Activity activity) {
		sdk = sdkziyou;
		this.loginCallBack = loginCallBack;
		this.activity = activity;
	}

	public final void run() {
		// Reusing setLoginCallBack replaces any callback LoginTask stored earlier.
		SDKZY.getListenerManager(sdk).setLoginCallBack(loginCallBack);
		UserComponent.getInstance().switchAccount(activity);
	}

}
