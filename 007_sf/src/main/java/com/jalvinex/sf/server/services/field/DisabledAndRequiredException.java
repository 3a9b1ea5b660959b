/*
 * Holds no state of its own and forwards the constructor's message to SfApplicationException.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class DisabledAndRequiredException extends SfApplicationException {

    public DisabledAndRequiredException(String message) {
        super(message);
    }
}
