/*
 * Builds and fills a field list that carries audit, path, type, version, help text and parent
 * columns on top of those that FieldList handles. getBaseQuery extends the FieldList query with
 * one selected member per extra column, and each member is aliased with the same name that
 * DetailedFieldListAlias maps to a column id. When a result row arrives as an Object[] aligned
 * with getAvailableColumns, addRow copies each extra column into a DetailedFieldRow by its id. It
 * then hands the array and the row to FieldList.addRow. Name and id lookups go through
 * DetailedFieldListAlias, which falls back to FieldListAlias for ids it does not own.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FieldFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldKey;

import java.io.Serializable;
import java.util.Date;

public class DetailedFieldList<E extends FieldRow> extends FieldList<E> implements Cloneable, Serializable {

    /**
     * The cast makes this list accept only DetailedFieldRow instances: any other FieldRow fails
     * with ClassCastException before anything is stored, and once the superclass add returns the
     * result is always true.
     */
    public boolean add(E row) {
        DetailedFieldRow dataRow = (DetailedFieldRow)row;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass() {
        return DetailedFieldRow.class;
    }

    /**
     * Starts every row as a fresh DetailedFieldRow, so rows built through this entry point always
     * pass the cast in add.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new DetailedFieldRow());
    }

    /**
     * The array must have exactly getColumnCount entries, and null or a wrong length gives
     * IllegalArgumentException. Position i holds the value for column id columnIds[i], so if entry
     * 0 is i_VERSION then columnData[0] must be an Integer.
     */
    public E addRow(Object[] columnData, DetailedFieldRow dataRow) {
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Ids that match none of the branches are skipped here and left to FieldList.addRow. Each
        // cast throws ClassCastException if the value has another type, while a null value passes
        // every cast and is stored as null.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            if (columnId == DetailedFieldListAlias.i_DATE_CREATED) {
                dataRow.setDateCreated((Date)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_DATE_LAST_MODIFIED) {
                dataRow.setDateLastModified((Date)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_CREATED_BY_USERNAME) {
                dataRow.setCreatedByUsername((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_CREATED_BY_FULL_NAME) {
                dataRow.setCreatedByFullName((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_LAST_MODIFIED_BY_USERNAME) {
                dataRow.setLastModifiedByUsername((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_LAST_MODIFIED_BY_FULL_NAME) {
                dataRow.setLastModifiedByFullName((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_DEFAULT_TEXT_VALUE) {
                dataRow.setDefaultTextValue((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_FOLDER_PATH_STRING) {
                dataRow.setFolderPathString((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_PROJECT_PATH_STRING) {
                dataRow.setProjectPathString((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_MEMBER_NAME) {
                dataRow.setMemberName((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_VALUE_TYPE) {
                dataRow.setValueType((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_VERSION) {
                dataRow.setVersion((Integer)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_HELP_TEXT) {
                dataRow.setHelpText((String)columnData[i]);
            } else if (columnId == DetailedFieldListAlias.i_PARENT_FIELD) {
                dataRow.setParentField((FieldKey)columnData[i]);
            }
        }
        // Runs after the detailed setters, so the superclass receives a row that already holds the
        // extra values.
        super.addRow(columnData, dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return DetailedFieldListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return DetailedFieldListAlias.getColumnId(columnName);
    }

    /**
     * Each alias string must stay equal to its DetailedFieldListAlias constant, because column
     * names are turned into ids through that class.
     */
    public static Query getBaseQuery(FieldFields fields) {
        Query query = FieldList.getBaseQuery(fields);
        FieldElement element;
	    element = query.addMember(fields.dateCreated(), "dateCreated");
        query.addSelect(element);
        element = query.addMember(fields.dateLastModified(), "dateLastModified");
        query.addSelect(element);
        element = query.addMember(fields.createdBy().username(), "createdByUsername");
        query.addSelect(element);
        element = query.addMember(fields.createdBy().fullName(), "createdByFullName");
        query.addSelect(element);
        element = query.addMember(fields.lastModifiedBy().username(), "lastModifiedByUsername");
        query.addSelect(element);
        element = query.addMember(fields.lastModifiedBy().fullName(), "lastModifiedByFullName");
        query.addSelect(element);
        element = query.addMember(fields.defaultTextValue(), "defaultTextValue");
        query.addSelect(element);
        element = query.addMember(fields.folder().path(), "folderPathString");
        query.addSelect(element);
        element = query.addMember(fields.folder().project().path(), "projectPathString");
        query.addSelect(element);
        element = query.addMember(fields.memberName(), "memberName");
        query.addSelect(element);        
        element = query.addMember(fields.valueType(), "valueType");
        query.addSelect(element);            
        element = query.addMember(fields.version(), "version");
        query.addSelect(element);
        element = query.addMember(fields.helpText(), "helpText");
        query.addSelect(element);
        // The parent field is reached through its id rather than through the whole parent record.
        element = query.addMember(fields.parentField().id(), "parentField");
        query.addSelect(element);
        return query;
    }
}
