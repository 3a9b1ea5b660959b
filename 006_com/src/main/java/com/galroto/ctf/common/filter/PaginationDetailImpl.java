/*
 * Holds the mutable paging state handed to the data loader: filter and sort lists, offset, limit
 * and a page counter that nextPage advances.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginationDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaginationDetailImpl<F extends Field, T> implements PaginationDetail<Field, T>, Serializable {

    private List<SortCriteria<Field>> sortCriteriaList = new ArrayList<SortCriteria<Field>>();
    private List<Filter<Field>> filters = new ArrayList<Filter<Field>>();
    /**
     * Starts at -1 so the first nextPage call yields page 0.
     */
    private int currentPageNumber = -1;

    private int offset = 0;

    /**
     * -1 means no limit: the iterator in SortAndFilterImpl stops on its limit only when the
     * element count equals it, which never happens for -1.
     */
    private int limit = -1;

    public PaginationDetailImpl(List<Filter<Field>> filters, List<SortCriteria<Field>> sortCriteriaList,
            int offset, int limit) {
        // Stores the given lists themselves, not copies; SortAndFilterImpl passes freshly built
        // lists.
        this.sortCriteriaList = sortCriteriaList;
        this.filters = filters;
        this.offset = offset;
        this.limit = limit;
    }

    public PaginationDetailImpl() {
    }

    @Override
    public List<SortCriteria<Field>> getSortCriteriaList() {
        return sortCriteriaList;
    }

    @Override
    public List<Filter<Field>> getFilters() {
        return filters;
    }

    @Override
    public void nextPage() {
        currentPageNumber ++;
    }

    @Override
    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
