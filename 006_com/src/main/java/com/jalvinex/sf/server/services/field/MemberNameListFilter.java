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

/**
 *  Filters for a member name list; every lookup is delegated to FilterableCollection.
 */
public class MemberNameListFilter extends FilterableCollection {

    /**
     * Get a NumericFilterable by name.
     *
     * @param filterName a String
     * @return a NumericFilterable.
     * @throws NoSuchFilterException
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException
    {
        // No filters are defined in this class. Every result, and when NoSuchFilterException is
        // thrown, depends on what FilterableCollection holds for this instance.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Check to see if the filter is a NumericFilterable.
     *
     * @param filterName a String
     * @return true, if it is numeric, false if not.
     */
    public boolean isNumericFilterable(String filterName)
    {
        // The answer comes from FilterableCollection alone, so it agrees with getNumericFilterable
        // only as far as the superclass keeps the two consistent.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Get a DateFilterable by name.
     *
     * @param filterName a String
     * @return a DateFilterable.
     * @throws NoSuchFilterException
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getDateFilterable(filterName);
    }

    /**
     * Check to see if the filter is a DateFilterable.
     *
     * @param filterName a String
     * @return true, if it is a DateFilterable, false if not.
     */
    public boolean isDateFilterable(String filterName)
    {
        return super.isDateFilterable(filterName);
    }

    /**
     * Get a MultiselectFilterable by name.
     *
     * @param filterName a String
     * @return a MultiselectFilterable.
     * @throws NoSuchFilterException
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Check to see if the filter is a MultiselectFilterable.
     *
     * @param filterName a String
     * @return true, if it is a MultiselectFilterable, false if not.
     */
    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Get a SearchFilterable by name.
     *
     * @param filterName a String
     * @return a SearchFilterable.
     * @throws NoSuchFilterException
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    /**
     * Check to see if the filter is a SearchFilterable.
     *
     * @param filterName a String
     * @return true, if it is a SearchFilterable, false if not.
     */
    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Get a StringFilterable by name.
     *
     * @param filterName a String
     * @return a StringFilterable.
     * @throws NoSuchFilterException
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getStringFilterable(filterName);
    }

    /**
     * Check to see if the filter is a StringFilterable.
     *
     * @param filterName a String
     * @return true, if it is a StringFilterable, false if not.
     */
    public boolean isStringFilterable(String filterName)
    {
        return super.isStringFilterable(filterName);
    }

    /**
     * Get an ObjectTypeFilterable by name.
     *
     * @param filterName a String
     * @return an ObjectTypeFilterable.
     * @throws NoSuchFilterException
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Check to see if the filter is an ObjectTypeFilterable.
     *
     * @param filterName a String
     * @return true, if it is an ObjectTypeFilterable, false if not.
     */
    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Get a FieldValueFilterable by name.
     *
     * @param filterName a String
     * @return a FieldValueFilterable.
     * @throws NoSuchFilterException
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Check to see if the filter is a FieldValueFilterable.
     *
     * @param filterName a String
     * @return true, if it is a FieldValueFilterable, false if not.
     */
    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Get a BooleanFilterable by name.
     *
     * @param filterName a String
     * @return a BooleanFilterable.
     * @throws NoSuchFilterException
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Check to see if the filter is a BooleanFilterable.
     *
     * @param filterName a String
     * @return true, if it is a BooleanFilterable, false if not.
     */
    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }
}
