/*
 * A message-only SfApplicationException subtype, so requests beyond what the SCM supports can be
 * caught separately.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ScmLimitationException extends SfApplicationException {

    public ScmLimitationException(String message) {
        super(message);
    }
}
