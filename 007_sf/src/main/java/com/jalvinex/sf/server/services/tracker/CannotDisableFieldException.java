/*
 * A message-only SfApplicationException subtype, so a refused attempt to disable a field can be
 * caught by type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDisableFieldException extends SfApplicationException {

    public CannotDisableFieldException(String message) {
        super(message);
    }
}
