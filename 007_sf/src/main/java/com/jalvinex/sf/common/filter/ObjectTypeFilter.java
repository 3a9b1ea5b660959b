/*
 * Adapts a StringFilter to an object-type target. The two factories take the target's
 * StringFilterable, build an equals or in StringFilter on it, and wrap it. getMatch, getMethod and
 * getTarget all delegate to the wrapped filter, and equality rests on it alone.
 */
package com.jalvinex.sf.common.filter;

/**
 * Wraps a single <code>StringFilter</code> that is applied to the
 * <code>StringFilterable</code> of an <code>ObjectTypeFilterable</code>.
 */
public class ObjectTypeFilter implements Filter {

  // the concrete filter for later usage
  private StringFilter mStringFilter = null;

  /**
   * Constructor.
   */
  private ObjectTypeFilter(StringFilter stringFilter) {
    mStringFilter = stringFilter;
  }

  public StringFilter getStringFilter() {
    return mStringFilter;
  }

  public ObjectTypeFilterable getTarget() {
    return (ObjectTypeFilterable) mStringFilter.getTarget();
  }

  public Object getMatch() {
    return mStringFilter.getMatch();
  }

  public int getMethod() {
    return mStringFilter.getMethod();
  }

  public static ObjectTypeFilter newEqualsFilter(ObjectTypeFilterable target, String match) {
    // Only the target's StringFilterable reaches the inner filter; the ObjectTypeFilterable itself
    // is not kept. The target must be non-null, or this call throws NullPointerException.
    return new ObjectTypeFilter(StringFilter.newEqualsFilter(target.getStringFilterable(), match));
  }

  /**
   * Works like the equals factory, but with the IN operator and an array of matches.
   */
  public static ObjectTypeFilter newlnFilter(ObjectTypeFilterable target, String[] match) {
    return new ObjectTypeFilter(StringFilter.newInFilter(target.getStringFilterable(), match));
  }

  /**
   * Method from Object.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ObjectTypeFilter)) {
      return false;
    }

    final ObjectTypeFilter objectTypeFilter = (ObjectTypeFilter) o;

    if (mStringFilter != null ? !mStringFilter.equals(objectTypeFilter.mStringFilter) :
        objectTypeFilter.mStringFilter != null) {
      return false;
    }

    return true;
  }

  /**
   * Method from Object.
   */
  public int hashCode() {
    return (mStringFilter != null ? mStringFilter.hashCode() : 0);
  }
}
