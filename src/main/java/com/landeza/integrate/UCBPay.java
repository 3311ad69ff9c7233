/*
 * Pay adapter that forwards every payment to UCSDK.pay, using the activity captured when it was
 * built.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.sdk.UCSDK;

public class UCBPay extends PayAdapter {

    private Activity mActivity;

    public UCBPay(Activity context) {
        super(context);
        mActivity = context;
    }


    @Override
    public void pay(Activity context, PayParams params) {
          // Passes the constructor's activity (mActivity), not the context argument, together with
          // the payment parameters.
          UCSDK.getInstance().pay(mActivity,params);
    }


}
