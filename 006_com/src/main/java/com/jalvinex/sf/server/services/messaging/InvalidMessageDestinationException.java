package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * A destination of a message cannot be used by the transport.
 */
public class InvalidMessageDestinationException extends SfApplicationException {

    public InvalidMessageDestinationException(String message, MessageDestination destination) {
        super(message + ": " + destination.stringValue());
    }
}
