/*
 * Plain mutable bean for the user name and password of the login form. Both fields stay null until
 * set.
 */
package com.landeza.integrate.util;

/**
 * 模拟登录表单的用户
 */
public class UserEntity {
	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
