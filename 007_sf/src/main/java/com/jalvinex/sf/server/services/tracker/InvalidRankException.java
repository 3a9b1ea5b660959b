/*
 * A message-only SfApplicationException subtype, so a rejected rank value can be caught apart from
 * other errors.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidRankException extends SfApplicationException {

    public InvalidRankException(String message) {
        super(message);
    }
}
