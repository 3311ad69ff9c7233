/*
 * Sends usage events (SDK init, account login, entering the game, role info and payment) as POST
 * requests to the log server named in the SDK parameters. Each public method returns at once when
 * logOpen is "0"; otherwise it builds an event-specific map and passes it to mergeMap, which adds
 * device and client fields and an MD5 sign, then posts the request asynchronously and only logs
 * the reply. login stores the LoginResult in a static field that enterGame, uploadUser and pay
 * read for the userId, so login must run before them.
 */
package com.landeza.integrate.helper;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UploadServer {
	
	/**
	 * All configuration is read once, when the class is first loaded, so SDKZY's parameters must
	 * be ready by then; a missing appId makes the toString call fail class initialisation.
	 */
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	private static String appId = params.getValue("appId").toString();
	private static String logOpen = params.getValue("logOpen");
	private static String logUrl = params.getValue("logUrl");
	private static String logKey = params.getValue("logKey");
	private static String sdkVersion = params.getValue("sdkVersion");
	private static String advChannel = params.getValue("advChannel");
	
	/**
	 * Set only by login and null until then; while uploads are enabled, enterGame, uploadUser and
	 * pay throw NullPointerException on result.getUserId() before any login.
	 */
	private static LoginResult result;
	
	
	/**
	 * Completes an event map with the device and client fields shared by every upload, signs it,
	 * and posts it to url, returning before the reply arrives.
	 */
	private static void mergeMap(Context context, String url, Map<String, Object> map){
		// network is 0 on Wi-Fi and 1 otherwise.
		map.put("network", NetWorkUtil.isWifiConnect(context)?0:1);
		map.put("model", Build.MODEL);
		map.put("operatorOs", "android"+ Build.VERSION.RELEASE);
		map.put("deviceNo", DeviceUtil.getDeviceId(context));
		map.put("version", DeviceUtil.getVersion(context));
		map.put("sdkVersion", sdkVersion);
		map.put("device", DeviceUtil.getLocalMacAddress(context)+"#"+DeviceUtil.getAndroidId(context));
		map.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
		// Callers must put source and advChannel into the map first, because the sign hashes
		// appId, source, advChannel and logKey concatenated; with appId "A", source 1, advChannel
		// "C" and logKey "K" the hashed text is "A1CK". An absent key is appended as the text
		// "null".
		map.put("sign", CryptogramUtil.encryptMD5(new StringBuffer().append(appId).append(map.get("source")).append(map.get("advChannel")).append(logKey).toString()));
		// The callback only logs the reply or the fault, so callers never learn the result.
		HttpConnectionUtil.asyncConnect(url.toString(), map, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {
			@Override
			public void onFault() {
				Log.e(TAG, "onFault...");
			}
			@Override
			public void onComplete(String result, Object obj) {
				Log.w(TAG, result);
			}
		});
	}
	
	private static String TAG = UploadServer.class.getName();
	
	/**
	 * Log tag shared with the upload callbacks of this package.
	 */
	static String getTag(){
		return TAG;
	}
	
	/**
	 * For advChannel "900018" the sub-channel is read from a fixed manifest meta-data entry and
	 * may come back null. For any other channel it comes from ChannelUtil and falls back to
	 * advChannel itself when that is null.
	 */
	public static String getSubChannel(Context context){
		String value = null;
		if(advChannel.equals("900018")){
			value = DeviceUtil.getMetaData(context, "com.snowfish.channelid");
			
		}else{
			value = ChannelUtil.getChannel(context);
			
			if(null == value)
				value = advChannel;
		}
		return value;
	}
	/**
	 * 初始化
	 * @param context
	 */
	public static void init(Context context){
		Log.e(TAG, "upload init ===> "+logOpen);
		// Only the exact string "0" disables uploads; every other value enables them. The same
		// check opens each public upload method.
		if(logOpen.equals("0"))
			return ;
		// The path is appended with no separator, so logUrl must end with "/".
		StringBuffer url = new StringBuffer(logUrl).append("api/submitInit");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel", getSubChannel(context));
		mergeMap(context, url.toString(), map);
	}
	/**
	 * 登录
	 * @param context
	 * @param result
	 */
	public static void login(Context context, LoginResult result){
		Log.e(TAG, "upload login ===> "+logOpen);
		if(logOpen.equals("0"))
			return ;
		// Stored before the request is sent, so later enterGame, uploadUser and pay calls reuse
		// this user's id even if the upload fails.
		UploadServer.result = result;
		String userId = result.getUserId();
		StringBuffer url = new StringBuffer(logUrl).append("api/submitLogin");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("userId", userId);
		map.put("advChannel", advChannel);
		map.put("advSubChannel", getSubChannel(context));
		mergeMap(context, url.toString(), map);
	}
	/**
	 * 登录游戏
	 * @param context
	 * @param extraDatas
	 */
	public static void enterGame(Context context, SubmitExtraDataParams extraDatas){
		Log.e(TAG, "upload enterGame ===> "+logOpen);
		if(logOpen.equals("0"))
			return ;
		
		String gameZoneId = extraDatas.getServerId();
		String roleId = extraDatas.getRoleId();
		String roleLevel = extraDatas.getRoleLevel();
		String userId = result.getUserId();
		String roleName = extraDatas.getRoleName();
		String vipLevel = extraDatas.getRoleVIPLevel();
		String guildName = extraDatas.getSociety();
		String thirdGameZoneName = extraDatas.getServerName();
		
		StringBuffer url = new StringBuffer(logUrl).append("api/submitEntergame");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel", getSubChannel(context));
		
		map.put("userId", userId);
		map.put("gameZoneId", gameZoneId);
		map.put("roleId", roleId);
		map.put("roleName", roleName);
		map.put("vipLevel", vipLevel);
		map.put("guildName", guildName); 
		map.put("thirdGameZoneName", thirdGameZoneName);
		map.put("level", roleLevel);
		// submitType is sent as a String here, but uploadUser puts the raw value.
		map.put("submitType", String.valueOf(extraDatas.getSubmitType()));
		mergeMap(context, url.toString(), map);
	}
	
	public static void uploadUser(Context context, SubmitExtraDataParams extraDatas){
		
		Log.e(TAG, "upload User ===> "+logOpen);
		if(logOpen.equals("0"))
			return ;
		
		String gameZoneId = extraDatas.getServerId();
		String roleId = extraDatas.getRoleId();
		String roleLevel = extraDatas.getRoleLevel();
		String userId = result.getUserId();
		String roleName = extraDatas.getRoleName();
		String vipLevel = extraDatas.getRoleVIPLevel();
		String guildName = extraDatas.getSociety();
		String thirdGameZoneName = extraDatas.getServerName();
		
		StringBuffer url = new StringBuffer(logUrl).append("api/submitGameUserInfo");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel", getSubChannel(context));
		
		map.put("userId", userId);
		map.put("roleId", roleId);
		map.put("roleName", roleName);
		map.put("level", roleLevel);
		map.put("vipLevel", vipLevel);
		map.put("guildName", guildName); 
		map.put("thirdGameZoneId", gameZoneId);
		map.put("thirdGameZoneName", thirdGameZoneName);
		map.put("submitType", extraDatas.getSubmitType());
		
		// Unlike init, login and enterGame, this event carries appId in the body as well as in the
		// sign.
		map.put("appId", appId);
		mergeMap(context, url.toString(), map);
	}
	/**
	 * 支付
	 * @param context
	 * @param payParams
	 */
	public static void pay(Context context, PayParams payParams){
		Log.e(TAG, "upload pay ===> "+logOpen);
		if(logOpen.equals("0"))
			return ;
		String serverId = payParams.getServerId();
		String roleId = payParams.getRoleId();
		String roleLevel = payParams.getRoleLevel()+"";
		String thirdProductId = payParams.getProductId();
		String gameOrderId = payParams.getOrderId();
		String userId = result.getUserId();
		
		StringBuffer url = new StringBuffer(logUrl);
		// Channel 900018 posts to api/payment; every other channel posts to client/log/payment on
		// the same host.
		if(advChannel.equals("900018")){
			url.append("api/payment");
		}else{
			url.append("client/log/payment");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The payment event sends appId where the other events send appKey.
		map.put("appId", appId);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel", getSubChannel(context));
		
		map.put("userId", userId);
		map.put("gameOrderId", gameOrderId);
		map.put("gameZoneId", serverId);
		map.put("roleId", roleId);
		map.put("level", roleLevel);
		map.put("productId", thirdProductId);
		mergeMap(context, url.toString(), map);
	}
	
}
