/*
 * Registers the game's login callback with the listener manager, then asks the user component to
 * log in for the activity with the given login parameter string.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

// 登录的任务
final class LoginTask implements Runnable {

	final SDKZY sdk;

	private final GameLoginCallBack loginCallBack;
	private final Activity activity;
	private final String loginParam;

	LoginTask(SDKZY sdkziyou, GameLoginCallBack loginCallBack,
			Activity activity, String loginParam) {
		sdk = sdkziyou;
		this.loginCallBack = loginCallBack;
		this.activity = activity;
		this.loginParam = loginParam;
	}

	@Override
	public final void run() {
		// The callback is set first so the listener manager already holds it when login starts.
		SDKZY.getListenerManager(sdk).setLoginCallBack(loginCallBack);
		UserComponent.getInstance().login(activity, loginParam);
	}

}
