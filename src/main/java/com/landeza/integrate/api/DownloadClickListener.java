/*
 * Handles the positive button of the non-WiFi update dialog by starting a download of the new game
 * package from the server-given URL.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.landeza.integrate.network.DownloadUtil;

final class DownloadClickListener implements DialogInterface.OnClickListener {

	final WifiUpdateDialogTask owner;

	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;

	DownloadClickListener(WifiUpdateDialogTask task, Activity activity,
			String downloadUrl, String gameVersion) {
		owner = task;
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.gameVersion = gameVersion;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The file name is the reported game version plus .apk, so version 1.2.0 is saved as
		// 1.2.0.apk.
		new DownloadUtil().download(activity, downloadUrl, gameVersion + ".apk");
	}

}
