/*
 * A user list whose rows carry three more columns: the role key, a scope taken from the project
 * path, and the project title. getBaseQuery builds the matching query on top of the user query.
 * addRow turns each result row into a RoleUserRow, fills the role columns here and hands the rest
 * to UserList. Column names and ids resolve through RoleUserListAlias.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.RoleUserFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

public class RoleUserList<E extends UserRow> extends UserList<E> implements Cloneable, Serializable {
    public boolean add(E o) {
        // Only RoleUserRow instances are accepted. Any other UserRow fails this cast with
        // ClassCastException before anything is stored.
        RoleUserRow dataRow = (RoleUserRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return RoleUserRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new RoleUserRow());
    }

    public E addRow(Object[] columnData, RoleUserRow dataRow) {
        // The array must hold exactly one value per available column, so a null array or a length
        // mismatch is rejected before any setter runs.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            // Position i in the array matches position i in getAvailableColumns, so the ids decide
            // which value goes to which setter. Ids this class does not handle are skipped here.
            if (columnId == RoleUserListAlias.i_ROLE) {
                dataRow.setRole((RoleKey) columnData[i]);
            } else if (columnId == RoleUserListAlias.i_SCOPE) {
                dataRow.setScope((String) columnData[i]);
            } else if (columnId == RoleUserListAlias.i_TITLE) {
                dataRow.setTitle((String) columnData[i]);
            }
        }

        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return RoleUserListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RoleUserListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(RoleUserFields fields) {
        Query query = UserList.getBaseQuery(fields.user());

        // The select aliases role, scope and title must equal the RoleUserListAlias names, so that
        // results map back to the right columns.
        FieldElement fieldElement0 = query.addMember(fields.role().id(), "role");
        query.addSelect(fieldElement0);

        FieldElement fieldElement1 = query.addMember(fields.project().path(), "scope");
        query.addSelect(fieldElement1);

        FieldElement fieldElement2 = query.addMember(fields.project().title(), "title");
        query.addSelect(fieldElement2);

        return query;
    }
}
