package com.galroto.ctf.common.exceptions;

/**
 * Thrown if a tracker object has an invalid status id
 *
 */
public class InvalidTrackerStatusException extends SfApplicationException {

    public static final String CODE_INVALID_TRACKER_STATUS = "Invalid Tracker Status";

    public InvalidTrackerStatusException() {
        // Fixed message only. The rejected status id is not included.
        super(CODE_INVALID_TRACKER_STATUS);
    }
}
