/*
 * Reports an unknown operation category by appending the category name to a fixed prefix. For
 * example, "edit" gives "No such operation category: edit".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchOperationCategoryException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_OPERATION_CATEGORY = "No such operation category: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchOperationCategoryException(String categoryName)
  {
    super(CODE_NO_SUCH_OPERATION_CATEGORY + categoryName);
  }
}
