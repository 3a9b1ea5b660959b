/*
 * The text is "Invalid message source: " followed by the source's describeSource result, with no
 * cause attached.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * The source of a message cannot be used by the transport.
 */
public class InvalidMessageSourceException extends SfApplicationException {

    public InvalidMessageSourceException(MessageSource source) {
        super("Invalid message source: " + source.describeSource());
    }
}
