package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.SessionKey;

/**
 * This class extends SfApplicationException.  It indicates an invalid session key was passed.
 */
public class InvalidSessionKeyException extends SfApplicationException
{

    private static final String CODE_INVALID_KEY = "The specified session key is not valid: ";

    /**
     * Constructs the new exception with the specified session guid.
     *
     * @param sessionKey the session key
     */
    public InvalidSessionKeyException(SessionKey sessionKey) {
        // A null key is reported as "null" rather than dereferenced, so this can be built even
        // when no key was given.
        super(CODE_INVALID_KEY + (sessionKey == null ? "null" : sessionKey.getGuid()));
    }

    public InvalidSessionKeyException(SessionKey sessionKey, Exception se) {
        super(CODE_INVALID_KEY + (sessionKey == null ? "null" : sessionKey.getGuid()), se);
    }
}
