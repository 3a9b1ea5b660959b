/*
 * A message-only SfApplicationException subtype, so a rank that exceeds its range can be caught by
 * its own type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class OverflowRankException extends SfApplicationException {

    public OverflowRankException(String message) {
        super(message);
    }
}
