/*
 * Routes Android log output under one tag, gated on the "isDebug" entry of SDKZY's current SDK
 * params. Boolean.parseBoolean reads that entry as true only for "true" in any case. The d, i, w
 * and v methods stay silent until params exist and the flag is set.
 */
package com.landeza.integrate.util;

import android.util.Log;

import com.landeza.integrate.api.SDKZY;

/**
 * 日志打印类
 *
 */
public class LogUtil {
	/**日志TAG*/
	private static final String tag = "INTEGRATESDK";
 
	/**
	 * 调试信息
	 * @param msg
	 */
	public static void d(String msg)
	{
		String isDebug = SDKZY.getInstance().getSDKParams() != null ? SDKZY.getInstance().getSDKParams().getValue("isDebug") : null;
		if(SDKZY.getInstance().getSDKParams()!=null && Boolean.parseBoolean(isDebug)) Log.d(tag, msg);
	}
	/**
	 * Unlike the others, errors are logged while params are still null, so failures before params
	 * load still show; once params exist they follow the flag.
	 */
	public static void e(String msg) {
		if (SDKZY.getInstance().getSDKParams() == null) {
			Log.e(tag, msg);
		} else {
			String isDebug = SDKZY.getInstance().getSDKParams().getValue("isDebug");
			if (Boolean.parseBoolean(isDebug))
				Log.e(tag, msg);
		}
	}
	public static void i(String msg)
	{
		if(SDKZY.getInstance().getSDKParams()!=null && Boolean.parseBoolean(SDKZY.getInstance().getSDKParams().getValue("isDebug"))) Log.i(tag, msg);
	}
	public static void w(String msg)
	{
		if(SDKZY.getInstance().getSDKParams()!=null && Boolean.parseBoolean(SDKZY.getInstance().getSDKParams().getValue("isDebug"))) Log.w(tag, msg);
	}
	public static void v(String msg)
	{
		if(SDKZY.getInstance().getSDKParams()!=null && Boolean.parseBoolean(SDKZY.getInstance().getSDKParams().getValue("isDebug"))) Log.v(tag, msg);
	}
	
}
