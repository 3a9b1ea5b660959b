package com.jalvinex.sf.server.services.event;

/**
 * A filter for Events that passes exactly the events the wrapped filter rejects.
 *
 */
public class InverseEventFilter implements EventFilter {

    private EventFilter mEventFilter;

    public InverseEventFilter(EventFilter eventFilter) {
        mEventFilter = eventFilter;
    }

    /**
     * Exceptions from the wrapped filter propagate and are not turned into a pass.
     */
    @Override
    public boolean filterPass(Event event) throws EventFilterException {
        return !mEventFilter.filterPass(event);
    }
}
