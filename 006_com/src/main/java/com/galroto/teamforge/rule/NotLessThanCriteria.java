/*
 * Inverts the inherited less-than test; ordering still comes from the parent's compare call.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link LessThanCriteria} does not.
 */
public class NotLessThanCriteria extends LessThanCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
