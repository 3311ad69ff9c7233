/*
 * Builds the same one-item exit dialog content as ActivityListenerAdapter.onBackPressed, but as a
 * named ChooseListener bound to an ActivityListenerAdapter. onModifyItem fills texts and
 * backgrounds and attaches LogoutConfirmTouchListener and LogoutCancelTouchListener, which reach
 * the dialog through listenerAdapter.chooseView.
 */
package com.landeza.integrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.integrate.choose.ChooseListener;
import com.landeza.integrate.util.ResourceUtil;

final class LogoutChooseListener implements ChooseListener {
    /**
     * Gives both touch listeners access to the adapter's chooseView. That field must be set before
     * a button is released, or the dismiss call throws.
     */
    final ActivityListenerAdapter listenerAdapter;

    LogoutChooseListener(ActivityListenerAdapter activityListenerAdapter) {
        this.listenerAdapter = activityListenerAdapter;
    }


    @Override
    public final String onCreateItem(Context context) {
        return "pack_view";
    }

    @Override
    public final void onModifyItem(Context context, View itemView, int position) {
        // Each id, drawable and string is looked up by name via ResourceUtil. The item view must
        // contain all six ids, or findViewById returns null and a later call throws.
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
        confirmButton.setOnTouchListener(new LogoutConfirmTouchListener(this));
        cancelButton.setOnTouchListener(new LogoutCancelTouchListener(this));
    }

    @Override
    public final int onItemCount() {
        // A single item holds the whole dialog body.
        return 1;
    }

    @Override
    public final void onItemClick(Context context, int position) {

    }
}
