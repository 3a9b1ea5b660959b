/*
 * Exposes the filter lookups of SearchOrFilterListFilter unchanged for the detail list. Each of
 * the eight filter kinds (numeric, date, multiselect, search, string, object type, field value and
 * boolean) has a getter and an is-check that forward to the superclass method of the same name
 * with the same filter name. No state is kept here, so every answer and every
 * NoSuchFilterException comes from the superclass.
 */
package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

/**
 * SystemServices 'SearchOrFilterDetail' implementation of the Filtered wrapper around 'SearchOrFilterDetail' list.
 */
public class SearchOrFilterDetailListFilter extends SearchOrFilterListFilter
{
    /**
     * Declared to throw NoSuchFilterException; whether it is thrown for a given name depends only
     * on the superclass.
     */
    public NumericFilterable getNumericFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    /**
     * Callers can ask this before calling getNumericFilterable; both answers come from the same
     * superclass lookup.
     */
    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName)
            throws NoSuchFilterException
    {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName)
    {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName)
            throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Same forwarding as the other getters, so a name unknown to the superclass behaves exactly as
     * it does there.
     */
    public SearchFilterable getSearchFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName)
    {
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Field-value lookups pass through unchanged, like the other seven kinds.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName)
            throws com.jalvinex.sf.common.filter.NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * The last of the eight is-checks, again forwarding the name unchanged.
     */
    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }


}
