/*
 * Hands the configured shared secret to callers as characters.
 */
package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.configuration.SfConfiguration;

/**
 * Access to the server's shared secret, with which server components sign in to the backend.
 */
public class SharedSecretUtil {

	/**
	 * @return the configured shared secret (property "shared.secret") as characters
	 */
	public static char[] getSharedSecretAsCharArray() {
		// toCharArray makes a new array on every call, so a caller may blank it after use without
		// changing the configured value.
		return SfConfiguration.getSharedSecret().toCharArray();
	}
}
