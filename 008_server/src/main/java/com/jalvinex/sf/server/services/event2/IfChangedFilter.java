package com.jalvinex.sf.server.services.event2;

import com.jalvinex.sf.server.services.event.Event;

import java.util.Map;

/**
 * Filters events based on whether or not the event represents an object that
 * has changed.
 */
public class IfChangedFilter implements Event2Filter {

    /**
     * Construct the filter
     */
    public IfChangedFilter() {
    }

    /**
     * @param eventProperties
     * @return True if the event pass, false otherwise
     */
    @Override
    public boolean match(Map<String, Object> eventProperties) {

        // Reference comparison, not equals: equal but distinct objects count as changed. When both
        // keys are absent, null equals null and the event does not pass.
        return eventProperties.get(Event2.UPDATED_OBJECT_FIELD) != eventProperties.get(Event2.USER_UPDATED_OBJECT_FIELD);
    }

    /**
     * @param event
     * @return always false
     */
    @Override
    public boolean filterPass(Event event) {
        // Never passes, so within Event2.matches the result rests only on match.
        return false;
    }
}
