/*
 * A message-only SfApplicationException subtype, so callers can catch search failures apart from
 * other application errors.
 */
package com.jalvinex.sf.server.services.search;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class SearchException extends SfApplicationException {

    public SearchException(String message) {
        super(message);
    }
}
