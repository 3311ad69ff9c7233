/*
 * Touch listener for the cancel button of the exit dialog built by LogoutChooseListener. It dims
 * the button while pressed and, on release, dismisses the ChooseView held by the
 * ActivityListenerAdapter reached through that listener, leaving the activity running.
 */
package com.landeza.integrate.adapter;

import android.view.MotionEvent;
import android.view.View;

final class LogoutCancelTouchListener implements View.OnTouchListener {
    final LogoutChooseListener logoutListener;

    LogoutCancelTouchListener(LogoutChooseListener logoutChooseListener) {
        this.logoutListener = logoutChooseListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setAlpha(1f);
            //取消退出
            this.logoutListener.listenerAdapter.chooseView.dismiss();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return true;
    }
}
