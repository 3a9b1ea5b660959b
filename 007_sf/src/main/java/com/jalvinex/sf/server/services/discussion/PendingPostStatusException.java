/*
 * Raised when a child post is attempted under a parent whose status is not authorised, appending
 * the parent's id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PendingPostStatusException extends SfApplicationException {
    public PendingPostStatusException(String postId) {
        super("The parent post's status is not authorised, hence cannot have child posts" + postId);
    }

}
