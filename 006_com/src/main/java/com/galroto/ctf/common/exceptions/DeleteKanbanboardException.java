/*
 * Exception for a failed kanban board deletion. No arguments gives the general message, while a
 * string such as CODE_DEFAULT_BOARD becomes the whole message.
 */
package com.galroto.ctf.common.exceptions;

public class DeleteKanbanboardException extends SfApplicationException {

    public static final String CODE_ERROR_SETTING_DEFAULT = "Error deleting kanban board";

    public static final String CODE_DEFAULT_BOARD = "Cannot delete the default board";

    public DeleteKanbanboardException() {
        super(CODE_ERROR_SETTING_DEFAULT);
    }

    public DeleteKanbanboardException(String code) {
        super(code);

    }
}
