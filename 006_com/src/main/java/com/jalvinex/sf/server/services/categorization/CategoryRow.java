/*
 * Adds a Float search score to a folder row. Only the search score column is answered here; other
 * column ids, along with the rest of equality and hashing, come from FolderRow.
 */
package com.jalvinex.sf.server.services.categorization;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;

import java.io.Serializable;

public class CategoryRow extends FolderRow implements Cloneable, Serializable {
  /**
   * Null until set, for example by CategoryList.addRow when the search score column is among the
   * available columns.
   */
  private Float searchScore;

  /**
   * Clones Object reference.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public Float getSearchScore() {
    return searchScore;
  }

  public void setSearchScore(Float searchScore) {
    this.searchScore = searchScore;
  }

  private boolean compareSearchScore(CategoryRow otherDO) {
    return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
  }


  public Object getColumnDataById(int columnId) {
    // The search score id comes from CategoryListAlias; every other id is resolved by FolderRow.
    if (columnId == CategoryListAlias.i_SEARCH_SCORE) {
      return getSearchScore();
    } else {
      return super.getColumnDataById(columnId);
    }
  }


  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (this.getClass() != object.getClass()) {
      return false;
    }
    CategoryRow otherDO = (CategoryRow)object;
    if (super.equals(otherDO) &&
        compareSearchScore(otherDO)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Ignores the score, so rows that differ only in score can share a hash code.
   */
  public int hashCode() {
    return super.hashCode();
  }

  public String toString() {
    return "[CategoryRow " +
        "searchScore" + " = " + searchScore + ", " +
        super.toString() + "]";
  }
}
