package com.jalvinex.sf.server.common.querygenerator.operator;

/**
 * A distinct aggregation of a field.
 */
public class DistinctAggregation extends FieldAggregation {

    /**
     * Not reachable through getAggregator; output type stays at the inherited default of 2.
     */
    public DistinctAggregation() {
        setOperatorStart("DISTINCT(");
        setOperatorEnd(")");
    }
}
