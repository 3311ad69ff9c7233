/*
 * Provides an MD5 hex digest of a string, used for the request signs in OrderManager and
 * UserManager, and a character-wise XOR transform.
 */
package com.landeza.integrate.util;

import java.security.MessageDigest;

public class CryptogramUtil {

    public static String encryptMD5(String plainText) {
    	StringBuffer hexValue = new StringBuffer();
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Each char is narrowed to its low eight bits before hashing, so only characters below
            // 256 map one-to-one to bytes.
            char[] tmpChar = plainText.toCharArray();
            byte[] data = new byte[tmpChar.length];
            for(int i=0;i<tmpChar.length;i++){
            	data[i] = (byte) tmpChar[i] ;
            }
            
            byte[] byteData = md.digest(data);
            
            // Create Hex String
            for (int i = 0; i < byteData.length; i++) {
                int val = byteData[i] & 0xff;
                // Pads bytes below 16 with a leading zero so each byte yields two hex digits, e.g.
                // 10 becomes "0a"; if hashing throws, the result is empty.
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hexValue.toString();
    }

    /**
     * 对MD5进行简单的转换，以满足特殊需求
     * @param MD5 已经进行MD5运算的字节码
     */
    public static  String convertMD5(String MD5) {
        char[] cs = MD5.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // XOR with the same value undoes itself, so applying convertMD5 twice restores the
            // input.
            cs[i] ^= 0x74;
        }
        return new String(cs);

    }

}
