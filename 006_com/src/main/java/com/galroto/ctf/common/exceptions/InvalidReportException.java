package com.galroto.ctf.common.exceptions;

/**
 * Exception for invalid report tracking data found.
 *
 */
public class InvalidReportException extends SfApplicationException {

    private static final String CODE_INVALID_REPORT = "Invalid report: ";

    /**
     * Main Constructor
     * 
     * @param errorCode
     *            the code parameter passed into <tt>SfExceptionFactory</tt>
     */
    public InvalidReportException(String errorCode) {
        // The message is "Invalid report: " plus the code, so code "x" gives "Invalid report: x".
        super(CODE_INVALID_REPORT + errorCode);
    }

    /**
     * Main Constructor
     * 
     * @param errorCode
     *            the code parameter passed into <tt>SfExceptionFactory</tt>
     * @param wrapped
     *            An exception to wrap
     */
    public InvalidReportException(String errorCode, Exception wrapped) {
        // Uses the same prefix and keeps the wrapped exception as the cause.
        super(CODE_INVALID_REPORT + errorCode, wrapped);
    }

}
