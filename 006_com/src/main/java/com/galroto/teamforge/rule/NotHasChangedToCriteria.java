/*
 * Inverts the result only; the parent's changed override and its queueing of the current value
 * still apply.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link HasChangedToCriteria} does not.
 */
public class NotHasChangedToCriteria extends HasChangedToCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
