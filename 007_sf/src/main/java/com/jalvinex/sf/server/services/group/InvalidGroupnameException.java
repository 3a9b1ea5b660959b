package com.jalvinex.sf.server.services.group;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Thrown when a fullname owner attempts to create or update an user groups with an invalid username.
 */
public class InvalidGroupnameException extends SfApplicationException {

    /**
     * Constants
     */
    private static final String CODE_INVALID_GROUPNAME = "Invalid fullname: ";

    /**
     * The message is the prefix followed by why, e.g. "too long" gives "Invalid fullname: too
     * long".
     */
    public InvalidGroupnameException(String why) {
        super(CODE_INVALID_GROUPNAME + why);
    }

    /**
     * Builds the same prefixed message and chains the underlying exception as the cause.
     */
    public InvalidGroupnameException(String why, Exception e) {
        super(CODE_INVALID_GROUPNAME + why, e);
    }
}
