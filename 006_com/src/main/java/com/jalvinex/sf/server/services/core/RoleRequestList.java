/*
 * Builds a typed list of RoleRequestRow objects from raw column arrays. addRow takes one value per
 * available column, switches on each column id from RoleRequestListAlias, calls the matching
 * setter on the row, and then adds the row through add, which enforces the row type. Column names
 * and ids are translated by the alias class.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public   class RoleRequestList<E extends CustomDataRow>
  extends CustomDataList<E>
  implements Cloneable, Serializable {
  
  @Override
  public boolean add(E o) {
    // Any element that is not a RoleRequestRow throws ClassCastException here, before it reaches
    // the list; the method returns true whatever super.add returns.
    RoleRequestRow dataRow = (RoleRequestRow)o;
    super.add((E)dataRow);
    return true;
  }
  
  public Class getRowClass() {
    return RoleRequestRow.class;
  }
  
  @Override
  public E addRow(Object[] columnData) {
    return addRow(columnData, new RoleRequestRow());
  }
  
  public E addRow(Object[] columnData, RoleRequestRow dataRow) {
    // The array must line up one to one with the available columns; null, or a length other than
    // getColumnCount(), throws IllegalArgumentException before the row is touched.
    if (columnData == null || columnData.length != getColumnCount()) {
      throw new IllegalArgumentException();
    }
    int[] columnIds = getAvailableColumns();
    // Position i in columnData belongs to columnIds[i]: if the available columns are {i_ID,
    // i_STATUS}, columnData[0] goes to setId and columnData[1] to setStatus. Ids not listed in the
    // switch are skipped, and a value of the wrong type throws ClassCastException partway through
    // the row.
    for (int i = 0; i < columnIds.length; i++) {
      int columnId = columnIds[i];
      switch (columnId) {
        case RoleRequestListAlias.i_ID:
          dataRow.setId((RequestKey)columnData[i]);
          break;
        case RoleRequestListAlias.i_ROLE_ID:
          dataRow.setRoleId((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_ROLE_TITLE:
          dataRow.setRoleTitle((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_ROLE_TYPE:
          dataRow.setRoleType((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_PROJECT_ID:
          dataRow.setProjectId((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_PROJET_PATH:
          dataRow.setProjetPath((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_PROJET_TITLE:
          dataRow.setProjetTitle((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_CREATED_BY_USERNAME:
          dataRow.setCreatedByUsername((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_CREATED_BY_FULL_NAME:
          dataRow.setCreatedByFullName((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_CREATED_DATE:
          dataRow.setCreatedDate((Date)columnData[i]);
          break;
        case RoleRequestListAlias.i_LAST_MODIFIED_DATE:
          dataRow.setLastModifiedDate((Date)columnData[i]);
          break;
        case RoleRequestListAlias.i_LAST_MODIFIED_USERNAME:
          dataRow.setLastModifiedUsername((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_LAST_MODIFIED_USER_FULL_NAME:
          dataRow.setLastModifiedUserFullName((String)columnData[i]);
          break;
        case RoleRequestListAlias.i_STATUS:
          dataRow.setStatus((String)columnData[i]);
          break;
        default:
          break;
      } // switch
    } // loop - columnIds
    add((E)dataRow);
    return (E)dataRow;
  }
  
  protected String getColumnName(int columnId)
    throws InvalidColumnIndexException {
    return RoleRequestListAlias.getColumnName(columnId);
  }
  
  protected int getColumnId(String columnName) throws InvalidColumnNameException {
    return RoleRequestListAlias.getColumnId(columnName);
  }
  
}
