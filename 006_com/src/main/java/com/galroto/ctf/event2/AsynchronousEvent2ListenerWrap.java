/*
 * Wraps an asynchronous event listener with its id, rank, filter and topics, and gives the wrap an
 * identity based on the listener alone.
 */
package com.galroto.ctf.event2;

import com.jalvinex.sf.server.services.event2.AsynchronousEvent2Listener;
import com.jalvinex.sf.server.services.event2.Event2Filter;

public class AsynchronousEvent2ListenerWrap extends Event2ListenerWrap<AsynchronousEvent2Listener> {
	
	public AsynchronousEvent2ListenerWrap(int id, int rank, AsynchronousEvent2Listener eventListener, Event2Filter eventFilter, String[] topics) {
		super(id, rank, eventListener, eventFilter, topics);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AsynchronousEvent2ListenerWrap)) {
			return false;
		}

		AsynchronousEvent2ListenerWrap that = (AsynchronousEvent2ListenerWrap) obj;
		// Id, rank, filter and topics are ignored, so two wraps of the same listener are equal.
		// Because hashCode follows the same rule, a hash set keeps one wrap per listener.
		return getEventListener().equals(that.getEventListener());
	}

	@Override
	public int hashCode() {
		return getEventListener().hashCode();
	}
}
