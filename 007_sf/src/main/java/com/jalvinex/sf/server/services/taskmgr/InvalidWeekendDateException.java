/*
 * Reports a weekend start or end date under one fixed message and keeps two flags so callers can
 * tell which date failed; the constructor does not check them, so both, one or neither may be set.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidWeekendDateException extends SfApplicationException {

  private boolean mStartDateInvalid;
  private boolean mEndDateInvalid;

  public InvalidWeekendDateException(boolean startDateInvalid, boolean endDateInvalid) {
    super("A start or end date cannot fall on a weekend for a task that disallows it.");
    mStartDateInvalid = startDateInvalid;
    mEndDateInvalid = endDateInvalid;
  }

  public boolean isStartDateInvalid() {
    return mStartDateInvalid;
  }

  public boolean isEndDateInvalid() {
    return mEndDateInvalid;
  }
}
