/*
 * Adds no state to SfApplicationException; the message goes straight to the superclass
 * constructor.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidFieldUserFilterException extends SfApplicationException {

    public InvalidFieldUserFilterException(String message) {
        super(message);
    }
}
