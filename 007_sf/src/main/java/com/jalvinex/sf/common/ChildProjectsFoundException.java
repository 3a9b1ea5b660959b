package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * An exception fired when trying to delete a project, and the project has child
 * projects.
 */
public class ChildProjectsFoundException extends SfApplicationException {

    private static final String ERROR_MESSAGE =
        "Child projects found for this project.";

    /**
     * msg is appended straight after ERROR_MESSAGE's period, with no space.
     */
    public ChildProjectsFoundException(String msg, Exception parent) {
        super(ERROR_MESSAGE + msg, parent);
    }

    /**
     * The boolean only chooses the wording. ERROR_MESSAGE is not used and no cause is attached.
     */
    public ChildProjectsFoundException(boolean isProjectGroup) {
        super(isProjectGroup ? "Member projects found for this project group. Cannot delete this project group." :
            "Child projects found for this project. Cannot delete this project.");
    }
}
