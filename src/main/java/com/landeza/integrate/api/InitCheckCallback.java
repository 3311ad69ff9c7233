/*
 * Handles the server's answer to the startup version check. A code of 200 with needUpdate true
 * shows an update dialog on the UI thread, with a warning version when not on WiFi. Every other
 * outcome, including a parse error, goes on to SDKZY.accessGoToInit. A transport fault goes
 * instead through SDKZY.accessCheckVersionNoUpdate, the same call the dialogs' stop buttons make.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class InitCheckCallback implements HttpConnectionUtil.HttpConnectionCallback {

	final SDKZY sdk;

	private final Activity activity;
	private final GameInitCallBack initCallBack;

	InitCheckCallback(SDKZY sdkziyou, Activity activity,
			GameInitCallBack initCallBack) {
		sdk = sdkziyou;
		this.activity = activity;
		this.initCallBack = initCallBack;
	}

	// 初始化版本检测失败
	public final void onFault() {
		SDKZY.accessCheckVersionNoUpdate(sdk, activity, initCallBack); // 继续初始化
	}

	// 初始化版本检测成功
	public final void onComplete(String msg, Object obj) {
		LogUtil.d("sdk" + msg.toString());
		try {
			JSONObject responseResult = new JSONObject(msg);
			int code = responseResult.getInt("code");
			// Only 200 is inspected further; any other code skips the update check and initializes
			// normally.
			switch (code) {
			case 200:
				// 是否需要更新游戏版本
				boolean isUpdateGame = responseResult.getJSONObject("data")
						.getBoolean("needUpdate");
				if (isUpdateGame) { // 渠道游戏版本更新
					String version = responseResult.getJSONObject("data")
							.getString("gameVersion");
					String gameUrl = responseResult.getJSONObject("data")
							.getString("downloadUrl");
					boolean isNetWorkConnect = NetWorkUtil
							.isWifiConnect(activity);
					// isWifiConnect false picks WifiUpdateDialogTask, whose message warns about
					// downloading off WiFi; on WiFi the plain UpdateDialogTask is used. Both build
					// AlertDialogs, so they are posted with runOnUiThread.
					if (!isNetWorkConnect) { // 非WiFi环境
						activity.runOnUiThread(new WifiUpdateDialogTask(this,
								activity, gameUrl, version, initCallBack));
					} else {
						activity.runOnUiThread(new UpdateDialogTask(this,
								activity, gameUrl, version, initCallBack));
					}
				} else { // 版本不需要更新
					SDKZY.accessGoToInit(sdk, activity);
				}
				break;
			default: // 版本检测失败
				SDKZY.accessGoToInit(sdk, activity);// 继续初始化
				break;
			}
		} catch (JSONException e) {
			// Malformed JSON or a missing field, such as data without needUpdate, also continues
			// initialization rather than failing.
			SDKZY.accessGoToInit(sdk, activity); // 继续初始化
		}
	}

}
