package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown by Event Filter
 */
public class EventFilterException extends SfApplicationException {

    /**
     * Indicates that an Event Filter encountered an error
     *
     * @param event      The event that caused the error
     * @param eventState The event state that caused the error
     */
    public EventFilterException(Event event, String eventState) {
        // Calls event.toString(), so the event must not be null. The message reads "Error while
        // trying to filter Event (<event>) with event state: (<state>)".
        super("Error while trying to filter Event (" + event.toString() + ") " +
                "with event state: (" + eventState + ")");
    }

    /**
     * Indicates that an Event Filter encountered an error
     *
     * @param event      The event that caused the error
     * @param eventState The event state that caused the error
     * @param ex         The underlying exception
     */
    public EventFilterException(Event event, String eventState, Exception ex) {
        // Builds the same message as above and keeps the underlying exception as the cause.
        super("Error while trying to filter Event (" + event.toString() + ") " +
                "with event state: (" + eventState + ")", ex);
    }
}
