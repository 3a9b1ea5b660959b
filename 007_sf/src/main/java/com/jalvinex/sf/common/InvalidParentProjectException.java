package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when an attempt to set the parent to a value that
 * belongs to a child project is made.
 */
public class InvalidParentProjectException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "A child project cannot be added as a parent";

    public InvalidParentProjectException(String msg) {
        // msg is appended with no separator after the fixed text.
        super(ERROR_MESSAGE + msg);
    }
    
    public InvalidParentProjectException(String msg, Exception parent) {
        // The parent exception is passed on as the cause.
        super(ERROR_MESSAGE + msg, parent);
    }

}
