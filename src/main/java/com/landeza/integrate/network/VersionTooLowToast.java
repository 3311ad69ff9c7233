/*
 * Runnable that shows a long toast saying the download failed because the Android version is too
 * low; its DownloadUtil is stored, but run uses only the activity.
 */
package com.landeza.integrate.network;

import android.app.Activity;
import android.widget.Toast;

final class VersionTooLowToast implements Runnable {
	/**
	 * 
	 * @param activity		上下文
	 */
	VersionTooLowToast( DownloadUtil downloadUtil , Activity activity ) {
		this.downloadUtil = downloadUtil;
		this.activity = activity;
	}

	final DownloadUtil downloadUtil;

	private final Activity activity;

	@Override
	public final void run() {
		Toast.makeText( this.activity , "download error:android version code too low" , Toast.LENGTH_LONG ).show();
	}
}
