/*
 * Forwards only its message to SfApplicationException; the type alone marks this failure.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class TransitionViolationException extends SfApplicationException {

    public TransitionViolationException(String message) {
        super(message);
    }
}
