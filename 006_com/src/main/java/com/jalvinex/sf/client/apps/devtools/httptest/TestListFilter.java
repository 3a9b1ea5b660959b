/*
 * Exposes the filter lookups of FilterableCollection for the test list. Each of the eight filter
 * kinds (numeric, date, multiselect, search, string, object type, field value, boolean) has a
 * getter and an is-check that pass the field name unchanged to the base class and return its
 * answer. No state or logic is added, so which fields support which filter is decided entirely by
 * the base class.
 */
package com.jalvinex.sf.client.apps.devtools.httptest;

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

public class TestListFilter extends FilterableCollection {

    /**
     * Any NoSuchFilterException from the base class passes straight through to the caller.
     */
    public NumericFilterable getNumericFilterable(String filterField) throws NoSuchFilterException {
        return super.getNumericFilterable(filterField);
    }

    /**
     * The is-checks let callers test a field before calling the matching getter, which is declared
     * to throw.
     */
    public boolean isNumericFilterable(String filterField) {
        return super.isNumericFilterable(filterField);
    }

    /**
     * The date, multiselect and search getters follow the same pattern: they delegate and rethrow.
     */
    public DateFilterable getDateFilterable(String filterField) throws NoSuchFilterException {
        return super.getDateFilterable(filterField);
    }

    public boolean isDateFilterable(String filterField) {
        return super.isDateFilterable(filterField);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterField) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterField);
    }

    public boolean isMultiselectFilterable(String filterField) {
        return super.isMultiselectFilterable(filterField);
    }

    public SearchFilterable getSearchFilterable(String filterField) throws NoSuchFilterException {
        return super.getSearchFilterable(filterField);
    }

    public boolean isSearchFilterable(String filterField) {
        return super.isSearchFilterable(filterField);
    }

    /**
     * The string, object-type, field-value and boolean lookups likewise add nothing beyond the
     * base behaviour.
     */
    public StringFilterable getStringFilterable(String filterField) throws NoSuchFilterException {
        return super.getStringFilterable(filterField);
    }

    public boolean isStringFilterable(String filterField) {
        return super.isStringFilterable(filterField);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterField) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterField);
    }

    public boolean isObjectTypeFilterable(String filterField) {
        return super.isObjectTypeFilterable(filterField);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterField) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterField);
    }

    public boolean isFieldValueFilterable(String filterField) {
        return super.isFieldValueFilterable(filterField);
    }

    public BooleanFilterable getBooleanFilterable(String filterField) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterField);
    }

    /**
     * As with the other checks, the result comes from the base class with no extra condition.
     */
    public boolean isBooleanFilterable(String filterField) {
        return super.isBooleanFilterable(filterField);
    }
}
