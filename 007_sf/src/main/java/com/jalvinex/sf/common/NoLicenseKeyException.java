package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when no license key was found
 */
public class NoLicenseKeyException extends SfApplicationException {
    public static final String CODE_INVALID_FORMAT = "No License Key was found";

    // no license key was found
    public NoLicenseKeyException() {
        // Takes no arguments, so the message is always the fixed text above.
        super(CODE_INVALID_FORMAT);
    }
}
