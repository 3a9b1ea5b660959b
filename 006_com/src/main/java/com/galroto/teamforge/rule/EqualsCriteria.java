/*
 * Exact, case-sensitive match: anyValue feeds each value v to String.equals with the criterion's
 * value.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when a value equals the criterion's value.
 */
public class EqualsCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> v.equals(getValue()));
    }
}
