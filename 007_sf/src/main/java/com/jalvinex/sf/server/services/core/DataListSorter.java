package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.listing.DataListSortOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Utility class for sorting a DataList in place using a collection of DataListComparators.
 * When TITLE and ID are not sorted on explicitly, they are appended as tie-breakers.
 */
public class DataListSorter implements Comparator {

    /**
     * The ordered collection of DataListComparators
     */
    private List<DataListComparator> mComparators;

    /**
     * Title column name
     */
    private static final String COLUMN_TITLE = "title";

    /**
     * ID column name
     */
    private static final String COLUMN_ID = "id";

    /**
     * Default constructor.
     */
    public DataListSorter() {
        mComparators = new ArrayList<DataListComparator>();
    }

    /**
     * Sort the specified DataList in place using the DataListComparators.
     *
     * @param dataList the DataList to be sorted
     */
    public void sort(DataList dataList) {
        // Holding the list's monitor keeps two sorts of the same list from interleaving.
        synchronized (dataList) {
            // With no comparators the TITLE and ID tie-breakers are not added either, and the list
            // is left in its current order.
            if (mComparators.size() == 0 || dataList.getRowCount() <= 1) {
                return;
            }
            boolean isTitleFound = false;
            boolean isIdFound = false;
            for (Object comparatorObject : mComparators) {
                DataListComparator dataListComparator = (DataListComparator) comparatorObject;
                // Every comparator is initialized against this list before Collections.sort uses
                // it.
                dataListComparator.initialize(dataList); // call this before using sort order
                if (COLUMN_TITLE.equals(dataListComparator.getColumnName())) {
                    isTitleFound = true;
                } else if (COLUMN_ID.equals(dataListComparator.getColumnName())) {
                    isIdFound = true;
                }
            }
            // default sorting by TITLE, if TITLE is not specified to sort explicitly
            if (!isTitleFound && dataList.isColumnAvailable(COLUMN_TITLE)) {
                // Appended after the explicit comparators, so it only breaks ties. Because
                // mComparators keeps it, a later sort() finds TITLE and does not add it again.
                DataListComparator titleComparator = new ColumnComparator(COLUMN_TITLE,
                        DataListSortOrder.ASCENDING);
                titleComparator.initialize(dataList);
                mComparators.add(titleComparator);
            }
            // default sorting by ID, if ID is not specified to sort explicitly
            if (!isIdFound && dataList.isColumnAvailable(COLUMN_ID)) {
                DataListComparator idComparator = new ColumnComparator(COLUMN_ID,
                        DataListSortOrder.ASCENDING);
                idComparator.initialize(dataList);
                mComparators.add(idComparator);
            }
            // Collections.sort is stable, so rows equal under every comparator keep their relative
            // order.
            Collections.sort(dataList, this);
        }
    }

    /**
     * Compare two rows using each comparator in order until one differs.
     *
     * @param comparator1 the first row to be compared
     * @param comparator2 the second row to be compared
     * @return a positive or negative integer if the first object is greater
     *         or lesser than the second, respectively, 0 if they are equal.
     */
    public int compare(Object comparator1, Object comparator2) {
        // Comparators run in the order they were added, so the earlier ones take priority.
        for (Object o : mComparators) {
            Comparator iterComparator = (Comparator) o;
            int rc = iterComparator.compare(comparator1, comparator2);
            if (rc != 0) {
                return rc;
            }
        }
        return 0;
    }

    /**
     * Add a comparator to the list of comparators to be used in sorting.
     *
     * @param comparator the comparator to be used in the sort
     */
    public void addComparator(DataListComparator comparator) {
        mComparators.add(comparator);
    }
}
