/*
 * Stand-in for the UTDID SDK's Base64 decoder, on the JDK's; throws IllegalArgumentException on bad input.
 */
package com.ta.utdid2.core.utils;

public class Base64 {

    public static byte[] decode(String value, int flags) {
        return java.util.Base64.getDecoder().decode(value);
    }
}
