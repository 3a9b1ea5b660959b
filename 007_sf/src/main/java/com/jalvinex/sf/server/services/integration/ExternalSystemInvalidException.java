package com.jalvinex.sf.server.services.integration;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * This exception is thrown when the system id that points to an external system has become
 * invalid. For example, when the server has changed identity and the system id is no longer accurate.
 */
public class ExternalSystemInvalidException extends SfApplicationException {
    /**
     * The message is passed on unchanged, with no prefix added.
     */
    public ExternalSystemInvalidException(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level failure as the cause alongside the message.
     */
    public ExternalSystemInvalidException(String message, Exception exception) {
        super(message, exception);
    }
}
