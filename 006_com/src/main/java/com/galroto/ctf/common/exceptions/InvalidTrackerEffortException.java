package com.galroto.ctf.common.exceptions;

/**
 * Thrown if a tracker object has an invalid effort id
 *
 */
public class InvalidTrackerEffortException extends SfApplicationException {

    public static final String CODE_INVALID_TRACKER_EFFORT = "Invalid Tracker Effort";

    public InvalidTrackerEffortException() {
        // Fixed message only. The rejected effort id is not included.
        super(CODE_INVALID_TRACKER_EFFORT);
    }
}
