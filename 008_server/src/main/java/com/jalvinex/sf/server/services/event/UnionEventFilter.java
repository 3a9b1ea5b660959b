package com.jalvinex.sf.server.services.event;

import java.util.List;

/**
 * Filters events based on the union (OR) of a set of event filters
 */
public class UnionEventFilter implements EventFilter {

    private List mEventFilters;

    /**
     * Construct the filter with a list of event filters
     * 
     * @param eventFilters
     *            List List of event filters to join with an OR
     */
    public UnionEventFilter(List eventFilters) {
        mEventFilters = eventFilters;
    }

    /**
     * @see com.jalvinex.sf.server.services.event.EventFilter#filterPass(com.jalvinex.sf.server.services.event.Event)
     */
    @Override
    public boolean filterPass(Event event) throws EventFilterException {

        // Filters are tried in list order, and the first pass returns true. An empty list passes
        // nothing.
        for (int i = 0; i < mEventFilters.size(); i++) {

            Object filterObject = mEventFilters.get(i);

            // An entry that is not an EventFilter ends the check with false, even when a later
            // filter would pass.
            if (!(filterObject instanceof EventFilter)) {
                return false;
            }

            EventFilter filter = (EventFilter) filterObject;

            if (filter.filterPass(event)) {
                return true;
            }
        }

        return false;
    }

}
