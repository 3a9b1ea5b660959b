package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.UserLoginException;

/**
 * This class extends UserLoginException. This indicates invalid user credentials were
 * passed for a disabled user.
 */
public class UserDisabledLoginException extends UserLoginException
{
    public static final String CODE_DISABLED_USER = "Status is disabled for user: ";

    /**
     * Constructs a new instance.
     *
     * @param user the user
     */
    public UserDisabledLoginException(char[] user) {
        // The name arrives as a char array, and String.valueOf throws NullPointerException if that
        // array is null.
        super(CODE_DISABLED_USER + String.valueOf(user));
    }

    public UserDisabledLoginException(char[] user, Exception se) {
        super(CODE_DISABLED_USER + String.valueOf(user), se);
    }
}
