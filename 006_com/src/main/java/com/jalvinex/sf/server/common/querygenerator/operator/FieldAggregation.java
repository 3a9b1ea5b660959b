/*
 * Base for SQL aggregate operators: getAggregator turns one of the five integer codes into the
 * matching subclass, and getOperatorString wraps the stored variable string in that subclass's
 * start and end text, so SUM over price renders SUM(price).
 */
package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.common.SfSystemException;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents an aggregate operation of a field.
 */
public abstract class FieldAggregation extends FieldOperator {

    public static final int SUM = 1;
    public static final int MAX = 2;
    public static final int MIN = 3;
    public static final int AVG = 4;
    public static final int COUNT = 5;

    private String mVarString;

    public void setVarString(String varString) {
        mVarString = varString;
    }

    public String getVarString() {
        return mVarString;
    }

    /**
     * If setVarString was never called, string concatenation yields text such as SUM(null).
     */
    public String getOperatorString() {
        return getOperatorString(getVarString());
    }

    public static FieldAggregation getAggregator(int type) {
        
        switch (type) {
            case SUM: return new SumAggregation();
            case MAX: return new MaxAggregation();
            case MIN: return new MinAggregation();
            case AVG: return new AvgAggregation();
            case COUNT: return new CountAggregation();
        }

        // Any code outside 1 to 5 ends here.
        throw new SfSystemException();
    }

    public boolean isAggregation() {
        return true;
    }
    
    /**
     * Returns a fresh empty set on each call; aggregations add no tables.
     */
    public Set getTableSet() {
        return new HashSet();
    }
}
