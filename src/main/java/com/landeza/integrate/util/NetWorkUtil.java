/*
 * Answers connectivity questions from the active network reported by ConnectivityManager. Both
 * checks use getActiveNetwork, which yields null when the service or an active network is missing,
 * and treat null as not connected.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetWorkUtil {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean isNetworkConnect(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前连接的网络是否为WiFi
	 */
	public static boolean isWifiConnect(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A connected mobile network gives false here but true from isNetworkConnect.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
