/*
 * Pairs the stored previous value with the first current value, and calling getPreviousValue also
 * queues the current one for storage. Subclasses narrow the test by overriding changed.
 */
package com.galroto.teamforge.rule;

import java.util.Objects;

/**
 * Holds when the property's value differs from its value in the last event of the same item (no
 * last value counts as null).
 */
public class HasChangedCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return changed(eventMessage.getPreviousValue(getPropertyName()), eventMessage.getValue(getPropertyName()));
    }

    protected boolean changed(String previous, String current) {
        return !Objects.equals(previous, current);
    }
}
