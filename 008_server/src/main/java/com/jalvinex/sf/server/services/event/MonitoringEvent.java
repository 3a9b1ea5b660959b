/*
 * Wraps either a changed object event or the text of a sent message in a monitoring event and
 * publishes it. Each static helper puts one entry into a fresh map, builds the event with the
 * matching operation and calls notifyEvent. Receivers read the map through getEventInfo and the
 * object key through getKey.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.SfKey;

import java.util.HashMap;
import java.util.Map;

public class MonitoringEvent extends Event
{
    private static final long serialVersionUID = -478013948212530808L;

    public static final String MONITORING_CATEGORY = "MonitoringEvent";
    public static final String MONITORING_NOTIFIED = "Received Change Notification";
    public static final String MESSAGE_SENT = "Monitoring message(s) sent";
    public static final String EVENT_KEY = "event";
    public static final String MESSAGE_KEY = "message";

    private Map mEventInfo = new HashMap();
    private SfKey mEventKey;

    MonitoringEvent(String eventOperation, Map theEventData)
    {
        super(MONITORING_CATEGORY, eventOperation);
        // The passed map replaces the empty default, so getEventInfo returns the caller's map
        // itself.
        mEventInfo = theEventData;
        // Only the EVENT_KEY entry is read. A message event has no such entry, so its getKey stays
        // null.
        ObjectEvent objEvent = (ObjectEvent) theEventData.get(EVENT_KEY);
        if (objEvent != null)
            mEventKey = objEvent.getKey();
    }

    public static void notifyMonitoring(ObjectEvent theEvent)
    {
        Map data = new HashMap();
        data.put(EVENT_KEY, theEvent);
        MonitoringEvent monEvent = new MonitoringEvent(MONITORING_NOTIFIED, data);
        monEvent.notifyEvent();
    }

    public static void notifyMessageSent(String theMessage)
    {
        Map data = new HashMap();
        data.put(MESSAGE_KEY, theMessage);
        MonitoringEvent msgEvent = new MonitoringEvent(MESSAGE_SENT, data);
        msgEvent.notifyEvent();
    }

    public Map getEventInfo()
    {
        return mEventInfo;
    }

    public SfKey getKey()
    {
        return mEventKey;
    }
}
