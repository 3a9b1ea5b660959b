/*
 * A message-only SfApplicationException subtype, so a refused repository move can be caught by its
 * own type.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class IllegalRepositoryMoveException extends SfApplicationException {

    public IllegalRepositoryMoveException(String message) {
        super(message);
    }
}
