/*
 * Runnable that builds a horizontal, non-cancelable progress dialog and stores it in
 * DownloadUtil.dialog, where DownloadHandler later sets its text and percent, so it has to run
 * before status messages arrive.
 */
package com.landeza.integrate.network;

import android.app.Activity;
import android.app.ProgressDialog;

final class ProgressDialogTask implements Runnable {
	/**
	 * 
	 * @param activity		上下文 
	 * @param message		显示信息
	 */
	ProgressDialogTask( DownloadUtil downloadUtil , Activity activity , String message ) {
		this.downloadUtil = downloadUtil;
		this.activity = activity;
		this.message = message;
	}
	final DownloadUtil downloadUtil;
	private final Activity activity;
	private final String message;

	@Override
	public final void run() {
		this.downloadUtil.dialog = new ProgressDialog( this.activity );
		this.downloadUtil.dialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		this.downloadUtil.dialog.setCancelable( false );
		this.downloadUtil.dialog.setIndeterminate( false );
		this.downloadUtil.dialog.setCanceledOnTouchOutside( false );
		this.downloadUtil.dialog.setMessage( this.message );
		// A max of 100 matches the whole-percent value that DownloadHandler passes to setProgress.
		this.downloadUtil.dialog.setMax( 100 );
		this.downloadUtil.dialog.show();
	}
}
