package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when the parent of a system project cannot be changed.
 */
public class ChangeParentNotAllowedException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "Cannot change parent for this project : system project.";

    public ChangeParentNotAllowedException(String msg) {
        // msg is appended directly after the closing period with no separator added.
        super(ERROR_MESSAGE + msg);
    }
    
    public ChangeParentNotAllowedException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
