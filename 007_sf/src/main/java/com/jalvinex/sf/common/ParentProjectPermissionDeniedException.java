/*
 * Application exception for denied permission on a parent project. Both constructors put the fixed
 * text before msg, and one also passes a cause.
 */
package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when permission is denied on the parent project.
 *
 */
public class ParentProjectPermissionDeniedException extends SfApplicationException {

    /**
     * There is no trailing space, so msg "p1" yields "Permission denied on parent project.p1".
     */
    private static final String ERROR_MESSAGE =
        "Permission denied on parent project.";

    public ParentProjectPermissionDeniedException(String msg) {
        super(ERROR_MESSAGE + msg);
    }
    
    public ParentProjectPermissionDeniedException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
