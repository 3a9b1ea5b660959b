/*
 * A message-only SfApplicationException subtype, so callers can catch refused home page deletions
 * by type.
 */
package com.jalvinex.sf.server.services.page;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDeleteHomePageException extends SfApplicationException {

    public CannotDeleteHomePageException(String message) {
        super(message);
    }
}
