/*
 * Signals that the number of licensed users is at its maximum, always using the fixed message
 * below.
 */
package com.galroto.ctf.common.exceptions;

public class UserLimitExceededException extends SfApplicationException{

    public static final String CODE_USER_LIMIT_EXCEEDED = "The maximum number of licensed users has been reached";

    public UserLimitExceededException() {
        super(CODE_USER_LIMIT_EXCEEDED);
    }
}
