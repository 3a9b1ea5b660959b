package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when a project cannot be its own parent.
 */
public class SelfParentException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "A project cannot be its own parent.";

    public SelfParentException(String msg) {
        // msg follows the period with no space, so callers control the spacing.
        super(ERROR_MESSAGE + msg);
    }
    
    public SelfParentException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
