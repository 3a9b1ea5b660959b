/*
 * Signals that project access settings cannot be changed. The no-argument form uses the fixed
 * CODE_GENERAL message, and the other form carries a reason supplied by the caller.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotEditProjectAccessException extends SfApplicationException
{
  public static final String CODE_GENERAL = "The project access cannot be changed by a non-super-user, " +
                                            "when PROJECT_ACCESS_EDITABLE is false";

  public CannotEditProjectAccessException()
  {
    super(CODE_GENERAL);
  }

  public CannotEditProjectAccessException(String reason)
  {
    super(reason);
  }
}
