/*
 * Builds string-matching filters. Each static factory stores a target, one of six operator codes
 * and a match value: a single String for most operators, or a String array for IN. Consumers read
 * these back through the getters. equals and hashCode compare array matches by content, so two IN
 * filters with equal element lists agree.
 */
package com.jalvinex.sf.common.filter;

import java.util.Arrays;

/**
 * Used to instantiate query filters.  Static member functions are used to construct
 * different types of filters.
 */
public class StringFilter implements Filter {

  public static final int CONTAINS = 1;
  public static final int STARTS_WITH = 2;
  public static final int ENDS_WITH = 3;
  public static final int EQUALS = 4;
  public static final int NOT_EQUALS = 5;
  public static final int IN = 6;

  private int mMethod;
  private StringFilterable mTarget;
  /**
   * Typed as Object so that IN can hold a String[]; readers must check getMethod before casting.
   */
  private Object mMatch;

  /**
   * Used by newXXXFilter member functions to construct appropriate filters.
   */
  private StringFilter(StringFilterable target, int method, Object match) {
    mMethod = method;
    mTarget = target;
    mMatch = match;
  }

  public StringFilterable getTarget() {
    return mTarget;
  }

  public Object getMatch() {
    return mMatch;
  }

  public int getMethod() {
    return mMethod;
  }

  public static StringFilter newContainsFilter(StringFilterable target, String match) {
    return new StringFilter(target, CONTAINS, match);
  }

  public static StringFilter newStartsWithFilter(StringFilterable target, String match) {
    return new StringFilter(target, STARTS_WITH, match);
  }

  public static StringFilter newEndsWithFilter(StringFilterable target, String match) {
    return new StringFilter(target, ENDS_WITH, match);
  }

  public static StringFilter newEqualsFilter(StringFilterable target, String match) {
    return new StringFilter(target, EQUALS, match);
  }

  public static StringFilter newNotEqualsFilter(StringFilterable target, String match) {
    return new StringFilter(target, NOT_EQUALS, match);
  }

  public static StringFilter newInFilter(StringFilterable target, String[] match) {
    return new StringFilter(target, IN, match);
  }

  /**
   * Method from Object.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StringFilter)) {
      return false;
    }

    final StringFilter stringFilter = (StringFilter) o;

    if (mMethod != stringFilter.mMethod) {
      return false;
    }

    // When both matches are String arrays they are compared element by element. For example,
    // {"a","b"} equals a separate {"a","b"}, whereas Object.equals on arrays compares identity
    // only.
    if (mMatch != null && mMatch instanceof String[] &&
        stringFilter.mMatch != null && stringFilter.mMatch instanceof String[]) {

      final String[] tSrcArray = (String[]) mMatch;
      final String[] tTgtArray = (String[]) stringFilter.mMatch;

      if (tSrcArray.length != tTgtArray.length) {
        return false;
      }

      for (int i = 0; i < tSrcArray.length; i++) {
        if (tSrcArray[i] != null ? !tSrcArray[i].equals(tTgtArray[i]) : tTgtArray[i] != null) {
          return false;
        }
      }
    } else {
      // Covers single strings and the mixed case, so a String match is never equal to a String[]
      // match.
      if (mMatch != null ? !mMatch.equals(stringFilter.mMatch) : stringFilter.mMatch != null) {
        return false;
      }
    }

    if (mTarget != null ? !mTarget.equals(stringFilter.mTarget) : stringFilter.mTarget != null) {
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
    result = 29 * result + (mTarget != null ? mTarget.hashCode() : 0);
    // Arrays.hashCode keeps the hash consistent with the content-based equals for array matches.
    result = 29 * result + (mMatch != null
        ? (mMatch instanceof String[] ? Arrays.hashCode((String[]) mMatch) : mMatch.hashCode())
        : 0);
    return result;
  }

  /**
   * Method from Object.
   */
  public String toString() {
    // An array match prints as the array's identity string, not its elements.
    return "StringFilter<" + mTarget + " " + mMethod + " " + mMatch + ">";
  }
}
