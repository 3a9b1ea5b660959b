/*
 * Inverts the result; the parent still queues the current value, and its changed override still
 * applies.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link HasChangedFromCriteria} does not.
 */
public class NotHasChangedFromCriteria extends HasChangedFromCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
