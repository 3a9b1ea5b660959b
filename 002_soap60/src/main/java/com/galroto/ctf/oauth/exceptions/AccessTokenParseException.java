/*
 * Checked exception for an access token that is rejected, so callers must catch or declare it.
 */
package com.galroto.ctf.oauth.exceptions;

/**
 * Thrown when an access token cannot be accepted: it is malformed, its signature does not match,
 * or it has expired. getErrorMessage tells which.
 */
public class AccessTokenParseException extends Exception {
    public AccessTokenParseException(String errorMessage) {
        super(errorMessage);
    }

    /**
     * Returns the same text as getMessage, the message given to the constructor.
     */
    public String getErrorMessage() {
        return getMessage();
    }
}
