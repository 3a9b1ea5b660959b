/*
 * Builds the shared-secret check value for integrated applications from the site configuration by
 * hashing the secret key joined to the application name. The class is static only; its constructor
 * is private.
 */
package com.galroto.teamforge.ia.consumer.util;

import com.jalvinex.sf.server.services.ServiceUtil;

/**
 * Computes the auth key that the site sends to an integrated application in the SOAP security
 * header. The application's AuthenticationHandler (or RestAuthenticationHandler) computes the same
 * hash from its configured shared key and its name and compares the two.
 */
public class IntegratedAppSecretKeyGenerator {

    private IntegratedAppSecretKeyGenerator() {
    }

    /**
     * Hashes the site's integrated-app secret key followed by the application name.
     *
     * @param integratedAppName the name the integrated application is configured with
     * @return the hash as the string form of a double, as the handlers compute it
     */
    public static String constructAuthKeyHash(String integratedAppName) {
        String secretKey = ServiceUtil.getConfigurationService().getConfiguration().getIntegratedAppSecretKey();
        String finalKey = new StringBuilder(secretKey).append(integratedAppName).toString();
        Double hash = 0.0;
        for (int i = 0; i < finalKey.length(); i++) {
            // The same polynomial as String.hashCode, but in double, so it does not wrap at 32
            // bits. For "ab": 0*31+97 = 97, then 97*31+98 = 3105, giving "3105.0". Both sides must
            // use this exact double arithmetic and the Double.toString form to get the same text.
            hash = hash * 31 + finalKey.charAt(i);
        }
        return hash.toString();
    }
}
