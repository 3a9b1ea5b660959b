package com.galroto.ctf.common.exceptions;

/**
 * An exception thrown when a change transition operation is attempted on a
 * request that is in an invalid state.
 *
 */
public class InvalidRequestStateException extends SfApplicationException {

    public static final String CODE_ILLEGAL_REQUEST_STATE =
        "The request is not in a legal state for this operation: ";

    /**
     * Main Constructor
     * 
     * @param id
     *            The guid of the object that is invalid
     */
    public InvalidRequestStateException(String id) {
        // The message is the fixed prefix plus the given id, so the request in the wrong state is
        // named.
        super(CODE_ILLEGAL_REQUEST_STATE + id);
    }

}
