package com.jalvinex.sf.server.services.dashboard;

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
 * Interface to the filters available on the DashboardSummaryList.
 */
public class DashboardSummaryListFilter extends FilterableCollection {

    /**
     * Gets the specified <code>NumericFilterable</code>. If the filter does not exist an exception
     * is thrown. NumericFilterables support integers and real numbers.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Every method in this class passes its argument unchanged to FilterableCollection. Which
        // filters exist, and how lookups fail, are decided there.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>NumericFilterable</code>.
     * NumericFilterables support integers and real numbers.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>NumericFilterable</code>, false otherwise.
     */
    public boolean isNumericFilterable(String filterName) {
        // A missing name returns false here rather than throwing, so this check can guard the
        // getter above and avoid NoSuchFilterException. The same pairing holds for each is/get
        // pair below.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Gets the specified <code>DateFilterable</code>. If the filter does not exist an exception
     * is thrown. DateFilterables support any date or date range.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>DateFilterable</code>.
     * DateFilterables support any date or date range.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>DateFilterable</code>, false otherwise.
     */
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * Gets the specified <code>MultiselectFilterable</code>. If the filter does not exist an exception
     * is thrown. MultiselectFilterables support matches to terms selected from a list of values.  Examples
     * include a filter on audit entry type values or a filter on user full names.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>MultiselectFilterable</code>.
     * MultiselectFilterables support matches to terms selected from a list of values.  Examples
     * include a filter on audit entry type values or a filter on user full names.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>MultiselectFilterable</code>, false otherwise.
     */
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Gets the specified <code>SearchFilterable</code>. If the filter does not exist an exception
     * is thrown.  SearchFilterables support term-based searches over a number of string-based attributes.
     * The string term is expected to be specified as a KeywordSearchExpression.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>SearchFilterable</code>.
     * SearchFilterables support term-based searches over a number of string-based attributes.
     * The string term is expected to be specified as a KeywordSearchExpression.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>SearchFilterable</code>, false otherwise.
     */
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Gets the specified <code>StringFilterable</code>. If the filter does not exist an exception
     * is thrown.  StringFilterables support searches for string values.   Examples
     * include a filter on audit entry details values or a filter on user full names.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>StringFilterable</code>.
     * StringFilterables support searches for string values.   Examples
     * include a filter on audit entry details values or a filter on user login names.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>StringFilterable</code>, false otherwise.
     */
    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    /**
     * Gets the specified <code>ObjectTypeFilterable</code>. If the filter does not exist an exception
     * is thrown.  ObjectTypeFilterables support filters based on the types of different types of objects
     * that can be filtered. The resulting filter should be considered a union between the object types,
     * i.e. objects will be returned based on having any one of the object types specified.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>ObjectTypeFilterable</code>.
     * ObjectTypeFilterables support filters based on the types of different types of objects
     * that can be filtered. The resulting filter should be considered a union between the object types,
     * i.e. objects will be returned based on having any one of the object types specified.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>ObjectTypeFilterable</code>, false otherwise.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Gets the specified <code>FieldValueFilterable</code>. If the filter does not exist an exception
     * is thrown.  Note that the filter return by this method will always be a "multiselect" variant
     * and will filter on all the field values that exist in the system. Note that this, in some cases,
     * could be alot of values!
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>FieldValueFilterable</code>.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>FieldValueFilterable</code>, false otherwise.
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Gets the specified <code>BooleanFilterable</code>. If the filter does not exist an exception
     * is thrown.
     *
     * @param filterName The name of the filter.
     * @return The filter.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Checks if the filter specified by <code>filterName</code> is a <code>BooleanFilterable</code>.
     *
     * @param filterName The name of the filter.
     * @return True if the filter exists and is a <code>BooleanFilterable</code>, false otherwise.
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
