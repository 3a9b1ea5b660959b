/*
 * An SfApplicationException subclass with no state beyond the message its constructor takes.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class NoMoreFlexFieldsAvailableException extends SfApplicationException {

    public NoMoreFlexFieldsAvailableException(String message) {
        super(message);
    }
}
