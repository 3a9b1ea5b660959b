package com.jalvinex.sf.common.util;

import java.security.SecureRandom;

/**
 * Makes unguessable token strings, e.g. session ids.
 */
public class TokenGenerator {

	private static final SecureRandom smRandom = new SecureRandom();

	/**
	 * @param prefix
	 *            text the token starts with, e.g. "soap"
	 * @return the prefix followed by 128 random bits as 32 hexadecimal digits
	 */
	public static String generateTokenString(String prefix) {
		byte[] bytes = new byte[16];
		smRandom.nextBytes(bytes);
		StringBuilder token = new StringBuilder(prefix);
		for (byte b : bytes) {
			token.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return token.toString();
	}
}
