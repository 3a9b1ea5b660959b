/*
 * Describes which columns of the external system list can be filtered, and how. Only the string
 * category is extended. The five column names id, title, description, adapterName and
 * adapterCategory resolve to shared static StringFilterable descriptors. Every other name, and
 * every other filter category, is passed to FilterableCollection unchanged. The string get and is
 * methods must stay in step, so that a name reported as filterable also returns a descriptor.
 */
package com.jalvinex.sf.server.services.integration;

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
 * External System filter descriptor.
 */
public class ExternalSystemListFilter extends FilterableCollection {

    //
    // Filterable methods.
    //

    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // The numeric, date, multiselect, search, object-type, field-value and boolean pairs add
        // nothing to the inherited behaviour; each only delegates.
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

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // Names are matched exactly and case-sensitively, and a null name matches none of them and
        // falls through to the superclass; each match returns the same shared instance on every
        // call.
        if ("id".equals(filterName)) {
            return ID;
        }
        if ("title".equals(filterName)) {
            return TITLE;
        }
        if ("description".equals(filterName)) {
            return DESCRIPTION;
        }
        if ("adapterName".equals(filterName)) {
            return ADAPTER_NAME;
        }
        if ("adapterCategory".equals(filterName)) {
            return ADAPTER_CATEGORY;
        }
        // Names not handled here are resolved by FilterableCollection, which declares
        // NoSuchFilterException for filters it cannot supply.
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName) {
        // Returns true for the same five names that getStringFilterable resolves; any other name,
        // null included, is decided by the superclass.
        if ("id".equals(filterName)) {
            return true;
        }
        if ("title".equals(filterName)) {
            return true;
        }
        if ("description".equals(filterName)) {
            return true;
        }
        if ("adapterName".equals(filterName)) {
            return true;
        }
        if ("adapterCategory".equals(filterName)) {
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

    //
    // Filter definitions.
    //

    public static final IdFilter ID = new IdFilter();
    /**
     * Each descriptor is a stateless singleton exposing one field name, the same text as the list
     * column and the query alias.
     */
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            // All five descriptors allow the same operation codes. A new array is built on each
            // call, so a caller that changes the returned array does not affect later calls or
            // other filters.
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final TitleFilter TITLE = new TitleFilter();
    private static class TitleFilter implements StringFilterable {
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();
    private static class DescriptionFilter implements StringFilterable {
        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final AdapterNameFilter ADAPTER_NAME = new AdapterNameFilter();
    private static class AdapterNameFilter implements StringFilterable {
        public String getFieldName() {
            return "adapterName";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final AdapterCategoryFilter ADAPTER_CATEGORY = new AdapterCategoryFilter();
    /**
     * A new filterable string column needs a descriptor like this one plus matching branches in
     * both string methods above.
     */
    private static class AdapterCategoryFilter implements StringFilterable {
        public String getFieldName() {
            return "adapterCategory";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
}
