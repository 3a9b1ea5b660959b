package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;

/**
 * Loads data one page at a time.
 * 
 * @param <T>
 *            The Type of data that is loaded
 */
public interface PaginatedDomainDataLoader<T> {

    /**
     * Load the next batch/page of data from the backing data store, as
     * described by the pagination detail.
     * 
     * @param paginationDetail
     * @return Data of the next batch
     */
    Iterable<T> loadNextBatch(PaginationDetail<Field, T> paginationDetail);

    /**
     * Count the number of items that match the PaginationDetail
     * 
     * @param paginationDetail
     * @return Number of items matching the criteria
     */
    int count(PaginationDetail<Field, T> paginationDetail);

}
