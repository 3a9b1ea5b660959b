/*
 * Plain SfApplicationException subtype carrying just the message it is built with.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class FieldException extends SfApplicationException {

    public FieldException(String message) {
        super(message);
    }
}
