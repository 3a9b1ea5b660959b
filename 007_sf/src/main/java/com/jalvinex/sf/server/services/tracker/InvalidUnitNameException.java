/*
 * A message-only SfApplicationException subtype, so a rejected unit name can be caught apart from
 * other errors.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidUnitNameException extends SfApplicationException {

    public InvalidUnitNameException(String message) {
        super(message);
    }
}
