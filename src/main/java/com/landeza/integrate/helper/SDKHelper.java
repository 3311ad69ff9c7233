/*
 * Relays SDK events to the callbacks the game registered on the SDKZY singleton, each method
 * forwarding to one callback method. The success paths for login, pay, init, entering the game and
 * setting user data also report to UploadServer using the SDK's shared context. Only doSwitch
 * checks for a missing callback; every other method calls the registered callback directly.
 */
package com.landeza.integrate.helper;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;

public class SDKHelper
{
    public static void doSwitch()
    {
        // Returns quietly when no account-switch callback is registered.
        if (SDKZY.getInstance().getChangeAcountCallBack() == null)
        {
            return;
        }
        SDKZY.getInstance().getChangeAcountCallBack().doSwitch();
    }
    
    public static void loginSuccess(LoginResult result)
    {
        // The result is stored before the game is told, so the callback and later PayManager
        // requests can read the user id through getLoginResult.
        SDKZY.getInstance().setLoginResult(result);
        SDKZY.getInstance().getLoginCallBack().loginSuccess(result);
        // The server report comes after the game callback, so the game learns of the login first.
        UploadServer.login(SDKZY.getInstance().getContext(), result);
    }
    
    public static void paySuccess(PayParams result)
    {
        SDKZY.getInstance().getPayCallBack().paySuccess();
        // The PayParams go only to UploadServer; the game callback receives no arguments.
        UploadServer.pay(SDKZY.getInstance().getContext(), result);
    }
    
    public static void initSuccess()
    {
        SDKZY.getInstance().getInitCallBack().initSuccess();
        UploadServer.init(SDKZY.getInstance().getContext());
    }
    
    public static void submitDataSuccess(SubmitExtraDataParams result)
    {
        SDKZY.getInstance().getSubmitDataCallBack().submitDataSuccess();
        UploadServer.enterGame(SDKZY.getInstance().getContext(), result);
    }
    
    public static void setDataSuccess(SubmitExtraDataParams result)
    {
        // Unlike submitDataSuccess, this runs the upload before the game callback.
        UploadServer.uploadUser(SDKZY.getInstance().getContext(), result);
        SDKZY.getInstance().getSetDataCallBack().setDataSuccess();
    }
    
    public static void doAntiAddiction()
    {
        SDKZY.getInstance().getAntiAddictionCallBack().doAntiAddiction();
    }
    
    
    public static void exitFail()
    {
        // A failed exit means the player chose to stay, so it maps to cancelExit.
        SDKZY.getInstance().getExitCallBack().cancelExit();
    }
    
    
    public static void exitSuccess()
    {
        SDKZY.getInstance().getExitCallBack().didExit();
    }
    
    /**
     * An init cancel reaches no game callback.
     */
    public static void initCancel()
    {
        
    }
    
    public static void initFail()
    {
        SDKZY.getInstance().getInitCallBack().initFail();
    }
    
    public static void inviteCancel()
    {
        SDKZY.getInstance().getInviteCallBack().inviteCancel();
    }
    
    public static void inviteFail()
    {
        SDKZY.getInstance().getInviteCallBack().inviteFail();
    }
    
    public static void inviteSuccess()
    {
        SDKZY.getInstance().getInviteCallBack().inviteSuccess();
    }
    
    public static void likeCancel()
    {
        // The like methods map onto the parise callback.
        SDKZY.getInstance().getPariseCallBack().pariseCancel();
    }
    
    public static void likeFail()
    {
        SDKZY.getInstance().getPariseCallBack().pariseFail();
    }
    
    public static void likeSuccess()
    {
        SDKZY.getInstance().getPariseCallBack().pariseSuccess();
    }
    
    public static void loginCancel()
    {
        SDKZY.getInstance().getLoginCallBack().loginCancel();
    }
    
    public static void loginFail()
    {
        SDKZY.getInstance().getLoginCallBack().loginFail();
    }
    
    public static void onFailAndExit()
    {
        SDKZY.getInstance().getAntiAddictionCallBack().onFail();
    }
    
    public static void onVerifiedSucc()
    {
        SDKZY.getInstance().getAntiAddictionCallBack().onVerifiedSucc();
    }
    
    public static void payCancel()
    {
        SDKZY.getInstance().getPayCallBack().payCancel();
    }
    
    public static void payFail()
    {
        SDKZY.getInstance().getPayCallBack().payFail();
    }
    
    public static void setDatFail(SubmitExtraDataParams result)
    {
        SDKZY.getInstance().getSetDataCallBack().setDataFail();
    }
    
    public static void shareCancel()
    {
        SDKZY.getInstance().getShareCallBack().shareCancel();
    }
    
    public static void shareFail()
    {
        SDKZY.getInstance().getShareCallBack().shareFail();
    }
    
    public static void shareSuccess()
    {
        SDKZY.getInstance().getShareCallBack().shareSuccess();
    }
    
    public static void submitDataCancel()
    {
        SDKZY.getInstance().getSubmitDataCallBack().submitDataCancel();
    }
    
    public static void submitDataFail()
    {
        SDKZY.getInstance().getSubmitDataCallBack().submitDataFail();
    }
}
