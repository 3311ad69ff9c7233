/*
 * Stores one listener per SDK event kind (init, login, pay, exit, account change, parise, share,
 * invite, set data, submit data and anti-addiction), so code that raises an event can fetch the
 * listener the game registered. Each setter overwrites the earlier listener of its kind, and each
 * getter returns null until its setter has run, so callers must null-check before invoking. The
 * class holds no logic and no synchronization, and the fields are plain references with no
 * defaults.
 */
package com.landeza.integrate.manager;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

public class SDKListenerManager {
    private GameInitCallBack initCallBack;//初始化
    private GameLoginCallBack loginCallBack;//登录
    private GamePayCallBack payCallBack;//支付
    private GameExitCallBack exitCallBack;//退出
    /**
     * Account-change listener, read and written through getChangeAcountCallBack and
     * setChangeAcountCallBack, so those names differ from the field name.
     */
    private SDKChangeAccCallBack sDKChangeAccCallBack;
    private GamePariseCallBack pariseCallBack;
    private GameShareCallBack shareCallBack;//分享
    private GameInviteCallBack inviteCallBack;//邀请
    /**
     * Listener for the set-data path, whose accessors use the SetDataBack naming instead of the
     * CallBack suffix used elsewhere.
     */
    private GameSetDataBack setDataBack;
    private GameSubmitDataCallBack submitDataCallBack;//提交游戏数据
    private GameAntiAddictionCallBack antiAddictionCallBack;//防沉迷

    /**
     * Getters return exactly what was last set, with no fallback, so a kind that was never
     * registered yields null.
     */
    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        return antiAddictionCallBack;
    }

    /**
     * Search for ChangeAcount, not for the field name, when tracing who reads this listener.
     */
    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return sDKChangeAccCallBack;
    }

    public GameExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public GameInitCallBack getInitCallBack() {
        return initCallBack;
    }

    public GameInviteCallBack getInviteCallBack() {
        return inviteCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }


    public GamePariseCallBack getPariseCallBack() {
        return pariseCallBack;
    }

    public GamePayCallBack getPayCallBack() {
        return payCallBack;
    }

    public GameSetDataBack getSetDataBack() {
        return setDataBack;
    }

    public GameShareCallBack getShareCallBack() {
        return shareCallBack;
    }

    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return submitDataCallBack;
    }

    /**
     * Setters also accept null, which clears that kind so later getters return null again.
     */
    public void setAntiAddictionCallBack(GameAntiAddictionCallBack antiAddictionCallBack) {
        this.antiAddictionCallBack = antiAddictionCallBack;
    }

    public void setChangeAcountCallBack(SDKChangeAccCallBack sDKChangeAccCallBack){
        this.sDKChangeAccCallBack = sDKChangeAccCallBack;
    }

    public void setExitCallBack(GameExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public void setInitCallBack(GameInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public void setInviteCallBack(GameInviteCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }

    public void setLoginCallBack(GameLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }


    public void setPariseCallBack(GamePariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public void setPayCallBack(GamePayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void setSetDataBack(GameSetDataBack setDataBack) {
        this.setDataBack = setDataBack;
    }

    public void setShareCallBack(GameShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public void setSubmitDataCallBack(GameSubmitDataCallBack submitDataCallBack) {
        this.submitDataCallBack = submitDataCallBack;
    }
}
