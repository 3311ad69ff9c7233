/*
 * Callbacks that report whether the player confirmed or cancelled exiting.
 */
package com.landeza.integrate.callback;

public interface GameExitCallBack
{
    /**
     * 玩家选择退出时回调
     */
    void didExit();
    
    /**
     * 玩家不退出时回调
     */
    void cancelExit();
}
