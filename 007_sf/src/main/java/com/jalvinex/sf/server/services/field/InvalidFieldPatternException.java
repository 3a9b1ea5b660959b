/*
 * Subclass of SfApplicationException carrying only a message, so handlers can catch it by type.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidFieldPatternException extends SfApplicationException {

    public InvalidFieldPatternException(String message) {
        super(message);
    }
}
