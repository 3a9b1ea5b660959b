/*
 * Reports a missing preference by name, optionally keeping the cause. Unlike the other lookup
 * failures here, it extends SfApplicationException, not SfSystemException.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class NoSuchPreferenceException extends SfApplicationException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private static final String CODE_NO_SUCH_PREFERENCE = "No Such Preference: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchPreferenceException(String preferenceName)
  {
    super(CODE_NO_SUCH_PREFERENCE + preferenceName);
  }

  public NoSuchPreferenceException(String preferenceName, Exception e)
  {
    super(CODE_NO_SUCH_PREFERENCE + preferenceName, e);
  }
}
