/*
 * Case-sensitive substring test over every value at the property's path; with no values at the
 * path the result is false.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when a value contains the criterion's value.
 */
public class ContainsCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> v.contains(getValue()));
    }
}
