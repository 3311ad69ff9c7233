/*
 * Provides only the error level: tag and message pass through unchanged.
 */
package com.landeza.integrate.zylog;

/**
 * SDK日志，转交 android.util.Log
 */
public class Log {

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
