/*
 * Answers filter lookups for replica repository lists by forwarding every call to
 * FilterableCollection unchanged, so it declares no filters of its own. Each of the eight
 * categories has a get method that returns the filter for a name and an is method that tells
 * whether such a filter exists. Both simply return the base class's result. Which names are
 * filterable, and what happens for an unknown or null name, is therefore decided entirely by the
 * base class.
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
 * This object defines the fields that can be filtered within
 * a list.  Essentially it defines this services api for fields that can be filtered upon.
 *
 * @see CustomDataList
 * @see CustomDataRow
 */
public class ReplicaRepositoryListFilter extends FilterableCollection
{
    /**
     * Constructor.
     */
    public ReplicaRepositoryListFilter()
    {
    }

    /*
     * NumericFilterable getNumericFilterable(String)
     */

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
     */
    public NumericFilterable getNumericFilterable(String filterName)
    throws NoSuchFilterException
    {
        // Any NoSuchFilterException thrown by the base call reaches the caller untouched, since
        // nothing here catches it.
        return super.getNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
     */
    public boolean isNumericFilterable(String filterName)
    {
        // The base answer is returned as is. To make a name filterable here, both this method and
        // getNumericFilterable would need a local check ahead of the super call, like the string
        // lookups in ReplicaCommandExecutionListFilter.
        return super.isNumericFilterable(filterName);
    }

    /*
     * DateFilterable getDateFilterable(String)
     */

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
     */
    public DateFilterable getDateFilterable(String filterName)
    throws NoSuchFilterException
    {
        // This class matches no date field itself, unlike ReplicaCommandExecutionListFilter, which
        // matches "createdAt" before deferring to the base class.
        return super.getDateFilterable(filterName);
    }

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(java.lang.String)
     */
    public boolean isDateFilterable(String filterName)
    {
        return super.isDateFilterable(filterName);
    }

    /* 
     * MultiselectFilterable getMultiselectFilterable(String)
     */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(java.lang.String)
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
    throws NoSuchFilterException
    {
        // The multiselect and search lookups below also add no local names, so each answer comes
        // from the base class.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(java.lang.String)
     */
    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    /* 
     * SearchFilterable getSearchFilterable(String)
     */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(java.lang.String)
     */
    public SearchFilterable getSearchFilterable(String filterName)
    throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(java.lang.String)
     */
    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    /* 
     * StringFilterable getStringFilterable(String)
     */


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(java.lang.String)
     */
    public StringFilterable getStringFilterable(String filterName)
    throws NoSuchFilterException
    {
        // The string lookups likewise add nothing. A name such as "status", a column alias in
        // ReplicaRepositoryListAlias, is filterable only if the base class says so.
        return super.getStringFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
     */
    public boolean isStringFilterable(String filterName)
    {
        // This is kept in step with getStringFilterable above, and since both defer entirely they
        // cannot disagree.
        return super.isStringFilterable(filterName);
    }

    /*
     * ObjectTypeFilterable getObjectTypeFilterable(String)
     */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
    throws NoSuchFilterException
    {
        // The object type, field value and boolean pairs follow the same pattern: each is
        // overridden but only forwards to the base class.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
     */
    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

	/*
	 * FieldValueFilterable getFieldValueFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(java.lang.String)
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getFieldValueFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(java.lang.String)
     */
    public boolean isFieldValueFilterable(String filterName)
    {
    	return super.isFieldValueFilterable(filterName);
    }

	/*
	 * BooleanFilterable getBooleanFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
     */
    public BooleanFilterable getBooleanFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getBooleanFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
     */
    public boolean isBooleanFilterable(String filterName)
    {
    	// This returns the base answer for boolean filters. Like every other method here, it adds
    	// no state and no checks of its own.
    	return super.isBooleanFilterable(filterName);
    }

}
