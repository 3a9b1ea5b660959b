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

import java.io.Serializable;
import java.util.Date;

/**
 * Base class for event which carry state and are broadcast to listeners.
 * 
 *
 */
public abstract class Event implements Serializable {
	private static final long serialVersionUID = -7112612374931355119L;	
	
	/**
	 * The separator character used in event categories.
	 */
	public static final String CATEGORY_SEPARATOR = ".";

	/** the event category */
	private String mEventCategory;

	/** the event operation */
	private String mEventOperation;

	/** the time this event takes effect */
	private Date mEventTime;

	/** a flag, which indicates whether this event is the child of another custom event or not */
	private boolean mCustomEventChild;

    /** the username of the user who caused the event. */
    private String mUsername;

	/** optional soap session id, lets consumers tie events together */
	private String mSoapSessionId;

	/** flag which holds the status where monitoring has been explicitly bypassed due to batch processing or other
	 * programmatic action */
	protected boolean mBypassingMonitoring = false;

	/** flag which holds whether automonitoring events should be bypassed */
	protected boolean mBypassingAutoMonitoring = false;

	/** flag which holds whether the recent access update should be bypassed */
	protected boolean mBypassingRecentAccessUpdate = false;

	/** flag which holds whether auto monitoring events associated with special properties should be raised or not*/
	protected boolean mCheckSpecialPropertiesAutoMonitoring = false;

	/** Flag which holds whether the context of this request is the result of a delete of the project */
	private boolean mProjectDeleteContext = false;

	/**
	 * Create an event of the given category and operation, timestamped for now.
	 * 
	 * @param eventCategory the category of the event
	 * @param eventOperation the operation which caused the event
	 */
	public Event(String eventCategory, String eventOperation) {
		// Everything below is captured once, on the creating thread. Later getters return these
		// snapshots, not the thread or session state at the time they are read.
		mEventCategory = eventCategory;
		mEventOperation = eventOperation;
		mEventTime = new Date();
        // A non-null IS_CUSTOM_EVENT value on this thread means the event is raised while a custom
        // event is being processed, so it is marked as a child.
        mCustomEventChild = AbstractCustomEventProcessor.IS_CUSTOM_EVENT.get() != null;

		// determine and cache the bypass monitoring mode for lifetime of this event instance
		mBypassingMonitoring = MonitoringEventFilter.isBypassingMonitoring();

		// auto-monitor bypass is read from a ThreadLocal
		mBypassingAutoMonitoring = AbstractAutoMonitoringEventFilter.
				OVERRIDE_SET_TO_FALSE.get().booleanValue();

		// Boolean.TRUE.equals treats an unset (null) ThreadLocal as false. The auto-monitoring
		// read above calls booleanValue() directly, so that ThreadLocal must never yield null.
		mBypassingRecentAccessUpdate = Boolean.TRUE.equals(AuditingEventFilter.
				RECENT_ACCESS_OVERRIDE_SET_TO_FALSE.get());

		// An unset value counts as false here as well.
		mCheckSpecialPropertiesAutoMonitoring = Boolean.TRUE.equals(
				AbstractAutoMonitoringEventFilter.CHECK_SPECIAL_PROPERTIES_OVERRIDE_SET_TO_FALSE.get());

		// get the current user
		RestrictedAuthService authService = ServiceUtilRestrictedIF.getAuthenticationService();
		
		// The username stays null when there is no active session or no current user, and toString
		// then prints "user: null".
		if (authService.isActiveSession()) {
            User user = authService.getCurrentUserPOJO();
            if (null != user) {
				mUsername = user.getUsername();
			}
		}
	}

	/**
	 * @return The event category
	 */
	public String getEventCategory() {
		return mEventCategory;
	}

	/**
	 * @return The event operation
	 */
	public String getEventOperation() {
		return mEventOperation;
	}

	/**
	 * @return true if this event is mapped to a custom event
	 */
	public boolean isCustomEventChild() {
		return mCustomEventChild;
	}

	/**
	 * @return the username of the user who caused the event
	 */
	public String getUsername() {
		return mUsername;
	}

	/**
	 * @return the soapSessionId of this event.  Null if not set.
	 */
	public String getSoapSessionId() {
		return mSoapSessionId;
	}

	/**
	 * Store an optional soap session id in the event so that the consumer can tie events together, if needed
	 *
	 * @param soapSessionId the soap session id
	 */
	public void setSoapSessionId(String soapSessionId) {
		mSoapSessionId = soapSessionId;
	}


	/**
	 * Return a String representation of the event.
	 * 
	 * @return the event category, operation, time and user in string form
	 */
	@Override
	public String toString() {
		return mEventCategory + "#" + mEventOperation + ", time: " + mEventTime + ", user: " + mUsername;
	}

	/**
	 * Find whether a given category matches this event's category.
	 * 
	 * @param category a subcategory to test for
	 * @return true if this event's category is equal to or a sub-category of, the
	 * 		given one, else false.
	 */
	public boolean eventInCategory(String category) {
		// Matches whole segments only. For the category "object.item", an event category of
		// "object.item.page" matches but "object.items" does not.
		return (mEventCategory.equals(category) || mEventCategory.startsWith(category + CATEGORY_SEPARATOR));
	}

	/**
	 * @return The event time
	 */
	public Date getEventTime() {
		return mEventTime;
	}

	/**
	 * Send the event notification.
	 */
	public void notifyEvent() {
		// The service is looked up again on every call. Nothing is cached between events.
		Object object = ServiceUtilRestrictedIF.lookupService("java:global/teamforge/events-impl/EventServiceImpl!com.galroto.ctf.event.service.EventService");
		EventService eventService = (EventService) object;

		// Delivery, and how failures are handled, is up to EventService.
		eventService.notifyEvent(this);
	}

	/**
	 * Returns the name of the queue that will be used to send this Event.<p>
	 *
	 * @return String name of the queue that will be used to send this Event
	 */
	public String getEventQueueName() {
		return "EventQueue";
	}

	/**
	 * @return true if the monitoring was explicitly set to be bypassed due to batch operation, for example.
	 */
	public boolean isBypassingMonitoring() {
		return mBypassingMonitoring;
	}

	/**
	 * @return true if auto monitoring was explicitly set to be bypassed.
	 */
	public boolean isBypassingAutoMonitoring() {
		return mBypassingAutoMonitoring;
	}

	/**
	 * @return true if Monitoring for Special Properties should happen when not bypassed for other reasons.
	 */
	public boolean isCheckSpecialPropertiesAutoMonitoring() {
		return mCheckSpecialPropertiesAutoMonitoring;
	}

	/**
	 * @return true if the update of a users recent access should be skipped.
	 */
	public boolean isBypassingRecentAccessUpdate() {
		return mBypassingRecentAccessUpdate;
	}

	public boolean isProjectDeleteContext() {
		return mProjectDeleteContext;
	}

	/**
	 * The notify helpers set this after construction and before notifyEvent, so the value travels
	 * with the event.
	 */
	public void setProjectDeleteContext(boolean projectDeleteContext) {
		this.mProjectDeleteContext = projectDeleteContext;
	}

	/**
	 * Get the key of the object that is having this change applied
	 * @return Returns the key of the object that triggered the event
	 */
	public abstract SfKey getKey();
}
