/*
 * System exception for calling a method with no implementation; the constructors give the bare
 * prefix, the prefix plus a comment, or the prefix with a wrapped exception.
 */
package com.jalvinex.sf.common;

/**
 * Exception thrown when calling a method that has no implementation.
 */
public class MethodNotImplementedException extends SfSystemException {

    static final public String METHOD_NOT_IMPLEMENTED =
        "Method Not Implemented: ";

    //--------------------------------------------------------------------------

    /**
     * Constructs
     */
    public MethodNotImplementedException() {
        // The message ends in ": " with nothing after it.
        super(METHOD_NOT_IMPLEMENTED);
    }

    /**
     * Constructs
     */
    public MethodNotImplementedException(String comment) {
        super(METHOD_NOT_IMPLEMENTED + comment);
    }

    /**
     * Constructs
     */
    public MethodNotImplementedException(Exception ex) {
        // The text of ex is not appended; ex is passed separately alongside the prefix.
        super(METHOD_NOT_IMPLEMENTED, ex);
    }
}
