/*
 * Callbacks that report whether submitting extended info succeeded or failed.
 */
package com.landeza.integrate.callback;

public interface GameSetDataBack
{
    /**
     * 提交扩展信息成功时回调
     */
    void setDataSuccess();
    
    /**
     * 提交扩展信息失败时回调
     */
    void setDataFail();
}
