/*
 * Handles the install prompt's install button: it opens the downloaded APK with the package
 * installer, then finishes the current activity.
 */
package com.landeza.integrate.network;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener
{
	InstallClickListener( InstallPromptTask installPromptTask , String apkPath ) {
		this.installPromptTask = installPromptTask;
		this.apkPath = apkPath;
	}

	final InstallPromptTask installPromptTask;
	private final String apkPath;

	@Override
	public final void onClick( DialogInterface dialogInterface , int i ) {
		final Intent intent = new Intent( Intent.ACTION_VIEW );
		// The file URI together with the APK MIME type is what lets the system choose the package
		// installer for this view intent.
		intent.setDataAndType( Uri.fromFile( new File( this.apkPath ) ) , "application/vnd.android.package-archive" );
		this.installPromptTask.downloadUtil.context.startActivity( intent );
		this.installPromptTask.downloadUtil.context.finish();
	}
}
