package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A aggregation of a field using the custom start and end strings supplied.
 */
public class CustomAggregation extends FieldAggregation {

    /**
     * Output type stays at the inherited default of 2; a null start or end renders as "null" in
     * the SQL.
     */
    public CustomAggregation(String startString, String endString) {
        setOperatorStart(startString);
        setOperatorEnd(endString);
    }
}
