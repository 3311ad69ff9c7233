/*
 * Declares hooks for account login and registration, payment and economy setup; only init takes a
 * Context.
 */
package com.landeza.integrate.api;

import android.content.Context;

public interface IAd {
	void init(Context context);
	void loginAccout();
	void setPayment();
	void registerAccout();
	void setEconomy();
}
