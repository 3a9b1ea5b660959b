/*
 * Gives the project activity list the filter lookups of FilterableCollection by overriding each
 * one. Each override hands its column name unchanged to the superclass method of the same name and
 * returns that result. Every behaviour comes from FilterableCollection, including which columns
 * support a filter kind and when NoSuchFilterException is thrown. The methods come in pairs for
 * each filter kind: a boolean check that declares no exception, and a getter that declares
 * NoSuchFilterException.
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

public class ProjectActivityListFilter extends FilterableCollection {

    /**
     * @see FilterableCollection#getNumericFilterable
     */
    public NumericFilterable getNumericFilterable(String columnName)
                throws NoSuchFilterException {
        // Nothing is checked, changed or cached here, so the column name reaches the superclass
        // exactly as given, null included.
        return super.getNumericFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isNumericFilterable
     */
    public boolean isNumericFilterable(String columnName) {
        // Unlike its numeric getter, this check declares no exception, so a caller can query a
        // column without handling NoSuchFilterException.
        return super.isNumericFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getDateFilterable
     */
    public DateFilterable getDateFilterable(String columnName)
                throws NoSuchFilterException {
        // The date lookup follows the same pattern: it forwards the name and passes on any
        // NoSuchFilterException from the superclass.
        return super.getDateFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isDateFilterable
     */
    public boolean isDateFilterable(String columnName) {
        return super.isDateFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getMultiselectFilterable
     */
    public MultiselectFilterable getMultiselectFilterable(String columnName)
                throws NoSuchFilterException {
        // The multiselect getter adds no handling of its own, so any exception from the superclass
        // reaches the caller unchanged.
        return super.getMultiselectFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isMultiselectFilterable
     */
    public boolean isMultiselectFilterable(String columnName) {
        return super.isMultiselectFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getSearchFilterable
     */
    public SearchFilterable getSearchFilterable(String columnName)
                throws NoSuchFilterException {
        // Search, string, object-type, field-value and boolean lookups below repeat the same
        // forwarding, each returning the superclass result as is.
        return super.getSearchFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isSearchFilterable
     */
    public boolean isSearchFilterable(String columnName) {
        return super.isSearchFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getStringFilterable
     */
    public StringFilterable getStringFilterable(String columnName)
                throws NoSuchFilterException {
        return super.getStringFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isStringFilterable
     */
    public boolean isStringFilterable(String columnName) {
        return super.isStringFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getObjectTypeFilterable
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String columnName)
                throws NoSuchFilterException {
        // Like the other getters, this declares NoSuchFilterException because the superclass
        // method it calls does.
        return super.getObjectTypeFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isObjectTypeFilterable
     */
    public boolean isObjectTypeFilterable(String columnName) {
        return super.isObjectTypeFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getFieldValueFilterable
     */
    public FieldValueFilterable getFieldValueFilterable(String columnName)
                throws NoSuchFilterException {
        return super.getFieldValueFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isFieldValueFilterable
     */
    public boolean isFieldValueFilterable(String columnName) {
        return super.isFieldValueFilterable(columnName);
    }

    /**
     * @see FilterableCollection#getBooleanFilterable
     */
    public BooleanFilterable getBooleanFilterable(String columnName)
                throws NoSuchFilterException {
        return super.getBooleanFilterable(columnName);
    }

    /**
     * @see FilterableCollection#isBooleanFilterable
     */
    public boolean isBooleanFilterable(String columnName) {
        // This is the last pair, and like the others it has no state of its own, so instances
        // differ only in what FilterableCollection holds.
        return super.isBooleanFilterable(columnName);
    }
}
