package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * This exception is thrown when a token is specified but that token is not valid.
 */
public class InvalidTokenException extends SfApplicationException
{
    public static final String CODE_INVALID_TOKEN = "The provided token is invalid: ";

    /**
     * Create a new instance of this class.
     *
     * @param oneTimeToken The invalid token
     */
    public InvalidTokenException(String oneTimeToken) {
        // The token value goes into the message text, so anything that logs the message records
        // the token.
        super(CODE_INVALID_TOKEN + oneTimeToken);
    }
}
