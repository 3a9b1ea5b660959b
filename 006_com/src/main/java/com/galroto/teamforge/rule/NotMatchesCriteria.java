/*
 * Inverts the inherited regex search; the pattern is still compiled per value in the parent.
 */
package com.galroto.teamforge.rule;

/**
 * Holds when {@link MatchesCriteria} does not.
 */
public class NotMatchesCriteria extends MatchesCriteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return !super.evaluate(eventMessage);
    }
}
