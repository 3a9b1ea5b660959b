/*
 * Wraps a failure during stored-message serialization as an SfApplicationException, with one fixed
 * message and the original exception kept as the cause for logs and callers.
 */
package com.jalvinex.sf.server.services.storedmessage;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class MessageSerializationException extends SfApplicationException {

  /**
   * Always uses a fixed message and keeps the underlying exception as the cause.
   */
  public MessageSerializationException(Exception exception) {
    super("Error serializing stored message!", exception);
  }
}
