package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.server.common.querygenerator.FieldTypes;

/**
 * An avg aggregation of a field.
 */
public class AvgAggregation extends FieldAggregation {

    /**
     * Renders AVG(var) and sets its own output type instead of the inherited default of NUMBER.
     */
    public AvgAggregation() {
        setOperatorStart("AVG(");
        setOperatorEnd(")");
        setOutputType(FieldTypes.FLOAT);
    }
}
