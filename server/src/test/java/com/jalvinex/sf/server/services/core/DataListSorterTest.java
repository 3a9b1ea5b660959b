package com.jalvinex.sf.server.services.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Data lists sorted by their columns.
 */
public class DataListSorterTest {

    @Test
    public void aComparatorBuiltWithFalseSortsDescending() {
        GenericDataList list = new GenericDataList();
        list.setColumnNames(new String[] {"id", "priority"});
        list.addRow(new Object[] {"artf1001", Integer.valueOf(1)});
        list.addRow(new Object[] {"artf1002", Integer.valueOf(3)});
        DataListSorter sorter = new DataListSorter();
        sorter.addComparator(new ColumnComparator("priority", false));
        sorter.sort(list);
        assertEquals("artf1002", list.getColumnData(0, 0));
    }
}
