/*
 * Refuses associating a document with an artifact that is not open, always with the fixed
 * CODE_GENERAL message text.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDocumentAssociationStatusException extends SfApplicationException {

    public static final String CODE_GENERAL = "A document can only be associated with an open artifact. Choose an artifact whose status is 'Open'";

    public InvalidDocumentAssociationStatusException(String associationId) {
        super(CODE_GENERAL);
    }
}
