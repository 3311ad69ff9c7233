/*
 * Callbacks for the three invite outcomes: success, failure and cancellation.
 */
package com.landeza.integrate.callback;

public interface GameInviteCallBack
{
    /**
     * 成功处理回调
     */
    void inviteSuccess();
    
    /**
     * 邀请失败时回调
     */
    void inviteFail();
    
    /**
     * 取消邀请时回调
     */
    void inviteCancel();
}
