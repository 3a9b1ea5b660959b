/*
 * Inverts the inherited greater-than test; ordering still comes from the parent's compare call.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link GreaterThanCriteria} does not.
 */
public class NotGreaterThanCriteria extends GreaterThanCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
