package com.jalvinex.sf.common;

/**
 * Exception thrown when you try to access an inactive session.
 */
public class InactiveSessionException extends SfSystemException {

    public static final String NO_SESSION_IS_ACTIVE_MSG =
        "An error has occurred. No session is currently active.";


    /**
     * Constructs
     */
    public InactiveSessionException() {
        // Always carries the fixed message; no detail or cause can be added.
        super(NO_SESSION_IS_ACTIVE_MSG);
    }
}
