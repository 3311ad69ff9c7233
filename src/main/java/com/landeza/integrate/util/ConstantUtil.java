/*
 * Collects shared constants: module types, handler results, payment method codes, access
 * restriction codes, pay result codes, app ids and the reporting stages, plus one mutable flag.
 */
package com.landeza.integrate.util;

public class ConstantUtil {
	public static final String WX_PACKAGE_NAME = "com.tencent.mm";
	public static final int TYPE_USER = 0;
	public static final int TYPE_PAY = 1;
	public static final int TYPE_SHARE = 2;
	public static final String TAG = "INTEGRATESDK";
	public static final int HANDLE_SUCCESS = 0;
	public static final int HANDLE_FAIL = 1;
	public static final int HANDLER_NETWORK_ERROR = 2;
	public static final int PAY_BY_ALIPAY = 6005;
	public static final int PAY_BY_UNIONPAY = 6007;
	public static final int PAY_BY_WXPAY = 6008;
	/**
	 * Not final, so any caller can change it at runtime.
	 */
	public static boolean showPermission = false;// 是否一直显示授权窗口
	public static final int ACCESS_CONFINE_DEVICE_NO = 1030;// 登录设备限制
	public static final int ACCESS_CONFINE_IP_ADDRESS = 1031;// 登录IP限制
	public static final int ACCESS_CONFINE_USER_ACCOUNT = 1032;// 用户帐号限制
	
	public static final int PAY_BY_WAP_MODE = 1;
    public static final int PAY_RESULT_OK = 1000;
    public static final int PAY_RESULT_CANCEL = 1001;
	
    /**
     * APP_BAIDU shares 1001 with PAY_RESULT_CANCEL, so a bare int can't tell these groups apart.
     */
    public static final int APP_BAIDU = 1001;
    public static final int APP_UC = 1002;

	/**
	 * 上报阶段(自定义)
	 */
	public static final int ENTER_GAME = 1;
	public static final int CREATE_ROLE = 2;
	public static final int LEVEL_UP = 3;
	public static final int EXIT = 4;
	
	
}
