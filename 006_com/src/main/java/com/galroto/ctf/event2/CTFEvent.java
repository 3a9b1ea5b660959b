package com.galroto.ctf.event2;

import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.types.SfKey;

import java.util.List;

/**
 * This class is a simple wrapper for the messages pushed to
 * the event queue. It holds a key, an event object, a list
 * of async listeners and a stored message key.
 *
 */
public class CTFEvent {

	private SfKey mKey;
	private Event2 mEvent;
	
	private List<AsynchronousEvent2ListenerWrap> mAsyncEvents;
	private String mStoredMessageKey;
	
	/**
	 * The list is stored as given, not copied, so later changes by the caller show through
	 * getAsyncEvents.
	 */
	public CTFEvent(SfKey key, Event2 event, List<AsynchronousEvent2ListenerWrap> asyncEvents, String storedMessageKey) {
		mKey = key;
		mEvent = event;
		mAsyncEvents = asyncEvents;
		mStoredMessageKey = storedMessageKey;
	}

	public SfKey getKey() {
		return mKey;
	}

	public Event2 getEvent() {
		return mEvent;
	}	
	
	public List<AsynchronousEvent2ListenerWrap> getAsyncEvents() {
		return mAsyncEvents;
	}
	
	public String getStoredMessageKey() {
		return mStoredMessageKey;
	}

}
