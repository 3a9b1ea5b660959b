/*
 * Adds a condition on the old side: previous "Open", current "Closed", criterion "Open" holds;
 * previous "New" does not.
 */
package com.galroto.teamforge.rule;

import java.util.Objects;

/**
 * Holds when the property has changed from the criterion's value.
 */
public class HasChangedFromCriteria extends HasChangedCriteria {

    @Override
    protected boolean changed(String previous, String current) {
        return super.changed(previous, current) && Objects.equals(previous, getValue());
    }
}
