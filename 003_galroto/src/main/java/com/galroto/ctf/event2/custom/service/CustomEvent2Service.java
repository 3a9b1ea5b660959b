package com.galroto.ctf.event2.custom.service;

import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

/**
 * Expected order: retrieveSuccessMessages and retrieveErrorMessages collect the events gathered so
 * far, and the same lists go unchanged to publishEventMessages at the end of the service method.
 * The lists are raw List types, so the compiler does not check their element types.
 */
public interface CustomEvent2Service {
	/**
	 * Implicitly public, static and final. This interface declares only a global name, and its
	 * bean and interface segments must stay in step with the deployed bean.
	 */
	final static String GLOBAL_JNDI_NAME = "java:global/teamforge/events-impl/CustomEvent2ServiceImpl!com.galroto.ctf.event2.custom.service.CustomEvent2Service";
	
	/**
	 * Publish the specified IEvents.
	 * 
	 * @param successMessages List of events for which no exception was thrown
	 * @param errorMessages List of events for which an exception was thrown
	 */
	void publishEventMessages(List successMessages, List errorMessages);

	/**
	 * Return a List of the IEvents for which no exception was thrown up to the point where this method is called.
	 * ATTENTION: this is a read-only list of events. The caller should never change this list or any of its events.
	 * The returned value should be passed as a parameter to the method {@link CustomEvent2Service#publishEventMessages(List, List) publishEventMessages()}
	 * at the end of the invoked service method.
	 *
	 * @return The list of success messages
	 */
	List retrieveSuccessMessages(UserSessionKey... sessionKeys);

	/**
	 * Return a List of the IEvents for which an exception was thrown up to the point where this method is called.
	 * ATTENTION: this is a read-only list of events. The caller should never change this list or any of its events.
	 * The returned value should be passed as a parameter to the method {@link CustomEvent2Service#publishEventMessages(List, List) publishEventMessages()}
	 * at the end of the invoked service method.
	 *
	 * @return The list of error messages
	 */
	List retrieveErrorMessages(UserSessionKey... sessionKeys);

}
