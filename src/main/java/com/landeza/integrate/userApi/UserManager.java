/*
 * Logs a user into the game's backend with a token and keeps the resulting ids for later calls.
 * login posts device details, channel values and an MD5 sign of token, channel and appKey to the
 * configured server. On a code-200 reply it stores userId, token and thirdId on the singleton and
 * hands a LoginResult built by encodeLoginResult to SDKHelper.loginSuccess; every other outcome
 * calls SDKHelper.loginFail. The stored ids are read later, e.g. by OrderManager when ordering.
 * Server URL and keys come from SDKZY's config in a static block run once at class load.
 */
package com.landeza.integrate.userApi;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager
{

	private static UserManager instance;
	public static final String TAG = UserManager.class.getName();
	private String userId;
	private String token;
	private String thirdUserId;
	/**
	 * Holds the thirdId from the login reply; thirdUserId is a separate field.
	 */
	private String AccountId;
	private static String appId;
	private static String advChannel;
	private static String subChannel;
	private static String appKey;
	private static String logUrl;
	private static String sdkVersion;
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	/**
	 * Wall-clock times around the login request, used only to log how long the round trip took.
	 */
	private long startTime, endTime;

	/**
	 * Runs once when the class loads, so SDKZY must already hold its parameters by then.
	 */
	static
	{
		appKey = params.getValue("logKey");
		logUrl = params.getValue("logUrl");
		appId = params.getValue("appId");
		advChannel = params.getValue("advChannel");
		sdkVersion = params.getValue("sdkVersion");
		subChannel = params.getValue("subChannel");
	}

	public static UserManager getInstance()
	{
		if (instance == null)
		{
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * 登录，将用户手机设备信息（手机型号，系统版本，sdk版本，MAC地址等）
	 * 作为Post参数传入后台
	 * 
	 * @param token
	 *            登陆后返回的key
	 */
	public void login(String token, Activity ac)
	{
		StringBuffer url = new StringBuffer(logUrl);
		startTime = System.currentTimeMillis();
		url = url.append("api/login");
		Map<String, Object> postParams = new HashMap<String, Object>();
		// 0：WiFi 1：非WiFi
		int network = NetWorkUtil.isWifiConnect(ac) == true ? 0 : 1;
		postParams.put("network", network);
		postParams.put("model", Build.MODEL);
		postParams.put("operatorOs",
				"android" + Build.VERSION.RELEASE);
		postParams.put("deviceNo", DeviceUtil.getDeviceId(ac));
		postParams.put("version", DeviceUtil.getVersion(ac));
		postParams.put("sdkVersion", sdkVersion);
		// Joins the MAC address and the Android id with a "#" between them.
		postParams.put("device", DeviceUtil.getLocalMacAddress(ac) + "#"
				+ DeviceUtil.getAndroidId(ac));
		postParams.put(
				"clientTime",
				DateUtil.getTimeStringFormat(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
		postParams.put("appKey", appKey);
		postParams.put("token", token);
		postParams.put("advChannel", advChannel);
		Log.e(TAG, "advChannel=" + advChannel);
		postParams.put("advSubChannel", subChannel);
		Log.e(TAG, "subChannel=" + subChannel);
		// sign 是参数token，appKey的MD5,advChannel参与其中
		StringBuffer tmp = new StringBuffer();
		// The sign covers only token, advChannel and appKey, concatenated in that order with no
		// separator.
		tmp.append(token).append(advChannel).append(appKey);
		String sign = CryptogramUtil.encryptMD5(tmp.toString());
		postParams.put("sign", sign);
		HttpConnectionUtil.asyncConnect(url.toString(), postParams,
				HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback()
				{
					@Override
					public void onFault()
					{
						System.out.println("fail ...");
						SDKHelper.loginFail();
					}

					@Override
					public void onComplete(String result, Object callbackState)
					{
						// These locals shadow the fields of the same names, so the values are
						// stored through the setters on the singleton instead.
						String userId = "";
						String token = "";
						String thirdId = "";
						LoginResult result_do = null;
						Log.e(TAG,result.toString());
						try
						{
							JSONObject jsonobject = new JSONObject(result);
							// Only code 200 counts as success; a reply lacking data.userId, token
							// or thirdId throws JSONException and ends in loginFail.
							if (jsonobject.getInt("code") == 200)
							{
								userId = jsonobject.getJSONObject("data")
										.getString("userId");
								token = jsonobject.getJSONObject("data")
										.getString("token");
								thirdId = jsonobject.getJSONObject("data")
										.getString("thirdId");
								// thirdId is stored as the account id that OrderManager later
								// sends to the payment SDK.
								UserManager.getInstance().setToken(token);
								UserManager.getInstance().setUserId(userId);
								UserManager.getInstance().setAccountId(thirdId);
								result_do = encodeLoginResult(token, userId, thirdId);
								endTime = System.currentTimeMillis();
								LogUtil.d("endTime ::::" + endTime);
								LogUtil.d("Post Need Time :::::"
										+ (endTime - startTime));
								SDKHelper.loginSuccess(result_do);
							}
							else
							{
								SDKHelper.loginFail();
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							SDKHelper.loginFail();
						}

					}
				});
	}

	/** 封装返回给游戏的登陆参数 */
	private LoginResult encodeLoginResult(String token, String userId,
			String thirdId)
	{
		LoginResult result = new LoginResult();
		result.setToken(token);
		result.setUserId(userId);
		// A null sub-channel is normalised to empty so the equals check below can't throw; an
		// empty value leaves the result's sub-channel unset.
		if(null == subChannel){
			subChannel = "";
		}
		if(!subChannel.equals("")){
			result.setSubChannel(subChannel);
		}
		// appId here is the configured value, not anything from the login reply.
		result.setThirdAppId(appId);
		result.setThirdAccoutId(thirdId);
		return result;
	}

	public String getAccountId()
	{
		return AccountId;
	}

	public String getThirdUserId()
	{
		return thirdUserId;
	}

	public String getToken()
	{
		return token;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setAccountId(String accountId)
	{
		AccountId = accountId;
	}

	public void setThirdUserId(String thirdUserId)
	{
		this.thirdUserId = thirdUserId;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
