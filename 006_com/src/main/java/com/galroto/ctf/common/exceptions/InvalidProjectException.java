package com.galroto.ctf.common.exceptions;

/**
 * Thrown if a tracker object has an invalid project id
 *
 */
public class InvalidProjectException extends SfApplicationException {

    public static final String CODE_INVALID_PROJECT = "The project id entered was not valid";

    /**
     * Fixed message only. The rejected project id is not included.
     */
    public InvalidProjectException() {
        super(CODE_INVALID_PROJECT);
    }
}
