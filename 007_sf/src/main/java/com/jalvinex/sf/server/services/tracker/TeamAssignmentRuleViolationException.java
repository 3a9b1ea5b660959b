/*
 * A message-only SfApplicationException subtype, so a broken team assignment rule can be caught
 * apart from other errors.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class TeamAssignmentRuleViolationException extends SfApplicationException {

    public TeamAssignmentRuleViolationException(String message) {
        super(message);
    }
}
