/*
 * Builds numeric comparison filters. Each static factory stores a target, an operator code, and
 * either bounds or a value list; consumers read these back through the getters. Single-sided
 * operators put their operand in one bound and leave the other null, EQUAL and NOT_EQUAL use the
 * lower bound, and IN uses only the array. equals and hashCode let two filters built from equal
 * arguments compare as equal.
 */
package com.jalvinex.sf.common.filter;

/**
 * Used to instantiate query filters.  Static member functions are used to construct
 * different types of filters.
 */
public class NumericFilter implements Filter {

  /**
   * Operator codes returned by getMethod. They start at 101, so they do not overlap the 1 to 6
   * codes of StringFilter.
   */
  public static final int EQUAL = 101;
  public static final int NOT_EQUAL = 102;
  public static final int LESS_EQUAL = 103;
  public static final int GREATER_EQUAL = 104;
  public static final int LESS = 105;
  public static final int GREATER = 106;
  public static final int BETWEEN = 107;
  public static final int IN = 108;

  private int mMethod;
  private NumericFilterable mTarget;
  /**
   * Which bound is set depends on the operator; for example newLessFilter(t, 5) stores 5 here and
   * leaves the lower bound null.
   */
  private Number mUpperBound;
  private Number mLowerBound;
  /**
   * Set only by the IN constructor and null for every other operator.
   */
  private Number[] mInArray = null;

  /**
   * Used by newXXXFilter member functions to construct appropriate filters.
   */
  private NumericFilter(NumericFilterable target, int method,
                        Number lowerBound, Number upperBound) {
    mTarget = target;
    mMethod = method;
    mUpperBound = upperBound;
    mLowerBound = lowerBound;
  }

  /**
   * Fixes the operator to IN and leaves both bounds null.
   */
  private NumericFilter(NumericFilterable target, Number[] inArray) {
    mTarget = target;
    mMethod = NumericFilter.IN;
    mInArray = inArray;
  }

  public NumericFilterable getTarget() {
    return mTarget;
  }

  public Number getLowerBound() {
    return mLowerBound;
  }

  public Number getUpperBound() {
    return mUpperBound;
  }

  public int getMethod() {
    return mMethod;
  }

  public Number[] getInArray() {
    return mInArray;
  }

  public static NumericFilter newBetweenFilter(NumericFilterable target,
                                               Number lowerBound,
                                               Number upperBound) {
    return new NumericFilter(target, NumericFilter.BETWEEN, lowerBound, upperBound);
  }

  public static NumericFilter newGreaterFilter(NumericFilterable target, Number lowerBound) {
    return new NumericFilter(target, NumericFilter.GREATER, lowerBound, null);
  }

  public static NumericFilter newGreaterEqualFilter(NumericFilterable target,
                                                    Number lowerBound) {
    return new NumericFilter(target, NumericFilter.GREATER_EQUAL, lowerBound, null);
  }

  public static NumericFilter newLessFilter(NumericFilterable target, Number upperBound) {
    return new NumericFilter(target, NumericFilter.LESS, null, upperBound);
  }

  public static NumericFilter newLessEqualFilter(NumericFilterable target,
                                                 Number upperBound) {
    return new NumericFilter(target, NumericFilter.LESS_EQUAL, null, upperBound);
  }

  /**
   * Equality keeps its operand in the lower bound, so readers must call getLowerBound for EQUAL
   * and NOT_EQUAL.
   */
  public static NumericFilter newEqualFilter(NumericFilterable target, Number number) {
    return new NumericFilter(target, NumericFilter.EQUAL, number, null);
  }

  public static NumericFilter newNotEqualFilter(NumericFilterable target, Number number) {
    return new NumericFilter(target, NumericFilter.NOT_EQUAL, number, null);
  }

  /**
   * The caller's array is stored without copying, so later changes to it show through getInArray
   * and affect equals.
   */
  public static NumericFilter newInFilter(NumericFilterable target, Number[] numberArray) {
    return new NumericFilter(target, numberArray);
  }

  /**
   * Method from Object.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NumericFilter)) {
      return false;
    }

    final NumericFilter numericFilter = (NumericFilter) o;

    if (mMethod != numericFilter.mMethod) {
      return false;
    }
    // Two null bounds match, while a null and a non-null bound do not. Number types compare by
    // class as well as value, so Integer 5 and Long 5 are unequal.
    if (mLowerBound != null ? !mLowerBound.equals(numericFilter.mLowerBound) :
        numericFilter.mLowerBound != null) {
      return false;
    }
    if (mTarget != null ? !mTarget.equals(numericFilter.mTarget) : numericFilter.mTarget != null) {
      return false;
    }
    if (mUpperBound != null ? !mUpperBound.equals(numericFilter.mUpperBound) :
        numericFilter.mUpperBound != null) {
      return false;
    }
    // Arrays.equals compares element by element and treats two null arrays as equal, so filters
    // other than IN pass this check.
    if (!java.util.Arrays.equals(mInArray, numericFilter.mInArray)) {
      return false;
    }

    return true;
  }

  /**
   * Method from Object.
   */
  public int hashCode() {
    int result;
    result = mMethod;
    // The in-array is left out of the hash, so IN filters on one target with different values hash
    // alike; this still agrees with equals.
    result = 29 * result + (mTarget != null ? mTarget.hashCode() : 0);
    result = 29 * result + (mUpperBound != null ? mUpperBound.hashCode() : 0);
    result = 29 * result + (mLowerBound != null ? mLowerBound.hashCode() : 0);
    return result;
  }
}
