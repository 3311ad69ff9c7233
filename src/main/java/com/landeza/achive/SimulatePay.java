/*
 * Pay adapter that hands each payment request to the SimulateSDK singleton, which runs a simulated
 * payment progress dialog.
 */
package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;

public class SimulatePay extends PayAdapter {

	public SimulatePay(Activity activity) {
		super(activity);
	}

	@Override
	public void pay(Activity activity, PayParams payParams) {
		SimulateSDK.getInstance().pay(activity, payParams);
	}
}
