package com.jalvinex.sf.common.filter;

/**
 * The tag interface denoting a <code>Filterable</code> numeric property.
 */
public interface NumericFilterable extends Filterable {

  /**
   * Returns the numeric filter operators that can be applied to this filterable item.
   *
   * @return An array of allowed filter operations
   */
  int[] getNumericFilterOperations();

}
