/*
 * Takes no arguments, so every instance carries the CODE_GENERAL message as its only detail.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidStartEndDateException extends SfApplicationException {

  public static final String CODE_GENERAL = "The end date must be after the start date.";

  public InvalidStartEndDateException() {
    super(CODE_GENERAL);
  }
}
