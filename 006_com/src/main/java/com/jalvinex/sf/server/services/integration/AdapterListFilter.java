/*
 * Exposes the filter lookups of FilterableCollection for adapter lists, with one is-check and one
 * getter per filter kind: numeric, date, multiselect, search, string, object type, field value and
 * boolean. Each method forwards its filter name straight to the inherited method and returns that
 * result unchanged, adding no filters of its own.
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

public class AdapterListFilter
    extends FilterableCollection
{
    /**
     * Each getter declares NoSuchFilterException, while its is-method declares none. A caller can
     * therefore test a name with the matching is-method before fetching it.
     */
    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getNumericFilterable( filterName );
    }

    /**
     * Returns a plain boolean from the inherited check, with no exception declared.
     */
    public boolean isNumericFilterable( String filterName )
    {
        return super.isNumericFilterable( filterName );
    }

    public DateFilterable getDateFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getDateFilterable( filterName );
    }

    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }

    public MultiselectFilterable getMultiselectFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable( filterName );
    }

    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }

    public SearchFilterable getSearchFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getSearchFilterable( filterName );
    }

    public boolean isSearchFilterable( String filterName )
    {
        return super.isSearchFilterable( filterName );
    }

    public StringFilterable getStringFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getStringFilterable( filterName );
    }

    public boolean isStringFilterable( String filterName )
    {
        return super.isStringFilterable( filterName );
    }

    public ObjectTypeFilterable getObjectTypeFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable( filterName );
    }

    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }

    public FieldValueFilterable getFieldValueFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable( filterName );
    }

    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }

    public BooleanFilterable getBooleanFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable( filterName );
    }

    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }
}
