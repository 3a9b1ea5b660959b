package com.galroto.ctf.common.exceptions;

/**
 * Thrown if a tracker object has an invalid tracker id
 *
 */
public class InvalidTrackerException extends SfApplicationException {

    public static final String CODE_INVALID_TRACKER = "Invalid Tracker Id";

    public InvalidTrackerException() {
        // Fixed message only. The rejected tracker id is not included.
        super(CODE_INVALID_TRACKER);
    }
}
