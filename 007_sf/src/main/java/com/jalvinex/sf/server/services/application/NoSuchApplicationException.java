/*
 * Reports that no application exists under the given name, which is appended to a fixed prefix.
 * For example, "demo" gives "No such application: demo".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchApplicationException extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_APPLICATION = "No such application: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchApplicationException(String applicationName)
  {
    super(CODE_NO_SUCH_APPLICATION + applicationName);
  }
}
