/*
 * Encodes each UTF-8 byte of a string as three letters using a random offset per byte, and decrypt
 * reverses encrypt.
 */
package com.landeza.integrate.util;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class Encrypt{

	// 加密

	public static String encrypt(String str) {

		Random r = new Random();

		try {

			byte[] bstr = str.getBytes("UTF-8");

			byte[] buf = new byte[bstr.length * 3];

			int p = 0;

			for (int i = 0; i < bstr.length; i++) {

				byte c = (byte) ((bstr[i]) ^ 0xf);

				byte b = (byte) (c % 16);

				byte a = (byte) (c / 16);

				// j, from 0 to 9, shifts both nibble letters and is stored in the third letter as
				// 'A'+2j, so the same input encodes differently on each call; e.g. 'a' with j=3
				// gives "RKG".
				byte j = (byte) r.nextInt(10);

				buf[p++] = (byte) ('A' + b + j);

				buf[p++] = (byte) ('A' + a + j + 1);

				buf[p++] = (byte) ('A' + j * 2);

			}

			return new String(buf, "UTF-8");

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

		}

		return "";

	}

	// 解密

	public static String decrypt(String str) {

		try {

			byte[] buf = str.getBytes("UTF-8");

			// Input length must be a multiple of three; leftover characters are ignored.
			byte[] bstr = new byte[buf.length / 3];

			int p = 0;

			for (int i = 0; i < bstr.length; i++) {

				byte b = buf[p++];

				byte a = buf[p++];

				byte j = (byte) ((buf[p++] - 'A') / 2);

				byte c = (byte) (((byte) (a - 'A' - j - 1)) * 16 + ((byte) (b
						- 'A' - j)));

				bstr[i] = (byte) (c ^ 0xf);

			}

			return new String(bstr, "UTF-8");

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

		}

		return "";

	}
}
