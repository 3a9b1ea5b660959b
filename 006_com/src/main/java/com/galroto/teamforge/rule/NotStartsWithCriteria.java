/*
 * Inverts the inherited prefix test; value lookup and comparison stay in the parent.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link StartsWithCriteria} does not.
 */
public class NotStartsWithCriteria extends StartsWithCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
