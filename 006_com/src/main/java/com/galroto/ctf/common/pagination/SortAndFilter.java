package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.FilterCombiner;
import com.galroto.ctf.common.filter.FilterOperator;
import com.galroto.ctf.common.filter.SortCriteria;

import java.io.Serializable;
import java.util.List;

/**
 * This interface is used as a filter and sorter for the underlying objects.
 * 
 * @param <F> Field Type
 * @param <T> The Type of data that this Iterator iterates over
 */
public interface SortAndFilter<F extends Field, T> extends Iterable<T>, Serializable {
    
    /**
     * Each method returns a SortAndFilter, so calls can be chained, e.g. sort(f,
     * true).skip(20).limit(10).
     */
    public SortAndFilter<F,T> sort(Field field, boolean sortAscending);

    public SortAndFilter<F,T> filter(Field field, 
            FilterOperator filterOperator,
            Object value);

    /**
     * Adds a combiner that is passed along with the field, operator and value.
     */
    SortAndFilter<F, T> filter(Field field, FilterOperator operator, Object value,
            FilterCombiner combiner);

    SortAndFilter<F, T> filter(Field field, FilterOperator operator, Object value,
            FilterCombiner combiner,
            List<Filter<Field>> filters);

    /**
     * Offset and limit are read back through getOffset and getLimit.
     */
    public SortAndFilter<F,T> skip(int offset);

    public SortAndFilter<F,T> limit(int limit);
    
    public int count();

    int getOffset();

    int getLimit();

    public List<SortCriteria<Field>> getSortCriteriaList();

    public List<Filter<Field>> getFilters();
    
}
