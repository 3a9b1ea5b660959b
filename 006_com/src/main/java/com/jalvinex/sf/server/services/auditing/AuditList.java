/*
 * Collects AuditRow objects, building each one from an array of column values whose positions
 * follow getAvailableColumns. AuditListAlias turns each column id into a setter choice, and maps
 * column names to ids and back. getBaseQuery builds the matching select, giving each selected
 * field an AuditListAlias name as its alias. Every row added, directly or through addRow, must be
 * an AuditRow.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.AuditEntryFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents a presentation-specific set of AuditEntry
 */
public class AuditList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

  /**
   * Casts to AuditRow before storing, so a row of any other CustomDataRow type fails with
   * ClassCastException.
   */
  public boolean add(E o) {
    AuditRow dataRow = (AuditRow) o;
    super.add((E) dataRow);
    // Returns true whatever super.add reported.
    return true;
  }

  public Class getRowClass() {
    return AuditRow.class;
  }

  /**
   * Shortcut that fills a new, empty AuditRow.
   */
  public E addRow(Object[] columnData) {
    return addRow(columnData, new AuditRow());
  }

  /**
   * Fills the given row and appends it through add. The same instance is returned, so callers can
   * keep using their reference.
   */
  public E addRow(Object[] columnData, AuditRow dataRow) {
    // The array must match the current column count exactly. A null array or a wrong length throws
    // IllegalArgumentException with no message.
    if (columnData == null || columnData.length != getColumnCount()) {
      throw new IllegalArgumentException();
    }
    // Position i in columnData belongs to column id columnIds[i]. For example, if the available
    // columns are {0, 6}, columnData[1] must be a Date, and it goes to setDateCreated.
    int[] columnIds = getAvailableColumns();
    for (int i = 0; i < columnIds.length; i++) {
      int columnId = columnIds[i];
      // Each value is cast to the setter's type, so a value of the wrong type throws
      // ClassCastException. A column id with no case here is skipped and leaves that row field
      // untouched.
      switch (columnId) {
        case AuditListAlias.i_ID:
          dataRow.setId((GuidKey) columnData[i]);
          break;
        case AuditListAlias.i_OBJECT_ID:
          dataRow.setObjectId((ObjectKey) columnData[i]);
          break;
        case AuditListAlias.i_TRANSACTION_ID:
          dataRow.setTransactionId((TransactionKey) columnData[i]);
          break;
        case AuditListAlias.i_OPERATION:
          dataRow.setOperation((String) columnData[i]);
          break;
        case AuditListAlias.i_CREATED_BY:
          dataRow.setCreatedBy((String) columnData[i]);
          break;
        case AuditListAlias.i_CREATOR_FULL_NAME:
          dataRow.setCreatorFullName((String) columnData[i]);
          break;
        case AuditListAlias.i_DATE_CREATED:
          dataRow.setDateCreated((Date) columnData[i]);
          break;
        case AuditListAlias.i_AUDITING_CHANGES:
          dataRow.setAuditingChanges((AuditChange[]) columnData[i]);
          break;
        case AuditListAlias.i_CHANGE_STATUS:
          dataRow.setChangeStatus((Integer) columnData[i]);
          break;
      }
    }
    add((E) dataRow);
    return (E) dataRow;
  }

  protected String getColumnName(int columnId) throws InvalidColumnIndexException {
    return AuditListAlias.getColumnName(columnId);
  }

  protected int getColumnId(String columnName) throws InvalidColumnNameException {
    return AuditListAlias.getColumnId(columnName);
  }

  /**
   * Selects eight AuditEntry fields, each under the alias of its AuditListAlias name. createdBy
   * and creatorFullName come from the creating user's username and full name. AUDITING_CHANGES is
   * not selected.
   */
  public static Query getBaseQuery(AuditEntryFields fields) {
    Query query = new Query();
    // addMember registers the field under its alias, and addSelect puts the returned element in
    // the select list. Each of the eight fields follows this same two-step pattern.
    FieldElement fieldElement0 = query.addMember(fields.id(), AuditListAlias.ID);
    query.addSelect(fieldElement0);
    FieldElement fieldElement1 = query.addMember(fields.objectId(), AuditListAlias.OBJECT_ID);
    query.addSelect(fieldElement1);
    FieldElement fieldElement2 = query.addMember(fields.transactionId(), AuditListAlias.TRANSACTION_ID);
    query.addSelect(fieldElement2);
    FieldElement fieldElement3 = query.addMember(fields.operation(), AuditListAlias.OPERATION);
    query.addSelect(fieldElement3);
    FieldElement fieldElement4 = query.addMember(fields.userCreatedBy().username(), AuditListAlias.CREATED_BY);
    query.addSelect(fieldElement4);
    FieldElement fieldElement5 = query.addMember(fields.userCreatedBy().fullName(), AuditListAlias.CREATOR_FULL_NAME);
    query.addSelect(fieldElement5);
    FieldElement fieldElement6 = query.addMember(fields.dateCreated(), AuditListAlias.DATE_CREATED);
    query.addSelect(fieldElement6);
    FieldElement fieldElement7 = query.addMember(fields.changeStatus(), AuditListAlias.CHANGE_STATUS);
    query.addSelect(fieldElement7);
    return query;
  }
}
