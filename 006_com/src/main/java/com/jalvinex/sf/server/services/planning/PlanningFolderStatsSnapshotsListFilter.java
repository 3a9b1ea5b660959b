/*
 * Exposes filter lookups for planning-folder statistics snapshots by re-declaring the filter
 * accessors of FilterableCollection. Each of eight filter kinds has a get method and an is method.
 * Every one passes its filterName straight to the superclass and returns the result unchanged,
 * adding no state or checks of its own.
 */
package com.jalvinex.sf.server.services.planning;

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
 * Declares no fields; whatever filter data exists is held by the superclass.
 */
public class PlanningFolderStatsSnapshotsListFilter extends FilterableCollection {

    /**
     * Each get method declares NoSuchFilterException, so anything the superclass throws for a name
     * propagates unchanged to the caller.
     */
    public NumericFilterable getNumericFilterable( String filterName ) throws NoSuchFilterException {
        return super.getNumericFilterable( filterName );
    }

    /**
     * Each is method returns the superclass's answer for the same name and declares no checked
     * exception.
     */
    public boolean isNumericFilterable( String filterName ) {
        return super.isNumericFilterable( filterName );
    }

    public DateFilterable getDateFilterable( String filterName ) throws NoSuchFilterException {
        return super.getDateFilterable( filterName );
    }

    public boolean isDateFilterable( String filterName ) {
        return super.isDateFilterable( filterName );
    }

    public MultiselectFilterable getMultiselectFilterable( String filterName ) throws NoSuchFilterException {
        return super.getMultiselectFilterable( filterName );
    }

    public boolean isMultiselectFilterable( String filterName ) {
        return super.isMultiselectFilterable( filterName );
    }

    public SearchFilterable getSearchFilterable( String filterName ) throws NoSuchFilterException {
        return super.getSearchFilterable( filterName );
    }

    public boolean isSearchFilterable( String filterName ) {
        return super.isSearchFilterable( filterName );
    }

    public StringFilterable getStringFilterable( String filterName ) throws NoSuchFilterException {
        return super.getStringFilterable( filterName );
    }

    public boolean isStringFilterable( String filterName ) {
        return super.isStringFilterable( filterName );
    }

    public ObjectTypeFilterable getObjectTypeFilterable( String filterName ) throws NoSuchFilterException {
        return super.getObjectTypeFilterable( filterName );
    }

    public boolean isObjectTypeFilterable( String filterName ) {
        return super.isObjectTypeFilterable( filterName );
    }

    public FieldValueFilterable getFieldValueFilterable( String filterName ) throws NoSuchFilterException {
        return super.getFieldValueFilterable( filterName );
    }

    public boolean isFieldValueFilterable( String filterName ) {
        return super.isFieldValueFilterable( filterName );
    }

    /**
     * Boolean filters follow the same pass-through pattern as the other seven kinds.
     */
    public BooleanFilterable getBooleanFilterable( String filterName ) throws NoSuchFilterException {
        return super.getBooleanFilterable( filterName );
    }

    /**
     * Last of the sixteen delegating methods; changing filter behaviour means changing the
     * superclass, since nothing here alters the result.
     */
    public boolean isBooleanFilterable( String filterName ) {
        return super.isBooleanFilterable( filterName );
    }
}
