/*
 * Collects change-approval item rows built from positional column arrays. addRow maps each array
 * slot to a row setter using the column ids returned by getAvailableColumns, then appends the row
 * through add. Column name and id lookups are answered by ChangeApprovalItemListAlias, so the ids
 * in the switch below and in the alias must agree.
 */
package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ChangeTransactionKey;
import com.jalvinex.sf.server.types.ItemKey;

import java.io.Serializable;
import java.util.Date;

public class ChangeApprovalItemList <E extends CustomDataRow> extends CustomDataList <E>
  implements Cloneable, Serializable
{
  @Override
  public boolean add (E o)
  {
    // The cast makes any element that is not a ChangeApprovalItemRow fail with ClassCastException
    // before it reaches the list; otherwise the method always reports true.
    ChangeApprovalItemRow dataRow = (ChangeApprovalItemRow) o;
    super.add ((E) dataRow);
    return true;
  }

  /**
   * Always returns ChangeApprovalItemRow, the same type the one-argument addRow creates.
   */
  public Class getRowClass()
  {
    return ChangeApprovalItemRow.class;
  }

  @Override
  public E addRow (Object [] columnData)
  {
    // Fills a fresh empty row, so every column that is not available stays null.
    return addRow (columnData, new ChangeApprovalItemRow ());
  }

  public E addRow (Object [] columnData, ChangeApprovalItemRow dataRow)
  {
    // The array must hold exactly one value per counted column; a null or wrongly sized array
    // throws IllegalArgumentException before the row is touched.
    if (columnData == null || columnData.length != getColumnCount ())
    {
      throw new IllegalArgumentException ();
    }
    // Position i of columnData belongs to column id columnIds[i]. For example, ids {1, 7} with
    // data {"a", "b"} set projectPathString to "a" and title to "b". Ids with no case are skipped,
    // and a value of the wrong type throws ClassCastException.
    int [] columnIds = getAvailableColumns ();
    for (int i = 0; i < columnIds.length; i++)
    {
      int columnId = columnIds [i];
      switch (columnId)
      {
        case ChangeApprovalItemListAlias.i_ID:
          dataRow.setId ((ChangeTransactionKey) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_PROJECT_PATH_STRING:
          dataRow.setProjectPathString ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_PROJECT_TITLE:
          dataRow.setProjectTitle ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_FOLDER_PATH_STRING:
          dataRow.setFolderPathString ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_ITEM_NAME:
          dataRow.setItemName ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_FOLDER_TITLE:
          dataRow.setFolderTitle ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_ITEM_ID:
          dataRow.setItemId ((ItemKey) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_TITLE:
          dataRow.setTitle ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_CREATED_BY_FULL_NAME:
          dataRow.setCreatedByFullName ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_CREATED_BY_USERNAME:
          dataRow.setCreatedByUsername ((String) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_DATE_CREATED:
          dataRow.setDateCreated ((Date) columnData [i]);
          break;

        case ChangeApprovalItemListAlias.i_FIELDS_COUNT:
          dataRow.setFieldsCount ((Integer) columnData [i]);
          break;

        }
      }

      // The row is appended only after every column is set, and it goes through the overridden
      // add.
      add ((E)dataRow);
    return (E)dataRow;
  }

  protected String getColumnName (int columnId)
    throws InvalidColumnIndexException
  {
    return ChangeApprovalItemListAlias.getColumnName (columnId);
  }

  protected int getColumnId (String columnName)
    throws InvalidColumnNameException
  {
    return ChangeApprovalItemListAlias.getColumnId (columnName);
  }
}
