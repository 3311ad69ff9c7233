/*
 * Handles the negative button of the non-WiFi update dialog: declining the download resumes setup
 * through SDKZY.accessCheckVersionNoUpdate.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.landeza.integrate.callback.GameInitCallBack;

final class CancelUpdateListener implements DialogInterface.OnClickListener {

	final WifiUpdateDialogTask owner;

	private final Activity activity;
	private final GameInitCallBack initCallBack;

	CancelUpdateListener(WifiUpdateDialogTask task, Activity activity,
			GameInitCallBack initCallBack) {
		owner = task;
		this.activity = activity;
		this.initCallBack = initCallBack;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The SDK is reached two links up, through the dialog task and then its owning
		// InitCheckCallback.
		SDKZY.accessCheckVersionNoUpdate(owner.owner.sdk, activity, initCallBack);
	}

}
