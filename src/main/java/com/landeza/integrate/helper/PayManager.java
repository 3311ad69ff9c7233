/*
 * Sends payment requests to a server whose base address, app key and secret come from the SDK
 * parameters, and reports each outcome to a Handler that the caller supplies, as a Message.
 * getPayWays fetches the pay ways open for an order; payByWapMode and payByWXWapMode create a pay
 * order for a chosen pay type. Each request is posted asynchronously and signed with an MD5 over
 * an id, the app key and the secret. The user id is read from the stored login result, so
 * SDKHelper.loginSuccess must have stored one first.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.zylog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager
{
    private final static String TAG = PayManager.class.getName();
    
    /**
     * Created lazily by getInstance; the private constructor leaves getInstance as the only way
     * in.
     */
    private static PayManager payManager = null;
    
    /**
     * These static values are read once, when the class is first initialized, so the SDK
     * parameters must be available before PayManager is first touched; later changes are not
     * picked up.
     */
    private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
    
    /**
     * Parsed with Integer.parseInt in getPayWays, so it must hold a decimal integer or that call
     * throws NumberFormatException.
     */
    private static final String advChannel = params.getValue("advChannel");
    
    /**
     * Paths such as api/payway are appended to it directly, so it needs a trailing slash.
     */
    private static final String logUrl = params.getValue("logUrl");
    
    private static final String appKey = params.getValue("logKey");
    
    /**
     * Only hashed into each sign; it is never sent as a field of its own.
     */
    private static final String appSecret = params.getValue("logSecret");
    
    public String paymentUrl;
    
    /**
     * Log tag shared with the pay callbacks of this package.
     */
    static String getTag()
    {
        return TAG;
    }
    
    public static PayManager getInstance()
    {
        if (payManager == null)
        {
            payManager = new PayManager();
        }
        return payManager;
    }
    
    /**
     * Asks the server which pay ways are open for the order. On code 200 the handler gets
     * HANDLE_SUCCESS with arg1 set to 1 and the whole parsed JSONObject as obj. Any other code
     * gives HANDLE_FAIL with the code in arg1 and 1 in arg2. Unparseable replies and transport
     * faults both become HANDLER_NETWORK_ERROR.
     */
    public void getPayWays(final Handler handler, PayParams sdkPayParams)
    {
        StringBuffer sbUrl = new StringBuffer(logUrl);
        sbUrl.append("api/payway");
        // The order id goes in the query string and the rest in the POST body; with order id 1001
        // the address becomes logUrl followed by api/payway?transactionId=1001&exInfo=URL, and the
        // id is appended with no encoding.
        sbUrl.append("?transactionId=").append(sdkPayParams.getOrderId())
            .append("&exInfo=").append("URL");
        Log.e(TAG, sbUrl.toString());
        Map<String, Object> param = new HashMap<String, Object>();
        String userId = SDKZY.getInstance().getLoginResult().getUserId();
        param.put("userId", userId);
        param.put("appKey", appKey);
        param.put("advChannel", Integer.parseInt(advChannel));
        param.put("advSubChannel", SDKZY.getInstance().getLoginResult().getSubChannel());
        // The sign is an MD5 over userId, appKey and appSecret joined with no separator; for
        // example u1, k and s hash the string u1ks.
        param.put("sign",
            CryptogramUtil.encryptMD5(new StringBuffer().append(userId)
                .append(appKey)
                .append(appSecret)
                .toString()));
        // The callbacks below report only through the handler, so the caller receives every
        // outcome on that handler's own thread.
        HttpConnectionUtil.asyncConnect(sbUrl.toString(),
            param,
            HttpConnectionUtil.HttpMethod.POST,
            null,
            new HttpConnectionUtil.HttpConnectionCallback()
            {
                
                @Override
                public void onComplete(String result, Object obj)
                {
                    Log.e(TAG, result.toString());
                    // obtainMessage ties the message to this handler, so the single sendMessage
                    // below delivers whichever branch filled it in.
                    Message msg = handler.obtainMessage();
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        // getInt throws JSONException when code is missing, and that lands in the
                        // catch below.
                        int code = object.getInt("code");
                        if (code == 200)
                        {
                            msg.what = ConstantUtil.HANDLE_SUCCESS;
                            msg.arg1 = 1;
                            msg.obj = object;
                        }
                        else
                        {
                            msg.what = ConstantUtil.HANDLE_FAIL;
                            msg.arg1 = code;//错误码
                            msg.arg2 = 1;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        // A reply that is not valid JSON is reported the same way as a transport
                        // failure.
                        msg.what = ConstantUtil.HANDLER_NETWORK_ERROR;
                    }
                    handler.sendMessage(msg);
                }
                
                @Override
                public void onFault()
                {
                    System.out.println("fail...");
                    handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
                }
            });
    }
    
    /**
     * Creates a WAP order for one pay type. The reply is not parsed here: any completed request
     * yields HANDLE_SUCCESS with the raw reply string as obj, so the handler must read any server
     * code from that string itself. Only transport faults give HANDLER_NETWORK_ERROR.
     */
    public void payByWapMode(PayParams sdkPayParams, final String payType,
        final Handler handler)
    {
        StringBuffer strUrl = new StringBuffer(logUrl);
        strUrl.append("api/wapOrder");
        Log.e(TAG, strUrl.toString());
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", SDKZY.getInstance().getLoginResult().getUserId());
        param.put("transactionId", sdkPayParams.getOrderId());
        param.put("appKey", appKey);
        param.put("productId", sdkPayParams.getProductId());
        param.put("payType", payType);
        // Signed with the order id in place of the user id: an MD5 over orderId, appKey and
        // appSecret joined, so 1001, k and s hash the string 1001ks.
        param.put("sign",
            CryptogramUtil.encryptMD5(new StringBuffer().append(sdkPayParams.getOrderId())
                .append(appKey)
                .append(appSecret)
                .toString()));
        HttpConnectionUtil.asyncConnect(strUrl.toString(),
            param,
            HttpConnectionUtil.HttpMethod.POST,
            null,
            new HttpConnectionUtil.HttpConnectionCallback()
            {
                
                @Override
                public void onComplete(String result, Object obj)
                {
                    Log.e(TAG, result.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = ConstantUtil.HANDLE_SUCCESS;
                    // payType must be a decimal string; "3" puts 3 in arg1 so the handler knows
                    // which way was used, and a non-numeric value throws NumberFormatException
                    // here.
                    msg.arg1 = Integer.parseInt(payType);
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                
                @Override
                public void onFault()
                {
                    System.out.println("fail...");
                    handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
                }
            });
    }
    
    /**
     * Creates a pay order that carries the app label and package name as exInfo and the OS string
     * as operatorOs. On code 200 the handler gets HANDLE_SUCCESS with the parsed pay type in arg1
     * and the data.oExInfo string as obj. Otherwise it gets HANDLE_FAIL with the code in arg1 and
     * PAY_BY_WXPAY in arg2.
     */
    public void payByWXWapMode(Activity activity, PayParams sdkPayParams,
        final String type, final Handler handler)
    {
        StringBuffer sb = new StringBuffer(logUrl).append("api/wapPayOrder");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", SDKZY.getInstance().getLoginResult().getUserId());
        param.put("transactionId", sdkPayParams.getOrderId());
        param.put("appKey", appKey);
        param.put("productId", sdkPayParams.getProductId());
        param.put("payType", type);
        param.put("operatorOs", "android" + android.os.Build.VERSION.RELEASE);
        JSONObject js = new JSONObject();
        try
        {
            js.put("appName", (String)activity.getPackageManager()
                .getApplicationLabel(activity.getApplicationInfo()));
            js.put("packageName", activity.getPackageName());
            // exInfo is added only after both fields are in; if either put throws, the request
            // goes out without exInfo.
            param.put("exInfo", js.toString());
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        param.put("sign",
            CryptogramUtil.encryptMD5(new StringBuffer().append(sdkPayParams.getOrderId())
                .append(appKey)
                .append(appSecret)
                .toString()));
        HttpConnectionUtil.asyncConnect(sb.toString(),
            param,
            HttpConnectionUtil.HttpMethod.POST,
            null,
            new HttpConnectionUtil.HttpConnectionCallback()
            {
                @Override
                public void onComplete(String result, Object obj)
                {
                    Log.e(TAG, result.toString());
                    Message msg = handler.obtainMessage();
                    try
                    {
                        JSONObject onwJs = new JSONObject(result);
                        int code = onwJs.getInt("code");
                        if (code == 200)
                        {
                            // A 200 reply that lacks data or oExInfo throws JSONException and is
                            // reported as a network error.
                            JSONObject dataJs = onwJs.getJSONObject("data");
                            String extra = dataJs.getString("oExInfo");
                            msg.what = ConstantUtil.HANDLE_SUCCESS;
                            msg.arg1 = Integer.parseInt(type);//支付方式
                            msg.obj = extra;
                        }
                        else
                        {
                            msg.what = ConstantUtil.HANDLE_FAIL;
                            msg.arg1 = code;//错误码
                            msg.arg2 = ConstantUtil.PAY_BY_WXPAY;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        msg.what = ConstantUtil.HANDLER_NETWORK_ERROR;
                    }
                    handler.sendMessage(msg);
                }
                
                @Override
                public void onFault()
                {
                    System.out.println("fail...");
                    handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
                }
            });
    }
    
    private PayManager()
    {
    
    }
    
}
