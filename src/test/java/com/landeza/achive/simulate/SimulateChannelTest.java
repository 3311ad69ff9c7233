/*
 * Drives the simulated channel package end to end through AppDriver. Tests launch the game, tap
 * MainActivity's views by id name and press the channel dialogs' buttons by their text. They then
 * wait for the toasts the game shows and the requests GameServer receives. Setting holdBackground
 * to true keeps a dialog up so its fail or cancel button can be pressed; setting it back to false
 * lets the chosen result reach the game. A test that pays must first log in through the form.
 */
package com.landeza.achive.simulate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.landeza.achive.SimulateSDK;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.integrate.AppDriver;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.sdk.MainActivity;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 模拟渠道包：SimulateSDK 用对话框扮演渠道，MainActivity 的每个按钮和按键都走到游戏的回调
 */
@RunWith(RobolectricTestRunner.class)
public class SimulateChannelTest {

    /**
     * Taps a MainActivity view and requires the simulated login form to be on top before handing
     * the driver back.
     */
    private static AppDriver openForm(String button) throws Exception {
        AppDriver app = AppDriver.launchGame();
        app.tap(button);
        assertTrue(app.top() instanceof SimulateLoginActivity);
        return app;
    }

    /**
     * Finds the fields by id name in whatever activity is on top, so openForm must have run first.
     */
    private static void fillForm(AppDriver app, String user, String password) {
        Activity form = app.top();
        ((EditText) form.findViewById(id(form, "account_test"))).setText(user);
        ((EditText) form.findViewById(id(form, "password_test"))).setText(password);
    }

    /**
     * Resolves an id name in the activity's own package; an unknown name gives 0.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Logs in as player01 through the form, then waits for the success toast and for MainActivity
     * to return to the top. Later taps on MainActivity depend on that.
     */
    private static AppDriver loggedIn() throws Exception {
        AppDriver app = openForm("login_btn");
        fillForm(app, "player01", "secret01");
        app.tap("login_test");
        app.untilToast("账号登录成功！");
        app.until(() -> app.top() instanceof MainActivity);
        return app;
    }

    @Test
    public void startRunsTheInitDialogToSuccess() throws Exception {
        AppDriver.launchGame();
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        // awaitRequest gives null when no request on that path arrives within the wait.
        assertNull(AppDriver.server().awaitRequest("api/submitInit", 1)); // logOpen 0
    }

    @Test
    public void initDialogButtonsFailOrCancel() throws Exception {
        // launch(true) leaves the init dialog waiting for a button. Clearing holdBackground after
        // the press lets the chosen callback finish.
        AppDriver app = AppDriver.launch(true);
        app.press("失败的回调");
        app.holdBackground = false;
        app.untilToast("初始化失败！");
        assertFalse(ShadowToast.showedToast("初始化成功！"));

        app = AppDriver.launch(true);
        app.press("取消的回调");
        app.holdBackground = false;
        // Idling 1000 ms gives a late toast time to appear before the count is taken.
        app.idleFor(1000);
        assertEquals(0, ShadowToast.shownToastCount() - 1); // 只有上一次的“初始化失败”
    }

    @Test
    public void loginFormLogsInWithTheServersUser() throws Exception {
        AppDriver app = loggedIn();
        // app.request waits until the server receives the login call; its token must contain the
        // typed user name.
        GameServer.Request login = app.request("api/login");
        assertTrue(login.params.get("token").contains("player01"));
        // The user id must survive a round trip through an int. It is therefore a plain decimal
        // number with no leading zeros or plus sign.
        assertEquals(String.valueOf(Integer.parseInt(SDKZY.getInstance().getLoginResult().getUserId())),
                SDKZY.getInstance().getLoginResult().getUserId());

        // 再次打开表单时填入上次的用户
        app.tap("login_btn");
        EditText account = (EditText) app.top().findViewById(id(app.top(), "account_test"));
        assertEquals("player01", account.getText().toString());
    }

    @Test
    public void loginFormRefusesBadInput() throws Exception {
        AppDriver app = openForm("login_btn");
        // Each row holds a user name, a password and the toast expected. Names need 6 to 50
        // characters and passwords 6 to 20, so abc and 123 fail on length. For every row the form
        // stays on top and no login request reaches the server.
        String[][] cases = { { "", "secret01", "userName为空" }, { "abc", "secret01", "userName的长度为6-50位" },
                { "player01", "", "请您输入密码" }, { "player01", "123", "密码长度为6-20位" } };
        for (String[] c : cases) {
            fillForm(app, c[0], c[1]);
            app.tap("login_test");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(app.top() instanceof SimulateLoginActivity);
        }
        assertNull(AppDriver.server().awaitRequest("api/login", 1));
    }

    @Test
    public void failedOrCancelledLoginDialogReportsNoSuccess() throws Exception {
        AppDriver app = openForm("login_btn");
        fillForm(app, "player01", "secret01");
        // Holding background work keeps the channel's result dialog up so its fail button can be
        // pressed first. The login request still reaches the server, but only the failure toast
        // follows.
        app.holdBackground = true;
        app.tap("login_test");
        app.press("失败的回调");
        app.holdBackground = false;
        app.request("api/login");
        app.untilToast("账号登录失败！");
        app.idleFor(500);
        assertFalse(ShadowToast.showedToast("账号登录成功！"));

        // The switch-account form works the same way. Cancelling shows login cancel and never a
        // switch success.
        app = openForm("login_view_btn");
        fillForm(app, "player01", "secret01");
        app.holdBackground = true;
        app.tap("login_test");
        app.press("取消的回调");
        app.holdBackground = false;
        app.request("api/login");
        app.untilToast("login cancel");
        app.idleFor(500);
        assertFalse(ShadowToast.showedToast("切换账号成功！"));
    }

    @Test
    public void switchAccountAndBackOnTheForm() throws Exception {
        // A form opened from login_view_btn reports a switch-account success rather than a login
        // one. Pressing back on a reopened form cancels it and returns to MainActivity.
        AppDriver app = openForm("login_view_btn");
        fillForm(app, "player02", "secret02");
        app.tap("login_test");
        app.untilToast("切换账号成功！");

        AppDriver again = openForm("login_view_btn");
        again.top().onBackPressed();
        again.untilToast("login cancel");
        again.until(() -> again.top() instanceof MainActivity);
    }

    @Test
    public void payDialogPaysOrFailsOrCancels() throws Exception {
        // A payment sends api/order and then api/payway before the success toast appears.
        AppDriver app = loggedIn();
        app.tap("pay_btn");
        app.request("api/order");
        app.request("api/payway");
        app.untilToast("支付成功！");
        assertNull(AppDriver.server().awaitRequest("client/log/payment", 1)); // logOpen 0

        app.holdBackground = true;
        app.tap("pay_btn");
        // The pay dialog's buttons only exist once it is showing, so the test waits for their text
        // before pressing.
        app.until(() -> AppDriver.findText(app.topWindow(), "失败的回调") != null);
        app.press("失败的回调");
        app.holdBackground = false;
        app.untilToast("支付失败！");

        app.holdBackground = true;
        app.tap("pay_btn");
        app.until(() -> AppDriver.findText(app.topWindow(), "取消的回调") != null);
        app.press("取消的回调");
        app.holdBackground = false;
        app.untilToast("取消支付！");
    }

    @Test
    public void shareLikeInviteAndRoleDialogsSucceed() throws Exception {
        AppDriver app = AppDriver.launchGame();
        app.tap("share");
        app.untilToast("分享成功！");
        app.tap("parise");
        app.untilToast("点赞成功！");
        app.tap("invite");
        app.untilToast("邀请好友成功！");
        app.holdBackground = true;
        // While background work is held, the role dialog's text stays on screen. One step after
        // releasing it, the dialog is gone.
        app.tap("bind_zone");
        assertNotNull(AppDriver.findText(app.topWindow(), "提交额外数据"));
        app.holdBackground = false;
        app.step();
        assertNull(AppDriver.findText(app.topWindow(), "提交额外数据"));
    }

    @Test
    public void shareLikeInviteDialogsFailOrCancel() throws Exception {
        AppDriver app = AppDriver.launchGame();
        // Each row gives the view to tap, the dialog button to press and the toast expected. The
        // invite failure toast has no exclamation mark.
        String[][] cases = { { "share", "失败的回调", "分享失败！" }, { "share", "取消的回调", "取消分享！" },
                { "parise", "失败的回调", "点赞失败！" }, { "parise", "取消的回调", "取消点赞！" },
                { "invite", "失败的回调", "邀请好友失败" }, { "invite", "取消的回调", "取消邀请好友！" } };
        for (String[] c : cases) {
            app.holdBackground = true;
            app.tap(c[0]);
            app.press(c[1]);
            app.holdBackground = false;
            app.untilToast(c[2]);
        }
    }

    @Test
    public void floatingLogoMenuSwitchesAccount() throws Exception {
        AppDriver app = AppDriver.launchGame();
        final List<String> switched = new ArrayList<String>();
        // The switch listener lets the test see that the floating menu's switch item reaches the
        // game exactly once.
        SDKZY.getInstance().changeAccListener(app.top(), new SDKChangeAccCallBack() {
            public void doSwitch() {
                switched.add("switch");
            }
        });
        // The floating logo and its menu are searched in the activity's decor view. The menu items
        // appear only after the logo is pressed.
        View window = app.top().getWindow().getDecorView();
        assertNull(AppDriver.findText(window, "切换账号"));
        app.press("float_logo");
        assertNotNull(AppDriver.findText(window, "首页"));
        app.press("切换账号");
        app.untilToast("切换账号 is clicked.");
        assertEquals(1, switched.size());

        SDKZY.getInstance().setFloatVisible(false);
        app.untilToast("setFloatVisible == > false");

        // onDestroy removes the logo; refreshDot must then cope with no logo, and onResume puts
        // the logo back.
        SDKZY.getInstance().onDestroy();
        assertNull(AppDriver.findText(window, "float_logo"));
        SimulateSDK.getInstance().refreshDot(); // 浮点已销毁
        SDKZY.getInstance().onResume();
        assertNotNull(AppDriver.findText(window, "float_logo"));
    }

    @Test
    public void backRunsTheExitDialogAndHandsBackOn() throws Exception {
        AppDriver app = AppDriver.launchGame();
        long now = SystemClock.uptimeMillis();
        // A single BACK key-down on the top activity is enough for the channel side to report
        // onBackPressed through a toast.
        app.top().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        app.untilToast("渠道端检测到了onBackPressed执行！");
    }
}
