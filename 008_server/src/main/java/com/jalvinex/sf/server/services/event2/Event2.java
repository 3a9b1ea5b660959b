package com.jalvinex.sf.server.services.event2;

import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.ObjectEvent;

import java.io.Serializable;
import java.util.Map;

/**
 * Wrapper for old events
 */
public class Event2 implements Serializable {

    /**
     * Topic plus a property map, optionally carrying the old-style event it was made from.
     */
    private static final long serialVersionUID = 6694734776615132988L;

    private String mTopic;
    private Map<String, Object> mProperties;
    private Event mOldEvent;

    //The category name
    public static final String CATEGORY_FIELD = "category";
    //The operation name
    public static final String OPERATION_FIELD = "operation";
    //The topic name      
    public static final String TOPIC_FIELD = "topic";
    //The user name that did the operation      
    public static final String USER_FIELD = "user";
    //The time of the operation
    public static final String TIME_FIELD = "time";
    //The original object before the operation
    public static final String ORIGINAL_OBJECT_FIELD = "original.object";
    //The resultant object status after the operation
    public static final String UPDATED_OBJECT_FIELD = "updated.object";
    //The object status after the operation as displayed to the user
    public static final String USER_UPDATED_OBJECT_FIELD = "user.updated.object";
    //Optional user comment passed as part of modification operation
    public static final String COMMENT_FIELD = "comment";

    /**
     * Construct a new event
     * 
     * @param topic
     *            The topic of the event
     * @param properties
     *            The properties associated with this event
     */
    public Event2(String topic, Map<String, Object> properties, Event oldEvent) {
        // Topic is required; properties and oldEvent may be null.
        if (topic == null) {
            throw new NullPointerException("Topic cannot be null");
        }
        mTopic = topic;
        mProperties = properties;
        mOldEvent = oldEvent;
    }

    /**
     * Get the value of a certain property.
     * 
     * @param name
     *            name of property to fetch value of
     * @return Value of the property
     */
    public final Object getProperty(String name) {
        return mProperties.get(name);
    }

    /**
     * Get the names of the properties specified for this event
     * 
     * @return String[] of property names
     */
    public final String[] getPropertyNames() {
        // Snapshot of the key names, in the map's iteration order.
        return mProperties.keySet().toArray(new String[0]);
    }

    /**
     * Update the object DO of this event for further processing
     * 
     * @param DO
     *            object DO
     * @return original DO of object event
     */
    public ObjectDO updateDO(ObjectDO DO) {
        // Keeps the property map and the wrapped ObjectEvent in step, so map-based and event-based
        // filters see the same updated DO.
        mProperties.put(UPDATED_OBJECT_FIELD, DO);
        if (mOldEvent instanceof ObjectEvent) {
            // Returns whatever ObjectEvent.setUpdatedDO returns. For any other wrapped event the
            // result is null, though the map is still updated.
            return ((ObjectEvent) mOldEvent).setUpdatedDO(DO);
        }
        return null;
    }

    /**
     * Get the topic of this event
     * 
     * @return The topic name
     */
    public final String getTopic() {
        return mTopic;
    }

    public final boolean matches(Event2Filter filter) {
        // A null filter matches everything. Otherwise the event matches if either the property
        // check or the old-event check passes.
        return filter == null || filter.match(mProperties) || filter.filterPass(mOldEvent);
    }

    public Event getOldEvent() {
        return mOldEvent;
    }

    /**
     * Return event information for logging purposes
     * 
     * @return topic and properties of event
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("Topic = " + mTopic);
        sb.append(" - Properties = {");
        // Null properties print as an empty brace pair. Each entry ends with ", ", including the
        // last.
        if (mProperties != null) {
            for (Map.Entry<String, Object> entry : mProperties.entrySet()) {
                sb.append(entry.getKey() + ": " + entry.getValue() + ", ");
            }
        }
        sb.append("}");

        return sb.toString();
    }
}
