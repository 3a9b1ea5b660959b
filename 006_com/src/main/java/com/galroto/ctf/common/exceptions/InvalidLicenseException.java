/*
 * Checked exception carrying only a message; its id and root-cause helpers come from
 * SfApplicationException.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when the site licence does not allow the requested operation or user.
 */
public class InvalidLicenseException extends SfApplicationException {

    public InvalidLicenseException(String message) {
        super(message);
    }
}
