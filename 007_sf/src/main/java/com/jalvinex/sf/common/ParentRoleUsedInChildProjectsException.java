package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 *
 * An exception thrown when a parent project role is used in child projects.
 */
public class ParentRoleUsedInChildProjectsException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "";

    public ParentRoleUsedInChildProjectsException(String msg) {
        // msg is appended after ERROR_MESSAGE with no separator added.
        super(ERROR_MESSAGE + msg);
    }
    
    public ParentRoleUsedInChildProjectsException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
