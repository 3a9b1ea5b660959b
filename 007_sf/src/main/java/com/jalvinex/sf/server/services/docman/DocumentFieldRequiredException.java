/*
 * Message-only SfApplicationException subclass, so catch blocks can tell this failure apart by
 * type.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class DocumentFieldRequiredException extends SfApplicationException {

    public DocumentFieldRequiredException(String message) {
        super(message);
    }
}
