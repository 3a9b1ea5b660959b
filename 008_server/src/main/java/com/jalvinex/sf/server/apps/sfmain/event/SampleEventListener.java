package com.jalvinex.sf.server.apps.sfmain.event;

import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventListener;

/**
 * A sample event listener that holds a stateful reference on an event.
 *
 */
public class SampleEventListener implements EventListener {

    /**
     * Holds only the most recent event. Later notifications overwrite it, and access is not
     * synchronized.
     */
    private Event mEvent;

    @Override
    public void notifyEvent(Event event) {
        mEvent = event;
    }

    public Event getEvent() {
        return mEvent;
    }

    /**
     * getEvent returns null after this until the next notifyEvent.
     */
    public void clearEvent() {
        mEvent = null;
    }
}
