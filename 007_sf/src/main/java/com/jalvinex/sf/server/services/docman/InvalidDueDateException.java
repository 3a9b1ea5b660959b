/*
 * Rejects a due date lying in the past, always with the fixed CODE_GENERAL message text.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDueDateException extends SfApplicationException {

    public static final String CODE_GENERAL = "The due date cannot be a date in the past";

    public InvalidDueDateException() {
        super(CODE_GENERAL);
    }
}
