/*
 * Builds Axis faults from a fault code plus either a plain string, a cause, or a summary and a
 * cause. The cause-based constructor starts from the cause's message. It may then replace that
 * message with the joined event error messages of an AbortEventException, and it then appends an
 * SfException id in brackets. This order keeps the id on the final string.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ctf.common.exceptions.SfException;
import com.jalvinex.sf.common.events.AbortEventException;
import com.jalvinex.sf.events.EventFeedback;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

/**
 * Exceptions need to be converted into sensible AxisFaults so that the client
 * is not left guessing the error that caused the exception. Also, the errors
 * specifically caused by event responses from the server, result in planting
 * special handling so that we can glean out the exact error message in the
 * EventFeedback
 * 
 */
public class WebServiceFault extends AxisFault {
    /** String to add as a prefix to all event related exceptions */
    private static final String ABORT_EVENT_ERRORSTRING = "Error processing event: ";
    
    /**
     * Creates a new instance of the object with a reference to the fault code
     * and the fault string
     * 
     * @param faultCode
     * @param faultString
     */
    public WebServiceFault(QName faultCode, String faultString) {
        // Only the code and the string are set; the other two fault fields are passed as null.
        super(faultCode, faultString, null, null);
    }

    /**
     * Creates a new instance of the object with a reference to the fault code
     * and the fault string set to the cause's message.
     * If the cause is an AbortEventException with event feedback, the fault
     * string is replaced by the event error messages. If the cause carries an
     * exception id, it is appended to the fault string.
     * 
     * @param faultCode
     * @param cause
     */
    public WebServiceFault(QName faultCode, Throwable cause){
    	// A null cause throws NullPointerException here; a null message leaves the fault string
    	// null until the steps below.
    	this(faultCode, cause.getMessage());
    	
    	setFaultStringIfAbortEventException(cause);
    	setFaultStringWithExceptionId(cause);
    }

    /**
     * Sets the fault string if the given cause is an AbortEventException.
     * @param cause
     */
    private void setFaultStringIfAbortEventException(Throwable cause){
        if (cause instanceof AbortEventException){
            EventFeedback eventFeedback = 
                ((AbortEventException)cause).getEventFeedback();
            
            // Without feedback, the cause's own message is kept.
            if(eventFeedback != null){
                String[] errorMessages = eventFeedback.getErrorMessages();
                
                StringBuffer errorMsgBuffer = new StringBuffer();
                // Each message is followed by a newline, so messages a and b give "Error
                // processing event: a\nb\n"; an empty array leaves just the prefix.
                for (int i = 0; i < errorMessages.length; i++) {
                    String message = errorMessages[i];
                    errorMsgBuffer.append(message);
                    errorMsgBuffer.append("\n");
                }
                setFaultString(ABORT_EVENT_ERRORSTRING + 
                               errorMsgBuffer.toString());
            }
        }
    }
    
    /**
     * Appends the exceptionId of the given cause to the fault string.
     * 
     * @param cause
     */
    private void setFaultStringWithExceptionId(Throwable cause){
        
        if(cause instanceof SfException && 
           ((SfException)cause).getExceptionId() != null){
           
            // A null fault string counts as empty, so the result is just the bracketed id;
            // otherwise "Bad input" with id E1 becomes "Bad input[E1]".
            StringBuilder faultString = 
                new StringBuilder((getFaultString() != null)? 
                                   getFaultString(): "");
            faultString.append("[");        
            faultString.append(((SfException)cause).getExceptionId());
            faultString.append("]");
            setFaultString(faultString.toString()); 
        }
        
    }
    
    /**
     * constructor
     * @param faultCode
     * @param faultSummary
     * @param cause
     */
    public WebServiceFault(QName faultCode, 
                           FaultSummary faultSummary,
                           Throwable cause){
       
        // FaultSummary is joined through its string form, and no event or exception-id handling
        // runs on this path.
        this(faultCode, faultSummary + " " + cause.getMessage( ));
    }
    
}
