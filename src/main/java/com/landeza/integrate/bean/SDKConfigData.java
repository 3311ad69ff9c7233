/*
 * Wraps a Properties table of string settings. Callers copy settings in through the constructor or
 * put, then read them through getValue, which re-decodes each stored value as UTF-8.
 */
package com.landeza.integrate.bean;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * SDK渠道配置信息
 * 
 */
public class SDKConfigData {

	private Properties configs;

	public SDKConfigData() {
		configs = new Properties();
	}

	public SDKConfigData(Properties p) {
		this();
		if (p != null) {
			for (Object key : p.keySet()) {
				String key_string = key.toString();
				put(key_string, p.getProperty(key_string));
			}
		}
	}

	/**
	 * Turns the stored string back into its ISO-8859-1 bytes and decodes those bytes as UTF-8, so
	 * text loaded one byte per char becomes the multi-byte characters it encodes. A missing key
	 * returns null.
	 */
	public String getValue(String key) {
		String value = null;
		if (configs.containsKey(key)) {
			try {
				value = new String(configs.getProperty(key).getBytes(
						"ISO-8859-1"), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return value;
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("渠道配置数据为：");
		if (configs != null) {
			for (Object key : configs.keySet()) {
				stringBuilder.append(key.toString() + ":"
						+ configs.getProperty(key.toString()) + "\n");
			}
		}
		return stringBuilder.toString();
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public void put(String key, String value) {
		configs.put(key, value);
	}
}
