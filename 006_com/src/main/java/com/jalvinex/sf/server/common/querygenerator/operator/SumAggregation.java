package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A sum aggregation of a field.
 */
public class SumAggregation extends FieldAggregation {

    /**
     * Uses the same output type, -1, as MAX and MIN.
     */
    public SumAggregation() {
        setOperatorStart("SUM(");
        setOperatorEnd(")");
        setOutputType(-1);
    }
}
