package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.configuration.SfConfiguration;

/**
 * Access to the server's shared secret, with which server components sign in to the backend.
 */
public class SharedSecretUtil {

	/**
	 * @return the configured shared secret (property "shared.secret") as characters
	 * @throws SfSystemException
	 *             if no shared secret is configured
	 */
	public static char[] getSharedSecretAsCharArray() {
		String secret = SfConfiguration.getSharedSecret();
		if (secret == null) {
			throw new SfSystemException("No shared secret is configured");
		}
		return secret.toCharArray();
	}
}
