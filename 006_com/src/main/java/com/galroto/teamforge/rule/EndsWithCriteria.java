/*
 * Suffix test: anyValue feeds each value v to endsWith with the criterion's value.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when a value ends with the criterion's value.
 */
public class EndsWithCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> v.endsWith(getValue()));
    }
}
