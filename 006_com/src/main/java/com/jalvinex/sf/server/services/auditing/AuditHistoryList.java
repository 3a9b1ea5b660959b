package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class contains CustomDataRow instances(AuditHistoryRow) and information about the columns containing the data.
 *
 */
public class AuditHistoryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
  /**
   * Append the specified element to the end of this auditList.
   *
   * @param row The value to add to this auditList. If the value is not an AuditHistoryRow, a class cast exception will occur.
   * @return true if successful
   */
  public boolean add(E row) {
    // The cast throws ClassCastException for any row that is not an AuditHistoryRow, before
    // anything is added. The method returns true whatever super.add returns.
    AuditHistoryRow row_ = (AuditHistoryRow) row;
    super.add((E) row_);
    return true;
  }

  /**  A method to return the class that will be used with the auditlist.
   * @return a class extending CustomDataRow. The class associated with the auditList.
   */
  public Class getRowClass() {
    return AuditHistoryRow.class;

  }

  /**
   * Fills a fresh AuditHistoryRow.
   */
  public E addRow(Object[] columnData) {
    return addRow(columnData, new AuditHistoryRow());
  }

  /**
   * Adds an AuditHistoryRow object to the auditList.
   *
   * @param columnData array of objects for the audit object.
   * @param dataRow an instance of the AuditHistoryRow that must be populated.
   * @return an instance of the AuditHistoryRow that has been populated.
   */
  public E addRow(Object[] columnData, AuditHistoryRow dataRow) {

    // The row must fill every column; a null array or a length mismatch throws
    // IllegalArgumentException with no message.
    if (columnData == null || columnData.length != getColumnCount()) {
      throw new IllegalArgumentException();
    }

    // Each columnData[i] is matched to the i-th available column, not to column id i, so the data
    // order must follow getAvailableColumns. Unknown ids fall to default and are skipped.
    int[] columnIds = getAvailableColumns();
    for (int i = 0; i < columnIds.length; i++) {
      int columnId = columnIds[i];
      switch (columnId) {

        case AuditHistoryListAlias.i_OBJECT_ID:
          dataRow.setObjectId((ObjectKey) columnData[i]);
          break;

        case AuditHistoryListAlias.i_TRANSACTION_ID:
          dataRow.setTransactionId((TransactionKey) columnData[i]);
          break;

        case AuditHistoryListAlias.i_OPERATION:
          dataRow.setOperation((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_PROPERTY_NAME:
          dataRow.setPropertyName((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_PROPERTY_TYPE:
          dataRow.setPropertyType((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_OLD_VALUE:
          dataRow.setOldValue((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_NEW_VALUE:
          dataRow.setNewValue((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_OLD_VALUE_DATA:
          dataRow.setOldValueData((Object[]) columnData[i]);
          break;

        case AuditHistoryListAlias.i_NEW_VALUE_DATA:
          dataRow.setNewValueData((Object[]) columnData[i]);
          break;

        case AuditHistoryListAlias.i_FLEX_FIELD:
          //check if it is a boolean or number or string
          if (columnData[i] instanceof Number)
            dataRow.setFlexField(((Number) columnData[i]).intValue() != 0);
          else if (columnData[i] instanceof String) {
            // Only "0" or "false", in any case and with surrounding whitespace, give false: "
            // FALSE " is false, while "no" and "" are true. A value that is not a Number, String
            // or Boolean throws ClassCastException.
            Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher((String) columnData[i]);
            dataRow.setFlexField(!matcher.matches());
          } else
            dataRow.setFlexField((Boolean) columnData[i]);
          break;

        case AuditHistoryListAlias.i_CREATED_BY:
          dataRow.setCreatedBy((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_CREATOR_FULL_NAME:
          dataRow.setCreatorFullName((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_DATE_CREATED:
          dataRow.setDateCreated((Date) columnData[i]);
          break;

        case AuditHistoryListAlias.i_PROJECT_KEY:
          dataRow.setProjectKey((ProjectKey) columnData[i]);
          break;

        case AuditHistoryListAlias.i_PROJECT_TITLE:
          dataRow.setProjectTitle((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_PROJECT_PATH_STRING:
          dataRow.setProjectPathString((String) columnData[i]);
          break;

        case AuditHistoryListAlias.i_CHANGE_STATUS:
          dataRow.setChangeStatus((Integer) columnData[i]);
          break;

        default:
          break;
      }
    }
    // Goes through the overriding add, so the row type check applies here too.
    add((E)dataRow);
    return (E) dataRow;
  }

  protected String getColumnName(int columnId) throws InvalidColumnIndexException {
    return AuditHistoryListAlias.getColumnName(columnId);
  }


  protected int getColumnId(String columnName) throws InvalidColumnNameException {
    return AuditHistoryListAlias.getColumnId(columnName);
  }
}
