/*
 * Runs the app interactively under Robolectric. main runs the play test through JUnit. play
 * launches with background work held and reads commands from standard input until input ends or no
 * activity remains. Before a command, held progress-dialog work is released and any change
 * printed, unless the command names a button on the showing dialog, which must be pressed while
 * that dialog is still up. After each command the app settles and the screen is printed.
 */
package com.landeza.integrate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 应用的启动入口：在 Robolectric 中从启动页打开应用，然后按标准输入的命令操作，每步打印界面。
 * 命令：视图的id名（点击）；type id 文字；back；对话框按钮或界面上的文字（点击）。
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    public static void main(String[] args) {
        // Each failure's stack trace is printed, and the process exits with 0 only when play
        // passed, so a script can read the status.
        Result result = new JUnitCore().run(Request.method(AppConsole.class, "play"));
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * lastTop, lastDialog and toastsShown record what was last printed so that print(false) can
     * skip an unchanged screen. toastsShown is also the index of the next toast to print.
     */
    private AppDriver app;
    private int toastsShown;
    private Activity lastTop;
    private Dialog lastDialog;

    @Test
    public void play() throws Exception {
        app = AppDriver.launch(true);
        settle();
        print(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while (app.top() != null && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // 进度框的按钮先按下；其他命令前，进度框的工作先做完，有变化时先打印
            boolean dialogButton = showingDialog() != null && AppDriver.findText(app.topWindow(), line) != null;
            if (!dialogButton) {
                release();
                print(false);
            }
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            if (dialogButton) {
                release();
            } else {
                settle();
            }
            print(true);
        }
    }

    /** Lets the held background work of a progress dialog run. */
    private void release() throws Exception {
        // Holding is switched back on after settling, so every command starts with background work
        // held again.
        app.holdBackground = false;
        settle();
        app.holdBackground = true;
    }

    private void run(String command) {
        View root = app.topWindow();
        if (command.equals("back")) {
            long now = SystemClock.uptimeMillis();
            KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
            KeyEvent up = new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0);
            // Both key-down and key-up go to the showing dialog when there is one, otherwise to
            // the top activity.
            Dialog dialog = showingDialog();
            if (dialog != null) {
                dialog.dispatchKeyEvent(down);
                dialog.dispatchKeyEvent(up);
            } else {
                app.top().dispatchKeyEvent(down);
                app.top().dispatchKeyEvent(up);
            }
            return;
        }
        if (command.startsWith("type ")) {
            // A split limit of 3 keeps spaces inside the typed text, and type with no text clears
            // the field. An unknown id yields a null view, whose exception play catches and
            // prints.
            String[] parts = command.split(" ", 3);
            ((EditText) root.findViewById(id(parts[1]))).setText(parts.length > 2 ? parts[2] : "");
            return;
        }
        // An id name is tried first and visible text second. An id of 0 means no such name, so
        // findViewById is skipped.
        View view = id(command) != 0 ? root.findViewById(id(command)) : null;
        if (view == null) {
            view = AppDriver.findText(root, command);
        }
        if (view == null) {
            System.out.println("no view or button: " + command);
            return;
        }
        tap(view);
    }

    private static void tap(View view) {
        // Text is often found on a child of the clickable view, so this climbs to the first
        // ancestor with a click listener. With none, a down and up touch at 0,0 is sent to the
        // view itself.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private int id(String name) {
        // Ids are looked up in the top activity's package, even while a dialog is on top.
        return app.top().getResources().getIdentifier(name, "id", app.top().getPackageName());
    }

    private Dialog showingDialog() {
        // Only the latest dialog counts, and only while it is showing; a dialog beneath it is not
        // seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private int toastCount() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /** Lets the app work: its timers, its animations and the answers of the server. */
    private void settle() throws Exception {
        // Thirty rounds give about 3 s of looper time plus 1.5 s of real sleep. That lets
        // scheduled work and animations run and gives other threads, such as server answers, real
        // time to finish.
        for (int i = 0; i < 30; i++) {
            app.idleFor(100);
            Thread.sleep(50);
        }
    }

    /** Prints the top activity, the showing dialog and the new toasts; unless always, only where they changed. */
    private void print(boolean always) throws Exception {
        Activity top = app.top();
        // The print is skipped only when the top activity, the showing dialog and the toast count
        // are all unchanged.
        if (!always && top == lastTop && showingDialog() == lastDialog && toastsShown == toastCount()) {
            return;
        }
        lastTop = top;
        lastDialog = showingDialog();
        if (top == null) {
            System.out.println("activity: none, the game has ended");
            return;
        }
        System.out.println("activity: " + top.getClass().getName());
        if (showingDialog() != null) {
            System.out.println("dialog:" + app.screenText());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            ShadowToast toast = shadowOf(toasts.get(toastsShown));
            // ShadowToast keeps the text in a private field, so it is read by reflection.
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            System.out.println("toast: " + text.get(toast));
        }
    }
}
