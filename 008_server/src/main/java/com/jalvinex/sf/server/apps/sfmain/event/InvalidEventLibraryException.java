package com.jalvinex.sf.server.apps.sfmain.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Thrown when the custom event handler cannot be found or loaded.
 *
 */
public class InvalidEventLibraryException extends SfApplicationException {

    /**
     * The error code is passed unchanged to the superclass as its message.
     */
    public InvalidEventLibraryException(String errorCode) {
        super(errorCode);
    }

    /**
     * Keeps the wrapped exception as the cause.
     */
    public InvalidEventLibraryException(String errorCode, Exception wrapped) {

        super(errorCode, wrapped);
    }
}
