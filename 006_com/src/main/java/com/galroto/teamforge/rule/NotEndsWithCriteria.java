/*
 * Inverts the inherited suffix test; the values read and the test itself are unchanged.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link EndsWithCriteria} does not.
 */
public class NotEndsWithCriteria extends EndsWithCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
