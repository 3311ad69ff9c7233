/*
 * Callbacks for submitting extended info: success, failure and cancellation, one outcome more than
 * GameSetDataBack offers.
 */
package com.landeza.integrate.callback;

public interface GameSubmitDataCallBack
{
    /**
     * 提交扩展信息成功时回调
     */
    void submitDataSuccess();
    
    /**
     * 提交扩展信息失败时回调
     */
    void submitDataFail();
    
    /**
     * 提交扩展信息取消时回调
     */
    void submitDataCancel();
}
