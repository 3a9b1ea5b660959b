// Stand-in for the backend's host side: the EventContext that custom event handlers are given.
package com.galroto.stubs.backend;

import com.galroto.ctf.events.EventContext;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.apps.sfmain.event.ApiHelper;
import com.jalvinex.sf.server.apps.sfmain.event.InvalidApiLevelException;
import com.jalvinex.sf.server.apps.sfmain.event.UnsupportedEventObjectTypeException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Date;
import java.util.Map;

/**
 * One event as a handler sees it: its fields, and its objects as the SOAP objects of the
 * handler's API level, marshalled by ApiHelper. Messages go to CustomEvent2Service; the
 * sign-in and mail of the host are not in the stand-in.
 */
class EventContextStandIn implements EventContext {

    private static final Logger smLogger = Logger.getLogger(EventContextStandIn.class);

    private final Event2 event;
    private final String apiLevel;
    private final String executingUsername;
    private final CustomEvent2StandIn messages;
    private String auditComment;

    EventContextStandIn(Event2 event, String apiLevel, String executingUsername, CustomEvent2StandIn messages) {
        this.event = event;
        this.apiLevel = apiLevel;
        this.executingUsername = executingUsername;
        this.messages = messages;
    }

    /** @return the event's object as a SOAP object, marshalled in a session of the event's user (if it has one) */
    private Object marshal(String property) {
        ObjectDO object = (ObjectDO) event.getProperty(property);
        String username = getUsername();
        try {
            return object == null ? null : ApiHelper.marshalDataObject(apiLevel, object,
                    username == null ? null : UserTokenKey.getUserTokenKey(username));
        } catch (InvalidApiLevelException | UnsupportedEventObjectTypeException e) {
            throw new SfSystemException(e);
        }
    }

    public String getEventCategory() {
        return (String) event.getProperty(Event2.CATEGORY_FIELD);
    }

    public String getEventOperation() {
        return (String) event.getProperty(Event2.OPERATION_FIELD);
    }

    public String getEventTopic() {
        return event.getTopic();
    }

    public Date getEventTime() {
        return (Date) event.getProperty(Event2.TIME_FIELD);
    }

    public String getComment() {
        return auditComment != null ? auditComment : (String) event.getProperty(Event2.COMMENT_FIELD);
    }

    public Object getOriginalData() {
        return marshal(Event2.ORIGINAL_OBJECT_FIELD);
    }

    public Object getUserUpdatedData() {
        return marshal(Event2.USER_UPDATED_OBJECT_FIELD);
    }

    public Object getUpdatedData() {
        return marshal(Event2.UPDATED_OBJECT_FIELD);
    }

    public void setAuditComment(String comment) {
        auditComment = comment;
    }

    public String getUsername() {
        return (String) event.getProperty(Event2.USER_FIELD);
    }

    public String getExecutingUsername() {
        return executingUsername.isEmpty() ? getUsername() : executingUsername;
    }

    public String getSessionKey() {
        throw new UnsupportedOperationException("The host's sessions are not in the backend stand-in");
    }

    public String getOneTimeToken() throws Exception {
        throw new UnsupportedOperationException("The host's sign-in is not in the backend stand-in");
    }

    public String getIntegratedAppSharedKey() {
        throw new UnsupportedOperationException("The host's sign-in is not in the backend stand-in");
    }

    public void logDebug(String message, Throwable t) {
        smLogger.debug(message + ": " + t);
    }

    public void logDebug(String message) {
        smLogger.debug(message);
    }

    public void logInfo(String message, Throwable t) {
        smLogger.info(message, t);
    }

    public void logInfo(String message) {
        smLogger.info(message);
    }

    public void logWarn(String message, Throwable t) {
        smLogger.warn(message, t);
    }

    public void logWarn(String message) {
        smLogger.warn(message);
    }

    public void logError(String message, Throwable t) {
        smLogger.error(message, t);
    }

    public void logError(String message) {
        smLogger.error(message);
    }

    public void logFatal(String message, Throwable t) {
        smLogger.fatal(message, t);
    }

    public void logFatal(String message) {
        smLogger.fatal(message);
    }

    public void addSuccessMessage(String message) {
        messages.addMessage(true, message);
    }

    public void addErrorMessage(String error) {
        messages.addMessage(false, error);
    }

    public String getProjectId() {
        Object object = event.getProperty(Event2.ORIGINAL_OBJECT_FIELD);
        ProjectKey projectId = object instanceof ItemDO ? ((ItemDO) object).getProjectId()
                : object instanceof FolderDO ? ((FolderDO) object).getProjectId()
                : object instanceof ProjectDO ? ((ProjectDO) object).key() : null;
        return projectId == null ? null : projectId.getGuid();
    }

    public boolean sendEmail(String from, String to, String bcc, String cc, String subject, String body, Map attachments) {
        throw new UnsupportedOperationException("The host's mail is not in the backend stand-in");
    }
}
