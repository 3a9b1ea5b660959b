package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * An exception thrown when a project being added as a member to a project group already belongs to another project group
 *
 */
public class InvalidProjectGroupMemberException extends SfApplicationException {

    /**
     * The same text as InvalidParentProjectIdException, so the message alone cannot tell the two
     * apart.
     */
    private static final String ERROR_MESSAGE =
        "Parent project ID is invalid.";

    public InvalidProjectGroupMemberException(String msg) {
        super(ERROR_MESSAGE + msg);
    }
    
    public InvalidProjectGroupMemberException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

}
