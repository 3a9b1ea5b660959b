package com.jalvinex.sf.common;

/**
 * Exception thrown whenever you try to do anything on the server but the
 * time limit for this license has been exceeded
 */
public class TimeLimitExceededException extends SfSystemException {

    public static final String TIME_LIMIT_EXCEEDED_MSG =
            "Time limit of the SourceForge license has been exceeded";

    /**
     * Constructs
     */
    public TimeLimitExceededException() {
        // Always the same fixed message; no detail or cause can be attached.
        super(TIME_LIMIT_EXCEEDED_MSG);
    }
}
