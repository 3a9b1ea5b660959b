package com.galroto.ctf.common.exceptions;

/**
 * Base exception class that is used for messaging related exceptions.
 */
public abstract class MessagingException extends SfApplicationException {

    /**
     * Abstract, so only subclasses can be thrown; both constructors pass the message unchanged.
     */
    public MessagingException(String errorMessage) {
        super(errorMessage);
    }

    public MessagingException(String errorMessage, Exception cause) {
        super(errorMessage, cause);
    }
}
