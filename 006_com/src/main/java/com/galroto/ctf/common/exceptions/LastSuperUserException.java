package com.galroto.ctf.common.exceptions;

/**
 * Indicates the requested operation would result in a user removing the last
 * super user for the system.
 */
public class LastSuperUserException extends SfApplicationException {

    private static final String CODE_LAST_SUPER_USER =
            "User attempted to remove the last super user for the system: ";

    /**
     * The username goes after the fixed text, so "admin" ends the message with ": admin".
     */
    public LastSuperUserException(String username) {
        super(CODE_LAST_SUPER_USER + username);
    }

    public LastSuperUserException(String username, Exception e) {
        super(CODE_LAST_SUPER_USER + username, e);
    }
}
