/*
 * Handles the positive button of the WiFi update dialog by downloading the new package from the
 * server-given URL.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.landeza.integrate.network.DownloadUtil;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {

	final UpdateDialogTask owner;

	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;

	UpdateDownloadListener(UpdateDialogTask task, Activity activity,
			String downloadUrl, String gameVersion) {
		owner = task;
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.gameVersion = gameVersion;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The saved file is named after the reported version, so version 2.0 becomes 2.0.apk.
		new DownloadUtil().download(activity, downloadUrl, gameVersion + ".apk");
	}

}
