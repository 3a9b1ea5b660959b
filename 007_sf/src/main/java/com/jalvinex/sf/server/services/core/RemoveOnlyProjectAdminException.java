package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Indicates that user removal would cause a project to not have any admins
 */
public class RemoveOnlyProjectAdminException extends SfApplicationException {

    private static final String REMOVE_ONLY_PROJECT_ADMIN = "Cannot remove the only project admin.";

    /**
     * Constructor.
     */
    public RemoveOnlyProjectAdminException() {
        // The constructor takes no arguments, so the message never names the project or the user.
        super(REMOVE_ONLY_PROJECT_ADMIN, null);
    }
}
