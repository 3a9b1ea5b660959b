package com.jalvinex.sf.common.filter;

/**
 * Exposes <code>getStringFilterable</code> in order to filter an item by its object type.
 */
public interface ObjectTypeFilterable extends Filterable {

  /**
   * Supplies the string filterable that the ObjectTypeFilter factories wrap.
   */
  StringFilterable getStringFilterable();

}
