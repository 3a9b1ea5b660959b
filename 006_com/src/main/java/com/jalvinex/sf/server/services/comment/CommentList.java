/*
 * Holds comment rows and builds each one from a positional array of column values. addRow walks
 * the ids from getAvailableColumns in step with that array, so the i-th value goes to the setter
 * for the i-th available column. It then hands the row to add, which casts it to CommentRow before
 * storing it through the superclass. Column name and id lookups are passed to CommentListAlias.
 */
package com.jalvinex.sf.server.services.comment;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

public class CommentList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    @Override
    public boolean add(E dataRow) {
        // The cast stops any row that is not a CommentRow with a ClassCastException before
        // anything is stored.
        CommentRow commentRow = (CommentRow) dataRow;
        super.add((E) commentRow);
        return true;
    }

    public Class getRowClass() {
        return CommentRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        // Starts from a fresh CommentRow, so each call adds a new row rather than reusing one.
        return addRow(columnData, new CommentRow());
    }

    public E addRow(Object[] columnData, CommentRow dataRow) {
        // The array must hold exactly one value per column; with three columns, for example, a
        // two-element array is rejected.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        int columnId;

        // Value i belongs to column columnIds[i]: if i_DATE_CREATED sits at position 2,
        // columnData[2] goes to setDateCreated. Ids with no case are skipped, and a value of the
        // wrong type fails its cast.
        for (int i = 0; i < columnIds.length; i++) {
            columnId = columnIds[i];

            switch (columnId) {
                case CommentListAlias.i_ID:
                    dataRow.setId((ObjectKey) columnData[i]);
                    break;
                case CommentListAlias.i_OBJECT_ID:
                    dataRow.setObjectId((ObjectKey) columnData[i]);
                    break;
                case CommentListAlias.i_TRANSACTION_ID:
                    dataRow.setTransactionId((TransactionKey) columnData[i]);
                    break;
                case CommentListAlias.i_CREATED_BY:
                    dataRow.setCreatedBy((String) columnData[i]);
                    break;
                case CommentListAlias.i_CREATED_BY_FULLNAME:
                    dataRow.setCreatedByFullname((String) columnData[i]);
                    break;
                case CommentListAlias.i_DATE_CREATED:
                    dataRow.setDateCreated((Date) columnData[i]);
                    break;
                case CommentListAlias.i_DESCRIPTION:
                    dataRow.setDescription((String) columnData[i]);
                    break;
            }
        }

        // Goes through the overridden add, so the row passes the same CommentRow check as a direct
        // addition.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * An unknown id ends in the IllegalArgumentException thrown by the alias lookup.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return CommentListAlias.getColumnName(columnId);
    }

    /**
     * An unknown name ends in InvalidColumnNameException from the alias lookup.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return CommentListAlias.getColumnId(columnName);
    }
}
