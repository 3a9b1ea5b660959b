/*
 * Exposes the filter lookups of FilterableCollection for transition lists. It overrides the getter
 * and the is-check for each of eight filterable kinds: numeric, date, multiselect, search, string,
 * object type, field value and boolean. Every override forwards to the superclass with the same
 * filterName, so lookups and results are exactly those of the base collection.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

/**
 * Declares no fields or constructors, so its only state is whatever FilterableCollection holds.
 */
public class TransitionListFilter extends FilterableCollection {
  //  Numeric Filterables
  
  
  public NumericFilterable getNumericFilterable(String filterName)
    throws NoSuchFilterException {
    // Any NoSuchFilterException comes from the base lookup and passes through unchanged.
    return super.getNumericFilterable(filterName);
  }
  
  /**
   * Returns the base answer for filterName; this class adds no filters of its own.
   */
  public boolean isNumericFilterable(String filterName) {
    return super.isNumericFilterable(filterName);
  }
  
  
  //  Date Filterables
  
  
  public DateFilterable getDateFilterable(String filterName)
    throws NoSuchFilterException {
    // The date getter and every later getter follow the same pattern: one call to the matching
    // superclass getter, with its exception passed through.
    return super.getDateFilterable(filterName);
  }
  
  public boolean isDateFilterable(String filterName) {
    return super.isDateFilterable(filterName);
  }
  
  
  //  Multiselect Filterables
  
  
  public MultiselectFilterable getMultiselectFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getMultiselectFilterable(filterName);
  }
  
  public boolean isMultiselectFilterable(String filterName) {
    return super.isMultiselectFilterable(filterName);
  }
  
  
  //  Search Filterables
  
  
  public SearchFilterable getSearchFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getSearchFilterable(filterName);
  }
  
  public boolean isSearchFilterable(String filterName) {
    return super.isSearchFilterable(filterName);
  }
  
  
  //  String Filterable
  
  
  public StringFilterable getStringFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getStringFilterable(filterName);
  }
  
  public boolean isStringFilterable(String filterName) {
    return super.isStringFilterable(filterName);
  }
  
  
  //  ObjectType Filterable
  
  
  public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getObjectTypeFilterable(filterName);
  }
  
  public boolean isObjectTypeFilterable(String filterName) {
    return super.isObjectTypeFilterable(filterName);
  }
  
  
  //  FieldValue Filterable
  
  
  public FieldValueFilterable getFieldValueFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getFieldValueFilterable(filterName);
  }
  
  public boolean isFieldValueFilterable(String filterName) {
    return super.isFieldValueFilterable(filterName);
  }
  
  
  //  Boolean Filterables
  
  
  public BooleanFilterable getBooleanFilterable(String filterName)
    throws NoSuchFilterException {
    return super.getBooleanFilterable(filterName);
  }
  
  public boolean isBooleanFilterable(String filterName) {
    return super.isBooleanFilterable(filterName);
  }
}
