/*
 * Implements IAd with empty bodies, so init, login, register, economy and payment calls do nothing
 * until a subclass overrides them.
 */
package com.landeza.integrate.adapter;

import android.content.Context;

import com.landeza.integrate.api.IAd;

/**
 * 广告接口对接类
 */
public class AdAdapter implements IAd {
    @Override
    public void init(Context context) {

    }

    @Override
    public void loginAccout() {

    }

    @Override
    public void registerAccout() {

    }

    @Override
    public void setEconomy() {

    }

    @Override
    public void setPayment() {

    }
}
