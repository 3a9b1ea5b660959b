/*
 * Describes which slice of a result set to load: page number, offset and limit, plus sort and
 * filter lists typed on the general Field.
 */
package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.SortCriteria;

import java.util.List;

public interface PaginationDetail<F extends Field, T> {

    /**
     * Gets the current page number.
     */
    int getCurrentPageNumber();

    /**
     * Moves to the following page; how offset changes with it is left to implementations.
     */
    void nextPage();

    int getOffset();
    
    void setOffset(int offset);

    int getLimit();

    void setLimit(int limit);
    
    public List<SortCriteria<Field>> getSortCriteriaList();
    
    public List<Filter<Field>> getFilters();
    
}
