/*
 * Distinct SfApplicationException subtype; it stores nothing beyond the message passed to its
 * constructor.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDefaultFieldValueException extends SfApplicationException {

    public InvalidDefaultFieldValueException(String message) {
        super(message);
    }
}
