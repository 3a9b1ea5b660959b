package com.jalvinex.sf.server.services.event;

import java.util.List;

/**
 * A filter for Events that passes an event only if every filter in the list passes it.
 *
 */
public class IntersectionEventFilter implements EventFilter {

    private List mEventFilters;

    public IntersectionEventFilter(List eventFilters) {
        mEventFilters = eventFilters;
    }

    /**
     * Stops at the first rejection. Any list entry that is not an EventFilter rejects the event.
     * An empty list passes every event.
     */
    @Override
    public boolean filterPass(Event event) throws EventFilterException {
        for (int i = 0; i < mEventFilters.size(); i++) {
            Object object = mEventFilters.get(i);
            if (!(object instanceof EventFilter)) {
                return false;
            }
            EventFilter eventFilter = (EventFilter) object;
            if (!eventFilter.filterPass(event)) {
                return false;
            }
        }

        return true;
    }
}
