package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Represents the set of properties and actions specific to an AutoMonitoring
 * configuration (e.g., "move" event type).
 */
public class AutoMonitoringDescriptorImpl
    implements AutoMonitoringDescriptor
{

    /**
     * Insertion-ordered set: triggers keep the order they were added in, and duplicates are
     * dropped.
     */
    private Set mTriggerSet = new LinkedHashSet();

    /**
     * Maps each subscriber property to its unless-event-tagged flag, keeping insertion order; a
     * later put for the same property replaces the flag.
     */
    private Map<String, Boolean> mSubscriberPropertyEventTaggedMap = new LinkedHashMap<String, Boolean>();

    /**
     * Constructs an AutoMonitoringDescriptorImpl.
     */
    protected AutoMonitoringDescriptorImpl()
    {
    }

    protected void addTriggerProperty(String property)
    {
        mTriggerSet.add(property);
    }

    protected void addSubscriberPropertyAutoMonitorMap(String property, boolean unlessEventTagged)
    {
        mSubscriberPropertyEventTaggedMap.put(property, unlessEventTagged);
    }

    /**
     * Returns a set of the trigger property names for this type of descriptor (e.g. update
     * descriptor).
     *
     * @return a set of trigger property names
     */
    @Override
    public Set getTriggerSet()
    {
        // Returns the live set, not a copy, so changes made by callers alter this descriptor.
        return mTriggerSet;
    }

    /**
     * Returns a map of the subscriber property names to their "unless event tagged" flags
     * for this type of descriptor.
     *
     * @return a map of subscriber property names to flags
     */
    @Override
    public Map<String, Boolean> getSubscriberPropertyEventTaggedMap()
    {
        return mSubscriberPropertyEventTaggedMap;
    }

}
