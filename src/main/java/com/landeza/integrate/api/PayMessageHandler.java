/*
 * Handles pay-way results on the Looper it was built with. A success message with arg1 equal to 1
 * either opens a web shop URL or starts channel payment, depending on two flags in its data.
 * Failure and unknown messages fall back to channel payment with the params stored on the SDK, and
 * a network error shows a toast.
 */
package com.landeza.integrate.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 支付消息处理
final class PayMessageHandler extends Handler {

	final SDKZY sdk;

	PayMessageHandler(SDKZY sdkziyou, Looper looper) {
		super(looper);
		sdk = sdkziyou;
	}

	@Override
	public final void handleMessage(Message msg) {
		List<String> specialSDKStateCodeList = new ArrayList<String>();
		specialSDKStateCodeList.add("6009");
		specialSDKStateCodeList.add("6006");
		specialSDKStateCodeList.add("6008");
		switch (msg.what) {
		case ConstantUtil.HANDLE_SUCCESS:
			// A success message with any other arg1 value does nothing.
			if(msg.arg1==1){
				JSONObject responseResult = (JSONObject) msg.obj;
				try{
					// 是否限制渠道支付，获取网页URL
					boolean confineChannelPay = responseResult.getJSONObject("data").getBoolean("confineChannelPay");
					boolean isWapPay = responseResult.getJSONObject("data").getBoolean("isWapPay");
					
					// When confineChannelPay is true neither branch runs and no pay callback is
					// made here.
					if(!confineChannelPay){
						if(isWapPay){
							String shopWebUrl = responseResult.getJSONObject("data").getString("exInfo");
							// exInfo is treated as a URL and opened with an ACTION_VIEW intent
							// from the SDK's activity.
							Intent intent = new Intent("android.intent.action.VIEW");
							intent.setData(Uri.parse(shopWebUrl));
							SDKZY.getActivity(sdk).startActivity(intent); // 启动浏览器
						}else{
							PayComponent.getInstance().pay(SDKZY.getActivity(sdk), SDKZY.getTempParams(sdk));
						}
					}
					
				}catch(JSONException e){
					// A missing or mistyped flag ends the attempt with payFail on the callback
					// that GetPayWaysTask registered.
					SDKZY.getListenerManager(sdk).getPayCallBack().payFail();
				}
			}
			break;
		case ConstantUtil.HANDLE_FAIL:
			// A failed lookup still pays through the channel, using the params stored by
			// GetPayWaysTask.
			PayComponent.getInstance().pay(SDKZY.getActivity(sdk), SDKZY.getTempParams(sdk));
			break;
		case ConstantUtil.HANDLER_NETWORK_ERROR:
			// The toast asks the user to check the network connection and try again; no pay
			// callback is made.
			Toast.makeText(SDKZY.getActivity(sdk), "请检查您的网络连接状态后重试", Toast.LENGTH_SHORT).show();
			break;
		default:
			// Any unlisted what value takes the same fallback as HANDLE_FAIL.
			PayComponent.getInstance().pay(SDKZY.getActivity(sdk), SDKZY.getTempParams(sdk));
			break;
		}
	}
}
