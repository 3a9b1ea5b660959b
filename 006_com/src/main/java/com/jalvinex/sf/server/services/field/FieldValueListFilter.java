/*
 * Exposes the filter lookups of FilterableCollection for a field value list, overriding the get
 * and is methods for eight filter kinds and passing the filter name straight to the superclass
 * implementation. No method adds state, checks or conversion, so every result, and every
 * NoSuchFilterException, comes unchanged from FilterableCollection.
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

public class FieldValueListFilter
    extends FilterableCollection
{

    /**
     * Each getter is paired with the is method after it; the getter returns the superclass's
     * filterable for the name or lets the superclass's NoSuchFilterException propagate.
     */
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }


    /**
     * Returns the superclass answer for the same name, with no lookup of its own.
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
     * Search filters resolve exactly as in the superclass; no filter name is remapped or checked
     * here.
     */
    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }


    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }


    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getStringFilterable(filterName);
    }


    public boolean isStringFilterable(String filterName)
    {
        return super.isStringFilterable(filterName);
    }


    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }


    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }


    /**
     * The field value kind gets no special handling; the name goes to the superclass like every
     * other kind.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }


    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }


    /**
     * Boolean lookups also return the superclass result unchanged, including its exception for an
     * unknown name.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }


    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }
}
