package com.galroto.ctf.common.exceptions;

/**
 * Indicates an error while setting a kanban board as the default one.
 */
public class KanbanboardSetDefaultException extends SfApplicationException {
    
    public static final String CODE_ERROR_SETTING_DEFAULT = "Error setting the kanban board as default";
    
    /**
     * Takes no cause, so the underlying failure is not carried along.
     */
    public KanbanboardSetDefaultException() {
        super(CODE_ERROR_SETTING_DEFAULT);
    }
    
}
