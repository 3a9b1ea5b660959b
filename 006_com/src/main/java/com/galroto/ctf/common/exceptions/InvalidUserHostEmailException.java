/*
 * Exception for an email whose domain is disallowed; the address follows the message after a
 * space.
 */
package com.galroto.ctf.common.exceptions;

public class InvalidUserHostEmailException extends SfApplicationException {

    public InvalidUserHostEmailException(String email) {
        super("Email Address with TeamForge or host domain name is not allowed " + email);
    }

}
