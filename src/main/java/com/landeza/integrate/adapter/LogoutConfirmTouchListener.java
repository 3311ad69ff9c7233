/*
 * Touch listener for the exit dialog's confirm button. It dims the button while pressed, and on
 * release dismisses the adapter's ChooseView, finishes the SDKZY context and kills the current
 * process.
 */
package com.landeza.integrate.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.landeza.integrate.api.SDKZY;

final class LogoutConfirmTouchListener implements View.OnTouchListener {
    final LogoutChooseListener logoutListener;

    LogoutConfirmTouchListener(LogoutChooseListener logoutChooseListener) {
        this.logoutListener = logoutChooseListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setAlpha(1f);
            //确认退出：关闭界面并结束进程
            this.logoutListener.listenerAdapter.chooseView.dismiss();
            SDKZY.getInstance().getContext().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        // Returning true keeps the gesture, so ACTION_UP arrives here; the exit runs on any
        // release, even off the button.
        return true;
    }
}
