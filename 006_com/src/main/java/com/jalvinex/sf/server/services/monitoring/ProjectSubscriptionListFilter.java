/*
 * Passes each of its sixteen public methods, eight getter/checker pairs for numeric, date,
 * multiselect, search, string, object-type, field-value and boolean filters, straight to
 * FilterableCollection. Unlike the monitoring-user filter, it extends the generic filter
 * collection directly rather than a user filter, so it inherits no user-specific filter names.
 * Each method returns the parent's result unchanged or lets its NoSuchFilterException reach the
 * caller. What a subscription list can be filtered on is therefore decided entirely by
 * FilterableCollection. Changing one filter kind means replacing both methods of its pair, so the
 * get and is answers stay consistent.
 */
package com.jalvinex.sf.server.services.monitoring;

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

public class ProjectSubscriptionListFilter extends FilterableCollection
{
    /**
     * A name the parent does not know surfaces as the parent's NoSuchFilterException; nothing is
     * caught or translated here.
     */
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    /**
     * Answers for the same set of names as getNumericFilterable above, since both defer to the
     * parent.
     */
    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException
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

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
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
     * The boolean pair follows the same pattern as all the others: the filter name passes through
     * untouched and the parent's answer is returned.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }
}
