/*
 * Reports an unknown operation, either from an Operation itself or from an operation name together
 * with the object type it was looked up on.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.ObjectType;

public class NoSuchOperationException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_OPERATION = "No such operation: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchOperationException(Operation operation)
  {
    // The operation is appended through its string form, so the message depends on how Operation
    // renders itself.
    super(CODE_NO_SUCH_OPERATION + operation);
  }

  public NoSuchOperationException(String operationName, ObjectType objectType)
  {
    super(CODE_NO_SUCH_OPERATION + operationName + " for object: " + objectType);
  }
}
