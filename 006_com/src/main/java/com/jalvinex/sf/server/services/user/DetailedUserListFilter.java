/*
 * Adds the detail column to the user-list filter, so a field named detail can be both
 * string-filtered and search-filtered. Both answers come from one shared DetailFilter instance.
 * Every other field name, and every other kind of filter, is passed unchanged to UserListFilter.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ObjectType;

public class DetailedUserListFilter extends UserListFilter {

    /**
     * A single stateless instance, returned by both getStringFilterable and getSearchFilterable
     * for the detail field.
     */
    public static final DetailFilter DETAIL = new DetailFilter();

    /**
     * Simple string and search filter for the detail field; it has no object type.
     */
    private static class DetailFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            // Uses the alias constant, so the filter and the list columns agree on the field name.
            return DetailedUserListAlias.DETAIL;
        }

        public int[] getStringFilterOperations() {
            // A new array is built on each call, so a caller that changes it affects no other
            // caller; the codes and their order are kept as written.
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * The detail field has no corresponding object type, so return null.
         */
        public ObjectType getObjectType() {
            return null;
        }

    }

    /**
     * This lookup and the date, multiselect, object-type, field-value and boolean ones add nothing
     * for detail and pass straight to the parent, so for those kinds the answer for detail is
     * whatever UserListFilter gives.
     */
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable(String fieldName) {
        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        return super.getDateFilterable(fieldName);
    }

    public boolean isDateFilterable(String fieldName) {
        return super.isDateFilterable(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        // The constant comes first in equals, so a null fieldName skips the match and reaches the
        // parent rather than failing here.
        if (DetailedUserListAlias.DETAIL.equals(fieldName)) {
            return DetailedUserListFilter.DETAIL;
        }
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {
        // Must stay in step with getSearchFilterable: true here for exactly the name that method
        // answers itself.
        if (DetailedUserListAlias.DETAIL.equals(fieldName)) {
            return true;
        }
        return super.isSearchFilterable(fieldName);
    }

    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        // Same shared instance as the search lookup, since DetailFilter serves both kinds.
        if (DetailedUserListAlias.DETAIL.equals(fieldName)) {
            return DetailedUserListFilter.DETAIL;
        }
        return super.getStringFilterable(fieldName);
    }

    public boolean isStringFilterable(String fieldName) {
        // Must stay in step with getStringFilterable, just as the search pair does.
        if (DetailedUserListAlias.DETAIL.equals(fieldName)) {
            return true;
        }
        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }

}
