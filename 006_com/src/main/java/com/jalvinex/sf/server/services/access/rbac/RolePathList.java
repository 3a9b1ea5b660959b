/*
 * Typed list of role path rows, each holding a role key, a repository key, a path type and a
 * value. addRow maps a positional array onto a RolePathRow by looking up which column id sits at
 * each position, then appends the row through add. Column names and ids resolve through
 * RolePathListAlias.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.RolePathFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

public class RolePathList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /** @see java.util.List#add(Object) * */
    public boolean add(E o) {
        // Every element must be a RolePathRow; any other CustomDataRow fails this cast with
        // ClassCastException.
        RolePathRow dataRow = (RolePathRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return RolePathRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new RolePathRow());
    }

    public E addRow(Object[] columnData, RolePathRow dataRow) {
        // The array must hold exactly one entry per column the list reports; a null array or a
        // wrong length throws IllegalArgumentException.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Position i holds the value for column getAvailableColumns()[i], so the array follows the
        // list's column order, not the id order; for example, with columns {2, 0} the array {dir,
        // key} sets type to dir and then roleId to key. An entry of the wrong class throws
        // ClassCastException, and an id with no case is skipped.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
            case RolePathListAlias.i_ROLE_ID:
                dataRow.setRoleId((RoleKey) columnData[i]);
                break;
            case RolePathListAlias.i_REPOSITORY_ID:
                dataRow.setRepositoryId((RepositoryKey) columnData[i]);
                break;
            case RolePathListAlias.i_TYPE:
                dataRow.setType((String) columnData[i]);
                break;
            case RolePathListAlias.i_VALUE:
                dataRow.setValue((String) columnData[i]);
                break;
            }
        }
        add((E) dataRow);
        return (E) dataRow;
    }
    
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
    	return RolePathListAlias.getColumnName(columnId);
    }
    
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
    	return RolePathListAlias.getColumnId(columnName);
    }

    /**
     * Creates an empty base query.
     */
    public static Query getBaseQuery(RolePathFields fields) {
        Query query = new Query();
        return query;
    }
}
