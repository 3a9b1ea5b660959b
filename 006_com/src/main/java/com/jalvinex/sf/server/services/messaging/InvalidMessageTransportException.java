/*
 * The text names the unknown transport id after "Invalid message transport: ", with no cause
 * attached.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * No message transport is known by the given name.
 */
public class InvalidMessageTransportException extends SfApplicationException {

    public InvalidMessageTransportException(String transportId) {
        super("Invalid message transport: " + transportId);
    }
}
