package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.server.common.querygenerator.FieldTypes;

/**
 * A count aggregation of a field.
 */
public class CountAggregation extends FieldAggregation {

    /**
     * Renders COUNT(var) and sets its own output type instead of the inherited default of NUMBER.
     */
    public CountAggregation() {
        setOperatorStart("COUNT(");
        setOperatorEnd(")");
        setOutputType(FieldTypes.INTEGER);
    }
}
