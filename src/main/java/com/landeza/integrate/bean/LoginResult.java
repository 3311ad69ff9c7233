/*
 * Builds the login record that is sent on after sign-in. Both constructors fill the channel, app
 * and version fields from the shared SDK config. Callers then set userId, token and the
 * third-party IDs before toJsonString turns the record into JSON. Fields preset to an empty string
 * (userId, token, exInfo, channelAppId) reach the JSON as "" rather than null when never set.
 */
package com.landeza.integrate.bean;

import android.content.Context;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.helper.DeviceInfo;
import com.landeza.integrate.util.JsonUtil;

/**
 * 登陆结果实体
 */
public class LoginResult {
	// 渠道返回信息
	private String channelName; // 渠道名称
	/**
	 * Read back only through getThirdAccoutId; toJsonString does not include it.
	 */
	private String channelUserId; // 渠道返回用户标识ID 如有
	private String channelAppId = ""; // 渠道返回应用标识ID 如有
	// 中心服务器返回
	private int channel; // 主渠道ID
	private String subChannel; // 子渠道ID
	private String userId = ""; // 中心分配用户ID
	private String token = ""; // 中心生成令牌
	private String appId; // 中心分配APPID
	// 客户端自身信息
	private String sdkVersion; // SDK版本号
	private String exInfo = ""; // 扩展字段
	private DeviceInfo deviceInfo; // 设备机型信息

	/**
	 * Reads config from the SDKZY singleton, so that config must be loaded first. Integer.parseInt
	 * throws NumberFormatException when "advChannel" is absent or not an integer: "12" gives 12,
	 * but a null value fails.
	 */
	public LoginResult() {
		deviceInfo = new DeviceInfo();
		SDKConfigData configData = SDKZY.getInstance().getSDKParams();
		// The same "advChannel" value fills both channel (parsed) and subChannel (raw text) until
		// setSubChannel replaces the latter.
		channel = Integer.parseInt(configData.getValue("advChannel"));
		channelName = configData.getValue("channelName");
		subChannel = configData.getValue("advChannel");
		appId = configData.getValue("appId");
		sdkVersion = configData.getValue("sdkVersion");
	}

	/**
	 * Same as the no-arg constructor, but DeviceInfo is built from the given Context.
	 */
	public LoginResult(Context context) {
		deviceInfo = new DeviceInfo(context);
		SDKConfigData configData = SDKZY.getInstance().getSDKParams();
		channel = Integer.parseInt(configData.getValue("advChannel"));
		channelName = configData.getValue("channelName");
		subChannel = configData.getValue("advChannel");
		appId = configData.getValue("appId");
		sdkVersion = configData.getValue("sdkVersion");
	}

	/**
	 * 转换成json字符串
	 * 
	 * @return
	 */
	public String toJsonString() {
		// Device data comes from JsonUtil.getDeviceSimpleJson() rather than the deviceInfo field.
		// channel is written under the key "advChannel", and subChannel is not written.
		return JsonUtil.getLoginJson().setValue("appId", appId)
				.setValue("advChannel", channel).setValue("channelName", channelName)
				.setValue("userId", userId).setValue("token", token)
				.setValue("sdkVersion", sdkVersion).setValue("exInfo", exInfo)
				.setValue("deviceInfo", JsonUtil.getDeviceSimpleJson())
				.setValue("thirdAppId", channelAppId).toString();
	}

	public int getAdvChannel() {
		return channel;
	}

	public String getAppId() {
		return appId;
	}

	public String getChannelName() {
		return channelName;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getExInfo() {
		return exInfo;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getSubChannel() {
		return subChannel;
	}

	public String getThirdAccoutId() {
		return channelUserId;
	}

	public String getThirdAppId() {
		return channelAppId;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setExInfo(String exInfo) {
		this.exInfo = exInfo;
	}

	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}

	public void setThirdAccoutId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public void setThirdAppId(String channelAppId) {
		this.channelAppId = channelAppId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
