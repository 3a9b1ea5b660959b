package com.galroto.ctf.common.exceptions;

/**
 * Indicates a kanbanboard is not set for use.
 */
public class KanbanboardNotConfiguredException extends SfApplicationException {

    public static final String CODE_PREFERENCE_NOT_CONFIGURED = "No kanbanboard configuration";

    /**
     * Takes no arguments, so every instance carries this same fixed message.
     */
    public KanbanboardNotConfiguredException() {
        super(CODE_PREFERENCE_NOT_CONFIGURED);
    }
}
