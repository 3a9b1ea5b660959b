/*
 * Answers filter lookups for external-system status lists, covering numeric, date, multiselect,
 * search, string, object-type, field-value and boolean filters. Each method forwards the filter
 * name unchanged to ExternalSystemListFilter, so the parent decides which names are recognized and
 * which raise NoSuchFilterException. No filter of its own is added.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

public class ExternalSystemStatusListFilter extends ExternalSystemListFilter {

    // Numeric filter methods.

    public NumericFilterable getNumericFilterable( String filterName ) throws NoSuchFilterException
    {
        // Returns whatever the parent returns; an unknown name surfaces as the parent's
        // NoSuchFilterException.
        return super.getNumericFilterable( filterName );
    }

    public boolean isNumericFilterable( String filterName )
    {
        // Reports numeric-filter support exactly as the parent does.
        return super.isNumericFilterable( filterName );
    }

    // Date filter methods.

    public DateFilterable getDateFilterable( String filterName ) throws NoSuchFilterException
    {
        // Date filter lookup passed straight to the parent; no status-specific date filter is
        // registered in this class.
        return super.getDateFilterable( filterName );
    }

    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }

    // Multiselect filter methods.

    public MultiselectFilterable getMultiselectFilterable( String filterName ) throws NoSuchFilterException
    {
        // Multiselect lookup with no local handling; a NoSuchFilterException from the parent
        // propagates to the caller unchanged.
        return super.getMultiselectFilterable( filterName );
    }

    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }


    // search filter methods.

    public SearchFilterable getSearchFilterable( String filterName ) throws NoSuchFilterException
    {
        // Search filter lookup delegated to the parent list filter.
        return super.getSearchFilterable( filterName );
    }

    public boolean isSearchFilterable( String filterName )
    {
        return super.isSearchFilterable( filterName );
    }

    // String filter methods.

    public StringFilterable getStringFilterable( String filterName ) throws NoSuchFilterException
    {
        // String filter lookup delegated to the parent; the status column gets no string filter of
        // its own here.
        return super.getStringFilterable( filterName );
    }

    public boolean isStringFilterable( String filterName )
    {
        return super.isStringFilterable( filterName );
    }

    // ObjectType filter methods.

    public ObjectTypeFilterable getObjectTypeFilterable( String filterName ) throws NoSuchFilterException
    {
        // Object-type lookup delegated to the parent.
        return super.getObjectTypeFilterable( filterName );
    }

    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }

    // FieldValue filter methods.

    public FieldValueFilterable getFieldValueFilterable( String filterName ) throws NoSuchFilterException
    {
        // Field-value lookup delegated to the parent; nothing is caught or translated.
        return super.getFieldValueFilterable( filterName );
    }

    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }

    // Boolean filter methods.

    public BooleanFilterable getBooleanFilterable( String filterName ) throws NoSuchFilterException
    {
        // Boolean lookup delegated to the parent.
        return super.getBooleanFilterable( filterName );
    }

    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }

}
