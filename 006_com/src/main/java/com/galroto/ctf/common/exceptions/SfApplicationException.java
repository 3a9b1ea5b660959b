/*
 * Gives the checked application exceptions a common base that stores a message and an optional
 * cause, tags every instance with an id from GuidGenerator, and finds the deepest cause through
 * ExceptionUtil. Subclasses such as InvalidTagException only forward a message, so they inherit
 * the id and the root-cause helpers unchanged.
 */
package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * Root of the checked SF exceptions: an expected application error (bad input, missing object,
 * denied permission, ...) that callers must declare or handle. Each instance gets its own
 * exception id so that a fault shown to a client can be matched with the server log.
 */
public class SfApplicationException extends Exception implements SfException {

    /** Id of this exception, made once when the exception is constructed. */
    private final String mExceptionId = GuidGenerator.newGuid(EXCEPTION_GUID_PREFIX);

    /**
     * Constructs an exception with the given message.
     *
     * @param message the error message
     */
    public SfApplicationException(String message) {
        super(message);
    }

    /**
     * Constructs an exception with the given message that wraps the given cause.
     *
     * @param message the error message
     * @param cause the wrapped exception
     */
    public SfApplicationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @return the id of this exception, starting with {@link SfException#EXCEPTION_GUID_PREFIX}
     */
    public String getExceptionId() {
        return mExceptionId;
    }

    /**
     * @return the message of this exception, without the exception id
     */
    public String getErrorMessage() {
        return getMessage();
    }

    /**
     * @return the deepest throwable in the cause chain, or this exception if it has no cause
     */
    public Throwable fetchRootCause() {
        return ExceptionUtil.fetchRootCause(this);
    }

    /**
     * @return the message of the root cause (see {@link #fetchRootCause()})
     */
    public String fetchRootCauseMessage() {
        // Throwable.getMessage is null when the root cause was made without a message, so this can
        // return null.
        return fetchRootCause().getMessage();
    }
}
