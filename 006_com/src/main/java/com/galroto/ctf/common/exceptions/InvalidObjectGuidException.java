package com.galroto.ctf.common.exceptions;

/**
 * Exception for the case where a guid does not represent a valid object.
 *
 */
public class InvalidObjectGuidException extends SfApplicationException {

    /**
     * Visible to subclasses, which can pass it to the two-argument constructor.
     */
    protected static final String NO_SUCH_OBJECT = "Invalid object key : ";

    /**
     * Main Constructor
     * 
     * @param guid
     *            The guid that failed a lookup
     */
    public InvalidObjectGuidException(String guid) {
        super(NO_SUCH_OBJECT + guid);
    }

    /**
     * Main constructor for subclasses to override
     * 
     * @param msg
     * @param guid
     */
    public InvalidObjectGuidException(String msg, String guid) {
        // msg and guid are joined with no separator, so msg must end with its own separator, like
        // the ": " in NO_SUCH_OBJECT.
        super(msg + guid);
    }

}
