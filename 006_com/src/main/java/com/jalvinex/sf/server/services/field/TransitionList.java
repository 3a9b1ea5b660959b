/*
 * Collects transition rows and builds them from positional column arrays. addRow maps each array
 * position to the column id at the same position in getAvailableColumns, sets the matching
 * TransitionRow field, then appends the row through add, which requires every element to be a
 * TransitionRow. Column names and ids are resolved through TransitionListAlias. getBaseQuery
 * builds a query whose selected aliases match the id, fromValue, toValue and fieldId columns.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.TransitionFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.TransitionKey;

import java.io.Serializable;

public class TransitionList <E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public boolean add(E o) {
        // The cast makes any element that is not a TransitionRow fail with ClassCastException
        // before it is stored; when no exception is thrown the result is true.
        TransitionRow dataRow = (TransitionRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return TransitionRow.class;
    }

    public E addRow(Object[] columnData) {
      return addRow(columnData, new TransitionRow());
    }

    /**
     * Fills the given row in place, adds that same row to this list and returns it.
     */
    public E addRow(Object[] columnData, TransitionRow dataRow) {

        // A null array, or one whose length differs from getColumnCount, is rejected before any
        // field is set.
        if (columnData == null || columnData.length != this.getColumnCount()){
            throw new IllegalArgumentException();
        }

        int[] columnIds = this.getAvailableColumns();

        // Position i carries the value for column id columnIds[i]. For example, with available
        // columns {0, 2} the array {key, "Open"} sets id and toValue. A value of the wrong type
        // fails its cast with ClassCastException, while null values pass through.
        for (int i=0; i < columnIds.length; i++){
            int columnId = columnIds[i];

            switch(columnId) {

                case TransitionListAlias.i_ID:
                    dataRow.setId((TransitionKey) columnData[i]);
                    break;

                case TransitionListAlias.i_FROM_VALUE:
                    dataRow.setFromValue((String) columnData[i]);
                    break;

                case TransitionListAlias.i_TO_VALUE:
                    dataRow.setToValue((String) columnData[i]);
                    break;

                case TransitionListAlias.i_FIELD_ID:
                    dataRow.setFieldId((FieldKey) columnData[i]);
                    break;

                case TransitionListAlias.i_TO_VALUE_NAME:
                    dataRow.setToValueName((String) columnData[i]);
                    break;

                case TransitionListAlias.i_DISPLAY_ORDER:
                    dataRow.setDisplayOrder((Integer) columnData[i]);
                    break;

                case TransitionListAlias.i_ROLES:
                    dataRow.setRoles((NamedValue[]) columnData[i]);
                    break;

                case TransitionListAlias.i_REQUIRED_FIELDS:
                    dataRow.setRequiredFields((String[]) columnData[i]);
                    break;

                // Column ids without a case are skipped, and the matching row field stays
                // unchanged.
                default:
                    break;
            }
        }

        this.add( (E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException{
        return TransitionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException{
        return ((Integer) TransitionListAlias.getColumnId(columnName)).intValue();
    }

    public static Query getBaseQuery(TransitionFields fields) {       
        Query query = new Query();	

        FieldElement fieldElement_0 = query.addMember(fields.id(), TransitionListAlias.ID);
        query.addSelect(fieldElement_0);

        FieldElement fieldElement_1 = query.addMember(fields.fromValue(), TransitionListAlias.FROM_VALUE);
        query.addSelect(fieldElement_1);

        FieldElement fieldElement_2 = query.addMember(fields.toValue(), TransitionListAlias.TO_VALUE);
        query.addSelect(fieldElement_2);

        FieldElement fieldElement_3 = query.addMember(fields.field().id(), TransitionListAlias.FIELD_ID);
        query.addSelect(fieldElement_3);

        // The folder id is registered under the folderId alias but is not added to the select
        // list.
        query.addMember(fields.field().folder().id(), TransitionListAlias.FOLDER_ID);
        
        return query;
    }
}
