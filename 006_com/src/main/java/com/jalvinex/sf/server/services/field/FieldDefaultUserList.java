/*
 * Collects rows that link a field to a user, each row holding the link id, the user's id, username
 * and full name, and the field id. getBaseQuery builds the query that selects these five values
 * under the aliases id, userId, username, fullName and fieldId, and addRow fills a
 * FieldDefaultUserRow from one array of column values using the list's available columns. Column
 * names and ids are translated by FieldDefaultUserListAlias, and add accepts only
 * FieldDefaultUserRow instances.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FieldDefaultUserFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldDefaultUserKey;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * The overrides cast rows to and from FieldDefaultUserRow, so whatever E is declared as, the rows
 * actually stored must be FieldDefaultUserRow instances.
 */
public class FieldDefaultUserList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /*************************************************************************
    * Add and add support methods
    *************************************************************************/

    public boolean add(E o) {
        // A row that is not a FieldDefaultUserRow throws ClassCastException here before anything
        // is stored; the result of super.add is not used and true is returned.
        FieldDefaultUserRow dataRow = (FieldDefaultUserRow)o;
        super.add((E) dataRow);
        return true;
    }

    /**
    * Get base row class
    **********************************************************************/
     public Class getRowClass() {
        return FieldDefaultUserRow.class;
    }

    /*************************************************************************
    * Row addition methods
    *************************************************************************/

    /**
    * Adds a row based on an array of data
    **********************************************************************/
    public E addRow(Object[] columnData) {
        // Starts from a new, empty FieldDefaultUserRow and delegates to the filling overload.
        return addRow(columnData, new FieldDefaultUserRow());
    }

    /**
    * Adds a row based on an array of data, filling the given row
    **********************************************************************/
    public E addRow(Object[] columnData, FieldDefaultUserRow dataRow) {
        // columnData must be non-null and hold exactly getColumnCount() values; otherwise
        // IllegalArgumentException is thrown and nothing is added.
        if ((columnData != null) && (columnData.length == getColumnCount())) {
            // Add attributes if they're available
            int[] columnIds = getAvailableColumns();
            // Entry i of columnData belongs to the column whose id is columnIds[i], not to column
            // id i: with available columns {1, 3}, columnData[0] becomes userId and columnData[1]
            // becomes fullName. Ids outside 0 to 4 are skipped, and a value of the wrong type
            // throws ClassCastException before the row is added.
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                switch (columnId) {
                    case 0: // id
                        dataRow.setId((FieldDefaultUserKey)columnData[i]);
                        break;
                    case 1: // userId
                        dataRow.setUserId((UserKey)columnData[i]);
                        break;
                    case 2: // username
                        dataRow.setUsername((String)columnData[i]);
                        break;
                    case 3: // fullName
                        dataRow.setFullName((String)columnData[i]);
                        break;
                    case 4: // fieldId
                        dataRow.setFieldId((FieldKey)columnData[i]);
                        break;
                }
            }
            // Add the row
            add((E)dataRow);
        }
        else {
            // Error if dataRow length doesn't match columns
            throw new IllegalArgumentException();
        }
        // Returns the same row object that was filled and added, so the caller can keep working
        // with it.
        return (E)dataRow;
    }

    /*************************************************************************
    * Column name/id methods
    *************************************************************************/

    /**
    * Get column name from id
    **********************************************************************/
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return FieldDefaultUserListAlias.getColumnName(columnId);
    }

    /**
    * Get column id from name
    **********************************************************************/
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return FieldDefaultUserListAlias.getColumnId(columnName);
    }

    /*************************************************************************
    * Query interface
    *************************************************************************/

    /**
    * Get base query for DO
    **********************************************************************/
    public static Query getBaseQuery(FieldDefaultUserFields fields){
        Query query = new Query();

        // Aliases and select order follow the case labels 0 to 4 in addRow.
        FieldElement fieldElement0 = query.addMember(fields.id(), "id");
        query.addSelect(fieldElement0);
        FieldElement fieldElement1 = query.addMember(fields.user().id(), "userId");
        query.addSelect(fieldElement1);
        FieldElement fieldElement2 = query.addMember(fields.user().username(), "username");
        query.addSelect(fieldElement2);
        FieldElement fieldElement3 = query.addMember(fields.user().fullName(), "fullName");
        query.addSelect(fieldElement3);
        FieldElement fieldElement4 = query.addMember(fields.field().id(), "fieldId");
        query.addSelect(fieldElement4);
        // Member only, not selected
        query.addMember(fields.field().folder().id(), "folderId");

        return query;
    }
}
