/*
 * Collects review responses as rows built from column arrays. addRow reads the available column
 * ids from CustomDataList, copies each array slot into the matching ReviewResponseRow setter, then
 * appends the row through add. Column names and ids are translated by ReviewResponseListAlias.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.DocumentReviewKey;

import java.io.Serializable;
import java.util.Date;

public class ReviewResponseList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {


    public boolean add(E o) {
        // The cast makes any element that is not a ReviewResponseRow fail with ClassCastException
        // before it is stored; true is returned whatever super.add reports.
        ReviewResponseRow dataRow = (ReviewResponseRow)o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ReviewResponseRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ReviewResponseRow());
    }

    public E addRow(Object[] columnData, ReviewResponseRow dataRow) {

        // The array must be non-null and hold exactly one value per column; otherwise
        // IllegalArgumentException is thrown and no row is added.
        if ((columnData != null) && (columnData.length == getColumnCount())) {
            int[] columnIds = getAvailableColumns();
            // Slot i belongs to columnIds[i]: with ids {0, 4} and data {key, "ok"}, setId(key) and
            // setComment("ok") run. A value of the wrong type throws ClassCastException partway
            // through the fill, and ids without a case are skipped.
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                switch (columnId) {

                case ReviewResponseListAlias.i_ID:
                    dataRow.setId((DocumentReviewKey) columnData[i]);
                    break;
                case ReviewResponseListAlias.i_CREATED_BY:
                    dataRow.setCreatedBy((String) columnData[i]);
                    break;
                case ReviewResponseListAlias.i_CREATED_BY_FULLNAME:
                    dataRow.setCreatedByFullname((String) columnData[i]);
                    break;
                case ReviewResponseListAlias.i_DATE_CREATED:
                    dataRow.setDateCreated((Date) columnData[i]);
                    break;
                case ReviewResponseListAlias.i_COMMENT:
                    dataRow.setComment((String) columnData[i]);
                    break;
                case ReviewResponseListAlias.i_ATTACHMENT_DOS:
                    dataRow.setAttachmentDOs((AttachmentDO[]) columnData[i]);
                    break;
                }
            }
            add((E) dataRow);
            return (E) dataRow;
        } else {
            throw new IllegalArgumentException();
        }
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // An unknown id surfaces as the IllegalArgumentException thrown by the alias.
        return ReviewResponseListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ReviewResponseListAlias.getColumnId(columnName);
    }


}
