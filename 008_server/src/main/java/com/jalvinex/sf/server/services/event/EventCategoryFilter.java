package com.jalvinex.sf.server.services.event;

/**
 * A SF implementation of the EventFilter which filters the given Event's based on the given Event category.
 *
 */
public class EventCategoryFilter implements EventFilter {
    // Member Data
    private String mEventCategory = null;
    /**
     * A null category or operation places no restriction, so with both null every event passes.
     */
    private String mEventOperation = null;

    /**
     * Passes on an EventCategory to filter Events on.
     *
     * @param eventCategory EventCategory to filter on
     * @throws IllegalEventCategoryException if the category does not exist
     */
    public void passEventCategory(String eventCategory)
            throws IllegalEventCategoryException {
        mEventCategory = eventCategory;
    }

    /**
     * Passes on an EventOperation to filter Events on.
     *
     * @param eventOperation Event Operation to filter on
     */
    public void passEventOperation(String eventOperation) {
        mEventOperation = eventOperation;
    }

    /**
     * Determines whether the given Event passes the filter.
     *
     * @param event The Event to filter
     * @return True if the given Event passes the filter
     */
    public boolean filterPass(Event event) {
        // if an event category was set, but the event does not represent that same category
        if (mEventCategory != null && !event.eventInCategory(mEventCategory)) {
            return false;
        }
        // if an event operation was set, but the event operation does not match
        if (mEventOperation != null && !mEventOperation.equals(event.getEventOperation())) {
            // Operations must match exactly and case-sensitively, unlike categories, which also
            // admit subcategories.
            return false;
        }
        return true;
    }
}
