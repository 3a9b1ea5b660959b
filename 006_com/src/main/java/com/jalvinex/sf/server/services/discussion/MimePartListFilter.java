package com.jalvinex.sf.server.services.discussion;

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
 * Every override here calls the superclass method with the same argument and returns its result
 * unchanged. Which names are filterable, and which throw NoSuchFilterException, is decided
 * entirely in FilterableCollection.
 */
public class MimePartListFilter extends FilterableCollection
{
    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>NumericFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
     */
    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        // Call isNumericFilterable first to avoid NoSuchFilterException for a name that is not
        // numeric.
        return super.getNumericFilterable( filterName );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
     */
    public boolean isNumericFilterable( String filterName )
    {
        return super.isNumericFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>DateFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
     */
    public DateFilterable getDateFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getDateFilterable( filterName );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(java.lang.String)
     */
    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>MultiselectFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(java.lang.String)
     */
    public MultiselectFilterable getMultiselectFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable( filterName );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(java.lang.String)
     */
    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>SearchFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(java.lang.String)
     */
    public SearchFilterable getSearchFilterable( String searchField )
        throws NoSuchFilterException
    {
        // searchField is passed through unchanged as the filter name.
        return super.getSearchFilterable( searchField );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(java.lang.String)
     */
    public boolean isSearchFilterable( String filterName )
    {
        return super.isSearchFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>StringFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(java.lang.String)
     */
    public StringFilterable getStringFilterable( String searchField )
        throws NoSuchFilterException
    {
        // searchField is passed through unchanged as the filter name.
        return super.getStringFilterable( searchField );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
     */
    public boolean isStringFilterable( String filterName )
    {
        return super.isStringFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>ObjectTypeFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable( String fieldName )
            throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable( fieldName );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
     */
    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>FieldValueFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(java.lang.String)
     */
    public FieldValueFilterable getFieldValueFilterable( String searchField )
            throws NoSuchFilterException
    {
        // searchField is passed through unchanged as the filter name.
        return super.getFieldValueFilterable( searchField );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(java.lang.String)
     */
    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }

    /**
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *          if the name does not correspond to a <code>BooleanFilterable</code>.
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
     */
    public BooleanFilterable getBooleanFilterable( String filterName )
            throws NoSuchFilterException
    {
        return super.getBooleanFilterable( filterName );
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
     */
    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }
}
