/*
 * Callbacks for the three share outcomes: success, failure and cancellation.
 */
package com.landeza.integrate.callback;

public interface GameShareCallBack
{
    /**
     * 分享操作成功
     */
    void shareSuccess();
    
    /**
     * 分享操作失败
     */
    void shareFail();
    
    /**
     * 分享操作取消
     */
    void shareCancel();
}
