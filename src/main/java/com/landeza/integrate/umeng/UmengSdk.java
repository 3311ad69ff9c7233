/*
 * Holds a lazily created single UmengSdk, returned by getInstance, along with configuration key
 * names for an app key, a channel and whether statistics are enabled.
 */
package com.landeza.integrate.umeng;

public class UmengSdk {

	private static final String TAG = "UmengSdk";

	private static final String UMENG_APP_KEY = "umengAppKey";// 友盟APPKEY上传渠道值
	private static final String UMENG_CHANNEL = "umengChannel";// 友盟渠道上传渠道值
	private static final String OPEN_UMENG = "openUmeng"; // 是否使用友盟SDK统计功能
	

	private static UmengSdk instance = null;
	

	private static boolean hasInit = false;

	private UmengSdk() {
	}

	/**
	 * 获取单例对象
	 * 
	 * @return
	 */
	public static UmengSdk getInstance() {
		if (instance == null) {
			instance = new UmengSdk();
		}
		return instance;
	}
}
