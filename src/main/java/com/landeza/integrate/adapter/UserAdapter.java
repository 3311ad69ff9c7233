/*
 * Abstract IUser base that keeps the constructing Activity in a public field and gives empty
 * bodies to the extra-data, switch-account, exit, anti-addiction, init, float-visibility, set-data
 * and login calls. None of these methods updates the stored field from its Activity argument, so
 * the field stays the constructor's Activity unless a subclass changes it.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.api.IUser;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * SDK适配类
 */
public abstract class UserAdapter implements IUser {
   public Activity context;

    public UserAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void submitExtraData(Activity context, SubmitExtraDataParams extraDataParams) {

    }

    @Override
    public void switchAccount(Activity context) {

    }

    @Override
    public void exit(Activity context) {

    }

    @Override
    public void antiAddiction(Activity context) {

    }

    @Override
    public void init(Activity context) {

    }

    @Override
    public void setFloatVisible(boolean visible) {

    }

    @Override
    public void setData(Activity context, SubmitExtraDataParams params) {

    }

    @Override
    public void login(Activity context, String mUid) {

    }
}
