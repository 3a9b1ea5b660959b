/*
 * Exception for a bad kanban board name. No arguments gives CODE_INVALID, and a string such as
 * CODE_ERROR_DUPLICATE becomes the whole message.
 */
package com.galroto.ctf.common.exceptions;

public class InvalidKanbanboardNameException extends SfApplicationException {

    public static final String CODE_INVALID = "Invalid kanban board name";

    public static final String CODE_ERROR_DUPLICATE = "Duplicate name for kanban board";

    public InvalidKanbanboardNameException() {
        super(CODE_INVALID);
    }

    public InvalidKanbanboardNameException(String code) {
        super(code);
    }
}
