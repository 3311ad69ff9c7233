/*
 * Requests a server-side order for a purchase and then opens the UC game SDK payment with it.
 * getOrderInfo posts the purchase fields with an MD5 sign to the configured log server. It then
 * reads the transaction id and server sign from a code-200 reply and passes them, with the role,
 * amount and account id, to UCGameSdk.pay on the activity's UI thread. The server URL, keys and
 * channel are read from SDKZY's config when the class loads, and the user and account ids come
 * from UserManager, so login must have finished first. Every failure path ends in
 * SDKHelper.payFail.
 */
package com.landeza.integrate.userApi;

import android.app.Activity;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.LogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager {
	private static OrderManager instance;
	public static final String TAG = OrderManager.class.getName();

	/**
	 * These are read once at class load, so config changes made after that are not seen here.
	 */
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	private static String logUrl = params.getValue("logUrl");
	private static String appKey = params.getValue("logKey");
	private static String appSecret = params.getValue("appSecret");
	private static String advChannel = params.getValue("advChannel");
	private int userId;

	private OrderManager() {
	}

	public static OrderManager getInstance() {
		if (instance == null)
			instance = new OrderManager();
		return instance;
	}

	/**
	 * 根据mid等信息从服务器获取订单信息
	 * 
	 * @param activity
	 * @param data
	 *            充值所需要的信息 包括游戏id，服务器id，充值金额等
	 */
	public void getOrderInfo(final Activity activity, final PayParams data) {
		// Parses the id that UserManager stored after login; if no login has stored one, parseInt
		// throws before any request is made.
		userId = Integer.parseInt(UserManager.getInstance().getUserId());// 当前登录的用户
		StringBuffer url = new StringBuffer(logUrl).append("api/order");
		final String productId = data.getProductId();
		String serverId = data.getServerId();
		String roleId = data.getRoleId();
		String orderId = data.getOrderId();

		Map<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("userId", userId);
		postParams.put("productId", productId);
		postParams.put("gameZoneId", serverId);
		postParams.put("roleId", roleId);		
		postParams.put("appKey", appKey);
		postParams.put("channel", advChannel);
		postParams.put("gameOrderId", orderId);
		postParams.put("cpPrivateInfo", data.getoExInfo());// 这里先加上点开始时候让用户填写的的那个自定义信息，有需要的话可以用上。
		// sign的计算
		StringBuffer tmp = new StringBuffer();
		// Concatenates the posted values in a fixed order with appSecret appended; appSecret goes
		// into the digest but is not itself one of the posted parameters.
		tmp.append(userId).append(productId).append(advChannel).append(serverId)
				.append(roleId).append(orderId).append(appKey)
				.append(appSecret);
		String sign = CryptogramUtil.encryptMD5(tmp.toString());
		postParams.put("sign", sign);
		HttpConnectionUtil.asyncConnect(url.toString(), postParams,
				HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {

					@Override
					public void onFault() {
						System.out
								.println("request failed, didn't get the effective orderInfo");
						SDKHelper.payFail();
					}

					@Override
					public void onComplete(String response, Object callbackState) {
						LogUtil.d("response: "+response);
						try {
							JSONObject jsonobject = new JSONObject(response);
							if (jsonobject.getInt("code") == 200) {
								final String transactionId = jsonobject.getJSONObject("data")
										.getString("transactionId");
								final String sign = jsonobject.getJSONObject("data")
										.getString("sign");
								// The server's transactionId replaces the caller's custom info on
								// the shared PayParams and is sent to UC as cpOrderId.
								data.setoExInfo(transactionId);
								// UCGameSdk.pay takes the activity, so the call is posted to that
								// activity's UI thread rather than made on the HTTP callback's
								// thread.
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										SDKParams params = new SDKParams();
										params.put(
												"roleId",
												data.getRoleId());
										// Formats the money string with two decimals, e.g. "6"
										// becomes "6.00" and "12.5" becomes "12.50".
										DecimalFormat decimalFormat = new DecimalFormat(
												"######0.00");
										params.put(
												"amount",
												decimalFormat.format(Double
														.valueOf(data.getMoney())));
										params.put("serverId",
												data.getServerId());
										params.put("cpOrderId",
												transactionId);
										// The thirdId saved at login serves as the UC account id.
										params.put("accountId",
												UserManager.getInstance()
														.getAccountId());

										params.put("signType", "MD5");
										params.put("sign", sign);
										try {
											UCGameSdk.defaultSdk().pay(activity, params);
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
											SDKHelper.payFail();
										} catch (AliNotInitException e) {
											e.printStackTrace();
											SDKHelper.payFail();
										} catch (AliLackActivityException e) {
											e.printStackTrace();
											SDKHelper.payFail();
										}
									}
								});
							} else {
								SDKHelper.payFail();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							SDKHelper.payFail();
						}
					}
				});
	}

}
