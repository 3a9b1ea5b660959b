package com.jalvinex.sf.common;

/**
 * Exception thrown in case something is wrong with the file being uploaded.
 */
public class InvalidFileUploadException extends SfSystemException {

    public static final String INVALID_FILE = "Invalid File: ";


    /**
     * Constructs
     *
     * @param explanation explain
     */
    public InvalidFileUploadException(String explanation) {
        // Message is the prefix plus explanation, e.g. "Invalid File: " + "empty" gives "Invalid
        // File: empty".
        super(INVALID_FILE + explanation);
    }

    /**
     * Constructs
     */
    public InvalidFileUploadException(String explanation, Exception cause) {
        // The cause is handed to the parent along with the prefixed text.
        super(INVALID_FILE + explanation, cause);
    }
}
