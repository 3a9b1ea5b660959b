/*
 * Compiles the criterion's value anew for each value and uses find, so a match anywhere in the
 * text is enough.
 */
package com.galroto.teamforge.rule;

import java.util.regex.Pattern;

/**
 * Holds when the regular expression (the criterion's value) is found in a value.
 */
public class MatchesCriteria extends Criteria {

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        return anyValue(eventMessage, v -> Pattern.compile(getValue()).matcher(v).find());
    }
}
