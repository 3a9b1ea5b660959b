/*
 * Application exception for a bad project ID, built from fixed text plus msg, with an optional
 * cause.
 */
package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when a project ID is invalid.
 */
public class InvalidProjectIdException extends SfApplicationException {

    /**
     * There is no space after the period, so msg " 42" gives "Project ID is invalid. 42".
     */
    private static final String ERROR_MESSAGE =
        "Project ID is invalid.";

    public InvalidProjectIdException(String msg) {
        super(ERROR_MESSAGE + msg);
    }
    
    public InvalidProjectIdException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
