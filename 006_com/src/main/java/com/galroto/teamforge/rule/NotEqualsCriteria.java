/*
 * Inverts the inherited equality test; value lookup and comparison stay in the parent.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link EqualsCriteria} does not.
 */
public class NotEqualsCriteria extends EqualsCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
