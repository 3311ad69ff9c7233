/*
 * Stand-in for the UTDID SDK's string helper.
 */
package com.ta.utdid2.core.utils;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
