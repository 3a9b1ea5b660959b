/*
 * Holds operation cluster rows as a typed CustomDataList and builds each row from an array of
 * column values whose positions follow the list's available columns. addRow maps each column id
 * from OperationClusterListAlias to the matching setter on an OperationClusterRow, then appends
 * the row through add. Column names and ids are translated through the alias table.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.OperationClusterFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

public class OperationClusterList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable {

	/**
	 * The cast runs before the row reaches the list, so an element of another row type throws
	 * ClassCastException and is not added. The method always returns true.
	 */
	public boolean add(E o) {

        OperationClusterRow dataRow = (OperationClusterRow)o;

        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return OperationClusterRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new OperationClusterRow());
    }

    /**
     * columnData must be non-null and as long as getColumnCount(), else IllegalArgumentException;
     * value i is stored in column getAvailableColumns()[i]. Example: with available columns {3,
     * 0}, the data {"Admin", "build"} sets roleTitle to Admin and clusterName to build.
     */
    public E addRow(Object[] columnData, OperationClusterRow dataRow) {
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {

            int columnId = columnIds[i];
            // Ids other than the four handled here are skipped and leave their field unset. Each
            // value is cast to its field's type, so a value of the wrong type throws
            // ClassCastException.
            switch (columnId) {

                case OperationClusterListAlias.i_CLUSTER_NAME:
                    dataRow.setClusterName((String)columnData[i]);
                    break;

                case OperationClusterListAlias.i_RESOURCE_VALUE:
                    dataRow.setResourceValue((String)columnData[i]);
                    break;

                case OperationClusterListAlias.i_ROLE_ID:
                    dataRow.setRoleId((RoleKey)columnData[i]);
                    break;

                case OperationClusterListAlias.i_ROLE_TITLE:
                    dataRow.setRoleTitle((String)columnData[i]);
                    break;

            }
        }

        // Going through add keeps the row-type check for rows passed in by callers as well.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return OperationClusterListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return OperationClusterListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(OperationClusterFields fields) {
        Query query = new Query();
        return query;
    }
}
