package com.jalvinex.sf.server.services.event2;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.SfKey;

/**
 * This interface is used to receive notification for synchronous events.
 */
public interface SynchronousEvent2Listener {

	/**
	 * This method's implementation should contain the special handing for the
	 * received event. This method is called by the event service when an event
	 * being listened to is published and passes the filter.
	 * 
	 * @param sender
	 *            The private key of the entity who sent the original event.
	 * @param event
	 *            The original event that was published
	 */
	public void notifySynchronousEvent(SfKey sender, Event2 event)
			throws SfApplicationException;

}
