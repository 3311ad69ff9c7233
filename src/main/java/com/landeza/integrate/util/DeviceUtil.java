/*
 * Static helpers that read device and app details from Android system services and the package
 * manager. getDeviceId falls back to getAndroidId when the telephony id is unavailable, and
 * getMetaData reads application-level meta-data values as strings.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备信息工具类
 */
public class DeviceUtil {

	/**
	 * 设备号，取不到时用 Android ID
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Without the phone-state permission this throws SecurityException, which is logged
			// and leaves deviceId null so that the Android ID is used instead.
			deviceId = manager.getDeviceId();
		} catch (SecurityException e) {
			LogUtil.d("no permission to read the device id");
		}
		// Both null and empty telephony ids fall back to the Android ID.
		return TextUtils.isEmpty(deviceId) ? getAndroidId(context) : deviceId;
	}

	/**
	 * 应用的版本名
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package yields an empty string rather than null.
			return "";
		}
	}

	public static String getLocalMacAddress(Context context) {
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return manager.getConnectionInfo().getMacAddress();
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 读取 application 下的 meta-data
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// A missing meta-data bundle and a missing key both yield null.
			if (metaData == null || metaData.get(key) == null) {
				return null;
			}
			// Any value type is converted, so an integer meta-data value 123 becomes "123".
			return metaData.get(key).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
