/*
 * Callbacks that report whether binding to a zone succeeded or failed.
 */
package com.landeza.integrate.callback;

public interface GameBindZoneCallBack
{
    /**
     * 绑定分区成功回调
     */
    void bindSuccess();
    
    /**
     * 绑定分区失败回调
     */
    void bindFail();
}
