/*
 * Implements TrackPlattform with empty methods, so every call, init included, has no effect unless
 * a subclass overrides it.
 */
package com.landeza.integrate.adanalysis;

import android.content.Context;

public class TrackDataAnalysis implements TrackPlattform {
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
