/*
 * Exception whose message is always CODE_INVALID_PASSWORD, since it has only the no-argument
 * constructor.
 */
package com.galroto.ctf.common.exceptions;

public class InvalidPasswordException extends SfApplicationException {

    public static final String CODE_INVALID_PASSWORD = "The password entered was not valid";

    public InvalidPasswordException() {
        super(CODE_INVALID_PASSWORD);
    }
}
