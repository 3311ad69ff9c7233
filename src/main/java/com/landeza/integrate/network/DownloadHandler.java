/*
 * Turns download status messages into UI updates on the update dialog held by a DownloadUtil. Each
 * message carries a DownloadManager status in what, and in its data bundle the bytes downloaded,
 * total size, title, file name and failure reason. Running updates the dialog's text and
 * percentage, while paused and pending also show a toast. Success closes the dialog, passes the
 * file name to downloadFinish and saves the download id and file name in preferences. Failure
 * makes the dialog closable, removes the download and toasts the reason.
 */
package com.landeza.integrate.network;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 显示更新状态的处理器
 *
 */
final class DownloadHandler extends Handler {
	/**
	 * handleMessage runs on this looper's thread, and it changes dialog views and shows toasts
	 * there.
	 */
	DownloadHandler( DownloadUtil downloadUtil , Looper looper ) {
		super( looper );
		this.downloadUtil = downloadUtil;
	}

	final DownloadUtil downloadUtil;

	@Override
	public final void handleMessage( final Message message ) {

		// Keys missing from the bundle read as 0 for the numbers and null for the strings, so a
		// missing title prints as the text null.
		final Bundle data = message.getData();
		final long bytesDL = data.getLong( "bytesDL" );
		final long fileSize = data.getLong( "fileSize" );
		final String title = data.getString( "title" );
		final String fileName = data.getString( "fileName" );
		final int reason = data.getInt( "reason" );

		final StringBuilder progress = new StringBuilder();
		progress.append( "(" );
		// Sizes are shown in MB with two decimals, in the default locale's format; for example,
		// 5242880 of 10485760 bytes gives (5.00MB/10.00MB).
		progress.append( String.format( "%.2f" , bytesDL / 1024.0 / 1024 ) );
		progress.append( "MB/" );
		progress.append( String.format( "%.2f" , fileSize / 1024.0 / 1024 ) );
		progress.append( "MB)" );

		switch ( message.what ) {
			case DownloadManager.STATUS_PAUSED : {
				this.downloadUtil.dialog.setMessage( title + "\n等待网络" + progress );
				Toast.makeText( downloadUtil.context , "等待网络" , Toast.LENGTH_LONG ).show();
				break;
			}
			case DownloadManager.STATUS_PENDING : {
				this.downloadUtil.dialog.setMessage( title + "\n准备下载" + progress );
				Toast.makeText( this.downloadUtil.context , "准备下载" , Toast.LENGTH_LONG ).show();
				break;
			}
			case DownloadManager.STATUS_RUNNING : {
				this.downloadUtil.dialog.setMessage( title + "\n下载更新中" + progress );
				// Whole percent by long division against the dialog's max of 100, e.g.
				// 5242880*100/10485760 = 50; fileSize must be nonzero here, since long division by
				// zero throws ArithmeticException.
				this.downloadUtil.dialog.setProgress( (int) ( bytesDL * 100 / fileSize ) );
				break;
			}
			case DownloadManager.STATUS_SUCCESSFUL : {
				this.downloadUtil.dialog.cancel();
				this.downloadUtil.dialog.dismiss();
				this.downloadUtil.downloadFinish( fileName );
				// The id and file name are committed synchronously to the checkVerion preferences,
				// so they are written once this case returns.
				final SharedPreferences sp = this.downloadUtil.context.getSharedPreferences( "checkVerion" , Context.MODE_PRIVATE );
				final SharedPreferences.Editor editor = sp.edit();
				editor.putLong( "downloadId" , DownloadUtil.getDownloadId( this.downloadUtil ) );
				editor.putString( "fileName" , fileName );
				editor.commit();
				break;
			}
			case DownloadManager.STATUS_FAILED : {
				this.downloadUtil.dialog.setMessage( title + "\n出现错误" + progress );
				// The dialog was built non-cancelable, and the failed download is removed just
				// below, so the user is now allowed to close it.
				this.downloadUtil.dialog.setCancelable( true );
				DownloadUtil.getDownloadManager( this.downloadUtil ).remove( DownloadUtil.getDownloadId( this.downloadUtil ) );
				// Any reason value not matched below shows no toast.
				switch ( reason ) {
					case DownloadManager.ERROR_CANNOT_RESUME : {
						Toast.makeText( this.downloadUtil.context , "ERROR_CANNOT_RESUME" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_DEVICE_NOT_FOUND : {
						Toast.makeText( this.downloadUtil.context , "ERROR_DEVICE_NOT_FOUND" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_FILE_ALREADY_EXISTS : {
						Toast.makeText( this.downloadUtil.context , "ERROR_FILE_ALREADY_EXISTS" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_FILE_ERROR : {
						Toast.makeText( this.downloadUtil.context , "文件错误" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_HTTP_DATA_ERROR : {
						Toast.makeText( this.downloadUtil.context , "ERROR_HTTP_DATA_ERROR" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_INSUFFICIENT_SPACE : {
						Toast.makeText( this.downloadUtil.context , "SD卡空间不足" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_TOO_MANY_REDIRECTS : {
						Toast.makeText( this.downloadUtil.context , "ERROR_TOO_MANY_REDIRECTS" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_UNHANDLED_HTTP_CODE : {
						Toast.makeText( this.downloadUtil.context , "ERROR_UNHANDLED_HTTP_CODE" , Toast.LENGTH_LONG ).show();
						break;
					}
					case DownloadManager.ERROR_UNKNOWN : {
						Toast.makeText( this.downloadUtil.context , "未知错误" , Toast.LENGTH_LONG ).show();
						break;
					}
				}
				break;
			}
		}
		super.handleMessage( message );
	}
}
