/*
 * Bridges the game's integration layer to the UC game SDK: it reads channel settings, initialises
 * UCGameSdk, and forwards login, payment, role-data submission, logout and exit requests to it.
 * SDK results arrive asynchronously through the annotated handlers in eventReceiver, which pass
 * them on to SDKHelper or UserManager. initSDK must run first, because it registers that receiver,
 * fills gameId and orientation, and installs the activity lifecycle callbacks. A single shared
 * instance holds the activity and configuration that later calls and callbacks read.
 */
package com.landeza.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCLogLevel;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.userApi.UserManager;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDK {

    public static String TAG = "UCTAG";
    /**
     * Set in onCreate when the activity was launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, and
     * cleared in onDestroy, so that destroying the duplicate instance does not unregister the
     * event receiver.
     */
    public boolean mRepeatCreate = false;
    private int gameId;// 成为CP时返回的gameId
    private String apiKey;// 成为CP时返回的apiKey
    /**
     * Compared only with 0 at the orientation setting: 0 gives landscape and any other value gives
     * portrait.
     */
    private int isLandscape;
    /**
     * Starts as true and changes only when the config supplies a non-empty value; submit2UC checks
     * it before sending role data.
     */
    private boolean isSubmitData = true;//是否上传数据接口打开
    /**
     * Assigned only by the two-argument initSDK; the login-success, exit and logout paths use it.
     */
    private Activity mActivity;
    private static UCSDK instance = null;

    /**
     * 单例模式
     */
    public static UCSDK getInstance() {
        // Created on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new UCSDK();
        }
        return instance;
    }

    /**
     * 初始化渠道参数
     * @param sdkConfigData
     */
    private void parseSDKParams(SDKConfigData sdkConfigData) {
        // Both parseInt calls throw NumberFormatException for a null or non-numeric value, and
        // nothing in this method or in initSDK catches it.
        gameId = Integer.parseInt(sdkConfigData.getValue("thirdAppKey"));//应用id
        apiKey = sdkConfigData.getValue("thirdAppId");
        isLandscape = Integer.parseInt(sdkConfigData.getValue("isLandscape"));//0横屏，1竖屏
        String submitData = sdkConfigData.getValue("isSubmitData");//上传角色信息通道是否打开
        Log.i(TAG,"submitData="+submitData);
        if (!TextUtils.isEmpty(submitData)){
            // TextUtils.equals is case-sensitive: "true" enables submission, while "false" or
            // "TRUE" disables it; an empty value leaves the current setting as it was.
            isSubmitData = TextUtils.equals(submitData,"true")?true:false;
        }
    }

    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {

        /**
         * SDK初始化成功回调
         */
        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.i(TAG, "初始化成功");
            SDKHelper.initSuccess();
        }

        /**
         * SDK初始化失败回调
         */
        @Subscribe(event = 2)
        private void onInitFailed(String reason) {
            Log.i(TAG, "初始化失败:" + reason);
            SDKHelper.initFail();
        }

        /**
         * SDK登录成功回调
         */
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            // The sid is passed to UserManager together with the stored activity, and UserManager
            // finishes the login from there.
            Log.i(TAG, "uc login succ,sid="+sid);
            //用sid登录
            UserManager.getInstance().login(sid,mActivity);
        }

        /**
         * SDK登录失败回调
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String reason) {
            Log.i(TAG, "uc login failed" + reason);
            SDKHelper.loginFail();
        }

        /**
         * 创建订单成功回调
         * 可以什么都不做
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo myOrderInfo) {
            // Used only for logging: the amount, order id and pay way are joined with commas, and
            // a null order is ignored.
            if (myOrderInfo != null) {
                String payInfo = "" + myOrderInfo.getOrderAmount() + ","
                        + myOrderInfo.getOrderId() + ","
                        + myOrderInfo.getPayWay();

                LogUtil.i("payInfo:" + payInfo);
            }

        }

        /**
         * 支付界面退出回调
         */
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo myOrderInfo) {
            if (myOrderInfo != null) {
                String payInfo = "" + myOrderInfo.getOrderAmount() + ","
                        + myOrderInfo.getOrderId() + ","
                        + myOrderInfo.getPayWay();
                LogUtil.e("payInfo"+payInfo);
            }
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String extraInfo) {
            // A cancelled exit is reported to the game as an exit failure.
            SDKHelper.exitFail();
        }

        /**
         * 点击游戏界面中的结束游戏按钮
         */
        @Subscribe(event = 15)
        private void onExit(String extraInfo) {
            //结束当前游戏Activity
            mActivity.finish();
            // The activity is finished first, then the whole process is killed, so nothing runs
            // after this handler.
            android.os.Process.killProcess(android.os.Process.myPid());//结束进程
        }

        /**
         * logout成功回调
         */
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            ucSdkLogout();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
        }
    };


    /**
     * Read from the launching intent's data URI, falling back to its "data" string extra; it may
     * stay null, and it is sent to initSdk under "pullup_info".
     */
    public String mPullupInfo;

    /**
     * 初始化sdk
     * @param activity
     * @param sdkConfigData
     */
    public void initSDK(Activity activity, SDKConfigData sdkConfigData) {
        // The activity is stored before parsing so that the callbacks and the logout and exit
        // helpers have it.
        mActivity = activity;
        parseSDKParams(sdkConfigData);
        // The one-argument overload uses the gameId and isLandscape values that were just parsed.
        initSDK(activity);
    }

    public void initSDK(final Activity context) {
        // 注册通知
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

        // Only the data string is read here; the extra is used only when that string is null or
        // empty.
        Intent intent = context.getIntent();
        mPullupInfo = intent.getDataString();
        if (TextUtils.isEmpty(mPullupInfo)) {
            mPullupInfo = intent.getStringExtra("data");
        }
        Log.d(TAG, "mPulluInfo = " + mPullupInfo);
        Log.d(TAG, "gameId="+gameId);
        // 初始化sdk
        try {

            // Payment history is enabled and account switching is disabled in the SDK's own UI.
            ParamInfo gameParamInfo = new ParamInfo();
            gameParamInfo.setGameId(gameId);
            gameParamInfo.setEnablePayHistory(true);
            gameParamInfo.setEnableUserChange(false);   // 是否允许切换账号
            // For example, isLandscape 0 gives LANDSCAPE, while 1 or any other number gives
            // PORTRAIT.
            gameParamInfo.setOrientation(isLandscape == 0 ? UCOrientation.LANDSCAPE : UCOrientation.PORTRAIT);    // 设置横竖屏

            SDKParams sdkParams = new SDKParams();
            sdkParams.put("logLevel", UCLogLevel.DEBUG);
            sdkParams.put("gameParams", gameParamInfo);
            sdkParams.put("pullup_info", mPullupInfo);

            // Only AliLackActivityException is caught here; the init result is reported to
            // onInitSucc or onInitFailed.
            UCGameSdk.defaultSdk().initSdk(context, sdkParams);

        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }


        // These callbacks run around the game activity's lifecycle; apart from onCreate, onDestroy
        // and onBackPressed they only call super and log when the instance is a duplicate.
        SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter() {
            /**
             * Activity被重复创建（带FLAG_ACTIVITY_BROUGHT_TO_FRONT）时直接关闭.
             */
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // A brought-to-front relaunch is marked as a repeat and finished right away, so
                // the existing instance keeps running.
                if ((context.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                    Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
                    mRepeatCreate = true;
                    context.finish();
                }
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                // The early return keeps the receiver registered, because it still serves the
                // original activity; the flag is reset for the next destroy.
                if (mRepeatCreate) {
                    Log.i(TAG, "onDestroy is repeat activity!");
                    mRepeatCreate = false;
                    return;
                }
                Log.d(TAG, "onDestory");
                // 取消注册通知
                UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (mRepeatCreate) {
                    Log.i(TAG, "onStart is repeat activity!");
                }
            }

            @Override
            public void onRestart() {
                super.onRestart();
                if (mRepeatCreate) {
                    Log.i(TAG, "onRestart is repeat activity!");
                }
            }

            @Override
            public void onStop() {
                super.onStop();
                if (mRepeatCreate) {
                    Log.i(TAG, "onStop is repeat activity!");
                }
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                if (mRepeatCreate) {
                    // Called for a new intent; it only logs when the activity is a duplicate.
                    Log.i(TAG, "onStart is repeat activity!");
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                super.onActivityResult(requestCode, resultCode, intent);
                if (mRepeatCreate) {
                    Log.i(TAG, "onActivityResult is repeat activity!");
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                if (mRepeatCreate) {
                    Log.i(TAG, "onResume is repeat activity!");
                }
            }

            @Override
            public void onPause() {
                super.onPause();
                if (mRepeatCreate) {
                    Log.i(TAG, "onPause is repeat activity!");
                }
            }

            @Override
            public void onBackPressed() {
                // The back key starts the SDK's exit flow instead of closing the activity; onExit
                // or onExitCanceled handles what the user chooses.
                ucSdkExit(context);
            }
        });
    }

    /**
     * UC登录
     */
    public void login(Activity activity) {

        // Without a network connection the method just returns, and loginFail is not called in
        // that case.
        if (!NetWorkUtil.isNetworkConnect(activity)) {
            LogUtil.d("The network now is unavailable");
            return;
        }

        try {
            // The outcome arrives at onLoginSucc or onLoginFailed; an uninitialised SDK is
            // reported as loginFail, while a missing activity is only logged.
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            Log.e(TAG, "activity报错，请检查传入的context");
        } catch (AliNotInitException e) {
            e.printStackTrace();
            SDKHelper.loginFail();
        }
    }

    /**
     * UC注销
     */
    public void logOut(Activity activity) {
        // Logs out of the current account and immediately opens the login screen again.
        ucSdkLogout();
        login(activity);
    }

    /**
     * 上传数据
     */
    public void submitExtraData(Activity mActivity,SubmitExtraDataParams submitExtraDataParams) {
        //渠道接口
        submit2UC(mActivity,submitExtraDataParams);
        //回调数据至Acitivity
        SDKHelper.submitDataSuccess(submitExtraDataParams);
    }

    /**
     * 设置数据
     */
    public void setData(Activity mActivity,SubmitExtraDataParams submitExtraDataParams) {
        //渠道接口
        submit2UC(mActivity,submitExtraDataParams);
        //回调数据至Acitivity
        SDKHelper.setDataSuccess(submitExtraDataParams);
    }

    /**
     * submitDataSuccess and setDataSuccess report success whatever happens here, because every
     * exception is caught and only printed.
     */
    private void submit2UC(Activity mActivity,SubmitExtraDataParams submitExtraDataParams){
        //渠道接口
        try {
            //时间戳判断，早于该时间视为无效，改用当前时间
            long time =TextUtils.isEmpty(submitExtraDataParams.getrExInfo())?0:Long.parseLong(submitExtraDataParams.getrExInfo());
            // Example: an empty rExInfo gives 0, which is below the threshold and is replaced by
            // the current time in seconds (milliseconds divided by 1000); a value at or above the
            // threshold is sent unchanged as roleCTime.
            Log.e(TAG,"submit2UC,time="+String.valueOf(time));
            if (time < 1514739661L){
                Log.e(TAG,"getrExInfo,time is error");
                time = System.currentTimeMillis()/1000;
                Log.e(TAG,"time = "+time);
            }
            Log.i(TAG,"submit type="+submitExtraDataParams.getSubmitType());
            SDKParams params = new SDKParams();
            params.put("roleId", submitExtraDataParams.getRoleId());
            params.put("roleName", submitExtraDataParams.getRoleName());
            // A non-numeric roleLevel throws NumberFormatException, which is an
            // IllegalArgumentException, so the catch below handles it and nothing is submitted.
            params.put("roleLevel", Long.parseLong(submitExtraDataParams.getRoleLevel()));
            params.put("zoneId", submitExtraDataParams.getServerId());
            params.put("zoneName", submitExtraDataParams.getServerName());
            params.put("roleCTime", time);
            Log.e(TAG, "submitData：roleId: "+submitExtraDataParams.getRoleId()+"&roleName: "+submitExtraDataParams.getRoleName()+"&roleLevel："+submitExtraDataParams.getRoleLevel()+
                    "&zoneId："+submitExtraDataParams.getServerId()+"&zoneName："+submitExtraDataParams.getServerName()+"&roleCTime："+time);
            // The parameters are built and logged even when submission is switched off; only the
            // SDK call is skipped.
            if (isSubmitData){
                UCGameSdk.defaultSdk().submitRoleData(mActivity,params );
                Log.e(TAG,"UCGameSDK,创建角色或者角色升级，提交游戏扩展数据功能调用成功");
            }else {
                Log.e(TAG,"上传数据接口关闭");
            }


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 支付操作
     */
    public void pay(Activity mActivity, PayParams payParams) {
        //渠道接口
        if (!NetWorkUtil.isNetworkConnect(mActivity)) {
            LogUtil.d("The network now is unavailable");
            return;
        }

        //渠道接口
        SDKParams sdkParams = new SDKParams();
        try {
            // oExInfo must be a JSON object that holds all six keys as strings; any missing key
            // throws JSONException, which reports payFail and stops the payment.
            JSONObject jsonObject = new JSONObject(payParams.getoExInfo());
            String callbackInfo = jsonObject.getString("callbackInfo");
            String amount = jsonObject.getString("amount");
            String accountId = jsonObject.getString("accountId");
            String cpOrderId = jsonObject.getString("cpOrderId");
            String notifyUrl = jsonObject.getString("notifyUrl");//商户通知回调地址
            String sign = jsonObject.getString("sign");
            sdkParams.put("callbackInfo", callbackInfo);
            sdkParams.put("amount", amount);
            sdkParams.put("notifyUrl", notifyUrl);
            sdkParams.put("cpOrderId", cpOrderId);
            sdkParams.put("accountId", accountId);
            // The sign value is passed on exactly as it appears in oExInfo; this method does not
            // call the static sign method.
            sdkParams.put("signType", "MD5");//固定MD5
            sdkParams.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            SDKHelper.payFail();
            return;
        }

        Log.e(TAG, "SDKParamKey=" + sdkParams.toString());
        try {
            // SDK exceptions here are only printed; payFail is not called for them.
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }


    /**
     * 退出操作
     */
    public void ucSdkExit(Activity activity) {
        try {
            // Opens the SDK's exit flow for the given activity, and the receiver handles the
            // result.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * logout退出当前帐号
     */
    private void ucSdkLogout() {
        try {
            // Uses the activity stored at init, not a caller-supplied one.
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * 签名
     * @param params
     * @param apiKey
     * @return
     */
    public static String sign(Map<String,String> params,String apiKey){
        // The TreeMap orders keys by natural String order, so the output does not depend on the
        // caller's map order.
        TreeMap<String,String> treeMap = new TreeMap<String,String>(params);
        StringBuilder paramsStr = new StringBuilder(1024);
        for(Map.Entry<String,String> e:treeMap.entrySet()){
            // sign and signType are left out, and so are entries with a null value.
            if ("sign".equals(e.getKey())||"signType".equals(e.getKey())||e.getValue()==null){
                continue;
            }
            // Pairs are joined with no separator; for example {b=2, a=1, sign=x} with apiKey "K"
            // becomes "a=1b=2K" before hashing.
            paramsStr.append(e.getKey()).append("=").append(e.getValue());
        }
        //拼接apiKey
        paramsStr.append(apiKey);
        //去掉"&"后MD5加密
        String md5Str = paramsStr.toString().replaceAll("&","");
        return CryptogramUtil.encryptMD5(md5Str);
    }
}
