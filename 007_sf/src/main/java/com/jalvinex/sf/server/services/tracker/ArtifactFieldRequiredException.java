/*
 * A message-only SfApplicationException subtype, so a missing required artifact field can be
 * caught by its own type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ArtifactFieldRequiredException extends SfApplicationException {

    public ArtifactFieldRequiredException(String message) {
        super(message);
    }
}
