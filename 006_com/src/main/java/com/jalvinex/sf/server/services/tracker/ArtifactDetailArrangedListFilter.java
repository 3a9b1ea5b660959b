/*
 * Serves the filter lookups for the arranged artifact list. Each method overrides its
 * ArtifactDetailListFilter counterpart and returns exactly what that parent method returns, so
 * which names are filterable, and of which kind, is decided entirely by the parent. The methods
 * come in pairs for each filter kind: an is method that returns a boolean for a name, and a get
 * method that returns the filterable object and may throw NoSuchFilterException. Callers can
 * therefore test with the is method before calling get.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

/**
 * The ArtifactDetailArrangedListFilter class provides the filters for column names in the
 * ArtifactDetailArrangedList class.
 *
 */
public class ArtifactDetailArrangedListFilter extends ArtifactDetailListFilter {

    // override
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Passes the name through unchanged; a NoSuchFilterException raised by the parent reaches
        // the caller as is.
        return super.getNumericFilterable(filterName);
    }

    // override
    public boolean isNumericFilterable(String filterName) {
        // Returns the parent's answer unchanged; this class adds no filter names of its own.
        return super.isNumericFilterable(filterName);
    }

    // override
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    // override
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    // override
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // Same delegation as the other getters; the flex-field column added by the arranged list
        // gets no multiselect filter here beyond what the parent provides.
        return super.getMultiselectFilterable(filterName);
    }

    // override
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    // override
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    // override
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    // override
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    // override
    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    // override
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    // override
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    // override
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    // override
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    // override
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // As with every pair here, changing filtering for this list means replacing one of these
        // delegating bodies; as written, results match ArtifactDetailListFilter exactly.
        return super.getBooleanFilterable(filterName);
    }

    // override
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
