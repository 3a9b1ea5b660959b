/*
 * Extends FilterableCollection with one string filter on the item id field, exposed as ITEM_ID.
 * getStringFilterable and isStringFilterable answer "itemId" themselves and pass every other name
 * to the superclass. All the other typed get and is pairs only delegate to FilterableCollection
 * unchanged. The is methods let a caller test a name before calling the matching get method, which
 * declares NoSuchFilterException.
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

public class ItemRankListFilter
    extends FilterableCollection
{
    /**
     * One shared instance; getStringFilterable returns this same object on every "itemId" lookup.
     */
    public static final ItemIdFilter ITEM_ID = new ItemIdFilter();

    /**
     * Holds no state, so the single static instance serves every caller.
     */
    private static class ItemIdFilter
        implements StringFilterable
    {
        public String getFieldName()
        {
            return "itemId";
        }

        public int[] getStringFilterOperations()
        {
            // Builds a new array on each call, so a caller that changes the returned array does
            // not affect later calls.
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * No setup is needed; the only filter lives in the static ITEM_ID field.
     */
    public ItemRankListFilter()
    {
    }

    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        // Overrides that only call super keep the inherited answer; only the string pair below
        // adds a name.
        return super.getNumericFilterable( filterName );
    }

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
        // The literal matches ItemIdFilter.getFieldName(); calling equals on the literal means a
        // null filterName skips this branch and goes to the superclass.
        if ( "itemId".equals( filterName ) )
        {
            return ITEM_ID;
        }

        return super.getStringFilterable( filterName );
    }

    public boolean isStringFilterable( String filterName )
    {
        // Kept in step with getStringFilterable, so a true answer for "itemId" always has ITEM_ID
        // to return.
        if ( "itemId".equals( filterName ) )
        {
            return true;
        }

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
        // Boolean lookups, like every type apart from strings, come entirely from
        // FilterableCollection.
        return super.getBooleanFilterable( filterName );
    }

    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }
}
