/*
 * Translates a jalvinex filter tree into calls on a SortAndFilter. Subclasses name the supported
 * fields and copy the results into their own list type. applyFilters accepts only an AND
 * FilterCombiner and passes each member filter through getFilterCriteria. That method looks the
 * target field name up in getFieldMap and maps the filter's method code to a FilterOperator. The
 * criteria then narrow the SortAndFilter one after another. An unknown filter class, field name,
 * method code or field type raises FilterConversionNotSupportedException. populateList then turns
 * the narrowed result into the list.
 */
package com.galroto.ctf.saturn.common;

import com.galroto.ctf.common.exceptions.FilterConversionNotSupportedException;
import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.BooleanFilterOperator;
import com.galroto.ctf.common.filter.FilterOperator;
import com.galroto.ctf.common.filter.FilterType;
import com.galroto.ctf.common.filter.StringFilterOperator;
import com.galroto.ctf.common.pagination.SortAndFilter;
import com.jalvinex.sf.common.filter.BooleanFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.core.CustomDataList;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FilterDataConverter<T, F extends Field, L extends CustomDataList> {

    /**
     * Holds the resolved field, operator and match value that getFilterCriteria builds and that
     * applyFilters passes straight to SortAndFilter.filter. Its fields are set only in the
     * constructor.
     */
    private class FilterCriteria {
        private FilterOperator mFilterOperator;
        private Object mValue;
        private Field mField;

        FilterCriteria(Field field, FilterOperator filterOperator, Object value) {
            mField = field;
            mFilterOperator = filterOperator;
            mValue = value;
        }

        public FilterOperator getFilterOperator() {
            return mFilterOperator;
        }

        public Object getValue() {
            return mValue;
        }

        public Field getField() {
            return mField;
        }
    }

    /**
     * Subclass should provide the map of filter field names to its Field implementations
     *
     * @return field name to field map
     */
    protected abstract Map<String, Field> getFieldMap();

    /**
     * Convert input {@link SortAndFilter} to a list of type L holding at most maxResults entries
     *
     * @param genericList the {@link SortAndFilter} to read from
     * @param maxResults maximum number of entries to add
     * @return the populated list
     */
    public abstract L populateList(SortAndFilter<F, T> genericList, int maxResults);

    /**
     * Apply input {@link Filter} on input {@link SortAndFilter}
     *
     * @param genericList T typed {@link SortAndFilter}
     * @param filter an AND {@link FilterCombiner} of supported filters
     * @return the filtered {@link SortAndFilter}
     * @throws FilterConversionNotSupportedException if the filter cannot be converted
     */
    public SortAndFilter<F, T> applyFilters(SortAndFilter<F, T> genericList, Filter filter)
            throws FilterConversionNotSupportedException {
        // Each member filter replaces sortAndFilter with the result of filter(...), so the
        // criteria accumulate. An AND set with no members returns the input unchanged.
        SortAndFilter<F, T> sortAndFilter = genericList;
        if (filter instanceof FilterCombiner) {
            FilterCombiner filterCombiner = (FilterCombiner) filter;
            // Chaining filter calls narrows the result by every criterion, which matches AND
            // semantics, so any other combiner type throws.
            if (filterCombiner.getCombinerType().equals("AND")) {
                final Set filterSet = filterCombiner.getFilterSet();
                for (Iterator iterator = filterSet.iterator(); iterator.hasNext();) {
                    Filter pendingFilter = (Filter) iterator.next();
                    FilterCriteria filterCriteria = getFilterCriteria(pendingFilter);
                    sortAndFilter = sortAndFilter.filter(filterCriteria.getField(), filterCriteria.getFilterOperator(),
                            filterCriteria.getValue());
                }
            } else {
                // A combiner that is not AND is rejected here, before any of its members are read.
                throw new FilterConversionNotSupportedException();
            }
        } else {
            // A single filter that is not wrapped in a combiner is rejected too, even when its
            // field and method are supported.
            throw new FilterConversionNotSupportedException();
        }
        return sortAndFilter;
    }

    /**
     * A field must be a key of getFieldMap, and its FilterType must match the filter class: a
     * StringFilter needs a STRING field and a BooleanFilter needs a BOOLEAN field.
     */
    public FilterCriteria getFilterCriteria(Filter filter) throws FilterConversionNotSupportedException {
        FilterOperator filterOperator = null;
        Object value = null;
        Field field = null;
        if (filter instanceof StringFilter) {
            StringFilter stringFilter = (StringFilter) filter;
            String fieldName = stringFilter.getTarget().getFieldName();
            // A field name that is missing from the subclass map gives null, and the next line
            // turns that into an exception.
            field = getFieldMap().get(fieldName);
            if (field == null)
                throw new FilterConversionNotSupportedException();
            // The match is read before the operator is chosen, so an IN match that arrives as a
            // List can be converted at the end.
            value = stringFilter.getMatch();

            // StringFilter methods: 4 = equals, 6 = in, 1 = contains
            if (FilterType.STRING.equals(field.getFilterType()) &&
                    4 == stringFilter.getMethod())
                filterOperator = StringFilterOperator.EQUALS;
            else if (FilterType.STRING.equals(field.getFilterType()) &&
                    6 == stringFilter.getMethod())
                filterOperator = StringFilterOperator.IN;
            else if (FilterType.STRING.equals(field.getFilterType()) &&
                    1 == stringFilter.getMethod())
                filterOperator = StringFilterOperator.CONTAINS;
            else
                throw new FilterConversionNotSupportedException();
        } else if (filter instanceof BooleanFilter) {
            BooleanFilter booleanFilter = (BooleanFilter) filter;
            String fieldName = booleanFilter.getTarget().getFieldName();

            // Boolean filters use the same field-map lookup and the same rule that an unmapped
            // name throws.
            field = getFieldMap().get(fieldName);
            if (field == null)
                throw new FilterConversionNotSupportedException();
            value = booleanFilter.getMatch();
            // Boolean filters support equality only. For example, a filter on a BOOLEAN field with
            // a match of true becomes EQUALS true.
            if (FilterType.BOOLEAN.equals(field.getFilterType()))
                filterOperator = BooleanFilterOperator.EQUALS;
            else
                throw new FilterConversionNotSupportedException();
        } else {
            // Filter classes other than string and boolean are not supported.
            throw new FilterConversionNotSupportedException();
        }

        // An IN match given as a List is copied into a String[]. For example, a list holding "a"
        // and "b" becomes a two-element array. The elements must be Strings, or toArray throws
        // ArrayStoreException. IN matches that are not Lists pass through unchanged.
        if(StringFilterOperator.IN.equals(filterOperator) && value instanceof List) {
            value = ((List)value).toArray(new String[((List)value).size()]);
        }
        return new FilterCriteria(field, filterOperator, value);
    }

}
