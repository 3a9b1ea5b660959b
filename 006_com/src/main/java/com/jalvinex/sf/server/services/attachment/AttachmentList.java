/*
 * Builds a list of attachment rows on top of CustomDataList. Raw column arrays become
 * AttachmentRow objects by mapping each available column identifier to the matching setter. Column
 * names and identifiers are resolved through AttachmentListAlias.
 */
package com.jalvinex.sf.server.services.attachment;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is to store attachment data using CustomDataList.
 *
 */
@SuppressWarnings("serial")
public class AttachmentList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    
    /**
     * Any element that is not an AttachmentRow fails the cast with ClassCastException. The method
     * returns true whatever super.add reports.
     */
    public boolean add(E o) {
        AttachmentRow dataRow = (AttachmentRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return AttachmentRow.class;
    }
    
    /**
     * Creates a fresh AttachmentRow and fills it through the two-argument addRow.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new AttachmentRow());
    }
    
    /**
     * Add a row with the columnData and dataRow.
     * @param columnData column data
     * @param dataRow AttachmentRow
     * @return the populated dataRow
     */
    public E addRow(Object[] columnData, AttachmentRow dataRow) {
        // columnData must be non-null and exactly getColumnCount entries long; otherwise
        // IllegalArgumentException is thrown and no row is added.
        if (columnData != null && columnData.length == this.getColumnCount()) {
            // Position i in columnIds chooses the setter, and columnData[i] supplies the value.
            // For example, with available columns {0, 5, 7} and data {key, "a.pdf", 12L}, the row
            // gets that id, file name "a.pdf" and file size 12.
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                // An identifier outside 0 to 11 matches no case, so its value is skipped silently.
                switch (columnId) {
                    case 0:
                        dataRow.setId((AttachmentKey) columnData[i]);
                        break;
                    case 1:
                        dataRow.setObjectId((ObjectKey) columnData[i]);
                        break;
                    case 2:
                        dataRow.setTransactionId((TransactionKey)columnData[i]);
                        break;
                    case 3:
                        dataRow.setStoredFileId((StoredFileKey) columnData[i]);
                        break;
                    case 4:
                        dataRow.setRawFileId((GuidKey) columnData[i]);
                        break;
                    case 5:
                        dataRow.setFileName((String) columnData[i]);
                        break;
                    case 6:
                        dataRow.setMimeType((String) columnData[i]);
                        break;
                    case 7:
                        // The value is unboxed, so a null here throws NullPointerException and a
                        // non-Long throws ClassCastException; the deleted column behaves the same
                        // way with Boolean.
                        dataRow.setFileSize(((Long)columnData[i]).longValue());
                        break;
                    case 8:
                        dataRow.setCreatedBy((String) columnData[i]);
                        break;
                    case 9:
                        dataRow.setCreatedByFullname((String) columnData[i]);
                        break;
                    case 10:
                        dataRow.setDateCreated((Date) columnData[i]);
                        break;
                    case 11:
                        dataRow.setDeleted(((Boolean) columnData[i]).booleanValue());
                        break;
                }
            }
            // The row goes through this.add, and the same populated object passed in is returned.
            this.add((E) dataRow);
            return (E) dataRow;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Get the column name with column identifier.
     * @param columnId Column identifier 
     * @return name of column with column identifier
     * @throws InvalidColumnIndexException if columnId is not supported
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return AttachmentListAlias.getColumnName(columnId);
    }    

    /**
     * Get the column identifier with column name.
     * @param columnName columnName
     * @return column identifier of a columnName
     * @throws InvalidColumnNameException if columnName is not supported
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return AttachmentListAlias.getColumnId(columnName);
    }    

}
