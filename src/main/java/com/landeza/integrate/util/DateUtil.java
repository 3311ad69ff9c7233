/*
 * Formats a date with the given pattern by delegating to the same-named DateUtil of an imported
 * pay library, so that library must be present at runtime.
 */
package com.landeza.integrate.util;

import java.util.Date;

/**
 * 时间格式化
 */
public class DateUtil {

	public static String getTimeStringFormat(Date date, String pattern) {
		return cn.uc.paysdk.common.utils.DateUtil.format(date, pattern);
	}
}
