package com.galroto.ctf.common.exceptions;

/**
 * Indicates that just a few or none of the Planning Folder stats are available.
 */
public class MissingPlanningFolderStatsException extends RuntimeException {

    /**
     * Creates a new instance of
     * {@code MissingPlanningFolderStatsException}. The exception is constructed with a default
     * message.
     */
    public MissingPlanningFolderStatsException() {
        // Extends RuntimeException, so callers need not declare it; the message is always this
        // fixed text.
        super("Some/All of the Planning Folder stats are missing");
    }
}
