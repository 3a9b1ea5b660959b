/*
 * A message-only SfApplicationException subtype, so creating a search or filter that already
 * exists can be caught separately.
 */
package com.jalvinex.sf.server.services.search;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class SearchOrFilterAlreadyExistsException extends SfApplicationException {

    public SearchOrFilterAlreadyExistsException(String message) {
        super(message);
    }
}
