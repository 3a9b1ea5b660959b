/*
 * Builds a query over domain objects step by step and iterates its results in batches. Each of
 * sort, filter, skip and limit returns a new instance holding copied filter and sort lists plus
 * the new setting, so an instance already handed out is not changed by later calls. iterator()
 * gives a fresh copy of the pagination detail to an inner iterator, which advances its page number
 * and asks the PaginatedDomainDataLoader for one batch at a time until a batch is empty or the
 * limit is reached. count() passes this instance's own detail to the loader.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginatedDomainDataLoader;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.pagination.SortAndFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Implementation detail: Sort and Filter, offset and Limit are state variables.
 * Each Iterator, created from iterator() call has the filter
 * and sort criteria captured in the paginationDetail object. This paginationDetail
 * is always passed to paginatedDomainDataLoader.loadNextBatch to execute the filter,
 * sort and offset/limit parameters.
 */
public class SortAndFilterImpl<F extends Field, T> implements SortAndFilter<Field, T>, Iterable<T> {
    private PaginatedDomainDataLoader<T> paginatedDomainDataLoader;
    private PaginationDetail<Field, T> paginationDetail;

    public SortAndFilterImpl(PaginatedDomainDataLoader<T> paginatedDomainDataLoader) {
        this.paginatedDomainDataLoader = paginatedDomainDataLoader;
        // Starts with empty filter and sort lists, offset 0 and limit -1 (no limit).
        paginationDetail = new PaginationDetailImpl<>();
    }

    public SortAndFilterImpl(List<Filter<Field>> filters, List<SortCriteria<Field>> sortCriteriaList,
            int offset, int limit, PaginatedDomainDataLoader<T> paginatedDomainDataLoader) {
        this.paginatedDomainDataLoader = paginatedDomainDataLoader;
        paginationDetail = new PaginationDetailImpl<>(filters, sortCriteriaList, offset, limit);
    }

    @Override
    public SortAndFilter<Field, T> sort(Field field, boolean ascending) {
        if (field == null) {
            throw new IllegalArgumentException("Field to sort should not be null");
        }

        // Adds to the copy only, so this instance keeps its sort order; criteria are kept in the
        // order added.
        SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
        sortAndFilter.getSortCriteriaList().add(new SortCriteriaImpl(field, ascending));
        return sortAndFilter;
    }

    @Override
    public SortAndFilter<Field, T> filter(Field field, FilterOperator fc, Object value) {
        if (field == null) {
            throw new IllegalArgumentException("Field to filter should not be null");
        }

        // A null value is refused before anything is copied.
        if (value == null) {
            throw new IllegalArgumentException("Value to match for field in a filter should not be null");
        }

        SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
        // The three-argument FilterImpl sets the combiner to AND.
        sortAndFilter.getFilters().add(new FilterImpl(field, fc, value));
        return sortAndFilter;
    }

    @Override
    public SortAndFilter<Field, T> filter(Field field, FilterOperator fo, Object value, FilterCombiner fc) {
        if (field == null) {
            throw new IllegalArgumentException("Field to filter should not be null");
        }

        if (value == null) {
            throw new IllegalArgumentException("Value to match for field in a filter should not be null");
        }

        SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
        // The combiner is stored as given, null included.
        sortAndFilter.getFilters().add(new FilterImpl(field, fo, value, fc));
        return sortAndFilter;
    }

    @Override
    public SortAndFilter<Field, T> filter(Field field, FilterOperator fo, Object value, FilterCombiner fc,
            List<Filter<Field>> children) {
        if (field == null) {
            throw new IllegalArgumentException("Field to filter should not be null");
        }

        if (value == null) {
            throw new IllegalArgumentException("Value to match for field in a filter should not be null");
        }

        SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
        // The children list is stored as passed, not copied.
        sortAndFilter.getFilters().add(new FilterImpl(field, fo, value, fc, children));
        return sortAndFilter;
    }

    @Override
    public SortAndFilter<Field, T> skip(int numberElementsToSkip) {
        SortAndFilterImpl<F, T> sortAndFilter = null;
        // Zero is accepted and resets any earlier skip; only negative counts throw.
        if (numberElementsToSkip < 0) {
            throw new IllegalArgumentException("Number of elements to skip should be positive");
        }
        sortAndFilter = cloneSortCriteriaAndFilters();
        sortAndFilter.paginationDetail.setOffset(numberElementsToSkip);
        return sortAndFilter;
    }

    @Override
    public SortAndFilter<Field, T> limit(int limit) {
        SortAndFilterImpl<F, T> sortAndFilter = null;
        if (limit < 0) {
            // A negative limit returns this same instance, leaving any earlier limit in place; for
            // example limit(5).limit(-1) still stops after 5 elements.
            return this;
        }
        sortAndFilter = cloneSortCriteriaAndFilters();
        sortAndFilter.paginationDetail.setLimit(limit);
        return sortAndFilter;
    }


    private SortAndFilterImpl<F, T> cloneSortCriteriaAndFilters() {
        // Copies filters, sort criteria, offset and limit into a new instance; the page counter is
        // not copied, so the new detail starts again at -1.
        SortAndFilterImpl<F, T> sortAndFilter =
                new SortAndFilterImpl<>(getClonedFilters(), getClonedSortCriteria(), getOffset(),getLimit(), paginatedDomainDataLoader);
        return sortAndFilter;
    }

    @Override
    public List<SortCriteria<Field>> getSortCriteriaList() {

        // Returns the live list; sort adds to a copy's list through this.
        return paginationDetail.getSortCriteriaList();
    }

    @Override
    public List<Filter<Field>> getFilters() {
        return paginationDetail.getFilters();
    }

    private List<SortCriteria<Field>> getClonedSortCriteria() {
        List<SortCriteria<Field>> sortCriteriaClonedList = new ArrayList<SortCriteria<Field>>();
        for(SortCriteria<Field> sortCriteria:paginationDetail.getSortCriteriaList()) {
            // Each criterion is rebuilt, so copies never share SortCriteria objects.
            sortCriteriaClonedList.add(new SortCriteriaImpl(sortCriteria.getField(), sortCriteria.isAscending()));
        }
        return sortCriteriaClonedList;
    }

    private List<Filter<Field>> getClonedFilters() {
        List<Filter<Field>> filtersClone = new ArrayList<Filter<Field>>();
        for(Filter<Field> filter:paginationDetail.getFilters()) {
            // Filters are rebuilt but keep the same value object and the same children list, so
            // changing a copy's children changes the original's.
            filtersClone.add(new FilterImpl(filter.getField(), filter.getFilterOperator(), filter.getValue(), filter.getFilterCombiner(), filter.getChildren()));
        }
        return filtersClone;
    }

    /**
     * Iterator should honor the limit.
     */
    @Override
    public Iterator<T> iterator() {
        // Every iterator works on its own copy of this instance's paginationDetail, so each one
        // starts again at the first page.
        return new SortAndFilterIterator(this.paginatedDomainDataLoader,cloneSortCriteriaAndFilters().paginationDetail);
    }

    @Override
    public int count() {
        // Uses this instance's own detail, including offset and limit, rather than a copy.
        return this.paginatedDomainDataLoader.count(paginationDetail);
    }

    @Override
    public int getOffset() {
        return paginationDetail.getOffset();
    }

    @Override
    public int getLimit() {
        return paginationDetail.getLimit();
    }

    private class SortAndFilterIterator implements Iterator<T> {
        PaginationDetail<Field, T> paginationDetail;
        private Iterator<T> currentIterator;
        private PaginatedDomainDataLoader<T> domainDataLoader;

        // number of elements returned so far
        int cursor = 0;

        /**
         * Loads the first batch right away so hasNext is correct before the first next; a failed
         * load makes iterator() throw IllegalStateException.
         */
        public SortAndFilterIterator(PaginatedDomainDataLoader<T> paginatedDomainDataLoader, PaginationDetail paginationDetail) {
            this.paginationDetail = paginationDetail;
            this.domainDataLoader = paginatedDomainDataLoader;
            this.loadNextBatch(); // this may set currentIterator==null
        }

        @Override
        public T next() {
            // Without this check an ended iterator would throw NullPointerException instead of
            // NoSuchElementException.
            if (this.currentIterator == null) throw new NoSuchElementException();
            T result = this.currentIterator.next();
            this.cursor++;
            // Ends exactly at the limit without loading another batch. For example, with limit 5
            // and batches of 3, iteration stops after the second element of the second batch. With
            // limit -1 the check never matches, so only an empty load ends iteration; a failed load throws.
            if (this.cursor == paginationDetail.getLimit()) {
                this.currentIterator = null;
            } else if (! this.currentIterator .hasNext() ) {
                // Prefetches the next batch when the current one is used up, so hasNext reflects
                // whether more data exists.
                this.loadNextBatch(); // this may set currentIterator==null
            }
            return result;
        }

        @Override
        public boolean hasNext() {
            // Never loads; next keeps currentIterator pointing at unread data or null.
            return this.currentIterator != null;
        }

        private void loadNextBatch() {
            try {
                // Advances the page before each load: the first load asks for page 0, the next for
                // page 1 and so on; offset and limit go to the loader unchanged in the same
                // detail.
                this.paginationDetail.nextPage();
                Iterable<T> iterable = this.domainDataLoader.loadNextBatch(this.paginationDetail);
                this.currentIterator = iterable.iterator();
                // An empty batch ends iteration.
                if (! this.currentIterator .hasNext() ) this.currentIterator = null;
            } catch (Exception e) {
                // Clears the iterator first so hasNext returns false if the caller catches the
                // exception.
                this.currentIterator = null;
                throw new IllegalStateException("Failed to load next batch", e);
            }
        }

        @Override
        public void remove() {
            // Results cannot be removed through the iterator.
            throw new UnsupportedOperationException("Not allowed to remove from iterator");
        }
    }


}
