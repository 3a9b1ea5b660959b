/*
 * Delegates ordering to the inherited compare; a positive result for a value v means v is greater.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when a value is greater than the criterion's value (as numbers, times or text).
 */
public class GreaterThanCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> compare(v, getValue()) > 0);
    }
}
