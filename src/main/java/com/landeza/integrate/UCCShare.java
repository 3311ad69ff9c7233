/*
 * Share adapter that passes the activity to ShareAdapter's constructor. Its share, parise and
 * invite overrides have empty bodies, so calls to them return without doing anything.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.ShareAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

public class UCCShare extends ShareAdapter {


    public UCCShare(Activity activity) {
        super(activity);
    }

    @Override
    public void share(Activity activity, ShareParams params) {
    }

    @Override
    public void parise(Activity activity, PariseParams params) {
    }

    @Override
    public void invite(Activity activity, InviteParams params) {
    }

}
