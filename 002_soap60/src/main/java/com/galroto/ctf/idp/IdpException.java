/*
 * Checked exception that always carries a message and the underlying cause of the refusal.
 */
package com.galroto.ctf.idp;

/**
 * Thrown when the identity provider refuses to issue a token: the credentials are wrong, the user
 * cannot sign in, or the provider cannot sign tokens.
 */
public class IdpException extends Exception {
    public IdpException(String message, Throwable cause) {
        super(message, cause);
    }
}
