/*
 * Declares one pay operation that takes the calling Activity and a PayParams.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.PayParams;

public interface IPay {
	public abstract void pay(Activity context, PayParams params);
}
