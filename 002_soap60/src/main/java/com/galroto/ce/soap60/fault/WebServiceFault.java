/*
 * Base Axis fault for the service that pairs a fault code with a fault string refined from the
 * cause. The string starts as the cause's message. An abort-event cause replaces it with its event
 * feedback error lines, and an exception with an id then has that id appended in brackets. The
 * order matters, because the id must be added to whatever string the abort step left.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ctf.common.exceptions.SfException;
import com.jalvinex.sf.common.events.AbortEventException;
import com.jalvinex.sf.events.EventFeedback;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

public class WebServiceFault extends AxisFault {

    private static final String ABORT_EVENT_ERRORSTRING =
        "Error processing event: ";

    public WebServiceFault(QName faultCode, String faultString) {
        // Null actor and detail mean only the code and string are set.
        super(faultCode, faultString, null, null);
    }

    public WebServiceFault(QName faultCode, Throwable cause) {
        this(faultCode, cause.getMessage());
        setFaultStringIfAbortEventException(cause);

        if (cause instanceof SfException && ((SfException) cause).getExceptionId() != null) {
            setFaultStringWithExceptionId(cause);
        }
    }

    private void setFaultStringIfAbortEventException(Throwable cause) {
        if (cause instanceof AbortEventException) {
            EventFeedback eventFeedback =
                ((AbortEventException) cause).getEventFeedback();
            if (eventFeedback != null) {
                String[] errorMessages = eventFeedback.getErrorMessages();
                StringBuffer errorMsgBuffer = new StringBuffer();
                // Each message is followed by a newline, so messages "a" and "b" give "Error
                // processing event: a\nb\n".
                for (int i = 0; i < errorMessages.length; i++) {
                    String message = errorMessages[i];
                    errorMsgBuffer.append(message);
                    errorMsgBuffer.append("\n");
                }
                setFaultString(ABORT_EVENT_ERRORSTRING
                    + errorMsgBuffer.toString());
            }
        }
    }

    private void setFaultStringWithExceptionId(Throwable cause) {
        StringBuilder faultString = new StringBuilder(getFaultString() != null ? getFaultString() : "");
        faultString.append("[");
        faultString.append(((SfException) cause).getExceptionId());
        faultString.append("]");
        setFaultString(faultString.toString());
    }

    public WebServiceFault(QName faultCode, FaultSummary faultSummary,
            Throwable cause) {
        // The summary's string form and a space prefix the cause message; abort feedback and
        // exception ids are not applied here.
        this(faultCode, faultSummary + " " + cause.getMessage());
    }

}
