/*
 * Wraps a transport failure and keeps it as the cause. The text is built from the message title,
 * the source's describeSource result and the destinations string.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * A message could not be handed to its transport.
 */
public class CouldNotSendMessageException extends SfApplicationException {

    /**
     * @param cause the transport's failure
     * @param m the message
     * @param s its source
     * @param destinations the destinations, as text
     */
    public CouldNotSendMessageException(Exception cause, Message m, MessageSource s, String destinations) {
        super("Could not send message \"" + m.getTitle() + "\" from " + s.describeSource() + " to" + destinations, cause);
    }
}
