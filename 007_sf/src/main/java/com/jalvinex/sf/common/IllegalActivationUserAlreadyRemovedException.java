package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when a removed user is attempted to be activated.
 * 
 */
public class IllegalActivationUserAlreadyRemovedException extends SfApplicationException {

    public IllegalActivationUserAlreadyRemovedException() {
        super("Can not activate a user that has already been removed");
    }

    public IllegalActivationUserAlreadyRemovedException(Exception e) {
        // Only the cause's message is kept; e itself is not passed on as a cause.
        super(e.getMessage());
    }
}
