/*
 * Initializes the user component for the given activity; run never reads the stored SDK reference.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

final class DelayedUserInitTask implements Runnable {

	final SDKZY sdk;

	private final Activity activity;

	DelayedUserInitTask(SDKZY sdkziyou, Activity activity) {
		this.sdk = sdkziyou;
		this.activity = activity;
	}

	public final void run() {
		UserComponent.getInstance().init(activity);
	}

}
