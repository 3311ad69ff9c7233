/*
 * Keeps one shared PayAdapter from ComponentFactory and forwards pay requests to it. init must run
 * before pay; until then, or while the factory yields null, pay does nothing and gives the caller
 * no signal.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.util.ConstantUtil;

public class PayComponent {

    private PayAdapter payComponent;
    private static PayComponent instance;

    private PayComponent() {
    }

    public static PayComponent getInstance() {
        if (instance == null) {
            instance = new PayComponent();
        }

        return instance;
    }

    public void init() {
        // The factory result is cast to PayAdapter, and a second init call replaces the adapter
        // held here.
        payComponent = (PayAdapter) ComponentFactory.getInstance().initComponent(ConstantUtil.TYPE_PAY);
    }

    public void pay(Activity activity, PayParams payParams) {
        if (payComponent == null) {
            return;
        }

        payComponent.pay(activity, payParams);
    }
}
