/*
 * Thrown when an access check refuses an operation. The Operation-based constructors build a
 * message from the operation's description and its object type, category and name, and the last
 * constructor also keeps a cause.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.access.rbac.Operation;

public class RBACPermissionDeniedException extends SfApplicationException {
    //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    public RBACPermissionDeniedException() {
        super("Permission denied, you cannot perform the operation");
    }

    public RBACPermissionDeniedException(String message) {
        super(message);
    }

    /**
     * The message is the description followed directly by "(type.category.name)", with no space
     * before the parenthesis. The object type is appended through its string form.
     */
    public RBACPermissionDeniedException(Operation targetOperation) {
        super("Permission denied. You do not have access to " + targetOperation.getDescription()
              + "("
              + targetOperation.getObjectType()
              + "."
              + targetOperation.getCategoryName()
              + "."
              + targetOperation.getName()
              + ")");
    }

    /**
     * Builds the same message as the single-Operation constructor and passes the exception along
     * as the cause.
     */
    public RBACPermissionDeniedException(Operation targetOperation, Exception e) {
        super("Permission denied. You do not have access to " + targetOperation.getDescription()
              + "("
              + targetOperation.getObjectType()
              + "."
              + targetOperation.getCategoryName()
              + "."
              + targetOperation.getName()
              + ")",
              e);
    }
}
