/*
 * Exception for a rejected kanban status. The public constants are ready-made messages for the
 * string constructor, which uses its argument unchanged. The no-argument form falls back to
 * INVALID_KANBAN_STATUS.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an invalid kanban status is attempted
 *
 */
public class InvalidKanbanStatusException extends
        SfApplicationException {

    public static final String INVALID_KANBAN_STATUS =
        "Attempt to create invalid status name: ";

    /**
     * This constant and INVALID_KANBAN_STATUS end in ': ', leaving room for a caller to append the
     * offending name before passing the result in.
     */
    public static final String EMPTY_KANBAN_STATUS_NAME = "Attempt to create empty kanban status name: ";

    public static final String INVALID_KANBAN_STATUS_NAME__LENGTH =
        "Kanban status name should not be more than 64 characters";

    public static final String INVALID_ARTIFACT_COUNT_MIN =
        "Invalid minimun contraint for kanban status";

    public static final String INVALID_ARTIFACT_COUNT_MAX =
        "Invalid minimun contraint for kanban status ";

    public static final String INVALID_MIN_MAX =
        "Invalid minimum/maxinum constrain";

    public InvalidKanbanStatusException() {
        super(INVALID_KANBAN_STATUS);
    }
    
    public InvalidKanbanStatusException(String code) {
        super(code);
    }

}
