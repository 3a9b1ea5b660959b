package com.jalvinex.sf.server.services.event2;

import com.jalvinex.sf.server.services.event.Event;

import java.util.Map;

/**
 * Filter used to restrict the events a user has subscribed to.
 */
public interface Event2Filter {

	/**
	 * Test whether the event passes the filter
	 * 
	 * @param properties
	 *            The event to filter
	 * @return True if the event passed the filter. False otherwise
	 */
    public boolean match(Map<String, Object> properties);

	/**
	 * Test whether the event passes the filter
	 * 
	 * @param event
	 * @return True if the event passed the filter. False otherwise
	 */
	public boolean filterPass(Event event);

}
