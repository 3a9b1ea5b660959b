/*
 * Builds a list of project member rows on top of the user list, adding a membership type column.
 * addRow fills that one column itself and then lets UserList fill the user columns. Column name
 * and id lookups go through ProjectMemberListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.io.Serializable;

/**
 * List of ProjectMemberRow's.
 *
 */
public class ProjectMemberList<E extends UserRow> extends UserList<E> implements Cloneable, Serializable
{
    public boolean add(E o)
    {
        // Throws ClassCastException for any row that is not a ProjectMemberRow, and otherwise
        // always returns true.
        ProjectMemberRow dataRow = (ProjectMemberRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return ProjectMemberRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData,new ProjectMemberRow());
    }

    public E addRow(Object[] columnData,ProjectMemberRow dataRow)
    {
        // Rejects null data, or data whose length differs from the column count, before any field
        // is set.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        // Position i of columnData holds the value for columnIds[i]; only the membership type is
        // read here.
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            if (columnId == ProjectMemberListAlias.i_MEMBERSHIP_TYPE) {
                dataRow.setMembershipType((String)columnData[i]);
            }
        }

        // UserList sets the inherited user fields from the same data.
        super.addRow(columnData,dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return ProjectMemberListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return ProjectMemberListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(UserFields fields)
    {
        return UserList.getBaseQuery(fields);
    }
}
