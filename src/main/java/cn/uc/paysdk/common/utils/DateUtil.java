/*
 * Formats and parses dates with SimpleDateFormat instances cached per pattern and per thread, so a
 * formatter is never shared between threads. getFormatter lazily creates one ThreadLocal per
 * pattern under a lock; format and parse just delegate to the current thread's instance.
 */
package cn.uc.paysdk.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtil {
	private static Map<String, ThreadLocal<SimpleDateFormat>> formatters = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
	private static final Object lock = new Object();

	private static SimpleDateFormat getFormatter(final String pattern) {
		ThreadLocal<SimpleDateFormat> formatter = formatters.get(pattern);
		if (formatter == null) {
			// The second lookup inside the lock stops two threads that race on a new pattern from
			// each installing their own ThreadLocal.
			synchronized(lock) {
				formatter = formatters.get(pattern);
				if (formatter == null) {
					formatter = new ThreadLocal<SimpleDateFormat>() {
						@Override
						protected SimpleDateFormat initialValue() {
							return createFormat();
						}
						
						private SimpleDateFormat createFormat() {
							return new SimpleDateFormat(pattern);
						}
					};
					formatters.put(pattern, formatter);
				}
			}
		}
		return formatter.get();
	}
	
	public static String format(Date date, final String pattern) {
		return getFormatter(pattern).format(date);
	}
	
	public static Date parse(String date, final String pattern)
			throws ParseException {
		return getFormatter(pattern).parse(date);
	}
}
