/*
 * Declares init with a Context plus argumentless login, register, economy and payment calls.
 */
package com.landeza.integrate.adanalysis;

import android.content.Context;

public interface TrackPlattform {
    void init(Context context);
    void loginAccout();
    void registerAccout();
    void setEconomy();
    void setPayment();
}
