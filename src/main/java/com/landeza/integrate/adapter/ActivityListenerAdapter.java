/*
 * Gives IActivityListener empty lifecycle callbacks so subclasses override only what they need,
 * and adds back-key handling. onBackPressed builds a ChooseView on the SDKZY context holding one
 * non-clickable item. That item's confirm and cancel buttons are wired by touch listeners: confirm
 * dismisses the view, finishes the activity and kills the process, while cancel only dismisses it.
 * The view is kept in chooseView so onDestroy can dismiss it.
 */
package com.landeza.integrate.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.choose.ChooseListener;
import com.landeza.integrate.choose.ChooseView;
import com.landeza.integrate.util.ResourceUtil;

/**
 * 前台生命周期监听适配器  如 OnCreate() OnPause() OnResume() OnActivityResult()
 */
public abstract class ActivityListenerAdapter implements IActivityListener {
    /**
     * Set by onBackPressed and read by the touch listeners and onDestroy. It stays null until the
     * back key is first pressed, and each later press replaces it with a new view.
     */
    ChooseView chooseView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    //返回键弹出退出确认框
    @Override
    public void onBackPressed() {
         chooseView =  ChooseView.create(SDKZY.getInstance().getContext());
        chooseView.setChooseListener(new ChooseListener() {
            @Override
            public String onCreateItem(Context context) {
               return "pack_view";
            }

            @Override
            public void onModifyItem(Context context, View itemView, int position) {
                // Looks up the buttons, their labels, the message and the title by resource name
                // through ResourceUtil, then fills in backgrounds and text. If a name is missing
                // from the item view, findViewById gives null and the calls below throw.
                LinearLayout confirmButton = (LinearLayout) itemView.findViewById(ResourceUtil.getId(context, "logout_back_config"));
                LinearLayout cancelButton = (LinearLayout) itemView.findViewById(ResourceUtil.getId(context, "logout_back_cancel"));
                TextView confirmText = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_tips_config"));
                TextView cancelText = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_tips_cancel"));
                TextView contentText = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_txt"));
                TextView titleText = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_title"));
                confirmButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "weixin_btn"));
                confirmText.setText(ResourceUtil.getStringId(context, "back_config"));
                cancelButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "qq_btn"));
                cancelText.setText(ResourceUtil.getStringId(context, "back_cancel"));
                contentText.setText(ResourceUtil.getStringId(context, "back_content"));
                titleText.setText(ResourceUtil.getStringId(context, "back_title"));

                // Press feedback is done by hand: alpha drops to 0.5 on ACTION_DOWN and returns to
                // 1 on ACTION_UP or ACTION_CANCEL.
                confirmButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.setAlpha(1f);
                            //确认退出：关闭界面并结束进程
                            chooseView.dismiss();
                            // Order matters here: the view is dismissed, then the SDKZY context is
                            // finished, and only then is the process killed; nothing after
                            // killProcess runs.
                            SDKZY.getInstance().getContext().finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1f);
                        }
                        // Returning true consumes ACTION_DOWN, which Android needs before it
                        // delivers the later ACTION_UP to this listener. The action then runs on
                        // any ACTION_UP, wherever the finger lifts.
                        return true;
                    }
                });
                cancelButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Cancel only dismisses the view and leaves the activity running.
                            v.setAlpha(1f);
                            //取消退出
                            chooseView.dismiss();
                        }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1f);
                        }
                        return true;
                    }
                });
            }

            @Override
            public int onItemCount() {
                    // Exactly one item, the whole exit dialog body, is shown.
                    return 1;
            }

            @Override
            public void onItemClick(Context context, int position) {

            }
        });
        //item不可点击
         chooseView.setItemClickEnable(false);
         // Item clicks are turned off before showing, so only the two buttons react and the empty
         // onItemClick never matters.
         chooseView.show();
    }

    @Override
    public void onDestroy() {
       //销毁
        if (chooseView != null){
            chooseView.dismiss();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }


}
