package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A min aggregation of a field.
 */
public class MinAggregation extends FieldAggregation {

    /**
     * Uses the same output type, -1, as MAX and SUM.
     */
    public MinAggregation() {
        setOperatorStart("MIN(");
        setOperatorEnd(")");
        setOutputType(-1);
    }
}
