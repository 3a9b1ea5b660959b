/*
 * Application exception for a rejected name; the message is the prefix followed by the name, e.g.
 * "Name is invalid: a/b".
 */
package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when a name is invalid.
 */
public class InvalidNameException extends SfApplicationException {

    /**
     * Protected, so subclasses can reuse the prefix.
     */
    protected static final String INVALID_NAME = "Name is invalid: ";

    //--------------------------------------------------------------------------

    public InvalidNameException(String invalidName) {
        super(INVALID_NAME + invalidName);
    }
}
