/*
 * Exposes, for the user-summaries list, the typed filter lookups inherited from
 * FilterableCollection, eight filter kinds each with a getter that returns the named filter and a
 * boolean test by name. Every method hands the filter name straight to the superclass and returns
 * its answer unchanged. Which names are known, and how they match, is therefore decided entirely
 * by FilterableCollection.
 */
package com.jalvinex.sf.server.services.taskmgr;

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
 * Declares no fields, so an instance carries only the filter state held by FilterableCollection.
 */
public class UserSummariesListFilter extends FilterableCollection {


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(String)
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Any NoSuchFilterException raised by the superclass lookup reaches the caller unchanged,
        // because nothing is caught or defaulted here.
        return super.getNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(String)
     */
    public boolean isNumericFilterable(String filterName) {
        // Returns the superclass answer as is, with no extra check on the name, including a null
        // one.
        return super.isNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(String)
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        // Same pass-through as the numeric getter: a failed date lookup surfaces as the superclass
        // NoSuchFilterException.
        return super.getDateFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(String)
     */
    public boolean isDateFilterable(String filterName) {
        // The name is tested only by FilterableCollection, so changing how date filters are
        // recognised means changing the superclass, not this override.
        return super.isDateFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(String)
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // Multiselect lookups follow the same delegation, and exceptions propagate unchanged.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(String)
     */
    public boolean isMultiselectFilterable(String filterName) {
        // Boolean result comes straight from the superclass test for multiselect filters.
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(String)
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        // Search filters are resolved by the superclass, and an unknown name raises
        // NoSuchFilterException there.
        return super.getSearchFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(String)
     */
    public boolean isSearchFilterable(String filterName) {
        // No local state is consulted; the superclass decides whether the name denotes a search
        // filter.
        return super.isSearchFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(String)
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // String filter lookup is delegated unchanged, and its exception passes through.
        return super.getStringFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(String)
     */
    public boolean isStringFilterable(String filterName) {
        // Returns the superclass answer for string filters.
        return super.isStringFilterable(filterName);
    }


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        // Object-type lookups are resolved by FilterableCollection, with no conversion of the
        // result.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
     */
    public boolean isObjectTypeFilterable(String filterName) {
        // The superclass alone decides whether the name is an object-type filter.
        return super.isObjectTypeFilterable(filterName);
    }


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(String)
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        // Field-value filter lookup is delegated, and NoSuchFilterException propagates.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(String)
     */
    public boolean isFieldValueFilterable(String filterName) {
        // Returns the inherited test for field-value filters unchanged.
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // Boolean filter lookup is handed to the superclass, so a missing name raises the
        // superclass exception.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
     */
    public boolean isBooleanFilterable(String filterName) {
        // The last of the tests, again answered by FilterableCollection without change.
        return super.isBooleanFilterable(filterName);
    }

}
