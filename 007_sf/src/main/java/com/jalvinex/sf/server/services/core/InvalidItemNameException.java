package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Indicates that the specified name contains invalid characters.
 */
public class InvalidItemNameException extends SfApplicationException {

    /**
     * The message prefix
     */
    private static final String CODE_ILLEGAL_CHARACTER = "The specified name contains illegal characters: ";

    /**
     * Construct a new InvalidItemNameException for the specified name
     *
     * @param name The invalid name
     */
    public InvalidItemNameException(String name) {
        // The name is appended as given; a null name appears as "null".
        super(CODE_ILLEGAL_CHARACTER + name);
    }
}
