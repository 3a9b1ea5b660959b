/*
 * Keeps a list of OutstandingReviewRow entries built from positional column arrays. addRow takes
 * one value per available column, fills a new or caller-supplied row through its setters according
 * to each column id, then stores it through add. Column names and ids are resolved by
 * OutstandingReviewListAlias.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;

import java.io.Serializable;
import java.util.Date;

public class OutstandingReviewList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * The cast makes any element that is not an OutstandingReviewRow fail with ClassCastException
     * instead of being stored. On success the method returns true.
     */
    public boolean add(E o)
    {
        OutstandingReviewRow dataRow = (OutstandingReviewRow) o;
        super.add((E) dataRow);
        return true;
    }

    public java.lang.Class getRowClass()
    {
        return OutstandingReviewRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new OutstandingReviewRow());
    }

    public E addRow(Object[] columnData, OutstandingReviewRow dataRow)
    {
        // A null array, or one whose length differs from getColumnCount(), throws
        // IllegalArgumentException with no message.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        // columnData[i] belongs to the i-th available column id, not to the index i itself. For
        // example, with available columns {2, 5}, columnData[0] sets the title and columnData[1]
        // sets the due date. Ids with no case are skipped silently.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case 0:
                {
                    // Each value must match its cast, or ClassCastException is thrown part-way
                    // through filling the row. A null entry passes the cast and sets null.
                    dataRow.setId((DocumentReviewKey) columnData[i]);
                    break;
                }
                case 1:
                {
                    dataRow.setDocumentId((DocumentKey) columnData[i]);
                    break;
                }
                case 2:
                {
                    dataRow.setTitle((String) columnData[i]);
                    break;
                }
                case 3:
                {
                    dataRow.setRequestedBy((String) columnData[i]);
                    break;
                }
                case 4:
                {
                    dataRow.setRequestedByFullName((String) columnData[i]);
                    break;
                }
                case 5:
                {
                    dataRow.setDueDate((Date) columnData[i]);
                    break;
                }
                case 6:
                {
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                }
                case 7:
                {
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                }
            }
        }
        // The row goes through add, so the same cast check applies before it is stored and
        // returned.
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return OutstandingReviewListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return OutstandingReviewListAlias.getColumnId(columnName);
    }
}
