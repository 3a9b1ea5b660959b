/*
 * Holds the result of a group member query as GroupMemberRow objects, reusing the user list's
 * columns and query. addRow checks the array size, then hands the row to UserList.addRow to fill
 * the user columns. Column name and id lookups go through GroupMemberListAlias, which falls back
 * to UserListAlias.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.io.Serializable;

/**
 * GroupMemberList is returned as the result of a group member query.
 */
public class GroupMemberList<E extends UserRow> extends UserList<E> implements Cloneable, Serializable {

    /**
     * Every element is cast to GroupMemberRow, so plain UserRow instances are rejected with
     * ClassCastException.
     */
    public boolean add(E e) {
        GroupMemberRow dataRow = (GroupMemberRow) e;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return GroupMemberRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new GroupMemberRow());
    }

    /**
     * The switch has only a default branch, so the loop sets nothing on the row. A null or wrongly
     * sized array throws IllegalArgumentException before the row reaches UserList.addRow, which
     * fills it from the same array.
     */
    public E addRow(Object[] columnData, GroupMemberRow dataRow) {
        if (columnData != null && columnData.length == getColumnCount()) {
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                switch (columnId) {
                    default:
                        break;
                }
            }
            super.addRow(columnData, dataRow);
            return (E) dataRow;
        }
        throw new IllegalArgumentException();
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return GroupMemberListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return GroupMemberListAlias.getColumnId(columnName);
    }

    /**
     * Returns the user list's base query unchanged, so member queries select exactly the user
     * columns.
     */
    public static Query getBaseQuery(UserFields fields) {
        Query query = UserList.getBaseQuery(fields);

        return query;
    }
}
