/*
 * Callbacks that report whether SDK initialization succeeded or failed.
 */
package com.landeza.integrate.callback;

public interface GameInitCallBack
{
    /**
     * 初始化成功时回调
     */
    void initSuccess();
    
    /**
     * 初始化失败时回调
     */
    void initFail();
}
