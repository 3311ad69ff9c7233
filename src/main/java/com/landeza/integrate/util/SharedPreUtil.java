/*
 * Persists the last entered simulated-login username and password in the private preferences file
 * simulate_user. initSharedPreference must run before getInstance, which otherwise returns null,
 * and each call replaces the instance. getUser never returns null; missing values come back as
 * empty strings.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存模拟登录表单最后一次输入的用户
 */
public class SharedPreUtil {

	private static final String PREFERENCE_NAME = "simulate_user";
	private static final String KEY_USER_NAME = "userName";
	private static final String KEY_PASSWORD = "password";

	private static SharedPreUtil instance;
	private final SharedPreferences preferences;

	private SharedPreUtil(Context context) {
		preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static void initSharedPreference(Context context) {
		instance = new SharedPreUtil(context);
	}

	public static SharedPreUtil getInstance() {
		return instance;
	}

	public void putUser(UserEntity user) {
		// Both values are written in one edit, and commit writes synchronously, so they are stored
		// together by the time putUser returns.
		preferences.edit().putString(KEY_USER_NAME, user.getUserName())
				.putString(KEY_PASSWORD, user.getPassword()).commit();
	}

	public UserEntity getUser() {
		UserEntity user = new UserEntity();
		user.setUserName(preferences.getString(KEY_USER_NAME, ""));
		user.setPassword(preferences.getString(KEY_PASSWORD, ""));
		return user;
	}
}
