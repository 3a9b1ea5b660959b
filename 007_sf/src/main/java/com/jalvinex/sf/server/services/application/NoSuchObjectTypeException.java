/*
 * Reports an unknown object type by appending the type name to a fixed prefix. The second
 * constructor builds the same message and also keeps the lookup failure as the cause.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchObjectTypeException extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_OBJECT_TYPE = "No such object type: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchObjectTypeException(String itemTypeName)
  {
    super(CODE_NO_SUCH_OBJECT_TYPE + itemTypeName);
  }

  public NoSuchObjectTypeException(String itemTypeName, Exception cause)
  {
    super(CODE_NO_SUCH_OBJECT_TYPE + itemTypeName, cause);
  }
}
