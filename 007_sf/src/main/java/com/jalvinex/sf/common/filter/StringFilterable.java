package com.jalvinex.sf.common.filter;

/**
 * The tag interface denoting a <code>Filterable</code> string property.
 */
public interface StringFilterable extends Filterable {

  /**
   * Returns the string filter operations that can be applied to this
   * <code>Filterable</code>.
   *
   * @return An array of allowed string filter operations
   */
  int[] getStringFilterOperations();

}
