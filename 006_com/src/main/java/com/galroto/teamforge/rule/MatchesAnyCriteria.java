/*
 * Returns true without reading the event, so it queues no previous values.
 */
package com.galroto.teamforge.rule;

/**
 * Holds for every event.
 */
public class MatchesAnyCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return true;
    }
}
