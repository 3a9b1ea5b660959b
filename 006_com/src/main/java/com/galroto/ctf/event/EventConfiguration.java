/*
 * Holds the event queue name and a suffix string for ignored queues.
 */
package com.galroto.ctf.event;

public class EventConfiguration {
	public static final String EVENT_QUEUE = "EventQueue";
	public static final String IGNORED_QUEUE_SUFFIX = "$Ignored";
}
