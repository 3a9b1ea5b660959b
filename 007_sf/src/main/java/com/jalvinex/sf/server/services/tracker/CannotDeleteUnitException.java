/*
 * A message-only SfApplicationException subtype, so a refused unit deletion can be caught by its
 * own type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDeleteUnitException extends SfApplicationException {

    public CannotDeleteUnitException(String message) {
        super(message);
    }
}
