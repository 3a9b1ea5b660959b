/*
 * Adds a condition on the new side: previous "Open", current "Closed", criterion "Closed" holds;
 * criterion "Open" does not.
 */
package com.galroto.teamforge.rule;

import java.util.Objects;

/**
 * Holds when the property has changed to the criterion's value.
 */
public class HasChangedToCriteria extends HasChangedCriteria {

    @Override
    protected boolean changed(String previous, String current) {
        return super.changed(previous, current) && Objects.equals(current, getValue());
    }
}
