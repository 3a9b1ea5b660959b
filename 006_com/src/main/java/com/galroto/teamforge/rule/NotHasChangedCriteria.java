/*
 * Inverts the result only; super.evaluate still calls getPreviousValue, so the current value is
 * queued as usual.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link HasChangedCriteria} does not.
 */
public class NotHasChangedCriteria extends HasChangedCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
