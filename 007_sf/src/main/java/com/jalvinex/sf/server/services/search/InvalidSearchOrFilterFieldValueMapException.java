/*
 * A message-only SfApplicationException subtype, so a rejected field value map for a search or
 * filter can be caught by type.
 */
package com.jalvinex.sf.server.services.search;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidSearchOrFilterFieldValueMapException extends SfApplicationException {

    public InvalidSearchOrFilterFieldValueMapException(String message) {
        super(message);
    }
}
