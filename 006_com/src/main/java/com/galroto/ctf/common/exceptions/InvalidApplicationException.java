package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an invalid application is attempted
 *
 */
public class InvalidApplicationException extends
        SfApplicationException {

    private static final long serialVersionUID = -1593839030270047706L;

    
    /**
     * The errorCode string becomes the whole message, with nothing prefixed.
     */
    public InvalidApplicationException(String errorCode) {
        super(errorCode);
    }


}
