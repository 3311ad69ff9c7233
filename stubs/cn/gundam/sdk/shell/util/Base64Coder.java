/*
 * Stand-in for the UC game SDK's Base64 codec, on the JDK's.
 */
package cn.gundam.sdk.shell.util;

import java.util.Base64;

public class Base64Coder {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }

    public static byte[] decodeBytes(byte[] data) {
        return Base64.getDecoder().decode(data);
    }
}
