/*
 * Stores an Activity at construction and replaces it with the one passed to each pay call. pay
 * ignores its PayParams and starts nothing.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.api.IPay;
import com.landeza.integrate.bean.PayParams;

/**
 * 支付对接类
 */
public class PayAdapter implements IPay {
    public Activity context;

    public PayAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(Activity context, PayParams payParams) {
        this.context = context;
    }
}
