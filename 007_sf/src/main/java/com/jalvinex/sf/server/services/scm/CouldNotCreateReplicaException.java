/*
 * A message-only SfApplicationException subtype, so callers can catch failed replica creation
 * apart from other errors.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CouldNotCreateReplicaException extends SfApplicationException {

    public CouldNotCreateReplicaException(String message) {
        super(message);
    }
}
