/*
 * Declares what an event handler can reach: event category, operation, topic, time and data, user
 * names, session and token values, leveled logging, success and error messages, the project id and
 * email sending.
 */
package com.galroto.ctf.events;

import java.util.Date;
import java.util.Map;

public interface EventContext {
   public String getEventCategory();
   public String getEventOperation();
   public String getEventTopic();
   public Date getEventTime();
   public String getComment();
   public Object getOriginalData();
   public Object getUserUpdatedData();
   public Object getUpdatedData();
   public void setAuditComment(String comment);
   public String getUsername();
   public String getExecutingUsername();
   public String getSessionKey();
   /**
    * Declared to throw a checked Exception, so each caller must catch or declare it.
    */
   public String getOneTimeToken() throws Exception;
   public String getIntegratedAppSharedKey();

   /**
    * Each log level has two overloads, with and without a Throwable.
    */
   public void logDebug(String message, Throwable t);
   public void logDebug(String message);
   public void logInfo(String message, Throwable t);
   public void logInfo(String message);
   public void logWarn(String message, Throwable t);
   public void logWarn(String message);
   public void logError(String message, Throwable t);
   public void logError(String message);
   public void logFatal(String message, Throwable t);
   public void logFatal(String message);

   public void addSuccessMessage(String message);
   public void addErrorMessage(String error);

   public String getProjectId();
   /**
    * Returns a boolean; attachments is a raw Map, so the compiler checks neither its key types nor
    * its value types.
    */
   public boolean sendEmail(String from, String to, String bcc, String cc, String subject, String body, Map attachments);
}
