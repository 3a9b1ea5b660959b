/*
 * Builds a typed list of replica command execution rows from positional column arrays. addRow
 * checks the array length, maps each entry onto a row setter by the column id at the same position
 * in getAvailableColumns(), then appends the row through add. Column names and ids are translated
 * by ReplicaCommandExecutionListAlias, so that mapping and the switch here must agree on ids.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ReplicaCommandExecutionKey;
import com.jalvinex.sf.server.types.ReplicaServerKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Custom data list to hold data for ReplicaCommandExecution results.
 */
public class ReplicaCommandExecutionList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable,
        Serializable {
    /**
     * The cast to ReplicaCommandExecutionRow makes adding any other row type fail with
     * ClassCastException; otherwise the row is appended and true is returned.
     */
    public boolean add(E o) {
        ReplicaCommandExecutionRow dataRow = (ReplicaCommandExecutionRow) o;

        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return (ReplicaCommandExecutionRow.class);
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ReplicaCommandExecutionRow());
    }

    public E addRow(Object[] columnData, ReplicaCommandExecutionRow dataRow) {
        // Null input, or a count different from getColumnCount(), is rejected before any setter
        // runs, so no partly filled row is created.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // Values are positional: if the available columns are {0, 11}, columnData[0] sets the id
        // and columnData[1] sets the state.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // An id outside 0 to 12 has no case and is skipped silently, while a value of the
            // wrong Java type fails at its cast.
            switch (columnId) {
                case 0:
                    dataRow.setId((ReplicaCommandExecutionKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setCommand((String) columnData[i]);
                    break;
                case 2:
                    dataRow.setReplicaServerId((ReplicaServerKey) columnData[i]);
                    break;
                case 3:
                    dataRow.setRepositoryId((String) columnData[i]);
                    break;
                case 4:
                    dataRow.setRepositoryTitle((String) columnData[i]);
                    break;
                case 5:
                    dataRow.setRespositoryName((String) columnData[i]);
                    break;
                case 6:
                    dataRow.setParameters((NamedValues) columnData[i]);
                    break;
                case 7:
                    dataRow.setCommitId((String) columnData[i]);
                    break;
                case 8:
                    dataRow.setRevision((Integer) columnData[i]);
                    break;
                case 9:
                    dataRow.setCreatedAt((Date) columnData[i]);
                    break;
                case 10:
                    dataRow.setUpdatedAt((Date) columnData[i]);
                    break;
                case 11:
                    dataRow.setState((String) columnData[i]);
                    break;
                case 12:
                    dataRow.setResult((String) columnData[i]);
                    break;
            }
        }
        // The row goes through add, so any subclass override of add also sees rows built here.
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return (ReplicaCommandExecutionListAlias.getColumnName(columnId));
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return (ReplicaCommandExecutionListAlias.getColumnId(columnName));
    }
}
