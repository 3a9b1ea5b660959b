/*
 * Takes no arguments, so its message is always the CODE_GENERAL text, which is also public for
 * callers to compare against.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidRollupPreferenceException extends SfApplicationException {

  public static final String CODE_GENERAL = "Invalid task status rollup preference";

  public InvalidRollupPreferenceException() {
    super(CODE_GENERAL);
  }
}
