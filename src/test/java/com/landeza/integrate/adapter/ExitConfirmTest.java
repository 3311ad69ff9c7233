/*
 * Opens the exit dialog through SDKZY's back handling with an adapter that overrides nothing, so
 * the adapter's own dialog runs; cancel only dismisses it, while confirm also finishes the game
 * and kills the process.
 */
package com.landeza.integrate.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.api.SDKZY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * ActivityListenerAdapter 自带的返回键退出确认框
 */
@RunWith(RobolectricTestRunner.class)
public class ExitConfirmTest {

    /**
     * Sends a down and an up event at the view's origin instead of calling performClick, so the
     * buttons are reached through their touch handling.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static View confirmDialog(AppDriver app) throws Exception {
        SDKZY.getInstance().onBackPressed();
        // Steps once so the dialog shown by onBackPressed is up before its text is read; topWindow
        // then returns the dialog's view rather than the activity's.
        app.step();
        assertTrue(app.screenText().contains("确定要退出游戏吗？"));
        return app.topWindow();
    }

    private static View find(AppDriver app, View window, String name) {
        // The dialog's ids are looked up with the top activity's resources and package name.
        return window.findViewById(app.top().getResources().getIdentifier(name, "id", app.top().getPackageName()));
    }

    @Test
    public void cancelOnlyDismissesAndConfirmEndsTheGame() throws Exception {
        AppDriver app = AppDriver.launchGame();
        SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter() {
        });
        Activity game = app.top();

        View dialog = confirmDialog(app);
        touch(find(app, dialog, "logout_back_cancel"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(game.isFinishing());

        // The first dialog was dismissed, so back is pressed again to open a new one.
        dialog = confirmDialog(app);
        touch(find(app, dialog, "logout_back_config"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
