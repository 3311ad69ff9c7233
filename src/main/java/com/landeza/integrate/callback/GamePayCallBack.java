/*
 * Callbacks for the three payment outcomes: success, failure and cancellation; none of them
 * carries data.
 */
package com.landeza.integrate.callback;

public interface GamePayCallBack
{
    /**
     * 
     * 支付成功时回调
     * 
     */
    void paySuccess();
    
    /**
     * 支付失败时回调
     */
    void payFail();
    
    /**
     * 支付取消时回调
     */
    void payCancel();
}
