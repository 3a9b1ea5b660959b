/*
 * An Axis handler chain that, while debug logging is on, writes the SOAP text of the request and
 * the response held in each message context it is invoked with.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.logger.Logger;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SimpleChain;

/**
 * Logs SOAP requests and responses at debug level
 */
public class LogHandler extends SimpleChain {

    private static final Logger smLogger = Logger.getLogger(LogHandler.class);

    public void invoke(MessageContext context) throws AxisFault {

        // The debug check comes first so the SOAP parts are not turned into strings when nothing
        // would be logged.
        if (smLogger.isDebugEnabled()) {
            Message inMsg = context.getRequestMessage();
            // The request and the response may each be null, so each is checked on its own.
            if (inMsg != null) {
                smLogger.debug("Soap Request: " + inMsg.getSOAPPartAsString());
            }

            Message outMsg = context.getResponseMessage();
            if (outMsg != null) {
                smLogger.debug("Soap Response: " + outMsg.getSOAPPartAsString());
            }
        }
    }
}
