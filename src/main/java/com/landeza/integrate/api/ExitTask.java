/*
 * Registers the game's exit callback, then asks the user component to run its exit flow for the
 * activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.manager.UserComponent;

// 退出的任务
final class ExitTask implements Runnable {

	final SDKZY sdk;

	private final GameExitCallBack exitCallBack;
	private final Activity activity;

	ExitTask(SDKZY sdkziyou, GameExitCallBack exitCallBack, Activity activity) {
		sdk = sdkziyou;
		this.exitCallBack = exitCallBack;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The callback is stored before exit starts, so the listener manager already holds it
		// during exit.
		SDKZY.getListenerManager(sdk).setExitCallBack(exitCallBack);
		UserComponent.getInstance().exit(activity);
	}
	
}
