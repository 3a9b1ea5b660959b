package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.UserLoginException;

/**
 * This class extends UserLoginException.  It indicates the user's password has expired and
 * needs to be changed in order for the user to be able to log in successfully.
 */
public class PasswordExpiredException extends UserLoginException
{
    /**
     * A suffix, not a prefix: the user name comes first, e.g. "admin has not changed the default
     * password".
     */
    public static final String CODE_PENDING_PASSWORD_CHANGE_ADMN = " has not changed the default password";

    /**
     * Constructs a new instance.
     *
     * @param user the user
     */
    public PasswordExpiredException(String user) {
        super(user + CODE_PENDING_PASSWORD_CHANGE_ADMN);
    }

    public PasswordExpiredException(String user, Exception se) {
        super(user + CODE_PENDING_PASSWORD_CHANGE_ADMN, se);
    }
}
