/*
 * Reports an invalid document status, appending the status to the message; REASON_ACTIVE_REVIEWS
 * gives a reason text.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDocumentStatusException extends SfApplicationException {

    public static final String REASON_ACTIVE_REVIEWS = "There are active reviews";

    public InvalidDocumentStatusException(String status) {
        super("Invalid Document Status: " + status);
    }
}
