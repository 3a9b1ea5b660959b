/*
 * A message-only SfApplicationException subtype, so a missing planning tool field can be caught
 * apart from other errors.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PlanningToolFieldMissingException extends SfApplicationException {

    public PlanningToolFieldMissingException(String message) {
        super(message);
    }
}
