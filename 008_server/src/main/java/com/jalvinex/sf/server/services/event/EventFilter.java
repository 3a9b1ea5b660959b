package com.jalvinex.sf.server.services.event;

/**
 * A filter to prune Events sent to EventListeners of the EventService.
 */
public interface EventFilter {
    /**
     * Filters the given Event
     *
     * @param event The Event to filter
     * @return True if the given Event passes the filter
     * @throws EventFilterException
     */
    public boolean filterPass(Event event) throws EventFilterException;
}
