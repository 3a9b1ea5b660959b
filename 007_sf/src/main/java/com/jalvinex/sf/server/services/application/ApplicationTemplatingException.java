/*
 * Wraps failures that happen while templating an application under one fixed message, either with
 * the underlying exception as the cause or with an identifier appended.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class ApplicationTemplatingException extends SfApplicationException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_APPLICATION_TEMPLATING_ERROR = "There was a problem templating the application.";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public ApplicationTemplatingException(Exception causedBy)
  {
    super(CODE_APPLICATION_TEMPLATING_ERROR, causedBy);
  }

  public ApplicationTemplatingException(String id)
  {
    // The id is appended with no separator, so id "x" gives "There was a problem templating the
    // application.x".
    super(CODE_APPLICATION_TEMPLATING_ERROR + id);
  }
}
