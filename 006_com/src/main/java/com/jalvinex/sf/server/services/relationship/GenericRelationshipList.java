/*
 * Builds a list of relationship rows from raw column arrays and resolves column names and ids
 * through GenericRelationshipListAlias. addRow checks the array length, then walks
 * getAvailableColumns in step with the array. Position i of the input feeds the column whose id
 * sits at position i of that result. The matching setter on a GenericRelationshipRow fills that
 * column, and the row is then appended through add.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A database-independent container for a list of generic relationship rows.
 *
 */
public class GenericRelationshipList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Accepts only GenericRelationshipRow instances; any other row type fails the cast with
     * ClassCastException before anything is stored. Returns true whatever the superclass add
     * returns.
     */
    public boolean add(E o) {
        GenericRelationshipRow dataRow = (GenericRelationshipRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return GenericRelationshipRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new GenericRelationshipRow());
    }

    /**
     * Fills the given row from the column data, in the order of the available columns, and adds it to the list.
     */
    public E addRow(Object[] columnData, GenericRelationshipRow dataRow) {
        // A null array, or one whose length differs from getColumnCount, is rejected before the
        // row is touched. On a length mismatch the row is therefore never added.
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Ids follow GenericRelationshipListAlias: with available columns {3, 0},
            // columnData[0] becomes the target id and columnData[1] the id. Version columns must
            // hold an Integer; a null there fails when unboxed into the int setter. A value of any
            // other wrong type throws ClassCastException, and the row is then left out of the
            // list.
            switch (columnId) {
                case (0):
                    dataRow.setId((ObjectKey) columnData[i]);
                    break;
                case (1):
                    dataRow.setOriginId((ObjectKey) columnData[i]);
                    break;
                case (2):
                    dataRow.setOriginVersion((Integer) columnData[i]);
                    break;
                case (3):
                    dataRow.setTargetId((ObjectKey) columnData[i]);
                    break;
                case (4):
                    dataRow.setTargetVersion((Integer) columnData[i]);
                    break;
                case (5):
                    dataRow.setForwardDescription((String) columnData[i]);
                    break;
                case (6):
                    dataRow.setBackDescription((String) columnData[i]);
                    break;
                case (7):
                    dataRow.setOriginTitle((String) columnData[i]);
                    break;
                case (8):
                    dataRow.setTargetTitle((String) columnData[i]);
                    break;
                case (9):
                    dataRow.setCreatedBy((String) columnData[i]);
                    break;
                case (10):
                    dataRow.setCreatorFullName((String) columnData[i]);
                    break;
                case (11):
                    dataRow.setDateCreated((Date) columnData[i]);
                    break;
                case (12):
                    dataRow.setDateLastModified((Date) columnData[i]);
                    break;
                case (13):
                    dataRow.setTargetTypeId((String) columnData[i]);
                    break;
                // Ids outside 0 to 13 match no case, so their values are dropped without error.
                default:

                    break;
            }
        }
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return GenericRelationshipListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return GenericRelationshipListAlias.getColumnId(columnName);
    }
}
