/*
 * Builds a random 32-character hex identifier by removing the four hyphens from a 36-character
 * random type-4 UUID string.
 */
package com.landeza.integrate.util;

import java.util.UUID;

public class UUIDGenerator {

	/**
	 * @return 去掉横线的随机UUID
	 */
	public static String generatorUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
