/*
 * Sends tracker unit create, delete and update events through static helpers that construct the
 * event and notify at once. The constructor is private, so these helpers are the only way to
 * create one. Create and delete pass the same tracker unit as both states.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;

/**
 * Notifies observers of an event related to a trackerUnit
 * 
 * 
 */
public class TrackerUnitEvent extends ObjectEvent 
{

	private static final long serialVersionUID = 6733225584806645068L;

	/**
     * Event category for a trackerUnit
     */
    public static final String TRACKER_UNIT_CATEGORY = "object.TrackerUnit";

    private TrackerUnitEvent(String trackerUnitOperation,
    					TrackerUnitDO originalTrackerUnitDO,
    					TrackerUnitDO updateTrackerUnitDO) 
    {
        super(TRACKER_UNIT_CATEGORY, trackerUnitOperation, originalTrackerUnitDO, updateTrackerUnitDO);
    }

   
    public static void notifyCreate(TrackerUnitDO trackerUnitDO) 
    {
    	TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent(
                "create", trackerUnitDO, trackerUnitDO);
    	trackerUnitEvent.notifyEvent();
    }

    /**
     * Marks the event as part of a project delete before sending it; the one-argument overload
     * leaves the flag unset.
     */
    public static void notifyDelete(TrackerUnitDO trackerUnitDO, boolean projectDeleteContext) 
    {
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent(
                "delete", trackerUnitDO, trackerUnitDO);
        trackerUnitEvent.setProjectDeleteContext(projectDeleteContext);
        trackerUnitEvent.notifyEvent();
    }
    
    public static void notifyDelete(TrackerUnitDO trackerUnitDO) 
    {
        TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent(
                "delete", trackerUnitDO, trackerUnitDO);
        trackerUnitEvent.notifyEvent();
    }

    /**
     * Sends the operation "update", the same value the other classes use for modifications.
     */
    public static void notifyModify(TrackerUnitDO originalDO,
            TrackerUnitDO modifiedDO) 
    {
    	TrackerUnitEvent trackerUnitEvent = new TrackerUnitEvent(
                "update", originalDO, modifiedDO);
        trackerUnitEvent.notifyEvent();
    }
}
