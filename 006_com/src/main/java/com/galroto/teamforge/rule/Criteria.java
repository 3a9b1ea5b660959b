/*
 * Base of the rule criteria. Subclasses implement evaluate, usually through anyValue over the
 * values the event message yields for propertyName, and use compare for ordered tests.
 * getDisplayString renders the criterion for users from the operator-name and status-name maps.
 */
package com.galroto.teamforge.rule;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.Setter;

/**
 * One criterion on an event property, written in JSON with "class": ".EqualsCriteria" etc.
 * Criteria on text hold when any value at the property's path satisfies them.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "class")
@Getter
@Setter
public abstract class Criteria {

    private String propertyName;

    private String value;

    public abstract boolean evaluate(EventMessage eventMessage);

    /**
     * True when any value at the property's path passes the test.
     */
    protected boolean anyValue(EventMessage eventMessage, Predicate<String> test) {
        return eventMessage.getValues(propertyName).stream().anyMatch(test);
    }

    /**
     * "property Operator value", the operator named from ruleOperatorNames by ".ClassName", the
     * value by the status map when it is a status id.
     */
    public String getDisplayString(Map<String, String> ruleOperatorNames, Map<String, String> sourceStatusMap) {
        // Example: a ContainsCriteria looks up ".ContainsCriteria"; with no entry the bare class
        // name "ContainsCriteria" is shown.
        String operator = ruleOperatorNames.getOrDefault("." + getClass().getSimpleName(), getClass().getSimpleName());
        StringBuilder display = new StringBuilder();
        if (propertyName != null) {
            display.append(propertyName).append(" ");
        }
        display.append(operator);
        if (value != null) {
            // A value that is not a key of the status map is shown unchanged.
            display.append(" ").append(sourceStatusMap.getOrDefault(value, value));
        }
        return display.toString();
    }

    /**
     * Compares as numbers when both are numbers, as ISO-8601 times when both are, else as text.
     */
    protected static int compare(String actual, String expected) {
        try {
            // Numbers compare by value regardless of scale: "1.0" and "1" give 0, and "10" ranks
            // above "9", unlike text order.
            return new BigDecimal(actual.trim()).compareTo(new BigDecimal(expected.trim()));
        } catch (NumberFormatException e) {
            // not numbers
        }
        try {
            // Both strings need an offset. Comparing instants makes two texts for the same moment
            // in different offsets equal.
            return OffsetDateTime.parse(actual.trim()).toInstant().compareTo(OffsetDateTime.parse(expected.trim()).toInstant());
        } catch (DateTimeParseException e) {
            // not times
        }
        // The fallback compares the untrimmed strings by UTF-16 code units, so case and
        // surrounding spaces count.
        return actual.compareTo(expected);
    }
}
