/*
 * Filter for the replica server list that defines no fields of its own. For each of the eight
 * filter kinds, both the get and the is method return exactly what the base FilterableCollection
 * returns, so every name is resolved there.
 */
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
 * RepositoryReplicaServerListFilter is the filter for a RepositoryReplicaServerList.
 * It adds no filters of its own.
 *
 * @see RepositoryReplicaServerList
 */
public class RepositoryReplicaServerListFilter extends FilterableCollection {
    // Inherited methods

    public NumericFilterable getNumericFilterable(String filterName)
                throws NoSuchFilterException {
        // To add a numeric filter, test the name here before the super call and return a shared
        // instance, as RepositoryListFilter does for its string fields.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Must agree with getNumericFilterable: any name reported true here has to be served there
     * without NoSuchFilterException.
     */
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName)
                throws NoSuchFilterException {
        // Search filters pass straight through; a new one would follow the same pattern of a name
        // check first, then the super call.
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName)
                throws NoSuchFilterException {
        // No string filters are added, so every name, including null, is judged by the base class
        // alone.
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * The same rule holds for every pair in this class: change a get method and its is partner
     * together so they never disagree on a name.
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

}
