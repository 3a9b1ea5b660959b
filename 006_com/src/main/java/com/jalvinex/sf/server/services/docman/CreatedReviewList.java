/*
 * Turns column-ordered value arrays into CreatedReviewRow objects and stores them in the list.
 * addRow(Object[]) makes a fresh row and passes it to addRow(Object[], CreatedReviewRow). That
 * method checks the array length against the inherited column count, walks the inherited
 * available-column ids in step with the array, and calls one setter per recognised id. The row
 * then goes through add. Column name and id lookups are forwarded to CreatedReviewListAlias, whose
 * ids are also the switch labels here.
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

public class CreatedReviewList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{

    /**
     * Casts before storing, so an element that is not a CreatedReviewRow fails with
     * ClassCastException and is never added. When the cast succeeds the result is always true.
     */
    public boolean add(E o)
    {
        CreatedReviewRow dataRow = (CreatedReviewRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Returns the class of the elements in this list.
     */
    public Class getRowClass()
    {
        return CreatedReviewRow.class;
    }


    public E addRow(Object[] columnData)
    {
        return this.addRow(columnData, new CreatedReviewRow());
    }

    public E addRow(Object[] columnData, CreatedReviewRow dataRow)
    {
        // Precondition: there must be exactly one value per column that getColumnCount reports. A
        // null or wrongly sized array is rejected, with no message, before the row is touched.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Position i in columnData belongs to columnIds[i], so values must follow the order of
        // getAvailableColumns. For example, if the available ids are {2, 5}, columnData[0] becomes
        // the title and columnData[1] the due date.
        for (int i = 0; i < columnIds.length; ++i)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case CreatedReviewListAlias.i_ID:
                    // Each value is cast to the setter's type. A value of another type throws
                    // ClassCastException, and the setters for earlier columns have already run on
                    // dataRow by then.
                    dataRow.setId((DocumentReviewKey) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_DOCUMENT_ID:
                    dataRow.setDocumentId((DocumentKey) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_TITLE:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_REVIEWER_COUNT:
                    dataRow.setReviewerCount((Integer) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_RESPONDED_REVIEWER_COUNT:
                    dataRow.setRespondedReviewerCount((Integer) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_DUE_DATE:
                    dataRow.setDueDate((Date) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_PROJECT_PATH_STRING:
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                case CreatedReviewListAlias.i_PROJECT_TITLE:
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                // An id with no case here is skipped silently, and the matching array slot is
                // ignored.
                default:
                    break;
            }
        }
        // Goes through this.add so the type check there applies. The returned object is the same
        // instance that is now held in the list.
        this.add((E) dataRow);
        return (E) dataRow;
    }


    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        // The alias lookup throws IllegalArgumentException, not InvalidColumnIndexException, for
        // an id it does not know.
        return CreatedReviewListAlias.getColumnName(columnId);
    }

    /**
     * This is a forward to CreatedReviewListAlias.getColumnId.
     *
     * @throws InvalidColumnNameException
     */
    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return CreatedReviewListAlias.getColumnId(columnName);
    }

}
