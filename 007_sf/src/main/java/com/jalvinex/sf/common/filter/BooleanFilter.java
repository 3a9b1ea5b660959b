/*
 * Holds an equality test of a BooleanFilterable target against a value. Because the constructor is
 * private, newEqualsFilter is the only way to build one, and it always uses method EQUALS.
 * Equality and hashing cover method, target and match.
 */
package com.jalvinex.sf.common.filter;

public class BooleanFilter implements Filter {
    public static final int EQUALS = 1;

    private int mMethod;
    private BooleanFilterable mTarget;
    private Object mMatch;

    private BooleanFilter(BooleanFilterable target,
                          int method,
                          Object match) {
        mMethod = method;
        mTarget = target;
        mMatch = match;
    }

    public BooleanFilterable getTarget() {
        return mTarget;
    }

    public Object getMatch() {
        return mMatch;
    }

    public int getMethod() {
        return mMethod;
    }

    public static BooleanFilter newEqualsFilter(BooleanFilterable target,
                                                Boolean match) {
        return new BooleanFilter(target,
                                 EQUALS,
                                 match);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (! (o instanceof BooleanFilter))
            return false;

        final BooleanFilter booleanFilter = (BooleanFilter) o;

        if (mMethod != booleanFilter.mMethod)
            return false;
        // A null match equals only another null match; the target check below uses the same
        // null-safe rule.
        if (mMatch != null ? !mMatch
                .equals(booleanFilter.mMatch) : booleanFilter.mMatch != null)
            return false;
        if (mTarget != null ? !mTarget
                .equals(booleanFilter.mTarget) : booleanFilter.mTarget != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = mMethod;
        // Example: method 1, a null target and Boolean.TRUE (hash 1231) give 29 * (29 * 1 + 0) +
        // 1231 = 2072.
        result = 29 * result + (mTarget != null ? mTarget.hashCode() : 0);
        result = 29 * result + (mMatch != null ? mMatch.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "BooleanFilter<" + mTarget + " " + mMethod + " " + mMatch + ">";
    }
}
