package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.fields.docman.DocumentFolderFields;
import com.jalvinex.sf.server.services.core.FolderList;

/**
 *
 * List of document folder rows.
 * 
 */
public class DocumentFolderList<E extends com.jalvinex.sf.server.services.core.FolderRow> extends com.jalvinex.sf.server.services.core.FolderList<E> implements Cloneable, java.io.Serializable {

    /**
     * Adds a document folder row to the list.
     */
    public boolean add(E o) {
        // Rows must be DocumentFolderRow instances; any other FolderRow throws ClassCastException.
        // Returns true whatever the base add returns.
        DocumentFolderRow dataRow = (DocumentFolderRow)o;
        super.add((E)dataRow);
        return true;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.FolderList#getRowClass()
     */
    public Class getRowClass() {
        return DocumentFolderRow.class;
    }

    /**
     * Add a row to the list. The columns are the ones defined by the current query.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new DocumentFolderRow());
    }

    /**
     * Add a row to the list. The columns are the ones defined by the current query.
     */
    public E addRow(Object[] columnData, DocumentFolderRow dataRow) {
        // A null array, or one whose length differs from the current column count, throws
        // IllegalArgumentException and adds nothing.
        if (columnData != null && columnData.length == getColumnCount()) {
            int[] columnIds = getAvailableColumns();
            // columnData[i] holds the value for columnIds[i]. The search score value must be a
            // Float or null, or the cast throws ClassCastException.
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                if (columnId == DocumentFolderListAlias.i_SEARCH_SCORE) {
                    dataRow.setSearchScore((java.lang.Float)columnData[i]);
                }
            }
            // The base class fills the shared folder columns into this same row.
            super.addRow(columnData, dataRow);
            return (E)dataRow;
        }
        throw new IllegalArgumentException();
    }

    /**
     *  Method to get column name from column id
     */
    protected String getColumnName(int columnId) throws com.jalvinex.sf.server.services.core.InvalidColumnIndexException {
        return DocumentFolderListAlias.getColumnName(columnId);
    }

    /**
     *  Method to get column index from column name
     */
    protected int getColumnId(String columnName) throws com.jalvinex.sf.server.services.core.InvalidColumnNameException {
        return DocumentFolderListAlias.getColumnId(columnName);
    }

    /**
     * Method that builds the base query for document folders
     */
    public static com.jalvinex.sf.server.common.querygenerator.Query getBaseQuery(DocumentFolderFields fields) {
        // The base folder query is built from the folder part of the document folder fields.
        return FolderList.getBaseQuery(fields.extensionFolder());
    }

}
