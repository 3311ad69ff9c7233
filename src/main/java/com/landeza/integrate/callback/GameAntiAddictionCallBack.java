/*
 * Callbacks for the anti-addiction flow: after the check runs, when verification succeeds, and
 * when it fails.
 */
package com.landeza.integrate.callback;

public interface GameAntiAddictionCallBack
{
    /**
     * 执行防沉迷后的回调
     */
    void doAntiAddiction();
    
    /**
     * 实名认证成功时回调
     */
    void onVerifiedSucc();
    
    /**
     * 实名认证失败时回调，并退出游戏
     */
    void onFail();
}
