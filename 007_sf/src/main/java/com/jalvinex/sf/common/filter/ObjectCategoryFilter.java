/*
 * Holds a category match for a string target. The constructor sets the target, the category path
 * and a flag saying whether to recurse, and the getters read them back. equals, hashCode and
 * toString cover all three fields, so two filters built with the same arguments compare equal.
 */
package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.FolderPath;

/**
 * Filters a <code>StringFilterable</code> target by a category <code>FolderPath</code>,
 * optionally recursively.
 */
public class ObjectCategoryFilter implements Filter {

  private boolean mRecursive;
  private StringFilterable mTarget;
  private FolderPath mCategoryPath;

  /**
   * Direct constructor.
   */
  public ObjectCategoryFilter(StringFilterable target, boolean recursive, FolderPath match) {
    mRecursive = recursive;
    mTarget = target;
    mCategoryPath = match;
  }

  public StringFilterable getTarget() {
    return mTarget;
  }

  public FolderPath getCategoryPath() {
    return mCategoryPath;
  }

  public boolean getRecursive() {
    return mRecursive;
  }

  /**
   * Method from Object.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ObjectCategoryFilter)) {
      return false;
    }

    final ObjectCategoryFilter objectCategoryFilter = (ObjectCategoryFilter) o;

    if (mRecursive != objectCategoryFilter.mRecursive) {
      return false;
    }
    
    // Two null paths count as a match, while a null and a non-null path do not.
    if (mCategoryPath != null ? !mCategoryPath.equals(objectCategoryFilter.mCategoryPath) :
        objectCategoryFilter.mCategoryPath != null) {
      return false;
    }
    if (mTarget != null ? !mTarget.equals(objectCategoryFilter.mTarget) :
        objectCategoryFilter.mTarget != null) {
      return false;
    }

    return true;
  }

  /**
   * Method from Object.
   */
  public int hashCode() {
    int result;
    // The hash starts at 1 or 0 from the flag, then folds in the target and the path with
    // multiplier 29, each counting as 0 when null.
    result = (mRecursive ? 1 : 0);
    result = 29 * result + (mTarget != null ? mTarget.hashCode() : 0);
    result = 29 * result + (mCategoryPath != null ? mCategoryPath.hashCode() : 0);
    return result;
  }

  /**
   * Method from Object.
   */
  public String toString() {
    return "ObjectCategoryFilter<" + mTarget + " " + mRecursive + " " + mCategoryPath + ">";
  }
}
