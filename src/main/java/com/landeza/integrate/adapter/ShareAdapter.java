/*
 * Keeps the Activity given at construction in a public field. share, invite and parise accept
 * their params but have empty bodies and leave that field unchanged.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.api.IShare;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

/**
 * 分享对接类
 */
public class ShareAdapter implements IShare {
    public Activity context;

    public ShareAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void share(Activity context, ShareParams shareParams) {
    }

    @Override
    public void invite(Activity context, InviteParams inviteParams) {
    }

    @Override
    public void parise(Activity context, PariseParams pariseParams) {
    }
}
