package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.UserLoginException;

/**
 * This class extends UserLoginException.  It indicates the user has not accepted the current EULA and needs to for
 * the user to be able to log in successfully.
 */
public class UserEulaLoginException extends UserLoginException
{
    public static final String CODE_PENDING_EULA_USER = "User has not accepted EULA: ";

    /**
     * Constructs a new instance.
     *
     * @param user the user
     */
    public UserEulaLoginException(String user) {
        // Prefix then user name, e.g. "User has not accepted EULA: admin"; a null name appears as
        // "null".
        super(CODE_PENDING_EULA_USER + user);
    }

    public UserEulaLoginException(String user, Exception se) {
        super(CODE_PENDING_EULA_USER + user, se);
    }
}
