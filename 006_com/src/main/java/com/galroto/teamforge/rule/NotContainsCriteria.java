/*
 * Inverts the inherited result; which values are read and how they match stays in
 * ContainsCriteria.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link ContainsCriteria} does not.
 */
public class NotContainsCriteria extends ContainsCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
