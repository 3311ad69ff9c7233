package com.landeza.integrate.api;

import android.content.Context;
import android.content.res.Configuration;

/**
 * <p>
 * interface of The base IApplicationListener.
 * </p>
 */
public interface IApplicationListener {

    /**
     * Proxy the Application.onCreate() method
     */
    void onProxyCreate();

    /**
     * Proxy the Application.attachBaseContext(Context) method
     */
    void onProxyAttachBaseContext(Context context);

    /**
     * Proxy the Application.onConfigurationChanged(Configuration) method
     */
    void onProxyConfigurationChanged(Configuration configuration);
}
