/*
 * A message-only SfApplicationException subtype, so a rejected commit message can be caught by its
 * own type.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidCommitMessageException extends SfApplicationException {

    public InvalidCommitMessageException(String message) {
        super(message);
    }
}
