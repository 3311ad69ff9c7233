/*
 * Fetches a file through the system DownloadManager, shows its progress in a dialog, and then
 * offers to open it as an Android package. download first checks the preferences for the id and
 * path of an earlier download, and goes straight to the install prompt if that one succeeded and
 * its file is still on disk. Otherwise startDownload shows the dialog, enqueues a Wi-Fi-only
 * request and registers a ContentObserver on the downloads provider. Each change notification runs
 * queryDownloadStatus, which reads the row for lastDownloadId and posts it to the main-thread
 * handler. The handler updates the dialog for each status and, on success, saves the id and path
 * and calls downloadFinish.
 */
package com.landeza.integrate.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

public class DownloadUtil {
    /**
     * Set in download before any query. startDownload, queryDownloadStatus and the failure branch
     * all use it, so download must be the entry point.
     */
    DownloadManager dowanloadmanager = null;
    private static String TAG = DownloadUtil.class.getName();
    /**
     * Created on the UI thread by startDownload, then updated and closed by the handler.
     */
    ProgressDialog dialog;
    /**
     * Id that enqueue returned for the current request. Status queries filter on it, the success
     * branch saves it, and the failure branch removes it.
     */
    private long lastDownloadId ;

    private DownloadChangeObserver downloadObserver;
    /**
     * The activity given to download. It serves toasts, dialogs and preferences, and either
     * install-dialog button finishes it.
     */
    Activity context;



    /**
     * Entry point. The saved id defaults to 0 and the path to an empty value when nothing was
     * stored. Only a saved download whose status is STATUS_SUCCESSFUL and whose file still exists
     * skips the network; every other outcome, including no matching row, starts a new download.
     */
    public void download(final Activity context, String url, final String fileName){
        this.context = context;
        SharedPreferences sharedPrefs = context.getSharedPreferences("checkVerion",Context.MODE_PRIVATE);
        long id = sharedPrefs.getLong("downloadId",0);
        String tmpName = sharedPrefs.getString("fileName","");

        // The android system's download manager.
        dowanloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c = dowanloadmanager.query(query);
        if(c!=null && c.moveToFirst()){
            // Reuse a finished earlier download if its file is still there
            if( c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    != DownloadManager.STATUS_SUCCESSFUL ||
                    !new File(tmpName).exists()){
                startDownload(context, url, fileName);
            }else{
                downloadFinish(tmpName);
            }

        }else{
            startDownload(context, url, fileName);
        }
        // The cursor is closed once both branches are done, whatever the outcome.
        if(c!=null){
            c.close();
        }
    }


    private void startDownload(final Activity context, String url, final String fileName) {
        // DownloadManager is not available on FROYO or lower, so this only shows a toast and
        // returns. No request is made, and dialog and lastDownloadId stay unset.
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.FROYO){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "download error:android version code too low", Toast.LENGTH_LONG).show();
                }
            });

            return ;
        }

        // Dialog creation is posted to the UI thread because download may be called from another
        // thread. Its 0 to 100 range matches the percent the handler computes.
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog = new ProgressDialog(context);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setCancelable(false);
                dialog.setIndeterminate(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage(fileName);
                dialog.setMax(100);
                dialog.show();
            }
        });


        // Request a new download.
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        // The file is written to the public Downloads directory under fileName and may only be
        // fetched over Wi-Fi.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(false);

        // enqueue returns at once. Progress arrives only through the observer registered next.
        lastDownloadId = dowanloadmanager.enqueue(request);
        // With a null handler, onChange runs on a binder thread rather than the UI thread, so
        // status queries happen off the UI thread and reach the UI through the handler.
        downloadObserver = new DownloadChangeObserver(null);
        // Descendants are observed as well, so a change to any download under this URI triggers a
        // query, and that query still reads only lastDownloadId.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true,downloadObserver);

    }
    /**
     * Bound to the main looper so the dialog and toast calls run on the UI thread, whatever thread
     * posted. msg.what carries the DownloadManager status and the bundle carries the row values.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            long bytesDL = bundle.getLong("bytesDL");
            long fileSize = bundle.getLong("fileSize");
            String title = bundle.getString("title");
            String fileName = bundle.getString("fileName");
            int reason = bundle.getInt("reason");

            StringBuilder sb = new StringBuilder();
            sb.append("(");
            // Sizes are shown in MB with two decimals: 5,242,880 bytes divided by 1024 and again
            // by 1024 gives 5.00.
            sb.append(String.format("%.2f", bytesDL/1024.0/1024));
            sb.append("MB/");
            sb.append(String.format("%.2f", fileSize/1024.0/1024));
            sb.append("MB)");

            switch(msg.what){
                case DownloadManager.STATUS_SUCCESSFUL:
                    dialog.cancel();
                    dialog.dismiss();
                    downloadFinish(fileName);

                    //保存downloadId和文件名
                    SharedPreferences sharedPrefs = context.getSharedPreferences("checkVerion",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    // Saved only on success, so a later download call can reuse this file instead
                    // of fetching it again.
                    editor.putLong("downloadId", lastDownloadId);
                    editor.putString("fileName",fileName);
                    editor.commit();

                    break;
                case DownloadManager.STATUS_RUNNING:
                    //计算百分比
                    dialog.setMessage(title + "\n下载更新中"+sb.toString());
                    // Percent is bytesDL*100/fileSize in long arithmetic: 2,621,440*100/5,242,880
                    // = 50. Multiplying before dividing stops the integer result from truncating
                    // to 0.
                    dialog.setProgress((int)(bytesDL*100/fileSize));
                    break;
                case DownloadManager.STATUS_PENDING:
                    dialog.setMessage(title + "\n准备下载"+sb.toString());
                    // This toast appears on every change notification that finds the download
                    // still in this state.
                    Toast.makeText(context, "准备下载", Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_PAUSED:
                    dialog.setMessage(title + "\n等待网络"+sb.toString());
                    Toast.makeText(context, "等待网络", Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_FAILED:
                    dialog.setMessage(title + "\n出现错误"+sb.toString());
                    // On failure the user may close the dialog, the download record is removed,
                    // and the reason code picks the toast.
                    dialog.setCancelable(true);//出错后可关闭进度框
                    dowanloadmanager.remove(lastDownloadId);
                    switch(reason){
                        case DownloadManager.ERROR_UNKNOWN:
                            Toast.makeText(context, "未知错误", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            Toast.makeText(context, "ERROR_CANNOT_RESUME", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            Toast.makeText(context, "ERROR_DEVICE_NOT_FOUND", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            Toast.makeText(context, "ERROR_FILE_ALREADY_EXISTS", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            Toast.makeText(context, "文件错误", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            Toast.makeText(context, "ERROR_HTTP_DATA_ERROR", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            Toast.makeText(context, "SD卡空间不足", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            Toast.makeText(context, "ERROR_TOO_MANY_REDIRECTS", Toast.LENGTH_LONG).show();
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            Toast.makeText(context, "ERROR_UNHANDLED_HTTP_CODE", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }


            super.handleMessage(msg);
        }
    };


    /**
     * Reads only the lastDownloadId row and posts its status, sizes, title, path and reason. All
     * UI work is left to the handler, and if no row is found nothing is posted.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lastDownloadId);
        Cursor c = dowanloadmanager.query(query);
        if(c!=null && c.moveToFirst()){
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
            String fileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            long fileSize = c.getLong(c.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long bytesDL = c.getLong(c.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

            Message msg = new Message();
            msg.what=status;
            Bundle bundle = new Bundle();
            bundle.putLong("bytesDL", bytesDL);
            bundle.putLong("fileSize", fileSize);
            bundle.putString("title",title);
            bundle.putString("fileName", fileName);
            bundle.putInt("reason",reason);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        if(c!=null){
            c.close();
        }
    }


    /**
     * Observer that startDownload registers. Each change notification triggers one status query.
     */
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadStatus();
        }
    }

    /**
     * Behaves like DownloadChangeObserver, with the handler fixed to null.
     */
    final class DownloadStatusObserver extends ContentObserver {
        public DownloadStatusObserver() {
            super(null);
        }
        @Override
        public final void onChange(boolean selfChange) {
            queryDownloadStatus();
        }
    }

    // 供 DownloadHandler 读取本次下载
    static long getDownloadId(DownloadUtil downloadUtil) {
        return downloadUtil.lastDownloadId;
    }

    /**
     * Returns the manager stored by download, which is null before download has run.
     */
    static DownloadManager getDownloadManager(DownloadUtil downloadUtil) {
        return downloadUtil.dowanloadmanager;
    }

    /**
     * Shows a prompt on the UI thread that the user cannot cancel. Install fires ACTION_VIEW on
     * the file with the APK MIME type and then finishes the activity, while quit only finishes it.
     * fileName must be a filesystem path, as both the saved preference and COLUMN_LOCAL_FILENAME
     * are.
     */
    protected void downloadFinish(final String fileName) {

        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 安装 和 退出 对话框
                new AlertDialog.Builder(context).setMessage("更新已下载完毕，是否安装？")
                        .setCancelable(false)
                        .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setDataAndType(
                                        Uri.fromFile(new File(fileName)),
                                        "application/vnd.android.package-archive");
                                context.startActivity(i);
                                context.finish();
                            }

                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.finish();
                    }
                }).show();

            }

        });
    }


}
