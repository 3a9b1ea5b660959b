/*
 * Reports valid credentials for a user with no database account; both constructors build the same
 * message from the user, one also keeping a cause.
 */
package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ValidCredentialsNoDBException extends SfApplicationException
{
    public ValidCredentialsNoDBException(String user) {
        super("Valid user credentials for no sf database user: " + user);
    }

    public ValidCredentialsNoDBException(String user, Exception se) {
        super("Valid user credentials for no sf database user: " + user, se);
    }
}
