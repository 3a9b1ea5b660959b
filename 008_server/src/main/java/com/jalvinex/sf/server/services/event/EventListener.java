package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * A listener for Events which have occurred in the system.
 */
public interface EventListener {
    /**
     * Method which gets called every time an Event has occurred to notify listeners.
     *
     * @param event An Event that has occurred
     */
    void notifyEvent(Event event) throws SfApplicationException;
}
