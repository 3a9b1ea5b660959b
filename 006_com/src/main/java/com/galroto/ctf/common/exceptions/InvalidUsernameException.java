package com.galroto.ctf.common.exceptions;

/**
 * Indicates an invalid username was provided. An application-specific subclass
 * of {@link Exception}.
 */
public class InvalidUsernameException extends SfApplicationException {

    private static final String CODE_INVALID_USERNAME = "Invalid username: ";

    /**
     * Uses the given text as the whole message, without the "Invalid username: " prefix.
     */
    public InvalidUsernameException(String name, boolean supressDefaultMessage) {
        super(name);

    }

    /**
     * The name "bob" gives "Invalid username: bob".
     */
    public InvalidUsernameException(String name) {
        super(CODE_INVALID_USERNAME + name);
    }

    public InvalidUsernameException(String name, Exception e) {
        super(CODE_INVALID_USERNAME + name, e);
    }
}
