/*
 * Keeps the logged-in user's id and token in a lazily created singleton and performs the account
 * login against the server named in the SDK parameters. login builds a device-and-channel map
 * signed with MD5, logs a copy without the token and appKey, and posts it asynchronously. The
 * reply callback stores the returned token and userId in the singleton and reports success or
 * failure through SDKHelper, unless SimulateSDK marks the login as already failed or cancelled.
 * encodeLoginResult packs the token and userId into the LoginResult passed to SDKHelper.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.NetWorkUtil;
import com.landeza.integrate.util.UUIDGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {
	
	public static final String TAG = UserManager.class.getName();
	private static UserManager instance;
	/**
	 * 获取SDK参数配置
	 */
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	/**
	 * appKey holds the logKey setting, the same value UploadServer sends and signs with.
	 */
	private static String appKey = params.getValue("logKey");
	private static String logUrl = params.getValue("logUrl");
	private static String appId = params.getValue("thirdAppId");
	private static String advChannel = params.getValue("advChannel");
	private static String sdkVersion = params.getValue("sdkVersion");
	private String thirdUserId;
	private String userId;
	/**
	 * Starts as a generated UUID until a successful login replaces it with the server's token.
	 */
	private String token = UUIDGenerator.generatorUUID();
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static UserManager getInstance(){
		if (instance == null){
			instance = new UserManager();
		}
		return instance;
	}
	public String getUserId(){
		return userId;
	}
	public String getToken(){
		return token;
	}
	public String getThirdUserId(){
		return thirdUserId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setThirdUserId(String thirdUserId) {
		this.thirdUserId = thirdUserId;
	}
	/**
	 * 账号登录
	 * @param activity
	 * @param token
	 */
	public void login(Activity activity, String token) {
		// The login path is appended directly to logUrl, which must therefore end with "/".
		StringBuffer loginUrl = new StringBuffer(logUrl);
		loginUrl.append("api/login");
		Log.e(TAG, loginUrl.toString());
		Map<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("network", NetWorkUtil.isWifiConnect(activity)?0:1);
		loginMap.put("model", Build.MODEL);
		loginMap.put("operatorOs", "android"+ Build.VERSION.RELEASE);
		loginMap.put("deviceNo", DeviceUtil.getDeviceId(activity));
		loginMap.put("version", DeviceUtil.getVersion(activity));
		loginMap.put("sdkVersion", sdkVersion);
		loginMap.put("device", DeviceUtil.getLocalMacAddress(activity)+"#"+DeviceUtil.getAndroidId(activity));
		loginMap.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
		loginMap.put("appKey", appKey);
		loginMap.put("token", token);
		loginMap.put("advChannel", advChannel);
		// Unlike UploadServer.getSubChannel, this takes ChannelUtil's value with no fallback to
		// advChannel.
		loginMap.put("advSubChannel", ChannelUtil.getChannel(activity));
		// The sign hashes token, advChannel and appKey in that order; for token "t", advChannel
		// "c" and appKey "k" the hashed text is "tck".
		loginMap.put("sign", CryptogramUtil.encryptMD5(new StringBuffer().append(token).append(advChannel).append(appKey).toString()));
		// 日志中不输出令牌和签名密钥
		Map<String, Object> loggedMap = new HashMap<String, Object>(loginMap);
		loggedMap.remove("token");
		loggedMap.remove("appKey");
		Log.e("dyb", loggedMap.toString());
		// 登陆
		HttpConnectionUtil.asyncConnect(loginUrl.toString(), loginMap, HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {
			@Override
			public void onFault() {
				System.out.println("fail ...");
				if(!SimulateSDK.getInstance().isLoginFailOrCancel()){
					SDKHelper.loginFail();
				}
			}
			
			@Override
			public void onComplete(String result, Object obj) {
				Log.e(TAG, result.toString());
				try {
					JSONObject object = new JSONObject(result);
					String code = object.getInt("code")+"";
					if (code.equals("200")){
						String userId = object.getJSONObject("data").getString("userId");
						String token = object.getJSONObject("data").getString("token");
						// Writes to the singleton rather than to this instance; the two are the
						// same only when login was called on getInstance().
						UserManager.getInstance().setToken(token);
						UserManager.getInstance().setUserId(userId);
						LoginResult loginResult = encodeLoginResult(token, userId);
						if(!SimulateSDK.getInstance().isLoginFailOrCancel()){ //当时登录失败欲取消了，不再回调登录成功
							/**
							 * 登录成功。后续需要接口处理。
							 */
							SDKHelper.loginSuccess(loginResult);
						}
					} else if(!SimulateSDK.getInstance().isLoginFailOrCancel()){
						SDKHelper.loginFail();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(!SimulateSDK.getInstance().isLoginFailOrCancel()){
						SDKHelper.loginFail();
					}
				}
				
			}
		});
	}
	/**
	 * 转换loginResult
	 * @param token
	 * @param userId
	 * @return
	 */
	public LoginResult encodeLoginResult(String token, String userId){
		// Builds a new holder from the arguments without reading or changing this manager's own
		// fields.
		LoginResult loginResult = new LoginResult();
		loginResult.setToken(token);
		loginResult.setUserId(userId);
		return loginResult;
	}
	

}
