package com.jalvinex.sf.common;

/**
 * A generic exception for indicating an invalid value error. NOTE: this is a
 * runtime exception, so, it is not declared in the throws clause.
 */
public class InvalidValueException extends SfSystemException {

    public static final String INVALID_VALUE = "Invalid Value: ";

    /**
     * Constructs
     *
     * @param explanation explain
     */
    public InvalidValueException(String explanation) {
        super(INVALID_VALUE + explanation);
    }

    /**
     * Constructs
     *
     * @param explanation explain
     * @param cause the cause
     */
    public InvalidValueException(String explanation, Exception cause) {
        // The cause is handed to the parent with the prefixed text, e.g. "Invalid Value: -1".
        super(INVALID_VALUE + explanation, cause);
    }
}
