/*
 * Reports a missing resource by appending the resource name to a fixed prefix. For example,
 * "forum" gives "No such resource: forum".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchResourceException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_RESOURCE = "No such resource: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchResourceException(String resourceName)
  {
    super(CODE_NO_SUCH_RESOURCE + resourceName);
  }
}
