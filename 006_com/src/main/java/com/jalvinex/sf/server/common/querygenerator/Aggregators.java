/*
 * Holds one shared instance of each of the six aggregation operators. Each instance is created
 * once, when the class loads, and every caller that reads a field gets that same object rather
 * than a new operator.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.common.querygenerator.operator.AvgAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.CountAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.DistinctAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.MaxAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.MinAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.SumAggregation;

/**
 * Provides convenient access to aggregation operators.
 */
public class Aggregators {

    public static final MaxAggregation MAX = new MaxAggregation();

    public static final MinAggregation MIN = new MinAggregation();

    public static final AvgAggregation AVG = new AvgAggregation();

    public static final CountAggregation COUNT = new CountAggregation();

    public static final DistinctAggregation DISTINCT = new DistinctAggregation();

    public static final SumAggregation SUM = new SumAggregation();
}
