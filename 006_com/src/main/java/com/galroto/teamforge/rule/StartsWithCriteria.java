package com.galroto.teamforge.rule;

/**
 * Holds when a value starts with the criterion's value.
 */
public class StartsWithCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> v.startsWith(getValue()));
    }
}
