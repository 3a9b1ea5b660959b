/*
 * SfApplicationException subclass with only a message constructor; its type identifies the case.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class FieldValueAlreadyExistsException extends SfApplicationException {

    public FieldValueAlreadyExistsException(String message) {
        super(message);
    }
}
