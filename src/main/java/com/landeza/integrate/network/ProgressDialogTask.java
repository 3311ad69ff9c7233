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
		this.downloadUtil.progressDialog = new ProgressDialog( this.activity );
		this.downloadUtil.progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		this.downloadUtil.progressDialog.setCancelable( false );
		this.downloadUtil.progressDialog.setIndeterminate( false );
		this.downloadUtil.progressDialog.setCanceledOnTouchOutside( false );
		this.downloadUtil.progressDialog.setMessage( this.message );
		this.downloadUtil.progressDialog.setMax( 100 );
		this.downloadUtil.progressDialog.show();
	}
}
