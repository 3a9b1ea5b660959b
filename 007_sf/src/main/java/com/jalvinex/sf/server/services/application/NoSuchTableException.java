/*
 * Reports a missing table by appending the table name to a fixed prefix. For example, "items"
 * gives "No such table: items".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchTableException extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_TABLE = "No such table: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchTableException(String tableName)
  {
    super(CODE_NO_SUCH_TABLE + tableName);
  }
}
