package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ObjectKey;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The system event for recording when a monitoring setting on an object is changed.
 */
public class UserMonitoringEvent extends ObjectEvent {
    /**
     * Monitoring event under the "UserMonitoring" category. Only the "removeUser" operation
     * produces an audit change.
     */
    private static final long serialVersionUID = -8826054281930619111L;
    public static final String USER_MONITORING_CATEGORY = "UserMonitoring";
    public static final String REMOVE = "removeUser";

    private UserDO mUserData;
    private ObjectDO mObjectDO;

    /**
     * Get the username of the user associated with this event
     * 
     * @return Returns the username of the user.
     */
    @Override
    public String getUsername() {
        return mUserData.getUsername();
    }

    /**
     * Get the user data of the user for this event. Note that this method may be called remotely and this object may
     * not have the same version of the object when the event originally took place.
     * 
     * @return Returns the user data of the user.
     */
    public UserDO getUserData() {
        return mUserData;
    }

    /**
     * Get the entity key of the associated object. Note that this method may be called remotely and this object may not
     * have the same version of the object when the event originally took place.
     * 
     * @return Returns the entity key.
     */
    public ObjectKey getProjectKey() {
        // Returns the id of the object given at construction, whatever kind of object that is.
        return mObjectDO.getId();
    }

    /**
     * The object is passed as both original and updated, so the superclass sees no object change
     * here. The user data is kept separately for the username and audit entry.
     */
    public UserMonitoringEvent(String eventCategory, String eventOperation, ObjectDO objectDO, UserDO userData) {
        super(eventCategory, eventOperation, objectDO, objectDO);
        mObjectDO = objectDO;
        mUserData = userData;
    }

    /** {@inheritDoc} */
    @Override
    public Collection getAuditingChanges() {
        // Returns null rather than an empty collection for any operation other than "removeUser".
        // Callers must handle null.
        AuditChange change = null;

        if (REMOVE.equals(getEventOperation())) {
            // Old value is the removed user's name and new value is null: the user no longer
            // monitors the object.
            change = new AuditChange("monitoring", AuditingPropertyType.USERNAME, mUserData.getUsername(), null);
        }

        Collection changes = null;
        if (change != null) {
            changes = new LinkedList();
            changes.add(change);
        }

        return changes;
    }

    /**
     * Send a user event for an user remove monitoring.
     */
    public static void notifyRemoveUsersMonitoring(ObjectDO objectDO, UserDO userData) {
        notifyUpdate(REMOVE, objectDO, userData);
    }

    /**
     * Send a user monitoring event for an user
     */
    private static void notifyUpdate(String operation, ObjectDO objectDO, UserDO userData) {
        UserMonitoringEvent newEvent = new UserMonitoringEvent(USER_MONITORING_CATEGORY, operation, objectDO, userData);
        newEvent.notifyEvent();
    }
}
