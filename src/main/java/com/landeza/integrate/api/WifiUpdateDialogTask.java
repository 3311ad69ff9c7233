/*
 * Shows the update prompt used off WiFi, warning that the download will not use WiFi. The positive
 * button starts the download through DownloadClickListener. The negative button resumes setup
 * through CancelUpdateListener.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.landeza.integrate.callback.GameInitCallBack;

final class WifiUpdateDialogTask implements Runnable {

	final InitCheckCallback owner;

	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;
	private final GameInitCallBack initCallBack;

	WifiUpdateDialogTask(InitCheckCallback initCallback, Activity activity,
			String downloadUrl, String gameVersion,
			GameInitCallBack initCallBack) {
		owner = initCallback;
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.gameVersion = gameVersion;
		this.initCallBack = initCallBack;
	}

	public final void run() {
		// The dialog cannot be cancelled, so setup only moves on when the user taps the stop
		// button; the download button does not resume it here.
		new AlertDialog.Builder(activity)
				.setMessage("游戏版本有更新，你使用的不是WiFi环境，要继续下载吗？")
				.setCancelable(false)
				.setPositiveButton("继续下载", new DownloadClickListener(this,
						activity, downloadUrl, gameVersion))
				.setNegativeButton("停止更新", new CancelUpdateListener(this,
						activity, initCallBack)).show();
	}

}
