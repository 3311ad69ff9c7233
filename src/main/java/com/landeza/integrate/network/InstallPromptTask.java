/*
 * Runnable that asks whether to install the downloaded update. The dialog is not cancelable, so
 * back and outside taps can't close it, and the user must pick Install or Exit, each handled by a
 * listener that shares this task's DownloadUtil.
 */
package com.landeza.integrate.network;

import android.app.AlertDialog;

/**
 * 安装提示任务
 *
 */
final class InstallPromptTask implements Runnable {
	/**
	 * 
	 * @param downloadUtil	下载工具类
	 * @param apkPath		apk文件路径
	 */
	InstallPromptTask( DownloadUtil downloadUtil , String apkPath ) {
		this.downloadUtil = downloadUtil;
		this.apkPath = apkPath;
	}

	final DownloadUtil downloadUtil;
	private final String apkPath;

	@Override
	public final void run() {
		new AlertDialog.Builder( this.downloadUtil.context ).setMessage( "更新已下载完毕，是否安装？" ).setCancelable( false ).setPositiveButton( "安装" ,new InstallClickListener(this , this.apkPath) ).setNegativeButton( "退出" ,new ExitClickListener(this) ).show();
	}
}
