package com.jalvinex.sf.server.services.scm;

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
 * Used for filtering  {@link com.jalvinex.sf.server.services.scm.ReplicaServerList}
 * records by specifying a value for one or more fields.
 */
public class ReplicaServerListFilter
    extends FilterableCollection
{
    /***** Filtering methods *****/

    /**
     * Returns the numeric filterable with the given name.
     */
    @Override
    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        // Every override in this class passes the name straight to FilterableCollection and
        // returns its result unchanged. The class registers no filter of its own, so which names
        // resolve depends only on the base.
        return super.getNumericFilterable( filterName );
    }

    /**
     * Tells whether a numeric filterable with the given name exists.
     */
    @Override
    public boolean isNumericFilterable( String filterName )
    {
        // Each is* check also returns the base answer. Overriding one of a get/is pair without the
        // other would let the two disagree for the same name.
        return super.isNumericFilterable( filterName );
    }

    /**
     * Returns the date filterable with the given name.
     */
    @Override
    public DateFilterable getDateFilterable( String filterName )
        throws NoSuchFilterException
    {
        // Any NoSuchFilterException from the base passes through uncaught.
        return super.getDateFilterable( filterName );
    }

    /**
     * Tells whether a date filterable with the given name exists.
     */
    @Override
    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }

    /**
     * Returns the multiselect filterable with the given name.
     */
    @Override
    public MultiselectFilterable getMultiselectFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable( filterName );
    }

    /**
     * Tells whether a multiselect filterable with the given name exists.
     */
    @Override
    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }

    /**
     * Returns the search filterable with the given name.
     */
    @Override
    public SearchFilterable getSearchFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getSearchFilterable( filterName );
    }

    /**
     * Tells whether a search filterable with the given name exists.
     */
    @Override
    public boolean isSearchFilterable( String filterName )
    {
        return super.isSearchFilterable( filterName );
    }

    /**
     * Returns the string filterable with the given name.
     */
    @Override
    public StringFilterable getStringFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getStringFilterable( filterName );
    }

    /**
     * Tells whether a string filterable with the given name exists.
     */
    @Override
    public boolean isStringFilterable( String filterName )
    {
        return super.isStringFilterable( filterName );
    }

    /**
     * Returns the object type filterable with the given name.
     */
    @Override
    public ObjectTypeFilterable getObjectTypeFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable( filterName );
    }

    /**
     * Tells whether an object type filterable with the given name exists.
     */
    @Override
    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }

    /**
     * Returns the field value filterable with the given name.
     */
    @Override
    public FieldValueFilterable getFieldValueFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable( filterName );
    }

    /**
     * Tells whether a field value filterable with the given name exists.
     */
    @Override
    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }

    /**
     * Returns the boolean filterable with the given name.
     */
    @Override
    public BooleanFilterable getBooleanFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable( filterName );
    }

    /**
     * Tells whether a boolean filterable with the given name exists.
     */
    @Override
    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }
}
