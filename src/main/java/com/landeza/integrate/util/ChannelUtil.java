/*
 * Finds the sub-channel by scanning the installed APK's zip entries for a name starting with
 * META-INF/channel_ and returning the rest of that name. For example, an entry
 * META-INF/channel_abc gives abc. It returns null when the path is null, no entry matches, or the
 * APK cannot be read.
 */
package com.landeza.integrate.util;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取打包时写入APK的子渠道：META-INF/channel_子渠道号
 */
public class ChannelUtil {

	private static final String CHANNEL_PREFIX = "META-INF/channel_";

	/**
	 * @return 子渠道号，APK中没有时返回null
	 */
	public static String getChannel(Context context) {
		String apkPath = context.getApplicationInfo().sourceDir;
		if (apkPath == null) {
			return null;
		}
		ZipFile apk = null;
		try {
			apk = new ZipFile(apkPath);
			Enumeration<? extends ZipEntry> entries = apk.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith(CHANNEL_PREFIX)) {
					// The first match in zip order wins, and an entry named exactly the prefix
					// yields an empty string.
					return name.substring(CHANNEL_PREFIX.length());
				}
			}
		} catch (IOException e) {
			LogUtil.d("no channel in " + apkPath);
		} finally {
			// The zip is closed here even after the early return inside the loop.
			if (apk != null) {
				try {
					apk.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
