package com.galroto.ctf.common.exceptions;

/**
 * An exception corresponding to the user's login status.
 * 
 */
public class UserLoginException extends SfApplicationException {

    /**
     * The argument always follows the login prefix, even when subclasses pass other text.
     */
    public UserLoginException(String username) {
        super("Failed to log in as user: " + username);
    }

    public UserLoginException(String username, Exception e) {
        super("Failed to log in as user: " + username, e);
    }
}
