package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * An avg aggregation of a field.
 */
public class AvgAggregation extends FieldAggregation {

    /**
     * Renders AVG(var) and sets its own output type instead of the inherited default of 2.
     */
    public AvgAggregation() {
        setOperatorStart("AVG(");
        setOperatorEnd(")");
        setOutputType(7);
    }
}
