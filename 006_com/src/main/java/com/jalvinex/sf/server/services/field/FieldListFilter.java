/*
 * Serves as the filter collection for the field list, and every method passes straight through to
 * FilterableCollection, so behavior is exactly the superclass's. Eight filter kinds are covered
 * (numeric, date, multiselect, search, string, object type, field value and boolean), each with an
 * is* method that answers with a boolean for a property name and a get* method that returns the
 * matching filterable.
 */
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

public class FieldListFilter extends FilterableCollection {
    // Each override simply delegates to FilterableCollection.
    public NumericFilterable getNumericFilterable(String thePropertyName) throws NoSuchFilterException {
        // Like every get* override here, it declares the checked NoSuchFilterException, so callers
        // must catch it or declare it themselves.
        return super.getNumericFilterable(thePropertyName);
    }

    public boolean isNumericFilterable(String thePropertyName) {
        return super.isNumericFilterable(thePropertyName);
    }

    public DateFilterable getDateFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getDateFilterable(thePropertyName);
    }

    public boolean isDateFilterable(String thePropertyName) {
        return super.isDateFilterable(thePropertyName);
    }

    public MultiselectFilterable getMultiselectFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(thePropertyName);
    }

    public boolean isMultiselectFilterable(String thePropertyName) {
        return super.isMultiselectFilterable(thePropertyName);
    }

    public SearchFilterable getSearchFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getSearchFilterable(thePropertyName);
    }

    public boolean isSearchFilterable(String thePropertyName) {
        return super.isSearchFilterable(thePropertyName);
    }

    public StringFilterable getStringFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getStringFilterable(thePropertyName);
    }

    public boolean isStringFilterable(String thePropertyName) {
        return super.isStringFilterable(thePropertyName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(thePropertyName);
    }

    public boolean isObjectTypeFilterable(String thePropertyName) {
        return super.isObjectTypeFilterable(thePropertyName);
    }

    public FieldValueFilterable getFieldValueFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(thePropertyName);
    }

    public boolean isFieldValueFilterable(String thePropertyName) {
        return super.isFieldValueFilterable(thePropertyName);
    }

    public BooleanFilterable getBooleanFilterable(String thePropertyName) throws NoSuchFilterException {
        return super.getBooleanFilterable(thePropertyName);
    }

    public boolean isBooleanFilterable(String thePropertyName) {
        return super.isBooleanFilterable(thePropertyName);
    }
}
