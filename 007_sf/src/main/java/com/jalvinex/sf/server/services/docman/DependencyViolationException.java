/*
 * Adds nothing but its type to SfApplicationException; the message is passed straight up.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class DependencyViolationException extends SfApplicationException {

    public DependencyViolationException(String message) {
        super(message);
    }
}
