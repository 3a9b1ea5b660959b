package com.galroto.ctf.event.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.event.AsynchronousEventListener;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.EventListener;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface EventService {
	
	/**
	 * The java:global name serves lookups inside the server; REMOTE_JNDI_NAME names the remote
	 * view through the ejb: prefix.
	 */
	public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/events-impl/EventServiceImpl!com.galroto.ctf.event.service.EventService";
	public static final String REMOTE_JNDI_NAME = "ejb:teamforge/events-impl/EventServiceImpl!com.galroto.ctf.event.service.EventServiceRemote";

	/**
	 * Register a synchronous listener.
	 */
	public void registerEventListener(EventListener listener, EventFilter filter);

	/**
	 * Register an asynchronous listener.
	 */
	public void registerAsynchronousEventListener(AsynchronousEventListener listener, EventFilter filter);

	/**
	 * Removes listener for events.
	 * @return whether the listener was removed
	 */
	public boolean removeEventListener(EventListener listener) throws SfApplicationException;

	/**
	 * Removes asynchronous listener for events.
	 * @return whether the listener was removed
	 */
	public boolean removeAsynchronousEventListener(AsynchronousEventListener asynchronousListener) throws SfApplicationException;

	/**
	 * Notify all listeners that the given event occurred.
	 */
	public void notifyEvent(Event event);

	/**
	 * get asynchronous listener and filter
	 */
	public Map getAsynchronousFilterMap(); 

	/**
	 * Ignores asynchronous events fired before the given time.
	 * @param fireBefore
	 * @param userSessionKeysToExclude
	 */
	public void ignoreAsynchronousEventsBefore(Date fireBefore, UserSessionKey... userSessionKeysToExclude) ;
	
	/**
	 * get listeners
	 */
	public Set getListeners();
	
	/**
	 * Returns the filter registered for the given listener.
	 */
	public EventFilter getFilterForListener(EventListener listener);
}
