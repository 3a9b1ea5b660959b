// Stand-in for the backend's host side: EventService, which hands events to Event2Service.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.event.AsynchronousEventListener;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.EventListener;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.event2.AsynchronousEventListenerWrap;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.Event2Constants;
import com.jalvinex.sf.server.services.event2.SynchronousEventListenerWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * Listeners of events are kept as Event2 listeners of every topic, in the project's wraps, with
 * their filter. An event is delivered as an Event2 whose topic is its category and operation and
 * whose properties are its fields.
 */
public class EventStandIn extends StandIn {

    /** The rank of listeners registered here, the custom handlers' default. */
    static final int RANK = 50;

    private final Event2StandIn event2;

    EventStandIn(Event2StandIn event2) {
        this.event2 = event2;
    }

    public void registerEventListener(EventListener listener, EventFilter filter) {
        event2.registerSynchronousEventListener(new SynchronousEventListenerWrap(listener, filter), RANK, null,
                (String[]) null);
    }

    public void registerAsynchronousEventListener(AsynchronousEventListener listener, EventFilter filter) {
        event2.registerAsynchronousEventListener(new AsynchronousEventListenerWrap(listener, filter), RANK, null,
                (String[]) null);
    }

    public void notifyEvent(Event event) {
        String topic = event.getEventCategory() + Event2Constants.CATEGORY_SEPARATOR + event.getEventOperation();
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(Event2.CATEGORY_FIELD, event.getEventCategory());
        properties.put(Event2.OPERATION_FIELD, event.getEventOperation());
        properties.put(Event2.TOPIC_FIELD, topic);
        properties.put(Event2.USER_FIELD, event.getUsername());
        properties.put(Event2.TIME_FIELD, event.getEventTime());
        if (event instanceof ObjectEvent) {
            ObjectEvent objectEvent = (ObjectEvent) event;
            properties.put(Event2.ORIGINAL_OBJECT_FIELD, objectEvent.getOriginalDO());
            // both start as the object given; a listener's Event2.updateDO changes only the first
            properties.put(Event2.UPDATED_OBJECT_FIELD, objectEvent.getUpdateDO());
            properties.put(Event2.USER_UPDATED_OBJECT_FIELD, objectEvent.getUpdateDO());
            properties.put(Event2.COMMENT_FIELD, objectEvent.getComment());
        }
        try {
            event2.notifyEvent(event.getKey(), new Event2(topic, properties, event));
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }
    }
}
