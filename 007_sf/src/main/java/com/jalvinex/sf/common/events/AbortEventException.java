/*
 * Carries the message, optional cause and optional EventFeedback of an aborted event to whoever
 * catches it, and passes the message and cause to SfSystemException.
 */
package com.jalvinex.sf.common.events;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.events.EventFeedback;

/**
 * Exception that is thrown to abort an event
 * so that the operation is not executed
 * 
 */

public class AbortEventException extends SfSystemException {
    
    /**
     * Stays null unless the three-argument constructor is used, so readers must check it.
     */
    private EventFeedback mEventFeedback;

    public AbortEventException(String message) {
        super(message);
    }
    
    public AbortEventException(String message, Exception nestedException) {
        super(message, nestedException);
    }
    
    public AbortEventException(String message, EventFeedback eventFeedback, Exception nestedException) {
        super(message, nestedException);
        mEventFeedback = eventFeedback;
    }

    public EventFeedback getEventFeedback() {
        return mEventFeedback;
    }

}
