/*
 * Runs SDKZY.checkVersion against the shared test server and records each callback in results. An
 * empty version skips the check; a current version or a refused answer goes on to init with no
 * callback; stopping the update, a server error or no server reports initFail. updateOffered
 * reaches the update dialog on Wi-Fi, and setStatus moves the shadow download through its states
 * so the progress dialog can be read after each one. An earlier finished download is offered for
 * install without a new request.
 */
package com.landeza.integrate.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.callback.GameInitCallBack;

import gameserver.GameServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * SDKZY.checkVersion：版本检测、更新对话框、下载与安装
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * Filled in call order, so a test waits on its size and reads the newest entry by index.
     */
    private final List<String> results = new ArrayList<String>();
    private final GameInitCallBack callback = new GameInitCallBack() {
        public void initSuccess() {
            results.add("success");
        }

        public void initFail() {
            results.add("fail");
        }
    };

    /**
     * The server lives for the whole JVM, so a version raised to "2.0" by a test is put back for
     * the next one.
     */
    @After
    public void serverVersionBack() throws Exception {
        AppDriver.server().setGameVersion("1.0");
    }

    private AppDriver updateOffered() throws Exception {
        AppDriver app = AppDriver.launchGame();
        ConnectivityManager connectivity = (ConnectivityManager) app.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network leads straight to the update offer; with no active network the
        // app first warns that it is not on Wi-Fi, as the last test shows.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppDriver.server().setGameVersion("2.0");
        SDKZY.getInstance().checkVersion(app.top(), "1.0", callback);
        // Waits until the server has the version request before waiting on the dialog text.
        app.request("api/versionVerify");
        app.until(() -> app.screenText().contains("游戏版本有更新，您需要要下载吗？"));
        return app;
    }

    private static DownloadManager downloads(Activity activity) {
        return (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private static void setStatus(AppDriver app, long id, int status) throws Exception {
        ShadowDownloadManager manager = Shadow.extract(downloads(app.top()));
        manager.getRequest(id).setTitle("2.0.apk"); // 系统下载管理器默认以文件名为标题
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(manager.getRequest(id));
        request.setStatus(status);
        // One MiB of four, so the running state reads 1.00MB/4.00MB.
        request.setTotalSize(4 * 1024 * 1024);
        request.setBytesSoFar(1024 * 1024);
        // Notifying the downloads URI lets an observer registered on it reread the request; step
        // then runs that work and any dialog update.
        app.top().getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        app.step();
    }

    @Test
    public void noVersionGoesStraightToInit() throws Exception {
        AppDriver app = AppDriver.launchGame();
        SDKZY.getInstance().checkVersion(app.top(), "", callback);
        // launchGame already waited for the first toast, so a count of two means this call's init
        // has shown its own toast.
        app.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        // Server requests are cleared at each launch, so null here means the empty version sent no
        // check.
        assertTrue(AppDriver.server().awaitRequest("api/versionVerify", 0) == null);
    }

    @Test
    public void currentVersionOrAFailedAnswerGoesOnToInit() throws Exception {
        AppDriver app = AppDriver.launchGame();
        SDKZY.getInstance().checkVersion(app.top(), "1.0", callback);
        app.until(() -> ShadowToast.shownToastCount() == 2);

        // A refused version check still leads on to init, which shows the third toast.
        AppDriver.server().refuseNext("api/versionVerify", 500);
        SDKZY.getInstance().checkVersion(app.top(), "0.9", callback);
        app.until(() -> ShadowToast.shownToastCount() == 3);
        // Neither initSuccess nor initFail is called on these two paths.
        assertTrue(results.isEmpty());
    }

    @Test
    public void stopUpdateOrNoServerGivesInitFail() throws Exception {
        AppDriver app = updateOffered();
        app.press("停止更新");
        app.until(() -> results.size() == 1);
        assertEquals("fail", results.get(0));

        // 检测失败：服务器出错
        AppDriver.server().failNext("api/versionVerify", 503, "");
        SDKZY.getInstance().checkVersion(app.top(), "1.0", callback);
        app.until(() -> results.size() == 2);
        assertEquals("fail", results.get(1));

        // 检测失败：服务器不在
        AppDriver.server().stop();
        // Clears the stopped server so the next server() call, in later tests too, starts a new
        // one; this check finds nothing listening.
        AppDriver.restartServerAfter();
        SDKZY.getInstance().checkVersion(app.top(), "1.0", callback);
        app.until(() -> results.size() == 3);
        assertEquals("fail", results.get(2));
    }

    @Test
    public void updateDownloadsShowsProgressAndOffersInstall() throws Exception {
        AppDriver app = updateOffered();
        app.press("更新游戏");
        ShadowDownloadManager manager = Shadow.extract(downloads(app.top()));
        // Exactly one download is enqueued, pointing at the server's download path for the new
        // version.
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
        assertEquals("http://127.0.0.1:18082/server/download/2.0.apk", shadow.getUri().toString());
        long id = shadow.getId();

        // Each status is set and announced, then the dialog text is checked: pending, running with
        // sizes, paused waiting for network, then success with the install offer.
        setStatus(app, id, DownloadManager.STATUS_PENDING);
        assertTrue(app.screenText().contains("准备下载"));
        setStatus(app, id, DownloadManager.STATUS_RUNNING);
        assertTrue(app.screenText().contains("下载更新中(1.00MB/4.00MB)"));
        setStatus(app, id, DownloadManager.STATUS_PAUSED);
        assertTrue(app.screenText().contains("等待网络"));
        setStatus(app, id, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(app.screenText().contains("更新已下载完毕，是否安装？"));
        // The finished download's id is kept in the checkVerion preferences, where the last test
        // plants one to be found at once.
        assertEquals(id, app.top().getSharedPreferences("checkVerion", 0).getLong("downloadId", -1));

        Activity game = app.top();
        app.press("安装");
        // The install intent resolves to no activity in the app, so the driver records it in
        // external rather than running it.
        Intent install = app.external.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(game.isDestroyed());
    }

    @Test
    public void failedDownloadIsRemoved() throws Exception {
        AppDriver app = updateOffered();
        app.press("更新游戏");
        ShadowDownloadManager manager = Shadow.extract(downloads(app.top()));
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(manager.getRequest(0));
        setStatus(app, shadow.getId(), DownloadManager.STATUS_FAILED);
        assertTrue(app.screenText().contains("出现错误"));
        // The failed request is removed from the download manager.
        assertEquals(0, manager.getRequestCount());
        ShadowDialog.getLatestDialog().onBackPressed(); // 出错后玩家可关闭进度框
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishedEarlierDownloadIsOfferedAtOnce() throws Exception {
        AppDriver app = AppDriver.launchGame();
        DownloadManager manager = downloads(app.top());
        // Enqueues a download ahead of the check and marks it finished, as if an earlier run had
        // left it.
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:18082/server/download/2.0.apk")));
        ShadowDownloadManager.ShadowRequest earlier = Shadow.extract(((ShadowDownloadManager) Shadow.extract(manager)).getRequest(id));
        earlier.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        File apk = File.createTempFile("game", ".apk");
        // Stores that id and the path of an existing file under the keys the app wrote in the
        // previous test.
        app.top().getSharedPreferences("checkVerion", 0).edit().putLong("downloadId", id)
                .putString("fileName", apk.getPath()).commit();

        AppDriver.server().setGameVersion("2.0");
        ConnectivityManager connectivity = (ConnectivityManager) app.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SDKZY.getInstance().checkVersion(app.top(), "1.0", callback);
        app.until(() -> app.screenText().contains("你使用的不是WiFi环境"));
        app.press("继续下载");
        assertTrue(app.screenText().contains("更新已下载完毕，是否安装？"));
        // No second request is enqueued; the earlier download is reused.
        assertEquals(1, ((ShadowDownloadManager) Shadow.extract(manager)).getRequestCount());

        Activity game = app.top();
        app.press("退出");
        assertTrue(game.isDestroyed());
    }
}
