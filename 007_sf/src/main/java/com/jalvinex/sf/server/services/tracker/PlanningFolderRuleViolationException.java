/*
 * A message-only SfApplicationException subtype, so a broken planning folder rule can be caught
 * apart from other errors.
 */
package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PlanningFolderRuleViolationException extends SfApplicationException {

    public PlanningFolderRuleViolationException(String message) {
        super(message);
    }
}
