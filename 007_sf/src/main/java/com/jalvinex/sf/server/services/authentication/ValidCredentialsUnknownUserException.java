/*
 * Reports valid credentials for a user that is not known; both constructors build the same message
 * from the user name, one also keeping a cause.
 */
package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ValidCredentialsUnknownUserException extends SfApplicationException
{

    public ValidCredentialsUnknownUserException(String user) {
        super("Valid user credentials for unknown user: " + user);
    }

    public ValidCredentialsUnknownUserException(String user, Exception se) {
        super("Valid user credentials for unknown user: " + user, se);
    }
}
