/*
 * Forwards its message to SfApplicationException and adds no fields, so only its type differs.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class FieldValueLengthException extends SfApplicationException {

    public FieldValueLengthException(String message) {
        super(message);
    }
}
