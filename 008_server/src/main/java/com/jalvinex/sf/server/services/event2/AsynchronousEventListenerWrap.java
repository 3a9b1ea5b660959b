/*
 * Adapts an older AsynchronousEventListener to the Event2 listener interface. It unwraps the
 * legacy Event held by each Event2, applies the optional legacy filter, and forwards matching
 * events.
 */
package com.jalvinex.sf.server.services.event2;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.event.AsynchronousEventListener;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.types.SfKey;

public class AsynchronousEventListenerWrap implements AsynchronousEvent2Listener {

    private AsynchronousEventListener mEventListener;
    private EventFilter mEventFilter;

    public AsynchronousEventListenerWrap(AsynchronousEventListener eventListener, EventFilter eventFilter) {
        mEventListener = eventListener;
        mEventFilter = eventFilter;
    }

    @Override
    public void notifyAsynchronousEvent(SfKey sender, Event2 event) throws SfApplicationException {
        Event oldEvent = event.getOldEvent();
        // A null filter passes every event. The unwrapped event is not checked for null and goes
        // to the filter and listener as it is.
        if (mEventFilter == null || mEventFilter.filterPass(oldEvent)) {
            // The incoming sender key is not passed on, so the wrapped listener always receives
            // null as the sender.
            mEventListener.notifyAsynchronousEvent(null, oldEvent);
        }
    }
}
