package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an invalid environment is attempted
 * 
 */
public class InvalidEnvironmentException extends SfApplicationException {

    private static final long serialVersionUID = -1593839030270047706L;

    /**
     * The given string becomes the whole message, with nothing prefixed.
     */
    public InvalidEnvironmentException(String errorCode) {
        super(errorCode);
    }

}
