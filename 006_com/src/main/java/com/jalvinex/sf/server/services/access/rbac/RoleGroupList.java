package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.RoleGroupFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

/**
 * Result list of RoleGroupRow objects. It adds role, scope and title columns to the group columns.
 */
public class RoleGroupList<E extends GroupRow> extends GroupList<E> implements Cloneable, Serializable {

    /** @see java.util.Collection#add(Object) */
    public boolean add(E element) {
        // Any element that is not a RoleGroupRow makes this cast throw ClassCastException. The
        // method always returns true.
        RoleGroupRow row = (RoleGroupRow) element;
        super.add((E)row);
        return true;
    }

    /** Get the class of the data rows for this results set. */
    public Class getRowClass () {
        return RoleGroupRow.class;
    }

    /**
     * Create and add a new RoleGroupRow object.
     * @param columnData the data for the columns in this row.
     * @return the new row object.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new RoleGroupRow());
    }
    
    /**
     * Add the passed row object to to this results set.
     * @param columnData the data for the columns in this row.
     * @param row the row to add to this results set.
     * @return the new row object.
     */
    public E addRow (Object [] columnData, RoleGroupRow row) {
        
        // columnData must hold exactly one value per available column. Null or a length mismatch
        // throws IllegalArgumentException.
        if (columnData == null || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // While looping over columns, stuff the values into the row object
        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            // Values are matched by position: columnData[i] belongs to the i-th available column
            // id. Only the three role-group ids are set here; other ids are left to the base
            // class.
            int columnId = columnIds[i];
            
            if (columnId == RoleGroupListAlias.i_ROLE) {
                row.setRole((RoleKey)columnData[i]);
            }
            else if (columnId == RoleGroupListAlias.i_SCOPE) {
                row.setScope((String)columnData[i]);
            }
            else if (columnId == RoleGroupListAlias.i_TITLE) {
                row.setTitle((String)columnData[i]);
            }
        }
        // The full array goes to GroupList.addRow together with the partly filled row.
        super.addRow(columnData, row);
        return (E)row;
    }

    /**
     * Return the string name which corresponds to this column id.
     * @param columnId the column id.
     * @return the string equivalent column name for this column id.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return RoleGroupListAlias.getColumnName(columnId);
    }
    
    /**
     * Alias the field identifier with a unique ID to allow it to travel
     * between client and the server in an array of Objects.
     * @param columnName The string name of the field.
     * @return The ID of the field.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RoleGroupListAlias.getColumnId(columnName);
    }
    
    /** Returns a Query returning all DataRow fields with no search/filter condition. */
    public static Query getBaseQuery(RoleGroupFields fields) {
        // Create a query object.
        Query query=GroupList.getBaseQuery(fields.group());
        //
        // Define the fields to be selected
        //
        FieldElement roleElement = query.addMember(fields.role().id(), RoleGroupListAlias.ROLE);
        query.addSelect(roleElement);
        // Scope and title are taken from the project's path and title, not from the role.
        FieldElement scopeElement = query.addMember(fields.project().path(), RoleGroupListAlias.SCOPE);
        query.addSelect(scopeElement);
        FieldElement titleElement = query.addMember(fields.project().title(), RoleGroupListAlias.TITLE);
        query.addSelect(titleElement);
        return query;
    }

}
