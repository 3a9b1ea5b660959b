package com.jalvinex.sf.common.filter;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Indicates that a requested filter does not exist.
 */
public class NoSuchFilterException extends SfApplicationException {
  public NoSuchFilterException(String filterName) {
    // The name is concatenated as given, so a null name reads as "null" in the message.
    super("Filter not found: " + filterName);
  }
}
