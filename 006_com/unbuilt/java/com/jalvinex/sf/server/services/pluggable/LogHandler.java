/*
 * Writes the SOAP request and response messages of the current Axis message context to the debug
 * log, skipping either one when it is absent. Nothing is read unless debug logging is on, so the
 * messages are only turned into strings when they will be logged.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.logger.Logger;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SimpleChain;

/**
 * Axis handler that logs the soap request and response messages at debug level.
 */
public class LogHandler extends SimpleChain {
  private static final Logger smLogger = Logger.getLogger(LogHandler.class);

  public void invoke(MessageContext context) throws AxisFault {
    if (smLogger.isDebugEnabled()) {
      Message inMsg = context.getRequestMessage();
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
