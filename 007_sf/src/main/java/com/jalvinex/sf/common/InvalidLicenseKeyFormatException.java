package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when the license key format is invalid.
 */
public class InvalidLicenseKeyFormatException extends SfApplicationException {
    public static final String CODE_INVALID_FORMAT = "The license key format is invalid";

    // license key format is invalid
    public InvalidLicenseKeyFormatException() {
        // Takes no arguments, so the message is always the fixed text above.
        super(CODE_INVALID_FORMAT);
    }
}
