/*
 * A message-only SfApplicationException subtype, so a lookup of an absent repository can be caught
 * separately.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class NoSuchRepositoryException extends SfApplicationException {

    public NoSuchRepositoryException(String message) {
        super(message);
    }
}
