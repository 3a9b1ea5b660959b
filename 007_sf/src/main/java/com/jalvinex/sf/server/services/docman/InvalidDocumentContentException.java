/*
 * Rejects a document that has both a file and a url, or neither, using a fixed message.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDocumentContentException extends SfApplicationException {

    public InvalidDocumentContentException() {
        super("The document should be associated with either a file or a url but not both");
    }
}
