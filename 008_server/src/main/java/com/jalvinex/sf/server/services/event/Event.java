package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.event.processor.AbstractCustomEventProcessor;
import com.galroto.ctf.event.service.EventService;
import com.jalvinex.sf.server.apps.sfmain.auditing.AuditingEventFilter;
import com.jalvinex.sf.server.apps.sfmain.monitoring.MonitoringEventFilter;
import com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring.AbstractAutoMonitoringEventFilter;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Class representing an Event.
 */
public abstract class Event implements Serializable {

    // Static Member Data
    private static final long serialVersionUID = -7112612374931355119L;
    /**
     * Separates a category from its subcategories; eventInCategory relies on it.
     */
    public static final String CATEGORY_SEPARATOR = ".";

    // Member Data
    private String mEventCategory;
    private String mEventOperation;
    private java.util.Date mEventTime;
    private String mSoapSessionId;
    private String mUsername;
    private boolean mCustomEventChild;

    // Monitoring
    protected boolean mBypassingMonitoring = false;

    // Auto-Monitoring
    protected boolean mBypassingRecentAccessUpdate = false;
    protected boolean mBypassingAutoMonitoring = false;
    protected boolean mCheckSpecialPropertiesAutoMonitoring = false;

    /**
     * true: PROJECT_DELETE context
     * false: default
     */
    private boolean mProjectDeleteContext = false;

    /**
     * This constructor is public for generality.
     * @param eventCategory String identifying the event category
     * @param eventOperation String identifying the operation that occurred
     */
    public Event(String eventCategory, String eventOperation) {
        mEventCategory = eventCategory;
        mEventOperation = eventOperation;
        mEventTime = new Date();
        // Set when this event is created while a custom event processor is running on this thread.
        mCustomEventChild = AbstractCustomEventProcessor.IS_CUSTOM_EVENT.get() != null;
        // Bypass flags are read from the creating thread at construction. The event keeps them
        // even if the thread's settings change before filtering.
        mBypassingMonitoring = MonitoringEventFilter.isBypassingMonitoring();
        mBypassingAutoMonitoring = AbstractAutoMonitoringEventFilter.OVERRIDE_SET_TO_FALSE.get();
        // Boolean.TRUE.equals treats an unset (null) value as false.
        mBypassingRecentAccessUpdate =
                Boolean.TRUE.equals(AuditingEventFilter.RECENT_ACCESS_OVERRIDE_SET_TO_FALSE.get());
        mCheckSpecialPropertiesAutoMonitoring =
                Boolean.TRUE.equals(AbstractAutoMonitoringEventFilter.CHECK_SPECIAL_PROPERTIES_OVERRIDE_SET_TO_FALSE.get());
        // find auth service
        RestrictedAuthService authService = ServiceUtilRestrictedIF.getAuthenticationService();
        // The username stays null when there is no active session or no current user.
        if (authService.isActiveSession()) {
            User user = authService.getCurrentUserPOJO(new UserSessionKey[0]);
            if (user != null) {
                mUsername = user.getUsername();
            }
        }
    }

    /**
     * Retrieves the event category
     * @return Category of the Event
     */
    public String getEventCategory() {
        return this.mEventCategory;
    }

    /**
     * Retrieves the event operation
     * @return Operation of the Event
     */
    public String getEventOperation() {
        return this.mEventOperation;
    }

    /**
     * Retrieves whether or not this is a child post CustomEventProcessor.handle
     * @return Whether or not this is a child post CustomEventProcessor.handle
     */
    public boolean isCustomEventChild() {
        return this.mCustomEventChild;
    }

    /**
     * Retrieves the username of the user who caused this Event
     * @return String for the username
     */
    public String getUsername() {
        return mUsername;
    }

    /**
     * Retrieves the SOAP Session ID for this Event
     * @return The SOAP Session ID
     */
    public String getSoapSessionId() {
        return mSoapSessionId;
    }

    /**
     * Sets the SOAP Session ID for this Event
     * @param soapSessionId The SOAP Session ID to use for this Event
     */
    public void setSoapSessionId(String soapSessionId) {
        mSoapSessionId = soapSessionId;
    }

    /**
     * Retrieves the key of this Event
     * @return The key of this Event
     */
    public abstract SfKey getKey();

    /**
     * Retrieves a String representation of this Event
     * @return String representation of this Event
     */
    public String toString() {
        // Also used in EventFilterException messages, for example "object.field#update, time: ...,
        // user: null".
        return mEventCategory + "#" + mEventOperation + ", time: " + mEventTime + ", user: " + mUsername;
    }

    /**
     * Determines if this Event is in the given category or one of its subcategories
     * @param category The category desired to be compared against
     * @return True if this is in the given category
     */
    public boolean eventInCategory(String category) {
        // Matches the category itself or any deeper one. "object.field" is in "object", but
        // "objectX" is not, because the separator must follow. The event's own category must be
        // non-null.
        return (this.mEventCategory.equals(category) ||
                this.mEventCategory.startsWith(category + CATEGORY_SEPARATOR));
    }

    /**
     * Retrieves the time this Event occurred
     * @return java.util.Date representing the time of this Event
     */
    public Date getEventTime() {
        return mEventTime;
    }

    /**
     * Notifies the event service about this Event occurring.
     */
    public void notifyEvent() {
        // The service is looked up by its JNDI name on every call.
        EventService eventService = (EventService) ServiceUtilRestrictedIF.
                lookupService("java:global/teamforge/events-impl/EventServiceImpl!com.galroto.ctf.event.service.EventService");
        eventService.notifyEvent(this);
    }

    /**
     * Retrieves the queue name for this type of event.
     *
     * @return name of the event queue for this type of event.
     */
    public String getEventQueueName() {
        // Defaults to standard queue name.  Override for custom queue name.
        return "EventQueue";
    }

    /**
     * Gets whether or not this Event should bypass monitoring for the EventFilters .
     *
     * @return Whether or not this Event should bypass monitoring for the EventFilters.
     */
    public boolean isBypassingMonitoring() {
        return mBypassingMonitoring;
    }

    /**
     * Gets whether or not this Event should bypass auto-monitoring for the EventFilters .
     *
     * @return Whether or not this Event should bypass auto-monitoring for the EventFilters.
     */
    public boolean isBypassingAutoMonitoring() {
        return mBypassingAutoMonitoring;
    }

    /**
     * Gets whether or not this Event should bypass auto-monitoring for special checking for the EventFilters .
     *
     * @return Whether or not this Event should bypass auto-monitoring for special checking for the EventFilters.
     */
    public boolean isCheckSpecialPropertiesAutoMonitoring() {
        return mCheckSpecialPropertiesAutoMonitoring;
    }

    /**
     * Gets whether or not this Event should bypass its recent access update for auditing.
     *
     * @return Whether or not this Event should bypass its recent access update for auditing.
     */
    public boolean isBypassingRecentAccessUpdate() {
        return mBypassingRecentAccessUpdate;
    }

    /**
     * Gets whether or not this Event occurred in a project delete context
     * @return Whether or not this Event occurred in a project delete context
     */
    public boolean isProjectDeleteContext() {
        // False unless set after construction. The auto-monitoring filter uses it to drop item
        // events raised during a project delete.
        return mProjectDeleteContext;
    }

    /**
     * Sets whether or not this Event occurred in a project delete context
     * @param projectDeleteContext Whether or not this Event occurred in a project delete context
     */
    public void setProjectDeleteContext(boolean projectDeleteContext) {
        this.mProjectDeleteContext = projectDeleteContext;
    }
}
