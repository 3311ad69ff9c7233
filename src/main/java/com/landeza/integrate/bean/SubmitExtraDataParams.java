/*
 * Carries role and server details for a data submission: a numeric submitType plus role ID, name,
 * level, VIP level, balance, server ID, server name, society and an extra-info string. All are set
 * and read through plain accessors with no checks.
 */
package com.landeza.integrate.bean;

public class SubmitExtraDataParams {

	/**
	 * Its values are not interpreted here; when never set it reads as 0.
	 */
	private int submitType;

	private String roleId;
	private String roleName;
	/**
	 * Level, VIP level and balance are text, so no numeric range or format is enforced.
	 */
	private String roleLevel;

	private String roleVIPLevel;
	private String roleBalance;

	private String serverId;
	private String serverName;

	private String society;

	/**
	 * This class has no toString override, so logging it prints only the class name and hash.
	 */
	private String rExInfo;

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

	public String getRoleVIPLevel() {
		return roleVIPLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getSociety() {
		return society;
	}

	public int getSubmitType() {
		return submitType;
	}

	public String getrExInfo() {
		return rExInfo;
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

	public void setRoleVIPLevel(String roleVIPLevel) {
		this.roleVIPLevel = roleVIPLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}

	public void setrExInfo(String rExInfo) {
		this.rExInfo = rExInfo;
	}
}
