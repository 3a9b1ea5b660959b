package com.galroto.ctf.event2.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.event2.CTFEvent;
import com.galroto.ctf.event2.store.EventStore;
import com.jalvinex.sf.server.services.event2.AsynchronousEvent2Listener;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.Event2Filter;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.types.SfKey;

public interface Event2Service {
	
	public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/events-impl/Event2ServiceImpl!com.galroto.ctf.event2.service.Event2Service";
	
	public void setStore(EventStore store);
	
	/**
	 * Called with no topic arguments, the array is empty, not null; Event2ListenerWrap treats only
	 * null as "*", and an empty array matches no topic.
	 */
	public void registerSynchronousEventListener(SynchronousEvent2Listener listener, int rank, Event2Filter filter, String... topic);
	public void unregisterSynchronousEventListener(SynchronousEvent2Listener listener);
	
	public void registerAsynchronousEventListener(AsynchronousEvent2Listener listener, int rank, Event2Filter filter, String... topic);
	public void unregisterAsynchronousEventListener(AsynchronousEvent2Listener listener);
	
	/**
	 * 
	 * @param key
	 * @param event
	 * @throws SfApplicationException If the event could not be delivered
	 */
	public void notifyEvent(SfKey key, Event2 event) throws SfApplicationException;
	
	/**
	 * Same contract as the two-argument form, with a flag for multi-step operations.
	 */
	public void notifyEvent(SfKey key, Event2 event, boolean persistInMultiStepOp) throws SfApplicationException;
	
	/**
	 * Tells whether event delivery is active or not
	 * @return whether event delivery is active or not
	 */
	public boolean isActive();
	
	/**
	 * Tells the Event2Service to decrement the event
	 */
	void decrementEvent();
	
	void queueAsyncEventsProcessing(CTFEvent event);

}
