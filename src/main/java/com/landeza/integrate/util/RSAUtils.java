/*
 * Encrypts a string with the RSA public key taken from the SDK's channel parameters. The Base64
 * key is decoded as an X.509 public key. The data is encoded as UTF-8, encrypted with PKCS#1 v1.5
 * padding, and returned as single-line Base64.
 */
package com.landeza.integrate.util;

import android.util.Base64;

import com.landeza.integrate.api.SDKZY;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密，公钥取自渠道配置 rsaPublicKey（X.509，Base64）
 */
public class RSAUtils {

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * @return 加密后的Base64字符串，加密失败时返回null
	 */
	public static String rsaEncode(String data) {
		try {
			byte[] keyBytes = Base64.decode(SDKZY.getInstance().getSDKParams().getValue("rsaPublicKey"), Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// PKCS#1 padding limits input to the key size in bytes minus 11, for example 245 bytes
			// for a 2048-bit key. Longer data makes doFinal throw.
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.e("rsaEncode fail: " + e);
			// Any exception in key decoding, cipher setup or encryption is logged and returns
			// null.
			return null;
		}
	}
}
