/*
 * Initializes the user component for the given activity; run never reads the stored SDK reference.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

// 用户组件初始化的任务
final class UserInitTask implements Runnable {

	final SDKZY sdk;
	
	private final Activity activity;

	UserInitTask(SDKZY sdkziyou, Activity activity) {
		sdk = sdkziyou;
		this.activity = activity;
	}

	public final void run() {
		UserComponent.getInstance().init(activity);
	}

}
