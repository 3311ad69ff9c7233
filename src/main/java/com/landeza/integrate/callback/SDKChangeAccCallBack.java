/*
 * Holds a single no-argument callback for an account switch.
 */
package com.landeza.integrate.callback;

public interface SDKChangeAccCallBack
{
    /**
     * SDK切换账号时必须回调
     */
    void doSwitch();
}
