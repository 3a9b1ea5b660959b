/*
 * Declares which fields of a project request list can be filtered and with which operations: six
 * text fields get StringFilterable descriptors and createdDate gets a DateFilterable one. Callers
 * test a field name with an is...Filterable method and fetch its descriptor with the matching
 * get...Filterable method. The string and date lookups match their own names first and otherwise
 * fall through to the FilterableCollection superclass; every other filter kind goes straight to
 * the superclass. The literal names matched in the lookups must stay identical to what each
 * descriptor's getFieldName returns, or a name would resolve to nothing or to the wrong
 * descriptor.
 */
package com.jalvinex.sf.server.services.core;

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

public class ProjectRequestListFilter extends FilterableCollection {
  //
  // ID Filter
  //

  public static final IdFilter ID = new IdFilter();

  /**
   * Each descriptor only pairs a field name with its allowed operation codes and holds no state,
   * so one shared static instance per field is enough.
   */
  private static class IdFilter implements StringFilterable {
    public String getFieldName() {
      return "id";
    }

    public int[] getStringFilterOperations() {
      // All six string descriptors return these same four operation codes in this order. A new
      // array is built on each call, so a caller that changes it does not affect later calls.
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // Title Filter
  //

  public static final TitleFilter TITLE = new TitleFilter();

  private static class TitleFilter implements StringFilterable {
    public String getFieldName() {
      return "title";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // Description Filter
  //

  public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

  private static class DescriptionFilter implements StringFilterable {
    public String getFieldName() {
      return "description";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // Homepage url Filter
  //

  public static final HomePageFilter HOME_PAGE = new HomePageFilter();

  private static class HomePageFilter implements StringFilterable {
    public String getFieldName() {
      return "homePage";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // Created By Username Filter
  //

  public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

  private static class CreatedByUsernameFilter implements StringFilterable {
    public String getFieldName() {
      return "createdByUsername";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // Created By Full Name Filter
  //

  public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

  private static class CreatedByFullNameFilter implements StringFilterable {
    public String getFieldName() {
      return "createdByFullName";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  //
  // CreatedDate Filter
  //

  public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

  private static class CreatedDateFilter implements DateFilterable {
    public String getFieldName() {
      return "createdDate";
    }

    public int[] getDateFilterOperations() {
      // The date field offers two operation codes of its own, separate from the set the string
      // fields share.
      return new int[] {202, 203};
    }
  }

  /**
   * Pass-through override: this collection adds no numeric filters, so the answer comes from the
   * superclass alone. The other pass-through pairs below work the same way for their kinds.
   */
  public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
    return super.getNumericFilterable(filterName);
  }

  public boolean isNumericFilterable(String filterName) {
    return super.isNumericFilterable(filterName);
  }

  public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
    // Putting the constant first means a null filterName does not throw here; null just falls
    // through to the superclass.
    if ("createdDate".equals(filterName)) {
      return CREATED_DATE;
    }
    return super.getDateFilterable(filterName);
  }

  /**
   * Must answer true for exactly the names getDateFilterable resolves locally, so a caller that
   * checks first and then fetches finds the descriptor.
   */
  public boolean isDateFilterable(String filterName) {
    if ("createdDate".equals(filterName)) {
      return true;
    }
    return super.isDateFilterable(filterName);
  }

  public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
    return super.getMultiselectFilterable(filterName);
  }

  public boolean isMultiselectFilterable(String filterName) {
    return super.isMultiselectFilterable(filterName);
  }

  public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
    return super.getSearchFilterable(filterName);
  }

  public boolean isSearchFilterable(String filterName) {
    return super.isSearchFilterable(filterName);
  }

  /**
   * Tests names in a fixed order and returns the first match; for example "title" fails the "id"
   * test and returns TITLE. Unlisted names go to the superclass, whose method declares
   * NoSuchFilterException.
   */
  public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
    if ("id".equals(filterName)) {
      return ID;
    }
    if ("title".equals(filterName)) {
      return TITLE;
    }
    if ("description".equals(filterName)) {
      return DESCRIPTION;
    }
    if ("homePage".equals(filterName)) {
      return HOME_PAGE;
    }
    if ("createdByUsername".equals(filterName)) {
      return CREATED_BY_USERNAME;
    }
    if ("createdByFullName".equals(filterName)) {
      return CREATED_BY_FULL_NAME;
    }
    return super.getStringFilterable(filterName);
  }

  /**
   * Mirrors getStringFilterable name for name; a new string filter has to be added to both
   * methods.
   */
  public boolean isStringFilterable(String filterName) {
    if ("id".equals(filterName)) {
      return true;
    }
    if ("title".equals(filterName)) {
      return true;
    }
    if ("description".equals(filterName)) {
      return true;
    }
    if ("homePage".equals(filterName)) {
      return true;
    }
    if ("createdByUsername".equals(filterName)) {
      return true;
    }
    if ("createdByFullName".equals(filterName)) {
      return true;
    }
    return super.isStringFilterable(filterName);
  }

  public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
    return super.getObjectTypeFilterable(filterName);
  }

  public boolean isObjectTypeFilterable(String filterName) {
    return super.isObjectTypeFilterable(filterName);
  }

  public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
    return super.getFieldValueFilterable(filterName);
  }

  public boolean isFieldValueFilterable(String filterName) {
    return super.isFieldValueFilterable(filterName);
  }

  public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
    return super.getBooleanFilterable(filterName);
  }

  public boolean isBooleanFilterable(String filterName) {
    return super.isBooleanFilterable(filterName);
  }
}
