/*
 * Abstract description of a named group of RBAC operations that belongs to one object type.
 * Subclasses supply the operations, the name and the type, and toString combines the type and
 * name.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;

public abstract class OperationCategory
    implements Serializable
{
  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public abstract Operation[] getOperationArray();

  public abstract String getName();

  public abstract ObjectType getObjectType();

  /**
   * The object type must be non-null. For example, type name "task" and category "edit" give
   * "[OperationCategory: task.edit]".
   */
  public String toString()
  {
    return "[OperationCategory: "
           + getObjectType().getObjectTypeName() + "." + getName() + "]";
  }
}
