package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.UserLoginException;

/**
 * This class extends UserLoginException.  This indicates invalid user credentials were
 * passed for a pending user.
 */
public class UserPendingLoginException extends UserLoginException
{
    public static final String CODE_PENDING_USER = "Status is pending for user: ";

    /**
     * Constructs a new instance.
     *
     * @param user the user
     */
    public UserPendingLoginException(String user) {
        // Prefix then user name; a null name appears as "null".
        super(CODE_PENDING_USER + user);
    }

    public UserPendingLoginException(String user, Exception se) {
        super(CODE_PENDING_USER + user, se);
    }
}
