/*
 * Declares storage for Event2 objects: listing the stored ids, fetching and deleting one event by
 * a string id, and storing an event for a String result.
 */
package com.galroto.ctf.event2.store;

import com.jalvinex.sf.server.services.event2.Event2;

import java.util.List;

public interface EventStore {

    public static final String EVENT2_QUEUE = "Event2Queue";

    /**
     * Returns the ids of all stored events.
     */
    List<String> listEvents();

    Event2 getEvent(String cacheEventId);

    String storeEvent(Event2 event2);

    void deleteEvent(String nextEvent);
}
