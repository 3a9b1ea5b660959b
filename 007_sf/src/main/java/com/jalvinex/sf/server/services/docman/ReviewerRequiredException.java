/*
 * Signals that a review was set up with no reviewer, using a fixed message.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ReviewerRequiredException extends SfApplicationException {

    public ReviewerRequiredException() {
        super("At least one reviewer is required");
    }
}
