/*
 * Keeps the exception that broke stored-message deserialization as the cause, under one fixed
 * message.
 */
package com.jalvinex.sf.server.services.storedmessage;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class MessageDeserializationException extends SfApplicationException {

  public MessageDeserializationException(Exception exception) {
    super("Error deserializing stored message!", exception);
  }
}
