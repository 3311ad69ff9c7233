package com.landeza.integrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.integrate.choose.ChooseListener;
import com.landeza.integrate.util.ResourceUtil;

final class LogoutChooseListener implements ChooseListener {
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
        LinearLayout weixin = (LinearLayout) itemView.findViewById(ResourceUtil.getId(context, "logout_back_config"));
        LinearLayout qq = (LinearLayout) itemView.findViewById(ResourceUtil.getId(context, "logout_back_cancel"));
        TextView tv1 = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_tips_config"));
        TextView tv2 = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_tips_cancel"));
        TextView tv3 = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_txt"));
        TextView tv4 = (TextView) itemView.findViewById(ResourceUtil.getId(context, "logout_title"));
        weixin.setBackgroundResource(ResourceUtil.getDrawableId(context, "weixin_btn"));
        tv1.setText(ResourceUtil.getStringId(context, "back_config"));
        qq.setBackgroundResource(ResourceUtil.getDrawableId(context, "qq_btn"));
        tv2.setText(ResourceUtil.getStringId(context, "back_cancel"));
        tv3.setText(ResourceUtil.getStringId(context, "back_content"));
        tv4.setText(ResourceUtil.getStringId(context, "back_title"));
        weixin.setOnTouchListener(new LogoutConfirmTouchListener(this));
        qq.setOnTouchListener(new LogoutCancelTouchListener(this));
    }

    @Override
    public final int onItemCount() {
        return 1;
    }

    @Override
    public final void onItemClick(Context context, int position) {

    }
}
