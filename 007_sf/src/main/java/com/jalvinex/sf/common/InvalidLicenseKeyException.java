package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * Exception thrown when the server does not recognized it's license key
 */
public class InvalidLicenseKeyException extends SfApplicationException {
    public static final String CODE_INVALID_FORMAT = "The license key is invalid for this machine";

    // license key is invalid for this machine
    public InvalidLicenseKeyException() {
        // Takes no arguments, so the message is always the fixed text above.
        super(CODE_INVALID_FORMAT);
    }
}
