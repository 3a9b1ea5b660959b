/*
 * A message-only SfApplicationException subtype, so a refused change to a base unit can be caught
 * by its own type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidBaseUnitModificationException extends SfApplicationException {

    public InvalidBaseUnitModificationException(String message) {
        super(message);
    }
}
