/*
 * Checked, message-only subclass; unlike its base, it offers no constructor that takes a cause.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an OAuth client, service or identity provider configuration is not valid.
 */
public class OAuthConfigException extends SfApplicationException {

    public OAuthConfigException(String message) {
        super(message);
    }
}
