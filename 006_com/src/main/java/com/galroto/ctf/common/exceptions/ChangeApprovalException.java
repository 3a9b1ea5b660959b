/*
 * Exception for the change approval system. Its message always starts with a general prefix ending
 * in ': ', followed by a reason, a reason plus a value, or nothing when wrapping another
 * exception.
 */
package com.galroto.ctf.common.exceptions;

/**
 * General exception for the Change Approval system
 *
 */
public class ChangeApprovalException extends SfApplicationException {
    private static final String CODE_GENERAL_ERROR =
        "An error has occurred in the Change Approval System: ";

    public static final String REASON_DO_TYPE_MISMATCH =
        "The two objects being compared are not of the same type";

    public static final String REASON_MISSING_OBJECT_TYPE =
        "Unknown object type";

    public static final String REASON_NULL_DATA =
        "An invalid data object was passed into the Change Approval System";

    public static final String REASON_INVALID_CLOSING_STATUS =
        "A change transaction was being closed with an invalid state: ";

    public static final String REASON_PENDING_CHANGES =
        "This operation cannot be completed due to pending changes";

    public ChangeApprovalException(String reason) {
        super(CODE_GENERAL_ERROR + reason);
    }

    /**
     * Joins with no separator, so REASON_INVALID_CLOSING_STATUS, which ends in ': ', reads cleanly
     * with a status appended.
     */
    public ChangeApprovalException(String reason, String value) {
        super(CODE_GENERAL_ERROR + reason + value);
    }

    /**
     * Only the prefix becomes the message; e is handed to the superclass.
     */
    public ChangeApprovalException(Exception e) {
        super(CODE_GENERAL_ERROR, e);
    }

}
