package com.galroto.ctf.common.exceptions;

/**
 * Indicates a taskboard is not set for use.
 */
public class TaskboardNotConfiguredException extends SfApplicationException{

    /**
     * The message is always this constant; no board details are included.
     */
    public static final String CODE_PREFERENCE_NOT_CONFIGURED = "No taskboard configuration";

    public TaskboardNotConfiguredException() {
        super(CODE_PREFERENCE_NOT_CONFIGURED);
    }
}
