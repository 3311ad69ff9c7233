/*
 * Describes one purchase order as a Serializable bean that callers fill through setters before
 * passing it on. It holds order and product IDs, price, quantity, currency details, server and
 * role data, a notify URL and two extra-info strings. No field is validated or defaulted, so unset
 * strings stay null and count stays 0.
 */
package com.landeza.integrate.bean;

import java.io.Serializable;

/**
 * 支付参数
 *
 */
public class PayParams implements Serializable{
	/**
	 * Fixed at 1 so Java serialization keeps reading previously written instances after compatible
	 * field edits. Changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Money and the exchange rate are held as text, so numeric format, rounding and currency unit
	 * are left to whoever builds or reads them.
	 */
	private String money;
	/**
	 * An int quantity, so an unset order shows count:0 in toString.
	 */
	private int count;
	private String coinType;
	private String exchangeRate;
	private String rExInfo;
	private String oExInfo;
	private String channelProductId;
	private String notifyUrl;
	private String serverId;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String roleBalance;// 商家拥有的货币额
	private String roleVIPLevel;// 当前贵宾vip级别
	private String roleParty;// 当前用户所在仙盟、公会、家族等，没有则不必传
	private String serverName;
	
	@Override
	public String toString() {
		// Logs fourteen of the twenty fields, each prefixed by its name and separated by
		// semicolons. productDesc, exchangeRate, roleBalance, roleVIPLevel, roleParty and
		// serverName are left out.
		return  new StringBuffer()
		.append("orderId:" + orderId)
		.append(";productId:" + productId)
		.append(";productName:" + productName)
		.append(";money:" + money)
		.append(";count:" + count)
		.append(";oExInfo:" + oExInfo)
		.append(";serverId:" + serverId)
		.append(";roleId:" + roleId)
		.append(";roleName:" + roleName)
		.append(";roleLevel:" + roleLevel)
		.append(";rExInfo:" + rExInfo)
		.append(";coinType:" + coinType)
		.append(";channelProductId:" + channelProductId)
		.append(";notifyUrl:" + notifyUrl)
		.toString();
	}
	
	public String getChannelProductId() {
		return channelProductId;
	}
	public String getCoinType() {
		return coinType;
	}
	public int getCount() {
		return count;
	}
	public String getExchangeRate() {
		return exchangeRate;
	}
	public String getMoney() {
		return money;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getProductDesc() {
		return productDesc;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getRoleBalance() {
		return roleBalance;
	}
	
	public String getRoleId() {
		return roleId;
	}
	public String getRoleLevel() {
		return roleLevel;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getRoleParty() {
		return roleParty;
	}
	public String getRoleVIPLevel() {
		return roleVIPLevel;
	}
	public String getServerId() {
		return serverId;
	}
	public String getServerName() {
		return serverName;
	}
	/**
	 * Accessor names keep the field's lowercase first letter (getoExInfo, setrExInfo), so renaming
	 * a field this way also changes these public method names.
	 */
	public String getoExInfo() {
		return oExInfo;
	}
	public String getrExInfo() {
		return rExInfo;
	}
	public void setChannelProductId(String channelProductId) {
		this.channelProductId = channelProductId;
	}
	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	
	public void setMoney(String money) {
		this.money = money;
	}	
	
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setRoleBalance(String roleBalance) {
		this.roleBalance = roleBalance;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	public void setRoleParty(String roleParty) {
		this.roleParty = roleParty;
	}
	
	public void setRoleVIPLevel(String roleVIPLevel) {
		this.roleVIPLevel = roleVIPLevel;
	}
	
	public void setServerId(String serverId) {
		this.serverId = serverId;		
	}
	
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setoExInfo(String oExInfo) {
		this.oExInfo = oExInfo;
	}
	
	public void setrExInfo(String rExInfo) {
		this.rExInfo = rExInfo;
	}
}
