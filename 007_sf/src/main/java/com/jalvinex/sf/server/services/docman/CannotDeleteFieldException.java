/*
 * Carries only a message to SfApplicationException, and its type lets handlers catch this case on
 * its own.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDeleteFieldException extends SfApplicationException {

    public CannotDeleteFieldException(String message) {
        super(message);
    }
}
