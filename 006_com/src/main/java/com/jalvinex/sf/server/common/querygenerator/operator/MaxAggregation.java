package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A max aggregation of a field.
 */
public class MaxAggregation extends FieldAggregation {

    /**
     * Uses the same output type, -1, as MIN and SUM.
     */
    public MaxAggregation() {
        setOperatorStart("MAX(");
        setOperatorEnd(")");
        setOutputType(-1);
    }
}
