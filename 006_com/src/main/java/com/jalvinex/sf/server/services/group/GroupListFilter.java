/*
 * Declares which group list columns can be filtered and how. Single shared instances are created
 * for id, fullName, description and version. The get/is method pairs look up a filter name against
 * these aliases and fall back to FilterableCollection for every other name. Only the string and
 * search kinds add group-specific entries; the numeric, date, multiselect, object-type,
 * field-value and boolean methods just delegate.
 */
package com.jalvinex.sf.server.services.group;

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
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * GroupListFilter filter for defining SourceForge objects.
 *
 */
public class GroupListFilter extends FilterableCollection {

    /**
     * Id can be filtered as a string but, unlike the other three fields, is not returned as a
     * search filter.
     */
    public static final IdFilter ID = new IdFilter();

    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return GroupListAlias.ID;
        }

        /**
         * FULL_NAME, DESCRIPTION and VERSION return these same operation codes, in this order.
         * Each call returns a new array.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final FullNameFilter FULL_NAME = new FullNameFilter();

    /**
     * Used as both a string filter and a search filter. The primary key is the id alias, and the
     * object type is null because it filters one field rather than a whole object type.
     */
    private static class FullNameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return GroupListAlias.FULL_NAME;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return GroupListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return GroupListAlias.DESCRIPTION;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return GroupListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final VersionFilter VERSION = new VersionFilter();

    /**
     * Version is exposed through the string and search interfaces, the same as the name fields,
     * and not through a numeric filter.
     */
    private static class VersionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return GroupListAlias.VERSION;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return GroupListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

  public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
    return super.getNumericFilterable(filterName);
  }

  public boolean isNumericFilterable(String filterName) {
    return super.isNumericFilterable(filterName);
  }

  public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
    return super.getDateFilterable(filterName);
  }

  public boolean isDateFilterable(String filterName) {
    return super.isDateFilterable(filterName);
  }

  public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
    return super.getMultiselectFilterable(filterName);
  }

  public boolean isMultiselectFilterable(String filterName) {
    return super.isMultiselectFilterable(filterName);
  }

  /**
   * The names are checked in the order fullName, description, version. Any other name, including
   * id, is passed to the superclass, which decides whether it throws NoSuchFilterException.
   */
  public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        if (GroupListAlias.FULL_NAME.equals(filterName)) {
            return FULL_NAME;
        }
        if (GroupListAlias.DESCRIPTION.equals(filterName)) {
            return DESCRIPTION;
        }
        if (GroupListAlias.VERSION.equals(filterName)) {
            return VERSION;
        }
    return super.getSearchFilterable(filterName);
  }

  /**
   * Must accept the same names that getSearchFilterable resolves locally, so callers that check
   * first and then fetch stay consistent.
   */
  public boolean isSearchFilterable(String filterName) {
            if (GroupListAlias.FULL_NAME.equals(filterName)) {
            return true;
        }
        if (GroupListAlias.DESCRIPTION.equals(filterName)) {
            return true;
        }
        if (GroupListAlias.VERSION.equals(filterName)) {
            return true;
        }
    return super.isSearchFilterable(filterName);
  }

  /**
   * Resolves id as well as the three search-capable fields. Other names fall through to the
   * superclass.
   */
  public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (GroupListAlias.ID.equals(filterName)) {
            return ID;
        }
        if (GroupListAlias.FULL_NAME.equals(filterName)) {
            return FULL_NAME;
        }
        if (GroupListAlias.DESCRIPTION.equals(filterName)) {
            return DESCRIPTION;
        }
        if (GroupListAlias.VERSION.equals(filterName)) {
            return VERSION;
        }
    return super.getStringFilterable(filterName);
  }

  /**
   * Kept in step with getStringFilterable: the same four aliases return true here.
   */
  public boolean isStringFilterable(String filterName) {
            if (GroupListAlias.ID.equals(filterName)) {
            return true;
        }
        if (GroupListAlias.FULL_NAME.equals(filterName)) {
            return true;
        }
        if (GroupListAlias.DESCRIPTION.equals(filterName)) {
            return true;
        }
        if (GroupListAlias.VERSION.equals(filterName)) {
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

    /**
     * GROUP is not reachable through the name lookups above; callers reference it directly.
     */
    public static final GroupFilter GROUP = new GroupFilter();

    /**
     * A whole-object search filter: it has no field name, uses the id as primary key and reports
     * the group object type.
     */
    private static class GroupFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return GroupListAlias.ID;
        }

        public ObjectType getObjectType() {
            return GroupType.getType();
        }
    }
}
