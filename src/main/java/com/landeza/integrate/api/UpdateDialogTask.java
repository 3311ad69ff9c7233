/*
 * Shows the update prompt used on WiFi. Its positive button starts a download of the new package.
 * Its negative button goes back to SDK setup through UpdateCancelListener.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.landeza.integrate.callback.GameInitCallBack;

final class UpdateDialogTask implements Runnable {

	final InitCheckCallback owner;

	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;
	private final GameInitCallBack initCallBack;

	UpdateDialogTask(InitCheckCallback initCallback, Activity activity,
			String downloadUrl, String gameVersion,
			GameInitCallBack initCallBack) {
		owner = initCallback;
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.gameVersion = gameVersion;
		this.initCallBack = initCallBack;
	}

	public final void run() {
		// setCancelable(false) keeps the back key and outside taps from closing the dialog, so the
		// user must pick one of the two buttons.
		new AlertDialog.Builder(activity)
				.setMessage("游戏版本有更新，您需要要下载吗？")
				.setCancelable(false)
				.setPositiveButton("更新游戏", new UpdateDownloadListener(this,
						activity, downloadUrl, gameVersion))
				.setNegativeButton("停止更新", new UpdateCancelListener(this,
						activity, initCallBack)).show();
	}

}
