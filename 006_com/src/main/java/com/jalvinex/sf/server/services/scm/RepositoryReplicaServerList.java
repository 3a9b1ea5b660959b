package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.types.ReplicaServerKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RepositoryReplicaServerList is a implementation of CustomDataList
 * which contains RepositoryReplica entities.<br>
 * <br>
 * It has the following available columns:
 * <ul>
 *  <li><b>id</b> - the unique identifier for the Replica.
 *  <li><b>adapterName</b> - the adapter name of the Replica.
 *  <li><b>name</b> - the name of the Replica.
 *  <li><b>description</b> - the description of the Replica.
 *  <li><b>hostname</b> - the hostname of the Replica.
 *  <li><b>managedByUsername</b> - the username of the User who manages the Replica.
 *  <li><b>managedByFullName</b> - the full name of the User who manages the Replica.
 *  <li><b>status</b> - the status of the Replica.
 *  <li><b>ssl</b> - whether or not the Replica has SSL enabled.
 *  <li><b>port</b> - the port the Replica runs on.
 *  <li><b>contextPath</b> - the context path the Replica runs on.
 *  <li><b>health</b> - the current health of the replica
 *  <li><b>initialized</b> - whether or not the Replica is initialized.
 * </ul>
 *
 * @see RepositoryReplicaServerListAlias for column names
 */
public class RepositoryReplicaServerList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
   * Method add
   *
   * @param    o                   a RepositoryReplicaServerRow
   * @return   the true value, per the Collection contract
   */
    public boolean add(E o) {
        // A row of any other class fails this cast before it is stored. The method always returns
        // true.
        RepositoryReplicaServerRow dataRow = (RepositoryReplicaServerRow)o;
        super.add((E) dataRow);
        return true;
    }

    /**
   * Method getRowClass
   *
   * @return   a Class for this class's row class
   */
    public Class getRowClass() {
        return RepositoryReplicaServerRow.class;
    }

    /**
   * Method addRow
   *
   * @param    columnData          an array of Objects, a value for each column in the row, in the proper order.
   * @return    The just created row.
   */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new RepositoryReplicaServerRow());
    }


    /**
     * This fills the given row from columnData and adds it to this list. columnData must be
     * non-null and hold exactly getColumnCount() entries, otherwise IllegalArgumentException is
     * thrown. Each entry is cast to its column's type, so a value of the wrong type throws
     * ClassCastException.
     */
    public E addRow(Object[] columnData, RepositoryReplicaServerRow dataRow) {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Entry i of columnData belongs to columnIds[i], so values must follow the order of
        // getAvailableColumns(), not the order of the alias ids.
        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; ++i) {
            int columnId = columnIds[i];

            // A column id with no case here is skipped, and its value is ignored.
            switch (columnId) {
              case RepositoryReplicaServerListAlias.i_ID:
                dataRow.setId((ReplicaServerKey)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_ADAPTER_NAME:
                dataRow.setAdapterName((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_NAME:
                dataRow.setName((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_DESCRIPTION:
                dataRow.setDescription((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_HOSTNAME:
                dataRow.setHostname((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_MANAGED_BY_USERNAME:
                dataRow.setManagedByUsername((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_MANAGED_BY_FULL_NAME:
                dataRow.setManagedByFullName((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_STATUS:
                dataRow.setStatus((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_SSL:
                dataRow.setSsl((Boolean)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_PORT:
                dataRow.setPort((Integer)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_CONTEXT_PATH:
                dataRow.setContextPath((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_HEALTH:
                dataRow.setHealth((String)columnData[i]);
                break;

              case RepositoryReplicaServerListAlias.i_INITIALIZED:
                // Three forms are accepted. For numbers, 2 gives true and 0 gives false. For
                // strings, " FALSE " or "0" give false, while "no" gives true.
                if (columnData[i] instanceof Number) {
                    // Numeric value: any non-zero value means initialized.
                    int value = ((Number)columnData[i]).intValue();
                    dataRow.setInitialized(value != 0);
                }
                else if (columnData[i] instanceof String) {
                    // String value: "0" or "false" (any case) means not initialized.
                    java.util.regex.Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);

                    Matcher matcher = pattern.matcher((String)columnData[i]);

                    dataRow.setInitialized(!matcher.matches());
                } else {
                    // Any value that is neither Number nor String must be a Boolean, or the cast
                    // throws ClassCastException.
                    dataRow.setInitialized((Boolean)columnData[i]);
                }
                break;

            }
        }

        // The row passes through add(E), the same path used for rows added directly.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws com.jalvinex.sf.server.services.core.InvalidColumnIndexException {
        return RepositoryReplicaServerListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws com.jalvinex.sf.server.services.core.InvalidColumnNameException {
        return RepositoryReplicaServerListAlias.getColumnId(columnName);
    }

}
