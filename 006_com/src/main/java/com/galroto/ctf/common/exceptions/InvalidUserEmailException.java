/*
 * Exception for a bad email address. The two-argument form reports an overlong address, placing
 * maxEmailSize, say 100, in the limit text before the address.
 */
package com.galroto.ctf.common.exceptions;

public class InvalidUserEmailException extends SfApplicationException {

    public InvalidUserEmailException(String email) {
        super("Invalid Email address: " + email);
    }

    public InvalidUserEmailException(String email, int maxEmailSize) {
        super("The email length exceeds the maximum limit of " + maxEmailSize
                + " characters for: " + email);
    }

}
