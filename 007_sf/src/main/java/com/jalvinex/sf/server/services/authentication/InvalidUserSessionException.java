package com.jalvinex.sf.server.services.authentication;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.types.SessionKey;

public class InvalidUserSessionException extends SfSystemException
{
    /**
     * Constructs exception with the specified session key.
     *
     * @param sessionKey the user session key
     */
    public InvalidUserSessionException(SessionKey sessionKey) {
        // A null key is written as "null" instead of being dereferenced.
        super("Invalid session key: " + (sessionKey == null ? "null" : sessionKey.getGuid()));
    }

    /**
     * For callers with no key to report.
     */
    public InvalidUserSessionException() {
        super("Invalid user session.");
    }
}
