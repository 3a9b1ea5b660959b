/*
 * Describes a date condition on a DateFilterable target as a method code plus a lower and an upper
 * bound, built only through the four static factories. Each factory fills just the bounds its
 * method needs and leaves the other null, so a reader must interpret the bounds by getMethod().
 * Equality and hashing cover target, method and both bounds.
 */
package com.jalvinex.sf.common.filter;

import java.util.Date;

public class DateFilter implements Filter {
    /**
     * BETWEEN uses both bounds, AFTER only the lower one, BEFORE only the upper one, and ON stores
     * its single date in the lower one.
     */
    public static final int BETWEEN = 201;
    public static final int AFTER = 202;
    public static final int BEFORE = 203;
    public static final int ON = 204;

    private DateFilterable mTarget;
    /**
     * Null for AFTER and ON filters.
     */
    private Date mUpperBound;
    /**
     * Null for BEFORE filters.
     */
    private Date mLowerBound;
    private int mMethod;

    private DateFilter(DateFilterable target,
                       int method,
                       Date lowerBound,
                       Date upperBound) {
        mTarget = target;
        mMethod = method;
        mLowerBound = lowerBound;
        mUpperBound = upperBound;
    }

    /**
     * Bounds are stored as given; nothing checks that lowerBound precedes upperBound or that
     * either is non-null.
     */
    public static DateFilter newBetweenFilter(DateFilterable target,
                                              Date lowerBound,
                                              Date upperBound) {
        return new DateFilter(target,
                              BETWEEN,
                              lowerBound,
                              upperBound);
    }

    public static DateFilter newAfterFilter(DateFilterable target,
                                            Date lowerBound) {
        return new DateFilter(target,
                              AFTER,
                              lowerBound,
                              null);
    }

    public static DateFilter newBeforeFilter(DateFilterable target,
                                             Date upperBound) {
        return new DateFilter(target,
                              BEFORE,
                              null,
                              upperBound);
    }

    /**
     * The match date goes into the lower bound, so getLowerBound() returns it: newOnFilter(t, d)
     * yields method 204, lower d and upper null.
     */
    public static DateFilter newOnFilter(DateFilterable target,
                                         Date match) {
        return new DateFilter(target,
                              ON,
                              match,
                              null);
    }

    public DateFilterable getTarget() {
        return mTarget;
    }

    public int getMethod() {
        return mMethod;
    }

    public Date getLowerBound() {
        return mLowerBound;
    }

    public Date getUpperBound() {
        return mUpperBound;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (! (o instanceof DateFilter))
            return false;

        final DateFilter dateFilter = (DateFilter) o;

        if (mMethod != dateFilter.mMethod)
            return false;
        // A null bound equals only a null bound, so an AFTER filter and a BETWEEN filter with the
        // same lower date differ in both method and upper bound.
        if (mLowerBound != null ? !mLowerBound
                .equals(dateFilter.mLowerBound) : dateFilter.mLowerBound != null)
            return false;
        if (mTarget != null ? !mTarget
                .equals(dateFilter.mTarget) : dateFilter.mTarget != null)
            return false;
        if (mUpperBound != null ? !mUpperBound
                .equals(dateFilter.mUpperBound) : dateFilter.mUpperBound != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (mTarget != null ? mTarget.hashCode() : 0);
        // Starts from the target hash and folds in upper bound, lower bound, then method,
        // multiplying by 29 before each addition; a null field adds 0.
        result = 29 * result + (mUpperBound != null ? mUpperBound.hashCode() : 0);
        result = 29 * result + (mLowerBound != null ? mLowerBound.hashCode() : 0);
        result = 29 * result + mMethod;
        return result;
    }
}
