package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A count aggregation of a field.
 */
public class CountAggregation extends FieldAggregation {

    /**
     * Renders COUNT(var) and sets its own output type instead of the inherited default of 2.
     */
    public CountAggregation() {
        setOperatorStart("COUNT(");
        setOperatorEnd(")");
        setOutputType(6);
    }
}
