/*
 * Handles the install prompt's exit button by finishing the activity that the shared DownloadUtil
 * uses as its context, without starting any install.
 */
package com.landeza.integrate.network;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	ExitClickListener( InstallPromptTask installPromptTask ) {
		this.installPromptTask = installPromptTask;
	}
	final InstallPromptTask installPromptTask;

	@Override
	public final void onClick( DialogInterface dialogInterface , int i ) {
		this.installPromptTask.downloadUtil.context.finish();
	}
}
