/*
 * A message-only SfApplicationException subtype, so callers can catch failed repository creation
 * apart from other errors.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CouldNotCreateRepositoryException extends SfApplicationException {

    public CouldNotCreateRepositoryException(String message) {
        super(message);
    }
}
