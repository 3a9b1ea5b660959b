package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidCurrentPasswordException extends SfApplicationException
{
    /**
     * Exception constant for entered password did not match current password on database
     */
    public static final String CODE_INVALID_PASSWORD = "The password entered was not valid";

    public InvalidCurrentPasswordException()
    {
        // Every instance carries the same fixed message, with no detail about the attempt.
        super(CODE_INVALID_PASSWORD);
    }
}
