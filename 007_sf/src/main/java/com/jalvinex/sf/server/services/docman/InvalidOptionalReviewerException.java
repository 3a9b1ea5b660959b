/*
 * Rejects naming the same user as both required and optional reviewer, appending that username to
 * the message.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidOptionalReviewerException extends SfApplicationException {
    public InvalidOptionalReviewerException(String username) {
        super("A user cannot be a required and optional reviewer: " + username);
    }
}
