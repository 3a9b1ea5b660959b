/*
 * Orders DataList rows by one named column so they can be sorted with a Comparator. initialize
 * must run first: it resolves the column name to an index in the given list, and until then, or
 * when the list lacks the column, compare returns 0 for every pair. compare fetches both cells
 * through the list and picks a strategy by their runtime types. Each strategy applies the sort
 * order itself, so descending reverses every result.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.listing.DataListSortOrder;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ColumnComparator implements DataListComparator, Comparator
{
    private String mColumnName;
    protected DataListSortOrder mSortOrder;
    /**
     * Stays -1 until initialize finds the column; compare treats any negative index as "no
     * column".
     */
    private int mColumnIndex = -1;
    private DataList mDataList;
    /**
     * Locale-aware string ordering, built from the given locale, or from the default locale when
     * none is given.
     */
    private Collator mCollator;

    public ColumnComparator(String columnName, DataListSortOrder sortOrder)
    {
        this(columnName, sortOrder, null);
    }

    public ColumnComparator(String columnName, boolean sortOrderAscending)
    {
        this(columnName, sortOrderAscending ? DataListSortOrder.ASCENDING : DataListSortOrder.DESCENDING, null);
    }

    public ColumnComparator(String columnName, DataListSortOrder sortOrder, Locale locale)
    {
        mColumnName = columnName;
        mSortOrder = sortOrder;
        if (locale == null)
        {
            mCollator = Collator.getInstance();
        }
        else
        {
            mCollator = Collator.getInstance(locale);
        }
    }

    /**
     * The index is reset first, so reusing the comparator on a list without the column cannot keep
     * a stale index from an earlier list.
     */
    public void initialize(DataList dataList)
    {
        mColumnIndex = -1;
        mDataList = dataList;
        if (dataList.isColumnAvailable(mColumnName))
        {
            mColumnIndex = dataList.getColumnIndex(mColumnName);
        }
    }

    public int compare(Object o1,
                       Object o2)
    {
        int columnIndex = getColumnIndex();
        if (columnIndex < 0)
        {
            return 0;
        }
        DataRow row1 = (DataRow) o1;
        DataRow row2 = (DataRow) o2;
        DataList dataList = getDataList();
        Object c1 = dataList.getColumnData(row1, columnIndex);
        Object c2 = dataList.getColumnData(row2, columnIndex);
        // Strings are checked before the general Comparable case so that they are ordered by the
        // collator rather than by their natural order.
        if (c1 instanceof String && c2 instanceof String)
        {
            return compareStrings((String) c1, (String) c2);
        }
        else if (c1 instanceof Comparable && c2 instanceof Comparable)
        {
            return compareComparables((Comparable) c1, (Comparable) c2);
        }
        else if (c1 instanceof Boolean && c2 instanceof Boolean)
        {
            return compareBooleans((Boolean) c1, (Boolean) c2);
        }
        else if (c1 == null || c2 == null)
        {
            return compareNulls(c1, c2);
        }
        else if (c1 instanceof ProjectStatus && c2 instanceof ProjectStatus)
        {
            return compareStrings(((ProjectStatus) c1).getValue(), ((ProjectStatus) c2).getValue());
        }
        else
        {
            throw new SfSystemException();
        }
    }

    /**
     * Nulls go first in ascending order and last otherwise. For example, ascending with c1 null
     * and c2 non-null returns -1; in descending order the sign flips to 1.
     */
    private int compareNulls(Object c1,
                             Object c2)
    {
        int returnValue = -1;
        if (mSortOrder != DataListSortOrder.ASCENDING)
        {
            returnValue = -returnValue;
        }
        if (c1 == null && c2 == null)
        {
            return 0;
        }
        else if (c1 == null)
        {
            return returnValue;
        }
        else
        {
            return -returnValue;
        }
    }

    /**
     * Ascending places true before false: with b1 true and b2 false it returns -1, and in
     * descending order it returns 1.
     */
    private int compareBooleans(Boolean c1,
                                Boolean c2)
    {
        boolean b1 = c1.booleanValue();
        boolean b2 = c2.booleanValue();
        if (b1 == b2)
        {
            return 0;
        }
        else
        {
            if (mSortOrder == DataListSortOrder.ASCENDING)
            {
                return b1 ? -1 : 1;
            }
            else
            {
                return b1 ? 1 : -1;
            }
        }
    }

    /**
     * Descending order swaps the operands rather than negating the result.
     */
    private int compareComparables(Comparable cc1, Comparable cc2)
    {
        if (mSortOrder == DataListSortOrder.ASCENDING)
        {
            return cc1.compareTo(cc2);
        }
        else
        {
            return cc2.compareTo(cc1);
        }
    }

    /**
     * Also used for ProjectStatus cells through their getValue strings; descending order swaps the
     * operands.
     */
    protected int compareStrings(String c1,
                                 String c2)
    {
        if (mSortOrder == DataListSortOrder.ASCENDING)
        {
            return mCollator.compare(c1, c2);
        }
        else
        {
            return mCollator.compare(c2, c1);
        }
    }

    public DataList getDataList()
    {
        return mDataList;
    }

    public int getColumnIndex()
    {
        return mColumnIndex;
    }

    public String getColumnName()
    {
        return mColumnName;
    }

    public DataListSortOrder getSortOrder()
    {
        return mSortOrder;
    }

}
