/*
 * Acts as the singleton facade a game calls to initialize the SDK, check its game version, log in,
 * place orders and pay, share, and forward Activity lifecycle events. initSDK must run first. It
 * stores the Activity, creates the SDKListenerManager that holds the game's callbacks, and loads
 * the config values that startPay reads for URLs, keys and signatures. Most entry points store
 * their callback in the listener manager and then call a component on the UI thread. Payment runs
 * in stages: startPay posts an order to the server, pay saves tempParams and asks PayManager for
 * pay ways, and mHandler acts on the answer by opening a wap page, calling the pay component or
 * showing a toast.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.miitmdid.sdk.MiitHelper;
import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.helper.PayManager;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.manager.SDKListenerManager;
import com.landeza.integrate.manager.ShareComponent;
import com.landeza.integrate.manager.UserComponent;
import com.landeza.integrate.network.DownloadUtil;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;
import com.landeza.integrate.util.RSAUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor leaves every field empty; they are filled by initSDK, setLoginResult,
 * setActivityCallback and pay, and the shared instance comes from getInstance().
 */
public class SDKZY {

    private final String TAG = "sdk";
    /**
     * Set from outside through setLoginResult; startPay reads its user id for the order and for
     * its signature, so a login result must be stored before any order is placed.
     */
    private LoginResult loginResult;
    /**
     * Created anew by each initSDK call, which drops any callbacks stored earlier; every callback
     * setter and getter here goes through it, so they all need initSDK to have run.
     */
    private SDKListenerManager listenerManager;
    private static SDKZY instance;
    /**
     * The Activity passed to initSDK; mHandler, startPay and setFloatVisible use this one rather
     * than any Activity given to their own call.
     */
    private Activity context;
    private Application mApplication;
    /**
     * Config values loaded from ComponentFactory in initSDK; getCurrChannel, getSDKParams and
     * startPay read it, while checkVersion loads its own copy.
     */
    private SDKConfigData channelInfo;
    /**
     * Pay parameters saved by pay() on the UI thread just before asking for pay ways, so mHandler
     * can hand them to PayComponent when the answer comes.
     */
    private PayParams tempParams;

    /**
     * Receives forwarded lifecycle calls; while it is null, every forwarding method does nothing.
     */
    private IActivityListener activityCallback;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message; pay() passes it to PayManager.getPayWays, and the outcome arrives here as what,
     * arg1 and obj.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add("6009");
            arrayList.add("6006");
            arrayList.add("6008");
            // Success with arg1 equal to 1 reads the pay-way answer in obj, and success with any
            // other arg1 does nothing. Failure and unknown codes fall back to the pay component
            // with tempParams. A network error only shows a toast and sends no pay callback.
            switch (msg.what) {
                case ConstantUtil.HANDLE_SUCCESS:
                    if (msg.arg1 == 1) {
                        // 查询结果返回
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        try {
                            // Both flags are read before either is tested, so a data object
                            // lacking isWapPay goes to the catch and reports payFail even when
                            // confineChannelPay is true.
                            boolean confineChannelPay = jsonObject.getJSONObject("data").getBoolean("confineChannelPay");
                            boolean isWapPay = jsonObject.getJSONObject("data").getBoolean("isWapPay");
                            // When the channel's pay is confined, nothing further happens: no
                            // payment starts and no pay callback fires.
                            if (confineChannelPay) {
                                break;
                            }
                            if (isWapPay) {
                                // 执行wap支付
                                String exInfo = jsonObject.getJSONObject("data").getString("exInfo");
                                Intent web = new Intent(Intent.ACTION_VIEW);
                                web.setData(Uri.parse(exInfo));
                                context.startActivity(web);
                            } else {
                                PayComponent.getInstance().pay(context, tempParams);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or a wrong type in the answer reports failure to the
                            // pay callback stored by pay().
                            listenerManager.getPayCallBack().payFail();
                        }

                    }
                    break;
                case ConstantUtil.HANDLE_FAIL:
                    PayComponent.getInstance().pay(context, tempParams);
                    break;
                case ConstantUtil.HANDLER_NETWORK_ERROR:
                    Toast.makeText(context, "请检查您的网络连接状态后重试", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    PayComponent.getInstance().pay(context, tempParams);
                    break;
            }

        }
    };


    public SDKZY() {

    }

    // 供本包的任务和回调类访问
    static Activity getActivity(SDKZY sdk) {
        // These static, package-private accessors let classes in the same package read and change
        // the private state of a given instance, such as the Activity and the pay parameters used
        // by the pay flow.
        return sdk.context;
    }

    static PayParams getTempParams(SDKZY sdk) {
        return sdk.tempParams;
    }

    static SDKListenerManager getListenerManager(SDKZY sdk) {
        return sdk.listenerManager;
    }

    /**
     * Replaces the parameters that mHandler pays with; if this runs between pay() and the
     * handler's answer, the handler uses the new value.
     */
    static void setTempParams(SDKZY sdk, PayParams params) {
        sdk.tempParams = params;
    }

    /**
     * Routes to the private method that posts initFail to the given callback on the UI thread.
     */
    static void accessCheckVersionNoUpdate(SDKZY sdk, Activity context, GameInitCallBack callback) {
        sdk.checkVersionNoUpdate(context, callback);
    }

    /**
     * Passes a null callback, which is harmless because goToInit never reads it.
     */
    static void accessGoToInit(SDKZY sdk, Activity context) {
        sdk.goToInit(context, null);
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static SDKZY getInstance() {
        if (null == instance) {
            instance = new SDKZY();
        }
        return instance;
    }

    /**
     * @param context    上下文信息
     */
    public void initSDK(final Activity context, String appKey, GameInitCallBack inCallBack) {
        // Stored first so that later uses of the field, such as setFloatVisible and the pay
        // handler, reach this Activity.
        this.context = context;
        MiitHelper.init(context);
        // Holds inCallBack as the init callback; a repeated initSDK replaces the whole manager.
        listenerManager = new SDKListenerManager();
        listenerManager.setInitCallBack(inCallBack);
        // Config is loaded before the components start, so getSDKParams and getCurrChannel return
        // real values from here on.
        channelInfo = ComponentFactory.getInstance().getSDKConfigData(context);
        ComponentFactory.getInstance().init(context);
        // The three components get their no-argument init on the calling thread; only the
        // Activity-bound user init below is posted to the UI thread.
        UserComponent.getInstance().init();
        PayComponent.getInstance().init();
        ShareComponent.getInstance().init();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().init(context);
            }
        });
    }

    public String getCurrChannel() {
        // Before initSDK has loaded the config, the channel is reported as "0".
        if (null == channelInfo) {
            return "0";
        }
        return channelInfo.getValue("SDK_Channel");

    }

    // 检测游戏版本
    public void checkVersion(final Activity context, String gameVersion, final GameInitCallBack callback) {
        // With no game version to compare, the server check is skipped and the user component is
        // initialized at once on the calling thread, without using the callback.
        if (gameVersion == null || "".equals(gameVersion)) {
            UserComponent.getInstance().init(context);
            return;
        }

        // Reads its config fresh from ComponentFactory instead of the channelInfo field.
        SDKConfigData sdkConfigData = ComponentFactory.getInstance().getSDKConfigData(context);
        String logUrl = sdkConfigData.getValue("logUrl");
        StringBuffer uri = new StringBuffer(logUrl).append("api/versionVerify");

        String advChannel = sdkConfigData.getValue("advChannel");
        String logKey = sdkConfigData.getValue("logKey");
        String sdkVersion = sdkConfigData.getValue("sdkVersion");

        Map<String, Object> params = new HashMap<String, Object>();
        // The network type is encoded as 0 for Wi-Fi and 1 for any other connection.
        params.put("network", NetWorkUtil.isWifiConnect(context) ? 0 : 1);
        params.put("model", Build.MODEL);
        params.put("source", 1);
        params.put("operatorOs", "android" + Build.VERSION.RELEASE);
        params.put("deviceNo", DeviceUtil.getDeviceId(context));
        params.put("apkVersion", DeviceUtil.getVersion(context));
        params.put("sdkVersion", sdkVersion);
        params.put("gameVersion", gameVersion);
        // The device is sent as the MAC address and the Android ID joined by '#'.
        params.put("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
        params.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        params.put("appKey", logKey);
        params.put("advChannel", advChannel);
        params.put("advSubChannel", ChannelUtil.getChannel(context));
        StringBuffer sb = new StringBuffer();
        // The signature is the MD5 of gameVersion, advChannel and logKey joined with no separator.
        // For example, version "1.2", channel "a" and key "k" give the MD5 of "1.2ak". Changing
        // the order changes the signature.
        sb.append(gameVersion).append(advChannel).append(logKey);

        params.put("sign", CryptogramUtil.encryptMD5(sb.toString()));

        Log.e("sdk", params.toString());
        // The request runs asynchronously: this method returns at once, and the outcome arrives
        // through the callbacks below.
        HttpConnectionUtil.asyncConnect(uri.toString(), params, HttpConnectionUtil.HttpMethod.POST, null,
                new HttpConnectionUtil.HttpConnectionCallback() {
                    @Override
                    public void onComplete(String result, Object object) {
                        Log.e("sdk", result.toString());
                        try {
                            JSONObject data = new JSONObject(result);
                            // Only a 200 code with needUpdate true prompts an update. Any other
                            // code, needUpdate false, or an unreadable body goes to goToInit, so
                            // the game starts as if no check had been made.
                            if (data.getInt("code") == 200) {
                                // 成功获取
                                if (data.getJSONObject("data").getBoolean("needUpdate")) {
                                    // 需要更新
                                    final String newGameVersion = data.getJSONObject("data").getString("gameVersion");
                                    final String downloadUrl = data.getJSONObject("data").getString("downloadUrl");
                                    // Off Wi-Fi the dialog warns before downloading; on Wi-Fi a
                                    // plainer prompt is shown. Both dialogs are non-cancelable, so
                                    // the player must pick a button.
                                    if (!NetWorkUtil.isWifiConnect(context)) {
                                        // 非wifi环境
                                        context.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                new AlertDialog.Builder(context).setMessage("游戏版本有更新，你使用的不是WiFi环境，要继续下载吗？")
                                                        .setCancelable(false)
                                                        .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                // 执行下载游戏安装包逻辑
                                                                DownloadUtil downloadUtil = new DownloadUtil();
                                                                // The APK is saved under the new version name, for
                                                                // example "1.3.apk"; choosing to download sends no
                                                                // init callback from this method.
                                                                downloadUtil.download(context, downloadUrl, newGameVersion + ".apk");
                                                            }
                                                        })
                                                        .setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                // 停止更新，回调初始化失败
                                                                checkVersionNoUpdate(context, callback);
                                                            }
                                                        }).show();
                                            }

                                        });
                                    } else {
                                        context.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                new AlertDialog.Builder(context).setMessage("游戏版本有更新，您需要要下载吗？").setCancelable(false)
                                                        .setPositiveButton("更新游戏", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                DownloadUtil downloadUtil = new DownloadUtil();
                                                                downloadUtil.download(context, downloadUrl, newGameVersion + ".apk");
                                                            }
                                                        })
                                                        .setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                // 停止更新，回调初始化失败
                                                                checkVersionNoUpdate(context, callback);
                                                            }
                                                        }).show();
                                            }

                                        });
                                    }

                                } else {
                                    // goToInit only initializes the user component and does not
                                    // call the callback itself.
                                    goToInit(context, callback);

                                }
                            } else {
                                goToInit(context, callback);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            goToInit(context, callback);

                        }
                    }

                    @Override
                    public void onFault() {
                        // A failed request counts as init failure rather than proceeding to init,
                        // unlike a non-200 server code, which proceeds.
                        checkVersionNoUpdate(context, callback);

                    }
                });

    }

    /**
     * Places an order on the server and, once the server returns a transaction id, hands the
     * updated params to pay(). synchronized only serializes building and sending the request; the
     * response arrives later in the HTTP callback.
     */
    public synchronized void startPay(final Activity activity, final PayParams param, final GameNewPayCallBack callback) {
        LogUtil.d(param.toString());
        try {
            // Config comes from the singleton rather than from this, which is the same object when
            // the SDK is used through getInstance().
            SDKConfigData sdkParams = SDKZY.getInstance().getSDKParams();
            String logUrl = sdkParams.getValue("logUrl");
            StringBuffer uri = new StringBuffer(logUrl).append("api/order");
            String logKey = sdkParams.getValue("logKey");
            String logSecret = sdkParams.getValue("logSecret");
            String advChannel = sdkParams.getValue("advChannel");

            Map<String, Object> params = new HashMap<String, Object>();
            // loginResult must already have been set through setLoginResult, since its user id is
            // read here and again for the signature.
            params.put("userId", loginResult.getUserId());
            params.put("productId", param.getProductId());
            params.put("gameZoneId", param.getServerId());
            params.put("roleId", param.getRoleId());
            params.put("roleName", param.getRoleName());
            params.put("roleLevel", param.getRoleLevel());
            params.put("money", param.getMoney());
            params.put("appKey", logKey);
            params.put("channel", advChannel);
            params.put("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
            params.put("deviceNo", DeviceUtil.getDeviceId(context));
            params.put("gameOrderId", param.getOrderId());
            params.put("cpPrivateInfo", param.getrExInfo());
            // Product and role details are also packed into a JSON string under exInfo.
            // JSONObject.put can throw JSONException; the outer catch only prints it, so no pay
            // callback fires in that case.
            JSONObject exInfo = new JSONObject().put("goods_name", param.getProductName())
                    .put("role_name", param.getRoleName())
                    .put("roleId", param.getRoleId())
                    .put("roleLevel", param.getRoleLevel())
                    .put("serverId", param.getServerId());
            params.put("exInfo", exInfo.toString());
            // Only the notify URL is RSA-encoded before sending.
            params.put("notifyUrl", RSAUtils.rsaEncode(param.getNotifyUrl()));


            StringBuffer sb = new StringBuffer();
            // The signature is the MD5 of userId, productId, advChannel, serverId, roleId,
            // orderId, money, logKey and logSecret, concatenated in this order without separators;
            // logSecret is used only here and is never sent as a field.
            sb.append(loginResult.getUserId())
                    .append(param.getProductId()).append(advChannel)
                    .append(param.getServerId()).append(param.getRoleId())
                    .append(param.getOrderId()).append(param.getMoney())
                    .append(logKey).append(logSecret);
            String sign = CryptogramUtil.encryptMD5(sb.toString());
            params.put("sign", sign);

            HttpConnectionUtil.asyncConnect(uri.toString(), params, HttpConnectionUtil.HttpMethod.POST, null,
                    new HttpConnectionUtil.HttpConnectionCallback() {
                        @Override
                        public void onFault() {
                            Log.e("sdk", "order in client error");
                            // Any transport failure reports payFail to the GameNewPayCallBack
                            // given to this call.
                            callback.payFail();
                        }

                        @Override
                        public void onComplete(String result, Object object) {
                            Log.i("sdk", result);
                            int code = 0;
                            String errorMsg = "";
                            try {
                                JSONObject data = new JSONObject(result);
                                // error_msg is read before code is tested, so a body without that
                                // key goes to the catch and reports payFail, whatever the code.
                                code = data.getInt("code");
                                errorMsg = data.getString("error_msg");
                                if (code == 200) {

                                    String transactionId = data.getJSONObject("data").getString("transactionId");
                                    String oExInfo = data.getJSONObject("data").getString("oExInfo");
                                    String channelProduct = data.getJSONObject("data").getString("channelProduct");
                                    // The game's order id in param is overwritten with the
                                    // server's transaction id, so the later pay stages carry the
                                    // server's order.
                                    param.setOrderId(transactionId);
                                    param.setoExInfo(oExInfo);
                                    param.setChannelProductId(channelProduct);
                                    // The game receives the transaction id before pay() starts,
                                    // and pay() then stores this same callback as the pay
                                    // callback.
                                    callback.payTransactionId(transactionId);
                                    // Uses the Activity stored by initSDK, not the activity
                                    // argument.
                                    pay(context, param, callback);
                                } else {
                                    callback.payFail();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("sdk", "error order-->code:" + code + " message:" + errorMsg);
                                callback.payFail();
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void share(Activity context, ShareParams params, GameShareCallBack callBack) {
        // The callback is stored before the share starts, replacing any earlier share callback,
        // and getShareCallBack returns it.
        listenerManager.setShareCallBack(callBack);
        ShareComponent.getInstance().share(context, params);

    }

    public void parise(Activity context, PariseParams params, GamePariseCallBack callBack) {
        // Same pattern as share, using the parise callback slot.
        listenerManager.setPariseCallBack(callBack);
        ShareComponent.getInstance().parise(context, params);

    }

    public void invite(Activity context, InviteParams params, GameInviteCallBack callBack) {
        // Same pattern as share, using the invite callback slot.
        listenerManager.setInviteCallBack(callBack);
        ShareComponent.getInstance().invite(context, params);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel result code triggers payCancel on the stored pay callback; an OK code is not
        // reported here. In either case the result is then forwarded to the activity listener.
        if (resultCode == ConstantUtil.PAY_RESULT_OK) {
            //支付成功
        } else if (resultCode == ConstantUtil.PAY_RESULT_CANCEL) {
            //支付取消
            listenerManager.getPayCallBack().payCancel();
        }
        if (null != activityCallback)
            activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This and the lifecycle methods below only forward to the listener set by
     * setActivityCallback, and they do nothing while none is set.
     */
    public void onBackPressed() {
        if (null != activityCallback)
            activityCallback.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (null != activityCallback)
            activityCallback.onCreate(savedInstanceState);
    }

    public void onPause() {
        if (null != activityCallback)
            activityCallback.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (null != activityCallback)
            activityCallback.onSaveInstanceState(outState);

    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (null != activityCallback)
            activityCallback.onConfigurationChanged(newConfig);

    }

    public void onResume() {
        if (null != activityCallback)
            activityCallback.onResume();

    }

    public void onStart() {
        if (null != activityCallback)
            activityCallback.onStart();

    }

    public void onRestart() {
        if (null != activityCallback)
            activityCallback.onRestart();

    }

    public void onNewIntent(Intent intent) {
        if (null != activityCallback)
            activityCallback.onNewIntent(intent);

    }

    public void onStop() {
        if (null != activityCallback)
            activityCallback.onStop();
    }

    public void onDestroy() {
        if (null != activityCallback)
            activityCallback.onDestroy();

    }

    /**
     * 停止更新或检测失败，回调初始化失败
     */
    private void checkVersionNoUpdate(final Activity context, final GameInitCallBack callback) {
        // Posts initFail to the UI thread; the callback is called unchecked, so it must not be
        // null.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.initFail();

            }
        });

    }

    /**
     * 执行初始化
     */
    private void goToInit(final Activity context, final GameInitCallBack callback) {
        // The callback is accepted but never read, and success is not reported from here.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().init(context);
            }
        });
    }

    public void antiAddiction(final Activity context, final GameAntiAddictionCallBack callback) {
        // Callback registration and the component call run together on the UI thread, so the
        // callback is in place before doAntiAddiction starts.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setAntiAddictionCallBack(callback);
                UserComponent.getInstance().doAntiAddiction(context);
            }
        });
    }

    public void changeAccListener(final Activity context, SDKChangeAccCallBack callback) {
        // Stored at once on the calling thread, unlike the posted registrations in login, exit and
        // antiAddiction.
        listenerManager.setChangeAcountCallBack(callback);
    }

    public void exit(final Activity context, final GameExitCallBack callback) {
        // Stores the exit callback and then starts the component's exit, both on the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setExitCallBack(callback);
                UserComponent.getInstance().exit(context);
            }
        });
    }

    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        // Like the other callback getters, this reads from listenerManager, so initSDK must have
        // created it.
        return listenerManager.getAntiAddictionCallBack();
    }

    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return listenerManager.getChangeAcountCallBack();
    }

    /**
     * Returns the Activity from initSDK, or null before it; Activities passed to other methods do
     * not replace it.
     */
    public final Activity getContext() {
        return context;
    }

    public GameExitCallBack getExitCallBack() {
        return listenerManager.getExitCallBack();
    }

    public GameInitCallBack getInitCallBack() {
        return listenerManager.getInitCallBack();
    }

    public GameInviteCallBack getInviteCallBack() {
        return listenerManager.getInviteCallBack();
    }

    public GameLoginCallBack getLoginCallBack() {
        return listenerManager.getLoginCallBack();

    }

    /**
     * Null until setLoginResult is called.
     */
    public LoginResult getLoginResult() {
        return loginResult;
    }

    public GamePariseCallBack getPariseCallBack() {
        return listenerManager.getPariseCallBack();
    }

    public GamePayCallBack getPayCallBack() {
        return listenerManager.getPayCallBack();
    }

    public final SDKConfigData getSDKParams() {
        // The config loaded in initSDK, or null before it.
        return channelInfo;
    }

    /**
     * 获取设置用户数据回调对象
     *
     * @return 回调对象
     */
    public GameSetDataBack getSetDataCallBack() {
        return listenerManager.getSetDataBack();
    }

    public GameShareCallBack getShareCallBack() {
        return listenerManager.getShareCallBack();
    }

    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return listenerManager.getSubmitDataCallBack();
    }

    /**
     * 子游戏调用展示登录
     *
     * @param context  上下文
     * @param callback 账号登录回调
     */
    public void login(final Activity context, final String exinfo, final GameLoginCallBack callback) {
        // login and switchAccount share one login callback slot, so the callback of the later call
        // replaces the earlier one.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setLoginCallBack(callback);
                UserComponent.getInstance().login(context, exinfo);
            }
        });

    }

    /**
     * 发起支付
     */
    public void pay(final Activity context, final PayParams params, final GamePayCallBack callback) {
        // Runs on the UI thread in this order: save the params for mHandler, store the callback,
        // then ask PayManager for pay ways with mHandler as the reply target.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tempParams = params;
                listenerManager.setPayCallBack(callback);
                PayManager.getInstance().getPayWays(mHandler, params);

            }

        });
    }

    /**
     * Takes an adapter but stores it as an IActivityListener, the type that every forwarding
     * method calls.
     */
    public final void setActivityCallback(ActivityListenerAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    /**
     * 设置用户数据
     *
     * @param context  上下文
     * @param params   用户数据
     * @param callback 数据返回回调
     */
    public void setData(final Activity context, final SubmitExtraDataParams params, final GameSetDataBack callback) {
        // Stores the set-data callback and then passes the params to the user component, both on
        // the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setSetDataBack(callback);
                UserComponent.getInstance().setData(context, params);
            }
        });
    }


    /**
     * 设置悬浮按钮是否可见
     */
    public void setFloatVisible(final boolean visible) {
        // Uses the Activity stored by initSDK, so initSDK must have run first.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().setFloatVisible(visible);
            }
        });
    }

    public void setLoginResult(LoginResult loginResult) {
        // Must be called before startPay, which reads the user id from this value.
        this.loginResult = loginResult;
    }

    public void submitExtraData(Activity context, SubmitExtraDataParams params) {
        // Unlike setData, this runs on the calling thread and registers no callback.
        UploadServer.enterGame(context, params);
    }

    /**
     * 切换账号
     */
    public void switchAccount(final Activity context, final GameLoginCallBack callback) {
        // Replaces any login callback that login() stored earlier.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setLoginCallBack(callback);
                UserComponent.getInstance().switchAccount(context);
            }
        });

    }

}
