package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when the parent project ID set on a project no longer
 * exists.
 */
public class InvalidParentProjectIdException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "Parent project ID is invalid.";

    public InvalidParentProjectIdException(String msg) {
        // msg follows the period directly with no space added.
        super(ERROR_MESSAGE + msg);
    }
    
    public InvalidParentProjectIdException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
