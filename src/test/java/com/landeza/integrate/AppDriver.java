package com.landeza.integrate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landeza.integrate.network.HttpConnectionUtil;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * 在 Robolectric 中像玩家一样运行应用：从启动页开始，跟随每个被启动的界面
 */
public class AppDriver {

    /**
     * One server lives for the whole JVM and is shared by every test, while background gets a new
     * executor on each launch.
     */
    private static GameServer server;
    private static PausedExecutorService background;

    /** While true, AsyncTask work waits, so a test can press a progress dialog's button first. */
    public boolean holdBackground;

    /**
     * Controllers in start order, with the last one on top. Only activities of this app's package
     * are added here.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    /** Intents for activities outside the app (a browser, the package installer), in the order started. */
    public final List<Intent> external = new ArrayList<Intent>();

    /** The server stand-in, started once for the JVM. */
    public static synchronized GameServer server() throws Exception {
        // The server starts lazily on first use and keeps running between tests.
        if (server == null) {
            server = new GameServer().start();
        }
        return server;
    }

    /** The server was stopped: the next call of server() starts a new one. */
    public static synchronized void restartServerAfter() {
        // Only the reference is dropped and nothing is stopped, so the caller stops the old server
        // first.
        server = null;
    }

    /** Starts the app from its launcher activity as the launcher does, with fresh SDK singletons. */
    public static AppDriver launch() throws Exception {
        return launch(false);
    }

    /** Starts the app; with hold, its AsyncTask work waits until holdBackground is cleared. */
    public static AppDriver launch(boolean hold) throws Exception {
        // Earlier requests must finish before the singletons are reset. Otherwise a late answer
        // would land in this test's fresh state.
        finishEarlierRequests();
        resetSingletons();
        // Requests recorded so far are cleared, so request() only finds this test's requests.
        server().clearRequests();
        // A fresh executor means AsyncTask work queued by an earlier test never runs in this one.
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        AppDriver driver = new AppDriver();
        driver.holdBackground = hold;
        // The intent names no component, so start() resolves it through the package manager, as
        // the launcher does.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        driver.start(launcher);
        return driver;
    }

    /** The activity on top, null once the app has no activity left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Launches the app and waits until the game shows its init result. */
    public static AppDriver launchGame() throws Exception {
        final AppDriver app = launch();
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                // Any toast counts here, so an init failure also ends the wait.
                return app.top() instanceof com.landeza.integrate.sdk.MainActivity
                        && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return app;
    }

    /** Launches the app and logs in through the game's login button (the UC package). */
    public static AppDriver launchLoggedIn() throws Exception {
        AppDriver app = launchGame();
        app.tap("login_btn");
        app.untilToast("账号登录成功！");
        return app;
    }

    /** Taps the view of that id name on the top activity. */
    public void tap(String idName) throws Exception {
        Activity top = top();
        top.findViewById(top.getResources().getIdentifier(idName, "id", top.getPackageName())).performClick();
        step();
    }

    /** Runs the app until the server stand-in has received a request on the path, and gives it. */
    public GameServer.Request request(final String path) throws Exception {
        final GameServer.Request[] found = new GameServer.Request[1];
        // Each step polls once while the app runs. The one-element array carries the result out of
        // the lambda, which can only capture effectively final locals.
        until(() -> (found[0] = server.awaitRequest(path, 0)) != null);
        return found[0];
    }

    /** Presses the view showing this text (or content description) on the showing dialog, else the top activity. */
    public void press(String text) throws Exception {
        View view = findText(topWindow(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A tap on a label reaches the nearest ancestor with a click listener, such as a row or a
        // custom button. The climb stops at the root view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        step();
    }

    /** The window on top: the showing dialog's, else the top activity's. */
    public View topWindow() {
        // Only the latest dialog is checked, so a dismissed latest dialog hands over to the
        // activity even if an older dialog still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * Depth-first search in child order that skips invisible and gone subtrees and returns the
     * first match.
     */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the top window shows, buttons in brackets. */
    public String screenText() {
        StringBuilder texts = new StringBuilder();
        collect(topWindow(), texts);
        return texts.toString();
    }

    /**
     * Appends each visible, non-empty TextView in depth-first order, with Buttons bracketed. For
     * example, " 提示 [确定]".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.append(view instanceof android.widget.Button ? " [" + text + "]" : " " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the app until it has shown this toast. */
    public void untilToast(final String text) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return org.robolectric.shadows.ShadowToast.showedToast(text);
            }
        });
    }

    /** Runs the main looper until the condition holds, following each activity started meanwhile. */
    public void until(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall-clock time, not looper time. The 10 ms sleep gives request threads
        // time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + top());
            }
            step();
            Thread.sleep(10);
        }
    }

    /** Lets the main looper run for the given milliseconds of app time, following started activities. */
    public void idleFor(long millis) throws Exception {
        // Advances the paused looper's clock, so posts delayed by up to millis run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        step();
    }

    /** One pass: run what the main looper has, start what was started, drop what finished. */
    public void step() throws Exception {
        // Posted work may queue AsyncTasks. These run next, and the looper is idled again so their
        // results reach the main thread. With holdBackground set, the tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        if (!holdBackground) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every started intent is drained. Since start() steps itself, activities started by a new
        // activity are followed as well.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null) {
            start(next);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Walks from top to bottom. When the removed entry was the top and another remains, the
        // new top is restarted and resumed, as on returning to it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            // The isDestroyed check keeps an activity from being destroyed twice.
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
                stack.remove(i);
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // No activity in the app handles the intent, so it is only recorded.
            if (info == null) {
                external.add(intent); // 应用外的界面（浏览器、安装器）不在这里运行
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // Explicit intents for other packages are dropped without being recorded in external.
        if (!component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // The old top is paused before the new activity is created and stopped after it is set up.
        // A finishing top is left for step() to tear down.
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        if (stack.size() > 1 && !stack.get(stack.size() - 2).get().isFinishing()) {
            stack.get(stack.size() - 2).stop();
        }
        // Follows whatever the new activity starts or finishes at once.
        step();
    }

    /**
     * Requests an earlier test left in flight answer into the main looper; they finish against that test's
     * state before this one starts.
     */
    private static void finishEarlierRequests() throws Exception {
        boolean busy = true;
        // At most 20 rounds. Each thread is joined for up to 5 s, and any round that found a
        // request thread leads to another look.
        for (int round = 0; busy && round < 20; round++) {
            busy = false;
            // A thread with HttpConnectionUtil on its stack is mid-request.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement frame : thread.getStackTrace()) {
                    if (frame.getClassName().equals(HttpConnectionUtil.class.getName())) {
                        thread.join(5000);
                        busy = true;
                        break;
                    }
                }
            }
            // Idling delivers the answers that arrived, so a new round may find new requests.
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException leftover) {
                // 上一个测试遗留的工作，与本测试无关
            }
        }
    }

    /** The SDK keeps its state in singletons; a new launch starts them anew, as a new process would. */
    public static void resetSingletons() throws Exception {
        String[] names = { "com.landeza.integrate.api.SDKZY", "com.landeza.integrate.ComponentFactory",
                "com.landeza.integrate.manager.UserComponent", "com.landeza.integrate.manager.PayComponent",
                "com.landeza.integrate.manager.ShareComponent", "com.landeza.integrate.sdk.UCSDK",
                "com.landeza.integrate.userApi.UserManager", "com.landeza.integrate.userApi.OrderManager",
                "com.landeza.integrate.helper.UserManager", "com.landeza.integrate.helper.PayManager",
                "com.landeza.achive.SimulateSDK", "cn.uc.gamesdk.UCGameSdk" };
        // shouldBeInitialized tells whether a class's static initializer has yet to run. Loading
        // with initialize false avoids running it only to reset it.
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        java.lang.reflect.Method notInitialized = unsafe.getClass().getMethod("shouldBeInitialized", Class.class);
        for (String name : names) {
            Class<?> type = Class.forName(name, false, AppDriver.class.getClassLoader());
            if ((Boolean) notInitialized.invoke(unsafe, type)) {
                continue; // 尚未用过的类没有状态
            }
            for (Field field : type.getDeclaredFields()) {
                // Only static fields typed as the class itself are cleared, and other statics keep
                // their values. Such a field must not be final, or set throws
                // IllegalAccessException.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
