/*
 * Drives the UC channel package from MainActivity's buttons and key events and checks what reaches
 * UCGameSdk, the test server and the toasts. launchGame and launchLoggedIn start from fresh SDK
 * singletons each time, and the shared server's pay way setting is reset in a finally block so
 * other tests see the default. PayScreen registers with UCGameSdk to record the pay events it
 * sends back, and the local until waits for the first entry in such a list. Lifecycle calls on
 * SDKZY are checked through log lines under UCSDK's tag.
 */
package com.landeza.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.uc.gamesdk.UCGameSdk;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SDKConfigData;

import gameserver.GameServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * UC渠道包：MainActivity 的每个按钮和按键经 ZYSDK、SDKZY、UC适配器、UCSDK 到 UC SDK 和服务器
 */
@RunWith(RobolectricTestRunner.class)
public class UcChannelTest {

    /** Hears what the UC SDK answers to the game's pay screen. */
    public static class PayScreen extends SDKEventReceiver {
        public final List<Integer> events = new ArrayList<Integer>();
        public final List<OrderInfo> orders = new ArrayList<OrderInfo>();

        /**
         * Per the tests below, event 7 arrives when the SDK is set to paid and event 8 otherwise;
         * both handlers record the order.
         */
        @Subscribe(event = 7)
        void paid(OrderInfo order) {
            events.add(7);
            orders.add(order);
        }

        @Subscribe(event = 8)
        void left(OrderInfo order) {
            events.add(8);
            orders.add(order);
        }
    }

    /**
     * Steps the app until the list has any entry, failing after the driver's ten-second limit.
     */
    private static void until(AppDriver app, final List<?> list) throws Exception {
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return !list.isEmpty();
            }
        });
    }

    @Test
    public void startInitsUcAndUploadsInit() throws Exception {
        AppDriver app = AppDriver.launchGame();
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        GameServer.Request init = app.request("api/submitInit");
        assertEquals("900005", init.params.get("advChannel"));
        // The sign is only checked for length: 32 characters, as an MD5 hex string has.
        assertEquals(32, init.params.get("sign").length());
    }

    @Test
    public void initWithoutGameIdFails() throws Exception {
        AppDriver app = AppDriver.launchGame();
        SDKConfigData settings = SDKZY.getInstance().getSDKParams();
        // "0" as thirdAppKey makes UCSDK's init fail with its failure toast.
        settings.put("thirdAppKey", "0");
        UCSDK.getInstance().initSDK(app.top(), settings);
        app.untilToast("初始化失败！");
    }

    @Test
    public void loginPostsTheSessionAndKeepsTheResult() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        GameServer.Request login = app.request("api/login");
        LoginResult result = SDKZY.getInstance().getLoginResult();
        // The third-party account id kept in the result equals the token the login request sent.
        assertEquals(login.params.get("token"), result.getThirdAccoutId());
        assertTrue(Integer.parseInt(result.getUserId()) > 0);
        assertEquals(32, result.getToken().length());
        assertNotNull(app.request("api/submitLogin"));
    }

    @Test
    public void loginRefusedByTheServerIsNoSuccess() throws Exception {
        AppDriver app = AppDriver.launchGame();
        // The server refuses the next login with code 1030; the request still arrives, but no
        // success toast shows and no login result is kept.
        AppDriver.server().refuseNext("api/login", 1030);
        app.tap("login_btn");
        assertNotNull(app.request("api/login"));
        app.untilToast("账号登录失败！");
        assertFalse(ShadowToast.showedToast("账号登录成功！"));
        assertNull(SDKZY.getInstance().getLoginResult());
    }

    @Test
    public void loginWithoutNetworkStops() throws Exception {
        AppDriver app = AppDriver.launchGame();
        ConnectivityManager manager = (ConnectivityManager) app.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login tap sends nothing to the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.tap("login_btn");
        assertNull(AppDriver.server().awaitRequest("api/login", 1));
    }

    @Test
    public void switchAccountLogsOutAndIn() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        app.tap("login_view_btn");
        // Switching the account logs in again, so a new login request reaches the server.
        app.untilToast("切换账号成功！");
        assertNotNull(app.request("api/login"));
    }

    @Test
    public void payOrdersAndOpensUcPayWhichAnswersUnpaid() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        PayScreen screen = new PayScreen();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(screen);
        app.tap("pay_btn");
        GameServer.Request order = app.request("api/order");
        // The order request carries the amount "6.0"; a pay way request follows, and the SDK
        // answers with event 8 because it is not set to paid.
        assertEquals("6.0", order.params.get("money"));
        assertNotNull(app.request("api/payway"));
        until(app, screen.events);
        assertEquals(Integer.valueOf(8), screen.events.get(0));
        assertFalse(ShadowToast.showedToast("支付成功！"));

        // 支付界面返回取消
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is protected, so reflection calls it on the game activity with request
        // code 0 and result code 1001, which the game answers with the cancel toast.
        result.setAccessible(true);
        result.invoke(app.top(), 0, 1001, null);
        app.untilToast("取消支付！");
    }

    @Test
    public void paidOrderReachesUc() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        PayScreen screen = new PayScreen();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(screen);
        // With paid set, the SDK answers with event 7.
        UCGameSdk.defaultSdk().setPaid(true);
        app.tap("pay_btn");
        until(app, screen.events);
        assertEquals(Integer.valueOf(7), screen.events.get(0));
    }

    @Test
    public void wapPayOpensThePageAndConfinedPayPaysNothing() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        PayScreen screen = new PayScreen();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(screen);
        // The server answers the pay way with a wap URL; the tap opens it as an external intent
        // carrying that URL as its data.
        AppDriver.server().setPayWay(false, true, "http://127.0.0.1:18082/server/wap");
        try {
            app.tap("pay_btn");
            until(app, app.external);
            assertEquals("http://127.0.0.1:18082/server/wap", app.external.get(0).getDataString());

            // With the other flag set and no URL, the pay way request is answered but, after half
            // a second of looper time, no event and no new external intent follow.
            AppDriver.server().setPayWay(true, false, "");
            app.tap("pay_btn");
            app.request("api/payway");
            app.idleFor(500);
            assertTrue(screen.events.isEmpty());
            assertEquals(1, app.external.size());

            // 支付方式的回复不可读：当作请求失败
            AppDriver.server().failNext("api/payway", 200, "busy");
            // The next pay way reply is status 200 with body "busy"; the app then shows its
            // network error toast and no pay event follows.
            app.tap("pay_btn");
            app.untilToast("请检查您的网络连接状态后重试");
            assertTrue(screen.events.isEmpty());
        } finally {
            // Puts the server's pay way back to its default even if an assertion fails.
            AppDriver.server().setPayWay(false, false, "");
        }
    }

    @Test
    public void bindZoneSubmitsTheRoleToUcAndUploadsIt() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        app.tap("bind_zone");
        GameServer.Request user = app.request("api/submitGameUserInfo");
        // The bind zone button submits role id "lyss", and UCSDK logs that the extended data
        // submit succeeded.
        assertEquals("lyss", user.params.get("roleId"));
        assertTrue(ShadowLog.getLogsForTag(UCSDK.TAG).toString().contains("提交游戏扩展数据功能调用成功"));
    }

    @Test
    public void backExitsTheGameOrStays() throws Exception {
        AppDriver app = AppDriver.launchGame();
        Activity game = app.top();
        // setExitConfirmed decides whether UCGameSdk confirms the exit: false leaves the game
        // running, true destroys it and kills the process.
        UCGameSdk.defaultSdk().setExitConfirmed(false);
        pressBack(game);
        // idleFor runs 100 ms of looper time so the posted exit work can run.
        app.idleFor(100);
        assertFalse(game.isFinishing());

        UCGameSdk.defaultSdk().setExitConfirmed(true);
        pressBack(game);
        app.idleFor(100);
        assertTrue(game.isDestroyed());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void repeatedGameFinishesAndItsLifecycleReachesUc() throws Exception {
        AppDriver app = AppDriver.launchGame();
        SDKZY sdk = SDKZY.getInstance();
        Activity game = app.top();
        // The brought-to-front flag makes SDKZY.onCreate treat the activity as a repeat and finish
        // it.
        game.getIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        sdk.onCreate(null);
        assertTrue(game.isFinishing());

        // Each later lifecycle call then logs under UCSDK's tag that it is a repeat activity,
        // which the loop checks by name.
        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onActivityResult(0, 0, null);
        sdk.onDestroy();
        String logs = ShadowLog.getLogsForTag(UCSDK.TAG).toString();
        for (String call : new String[] { "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onActivityResult", "onDestroy" }) {
            assertTrue(call, logs.contains(call + " is repeat activity!"));
        }
    }

    @Test
    public void destroyedGameHearsNoMoreEvents() throws Exception {
        AppDriver app = AppDriver.launchGame();
        // After onDestroy the login tap sends no request until initSDK runs again with the same
        // settings.
        SDKZY.getInstance().onDestroy();
        app.tap("login_btn");
        assertNull(AppDriver.server().awaitRequest("api/login", 1));

        // 再次初始化后又能收到事件
        UCSDK.getInstance().initSDK(app.top(), SDKZY.getInstance().getSDKParams());
        app.tap("login_btn");
        assertNotNull(app.request("api/login"));
    }

    /**
     * Sends a back key down and up to the activity, as a key press would.
     */
    private static void pressBack(Activity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }
}
