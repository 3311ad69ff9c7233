/*
 * Stand-in for the UTDID SDK's string scrambler: convert is its own inverse (it reverses the string).
 */
package com.ta.utdid2.core.utils;

public class EncodingUtils {

    public static String convert(String value) {
        if (value == null) {
            return null;
        }
        return new StringBuilder(value).reverse().toString();
    }
}
