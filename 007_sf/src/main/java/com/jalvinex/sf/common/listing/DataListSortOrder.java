package com.jalvinex.sf.common.listing;

/**
 * Enumeration of possible sort orders.
 */
public enum DataListSortOrder
{
    /**
     * Sort in ascending order.
     */
    ASCENDING,
    /**
     * Sort in descending order.
     */
    DESCENDING;
}
