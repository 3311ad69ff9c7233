/*
 * Carries a role's zone ID, role ID and level as plain strings through setters and getters, and
 * toString joins them as "zoneId:…;roleId:…;level:…", printing null for any field never set.
 */
package com.landeza.integrate.bean;

/**
 * 进入服务器参数
 *
 */
public class BindZoneParams {
	
	private String zoneId;//角色当前所在分区ID
	private String roleId;//角色ID
	private String level;//当前等级
	
	
	@Override
	public String toString() {
		return new StringBuffer()
		.append("zoneId:" + zoneId)
		.append(";roleId:" + roleId)
		.append(";level:" + level)
		.toString();
	}
	
	
	public String getLevel() {
		return level;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getZoneId() {
		return zoneId;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
}
