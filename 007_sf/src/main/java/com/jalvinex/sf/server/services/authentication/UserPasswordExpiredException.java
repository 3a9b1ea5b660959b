package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.UserLoginException;

/**
 * This class extends the UserLoginException but also indicates that the user is in an error because their password has expired.
 */
public class UserPasswordExpiredException extends UserLoginException
{
    /**
     * Constructs a new instance.
     *
     * @param expiryMode the expiry mode for the (expired) user's password
     */
    public UserPasswordExpiredException(String expiryMode) {
        // The message names the expiry mode, not the user.
        super("The user's expiry mode is: " + expiryMode);
    }

    public UserPasswordExpiredException(String expiryMode, Exception se) {
        super("The user's expiry mode is: " + expiryMode, se);
    }
}
