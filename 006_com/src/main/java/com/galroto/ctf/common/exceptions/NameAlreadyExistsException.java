package com.galroto.ctf.common.exceptions;

/**
 * Indicates that a duplicate username was used to create a new user. An
 * application-specific subclass of {@link Exception}.
 *
 */
public class NameAlreadyExistsException extends SfApplicationException {
    public static final String CODE_DUPLICATE_USERNAME = "Username already exists: ";

    /**
     * A null name still yields a message ending in "null", since string concatenation converts it.
     */
    public NameAlreadyExistsException(String name) {
        super(CODE_DUPLICATE_USERNAME + name);
    }

    public NameAlreadyExistsException(String name, Exception e) {
        super(CODE_DUPLICATE_USERNAME + name, e);
    }
}
