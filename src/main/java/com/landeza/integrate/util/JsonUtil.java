/*
 * Builds org.json objects whose keys are limited to a fixed allow-list chosen by each factory.
 * getLoginJson hands back a builder that callers fill through chained setValue calls and read out
 * as text via toString. The device factories fill five keys from a new DeviceInfo and return the
 * JSONObject itself. Keys outside the allow-list are logged and dropped, so a misspelled key never
 * reaches the output.
 */
package com.landeza.integrate.util;

import android.util.Log;

import com.landeza.integrate.helper.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	public static final String ADVCHANNEL ="advChannel";
	public static final String CHANNELNAME ="channelName";
	public static final String USERID ="userId";
	public static final String TOKEN ="token";
	public static final String APPID ="appId";
	public static final String SDKVERSION ="sdkVersion";
	public static final String EXINFO ="exInfo";
	public static final String DEVICEINFO ="deviceInfo";
	public static final String THIRDAPPID ="thirdAppId";
	
	private static final String  MODEL = "model";
	private static final String  OPERATOROS= "operatorOs";
	private static final String  DEVICENO= "deviceNo";
	private static final String  LOCALMAC = "localMac";
	private static final String  ANDROIDID = "androidId";
	
	/**
	 * Keys this builder accepts; jsonName only labels the rejection log.
	 */
	private String[] typeArray;
	private String jsonName;
	private JSONObject object;
	
	
	private JsonUtil(String[] typeArray, String jsonName)
	{
		this.typeArray = typeArray;
		this.jsonName = jsonName;
		      object = new JSONObject();
	}
	
	/**
	 * Puts value under type only when type is in typeArray, otherwise logs and skips it. A
	 * JSONException from put, such as for a NaN number, is printed and swallowed, and a null value
	 * removes the key. This is returned either way, so a chain like setValue(A, a).setValue(B, b)
	 * keeps going.
	 */
	public JsonUtil setValue(String type, Object value) {
		try {
			if(isEnable(type)){
				object.put(type, value);
			}else{
				Log.e("INTEGRATESDK", "the type { " + type + " } is not support in { " + jsonName + " } json !");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	/**
	 * Linear, case-sensitive match against typeArray; a null type matches nothing.
	 */
	private boolean isEnable(String type) {
		for(String t :typeArray)
		{
			if(t.equals(type))
			{
				return true;
			}
		}
		return false;
	}
	
	public static JsonUtil getLoginJson()
	{
		String[] types={
				ADVCHANNEL,
				CHANNELNAME,
				USERID,
				TOKEN,
				APPID,
				SDKVERSION,
				EXINFO,
				DEVICEINFO,
				THIRDAPPID,
		};
		return new JsonUtil(types, "getLoginJson");
	}
	
	public static JSONObject getDeviceSimpleJson() {
		String[] types = {
				MODEL,
				OPERATOROS,
				DEVICENO,
				LOCALMAC,
				ANDROIDID,
		};
		JsonUtil u = new JsonUtil(types, "getDeviceSimpleJson");
		DeviceInfo info = new DeviceInfo();
		u.setValue(MODEL, info.getModel())
			.setValue(OPERATOROS, info.getOperatorOs())
			.setValue(DEVICENO, info.getDeviceNo())
			.setValue(LOCALMAC, info.getLocalMac())
			.setValue(ANDROIDID, info.getAndroidId());
		return u.getJsonObject();
	}

	public static JSONObject getDeviceDetailJson() {
		String[] types={
				MODEL,
				OPERATOROS,
				DEVICENO,
				LOCALMAC,
				ANDROIDID,
		};
		JsonUtil u = new JsonUtil(types, "getDeviceSimpleJson");
		DeviceInfo info = new DeviceInfo();
		u.setValue(MODEL, info.getModel())
			.setValue(OPERATOROS, info.getOperatorOs())
			.setValue(DEVICENO, info.getDeviceNo())
			.setValue(LOCALMAC, info.getLocalMac())
			.setValue(ANDROIDID, info.getAndroidId());
		return u.getJsonObject();
	}

	private JSONObject getJsonObject() {
		return object;
	}
	
	/**
	 * The only way to read a getLoginJson result, since getJsonObject is private.
	 */
	@Override
	public String toString() {
		return object.toString();
	}
	
}
