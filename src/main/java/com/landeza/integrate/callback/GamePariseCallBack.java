/*
 * Callbacks for the three outcomes of a parise action: success, failure and cancellation.
 */
package com.landeza.integrate.callback;

public interface GamePariseCallBack
{
    /**
     * 点赞操作成功
     */
    void pariseSuccess();
    
    /**
     * 点赞操作失败
     */
    void pariseFail();
    
    /**
     * 点赞操作取消
     */
    void pariseCancel();
}
