package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;

/**
 * Tracker unit event under "object.TrackerUnit". Create and delete send the same DO as both
 * original and updated.
 */
public class TrackerUnitEvent extends ObjectEvent {
    private static final long serialVersionUID = 6733225584806645068L;

    public static final String TRACKER_UNIT_CATEGORY = "object.TrackerUnit";

    /**
     * Cannot be instantiated by external users. Use notifyCreate, notifyModify,
     * or notifyDelete
     */
    private TrackerUnitEvent(String trackerUnitOperation, TrackerUnitDO originalTrackerUnitDO, TrackerUnitDO updateTrackerUnitDO) {
        super(TRACKER_UNIT_CATEGORY, trackerUnitOperation, originalTrackerUnitDO, updateTrackerUnitDO);
    }

    /**
     * Notify the event system for a creation of a trackerUnit
     */
    public static void notifyCreate(TrackerUnitDO trackerUnitDO) {
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent("create", trackerUnitDO, trackerUnitDO);
        trackerUnitEvent.notifyEvent();
    }

    /**
     * Notify the event system for a deletion of a trackerUnit
     */
    public static void notifyDelete(TrackerUnitDO trackerUnitDO, boolean projectDeleteContext) {
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent("delete", trackerUnitDO, trackerUnitDO);
        // Marks whether this delete happens as part of deleting a whole project, so listeners can
        // tell the two cases apart.
        trackerUnitEvent.setProjectDeleteContext(projectDeleteContext);
        trackerUnitEvent.notifyEvent();
    }

    /**
     * Notify the event system for a deletion of a trackerUnit
     */
    public static void notifyDelete(TrackerUnitDO trackerUnitDO) {
        // This overload never sets the project-delete context, so it keeps the event's default.
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent("delete", trackerUnitDO, trackerUnitDO);
        trackerUnitEvent.notifyEvent();
    }

    /**
     * Notify the event system for a modification of a trackerUnit
     */
    public static void notifyModify(TrackerUnitDO originalDO, TrackerUnitDO updatedDO) {
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent("update", originalDO, updatedDO);
        trackerUnitEvent.notifyEvent();
    }
}
