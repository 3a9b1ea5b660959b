/*
 * Adapts an older synchronous EventListener to SynchronousEvent2Listener. It unwraps the legacy
 * Event from each Event2 and forwards it when the optional filter passes.
 */
package com.jalvinex.sf.server.services.event2;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.EventListener;
import com.jalvinex.sf.server.types.SfKey;

public class SynchronousEventListenerWrap implements SynchronousEvent2Listener {

	private EventListener mEventListener;
	private EventFilter mEventFilter;

	public SynchronousEventListenerWrap(EventListener eventListener,
			EventFilter eventFilter) {
		mEventListener = eventListener;
		mEventFilter = eventFilter;
	}

	@Override
	public void notifySynchronousEvent(SfKey sender, Event2 event)
			throws SfApplicationException {
		Event oldEvent = event.getOldEvent();
		// An Event2 with no legacy event is skipped, so neither the filter nor the listener ever
		// sees null here.
		if (oldEvent != null) {
			if (mEventFilter == null || mEventFilter.filterPass(oldEvent)) {
				// The sender key is dropped because the legacy listener takes only the event.
				mEventListener.notifyEvent(oldEvent);
			}
		}
	}
}
