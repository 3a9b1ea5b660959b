/*
 * Collects DocumentReviewRow objects as a CustomDataList and turns raw column arrays into rows.
 * addRow reads the list's available column ids, copies each array element into the row field for
 * its id, and then appends the row through add, which accepts only DocumentReviewRow instances.
 * DocumentReviewListAlias translates between column ids and names, and its numbering from 0 to 13
 * matches the switch in addRow.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.DocumentVersionKey;

import java.io.Serializable;
import java.util.Date;

public class DocumentReviewList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
  {
    /**
     * Casts to DocumentReviewRow, so any other row type fails with ClassCastException before it
     * reaches the list; always reports true.
     */
    public boolean add(E o)
      {
        DocumentReviewRow dataRow = (DocumentReviewRow) o;
        super.add((E) dataRow);
        return true;
      }

    public Class getRowClass()
      {
        return DocumentReviewRow.class;
      }

    /**
     * Fills a fresh DocumentReviewRow.
     */
    public E addRow(Object[] columnData)
      {
        return addRow(columnData, new DocumentReviewRow());
      }

    public E addRow(Object[] columnData, DocumentReviewRow dataRow)
      {
        // The array must be non-null and hold exactly one entry per column, or
        // IllegalArgumentException is thrown before any field is set.
        if (columnData == null || columnData.length != getColumnCount())
          {
            throw new IllegalArgumentException();
          }
        int[] columnIds = getAvailableColumns();
    
        // Element i goes to the field for columnIds[i]. For example, available columns {2, 8} with
        // data {"Spec", "open"} set title to "Spec" and status to "open". An id with no case is
        // skipped, and a value of the wrong type throws ClassCastException.
        for(int i = 0; i < columnIds.length; i++)
          {
            int columnId = columnIds[i];
            switch (columnId)
             {
             case 0:
                dataRow.setId((DocumentReviewKey)columnData[i]);
                 break;
             case 1:
                dataRow.setDocumentId((DocumentKey)columnData[i]);
                 break;
             case 2:
                dataRow.setTitle((String)columnData[i]);
                 break;
             case 3:
                dataRow.setDescription((String)columnData[i]);
                 break;
             case 4:
                dataRow.setDocumentVersionKey((DocumentVersionKey)columnData[i]);
                 break;
             case 5:
                dataRow.setDocumentVersion((Integer)columnData[i]);
                 break;
             case 6:
                dataRow.setDueDate((Date)columnData[i]);
                 break;
             case 7:
                dataRow.setEndDate((Date)columnData[i]);
                 break;
             case 8:
                dataRow.setStatus((String)columnData[i]);
                 break;
             case 9:
                dataRow.setRequiredReviewersUsernames((String[])columnData[i]);
                 break;
             case 10:
                dataRow.setRequiredReviewersFullnames((String[])columnData[i]);
                 break;
             case 11:
                dataRow.setOptionalReviewersUsernames((String[])columnData[i]);
                 break;
             case 12:
                dataRow.setOptionalReviewersFullnames((String[])columnData[i]);
                 break;
             case 13:
                dataRow.setSearchScore((Float)columnData[i]);
                 break;
             }
      
          }
        add((E)dataRow);
        return (E) dataRow;
      }

    protected String getColumnName(int columnId)
      throws InvalidColumnIndexException
      {
        // An unknown id makes the alias throw IllegalArgumentException.
        return DocumentReviewListAlias.getColumnName(columnId);
      }

    protected int getColumnId(String columnName)
      throws InvalidColumnNameException
      {
        // An unknown name makes the alias throw InvalidColumnNameException.
        return DocumentReviewListAlias.getColumnId(columnName);
      }
  }
