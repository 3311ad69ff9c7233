/*
 * Holds four channel settings (server address, app ID, app key and a Facebook app ID) as mutable
 * strings with no checks. toString writes them in the order facebookAppId, channelServerAddr,
 * appId, appKey, separated by semicolons, with null shown for each unset field.
 */
package com.landeza.integrate.bean;

public class ChannelSDKParams {
	private String channelServerAddr;
	private String appId;
	private String appKey;
	private String facebookAppId;
	
	
	
	@Override
	public String toString() {
		return new StringBuffer()
		.append("facebookAppId:" + facebookAppId)
		.append(";channelServerAddr:" + channelServerAddr)
		.append(";appId:" + appId)
		.append(";appKey:" + appKey)
		.toString();
	}
	
	public String getAppId() {
		return appId;
	}
	public String getAppKey() {
		return appKey;
	}
	public String getChannelServerAddr() {
		return channelServerAddr;
	}
	public String getFacebookAppId() {
		return facebookAppId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public void setChannelServerAddr(String channelServerAddr) {
		this.channelServerAddr = channelServerAddr;
	}
	public void setFacebookAppId(String facebookAppId) {
		this.facebookAppId = facebookAppId;
	}
	
	
}
