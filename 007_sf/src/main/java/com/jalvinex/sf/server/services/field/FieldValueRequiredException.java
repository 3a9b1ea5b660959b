/*
 * Message-only exception type extending SfApplicationException, with nothing extra for handlers to
 * read.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class FieldValueRequiredException extends SfApplicationException {

    public FieldValueRequiredException(String message) {
        super(message);
    }
}
