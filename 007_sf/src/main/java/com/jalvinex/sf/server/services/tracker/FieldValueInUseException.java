/*
 * A message-only SfApplicationException subtype, so a field value that is still in use can be
 * caught separately.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class FieldValueInUseException extends SfApplicationException {

    public FieldValueInUseException(String message) {
        super(message);
    }
}
