/*
 * Passes its message to SfApplicationException and declares no fields or other methods.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidParentFieldException extends SfApplicationException {

    public InvalidParentFieldException(String message) {
        super(message);
    }
}
