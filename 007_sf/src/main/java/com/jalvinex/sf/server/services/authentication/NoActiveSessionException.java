package com.jalvinex.sf.server.services.authentication;

import com.jalvinex.sf.common.SfSystemException;

/**
 * This exception is thrown when no session is currently active.
 */
public class NoActiveSessionException extends SfSystemException
{
    public static final String NO_SESSION = "No session is currently active.";

    /**
     * Construct the class.
     */
    public NoActiveSessionException() {
        // Every instance carries the same fixed message.
        super(NO_SESSION);
    }
}
