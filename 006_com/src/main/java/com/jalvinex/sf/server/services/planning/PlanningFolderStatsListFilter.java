/*
 * Offers the filter lookups of FilterableCollection for planning folder statistics lists, in eight
 * kinds: numeric, date, multiselect, search, string, object type, field value and boolean. Each
 * kind has a getter and an is-check. Every method here passes the filter name straight to the base
 * method and returns its answer unchanged, so the set of filters and any errors raised come from
 * FilterableCollection.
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
 * Has no fields and no constructor of its own; which filters exist is decided by
 * FilterableCollection.
 */
public class PlanningFolderStatsListFilter extends FilterableCollection {
    /**
     * See interface.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Each getter declares NoSuchFilterException for a name it cannot serve. The is-method of
        // the same kind returns a boolean instead of throwing.
        return super.getNumericFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * See interface.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * See interface.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * See interface.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * See interface.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    /**
     * See interface.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * See interface.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        // Field value lookups delegate unchanged like the others; any handling of the name happens
        // in the base class.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * See interface.
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * @inheritDoc
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // Boolean filters follow the same pattern as the other kinds, passing the name through and
        // returning the base result.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * @inheritDoc
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
