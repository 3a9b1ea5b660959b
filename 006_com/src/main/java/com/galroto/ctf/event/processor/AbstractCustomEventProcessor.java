package com.galroto.ctf.event.processor;

public abstract class AbstractCustomEventProcessor {
	/**
	 * thread local variable to enable custom event processor to know 
	 * it is processing for custom event or built in events
	 */
	public static final ThreadLocal IS_CUSTOM_EVENT = new ThreadLocal();
	
}
