/*
 * Builds random token strings from one shared SecureRandom.
 */
package com.jalvinex.sf.common.util;

import java.security.SecureRandom;

import org.apache.commons.codec.binary.Hex;

/**
 * Makes unguessable token strings, e.g. session ids.
 */
public class TokenGenerator {

	/**
	 * Created once at class load and used by every call.
	 */
	private static final SecureRandom smRandom = new SecureRandom();

	/**
	 * @param prefix
	 *            text the token starts with, e.g. "soap"
	 * @return the prefix followed by 128 random bits as 32 hexadecimal digits
	 */
	public static String generateTokenString(String prefix) {
		byte[] bytes = new byte[16];
		smRandom.nextBytes(bytes);
		// The hex digits are lowercase, so a token is the prefix plus 32 characters. A null prefix
		// puts the text "null" at the front.
		return prefix + Hex.encodeHexString(bytes);
	}
}
