/*
 * A message-only SfApplicationException subtype, so a unit multiplier that is too large can be
 * caught by its own type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class UnitMultiplierExceededException extends SfApplicationException {

    public UnitMultiplierExceededException(String message) {
        super(message);
    }
}
