/*
 * Reports that an item named for a document association does not exist, always with the fixed
 * CODE_GENERAL message text.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDocumentAssociationException extends SfApplicationException {

    public static final String CODE_GENERAL = "The Item you are trying to associate with does not exist. Check that you have the right Item ID.";

    public InvalidDocumentAssociationException(String status) {
        super(CODE_GENERAL);
    }
}
