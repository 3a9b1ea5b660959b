/*
 * A message-only SfApplicationException subtype, so a search on an object type that cannot be
 * searched is caught separately.
 */
package com.jalvinex.sf.server.services.search;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class UnsearchableObjectTypeException extends SfApplicationException {

    public UnsearchableObjectTypeException(String message) {
        super(message);
    }
}
