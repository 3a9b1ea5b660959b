package com.jalvinex.sf.common.configuration;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Thrown when global options are being accessed and have not yet
 * been initialized.
 */
public class GlobalOptionsNotInitializedException extends SfSystemException {

    /**
     * Every instance carries this same message; the requested option is not named.
     */
    private static final String CODE_NOTINITIALIZED = "Global Options Not Initialized";

    public GlobalOptionsNotInitializedException() {
        super(CODE_NOTINITIALIZED);
    }
}
