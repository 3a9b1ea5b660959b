package com.jalvinex.sf.common.filter;

/**
 * A <code>Filterable</code> for multi-select properties that exposes the
 * <code>StringFilterable</code> used to filter them.
 */
public interface MultiselectFilterable extends Filterable {

  /**
   * Returns the string filterable through which this multi-select property is filtered.
   */
  StringFilterable getStringFilterable();

}
