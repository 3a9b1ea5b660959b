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
 * Specifies a set of filters to apply to a planning folder summary query.
 * This ensures that the query will return only rows meeting certain criteria.
 */
public class PlanningFolderSummaryListFilter extends FilterableCollection {
    /**
     * {@inheritDoc}
     */
    public NumericFilterable getNumericFilterable(final String filterName)
            throws NoSuchFilterException {
        // Every method here passes the name straight to FilterableCollection and returns its
        // answer unchanged. This class adds no filters, name checks or state of its own, so which
        // names are accepted and what an unknown name raises are decided by the base class.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Numeric
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isNumericFilterable(final String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public DateFilterable getDateFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Date
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isDateFilterable(final String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public MultiselectFilterable getMultiselectFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Multiselect
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isMultiselectFilterable(final String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public SearchFilterable getSearchFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Search
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isSearchFilterable(final String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public StringFilterable getStringFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a String
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isStringFilterable(final String filterName) {
        return super.isStringFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public ObjectTypeFilterable getObjectTypeFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Object Type
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isObjectTypeFilterable(final String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Retrieves the {@link FieldValueFilterable} with the specified name.
     *
     * @param filterName The name of the filter
     * @return The field value filter
     * @throws NoSuchFilterException if the FieldValue filter does not exist
     */
    public FieldValueFilterable getFieldValueFilterable(final String filterName)
            throws NoSuchFilterException {
        // The documented NoSuchFilterException comes from the base lookup; nothing here catches or
        // translates it.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Field Value
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isFieldValueFilterable(final String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * {@inheritDoc}
     */
    public BooleanFilterable getBooleanFilterable(final String filterName)
            throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Returns whether or not this Filterable Collection contains a Boolean
     * filter with the specified name.
     *
     * @param filterName The name of the filter
     * @return true if a filter exists with that name
     */
    public boolean isBooleanFilterable(final String filterName) {
        return super.isBooleanFilterable(filterName);
    }

}
