/*
 * Signals that a user's activation code has expired, as an InvalidUsernameException whose message
 * is the fixed prefix followed by the username, with an optional causing exception.
 */
package com.jalvinex.sf.common.user;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;

/**
 * Exception thrown when the activation code has expired.
 */
public class ActivationCodeExpiredException extends InvalidUsernameException
{
    private static final String MESSAGE = "The activation code has expired: ";

    public ActivationCodeExpiredException(String username)
    {
        super(MESSAGE + username);
    }

    public ActivationCodeExpiredException(String username, Exception e)
    {
        super(MESSAGE + username, e);
    }
}
