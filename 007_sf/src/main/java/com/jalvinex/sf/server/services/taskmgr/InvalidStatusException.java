/*
 * Reports a bad task status with either the default CODE_GENERAL message or a reason supplied
 * through the one-argument constructor.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidStatusException extends SfApplicationException {

  public static final String CODE_GENERAL = "The task status is invalid.";

  public InvalidStatusException() {
    super(CODE_GENERAL);
  }

  public InvalidStatusException(String why) {
    super(why);
  }
}
