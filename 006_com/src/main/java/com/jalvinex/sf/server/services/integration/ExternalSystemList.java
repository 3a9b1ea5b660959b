/*
 * Keeps a typed list of ExternalSystemRow records built from positional column data, plus the
 * query that selects the five columns those rows hold. addRow pairs each value in a column array
 * with the matching entry of getAvailableColumns and sends it to the row setter for that column
 * id, then appends the row through add. ExternalSystemListAlias translates column names and ids,
 * and its ids 0 to 4 match the switch cases and the select order of the base query.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.ExternalSystemFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ExternalSystemKey;

import java.io.Serializable;

/**
 * External System list.
 */
public class ExternalSystemList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    //
    // Collection overrides for convenience of strongly-typed parameters.
    //

    public boolean add(E o) {
        // A row that is not an ExternalSystemRow fails this cast with ClassCastException;
        // otherwise it is appended and true is returned.
        ExternalSystemRow dataRow = (ExternalSystemRow)o;
        super.add((E) dataRow);
        return true;
    }

    //
    // Abstract implementations.
    //

    public Class getRowClass() {
        return ExternalSystemRow.class;
    }

    //
    // Non-dispatch Data implementation.
    //

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ExternalSystemRow());
    }

    public E addRow(Object[] columnData, ExternalSystemRow dataRow) {
        // The array must hold exactly one value per column, so a null array or a wrong length
        // throws IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        // Populate the row from the columnData array.
        for (int i = 0; i < columnIds.length; i++) {

            // Select on the column id and attempt to populate the Data-Object.
            int columnId = columnIds[i];
            // Column ids not listed here are skipped and leave the field unset, and each value
            // must have its setter's Java type or the cast throws. Example: available columns {0,
            // 1} with data {key, "CRM"} set the id and title and nothing else.
            switch (columnId) {
                case ExternalSystemListAlias.i_ID : {
                    dataRow.setId((ExternalSystemKey)columnData[i]);
                    break;
                }
                case ExternalSystemListAlias.i_TITLE : {
                    dataRow.setTitle((String)columnData[i]);
                    break;
                }
                case ExternalSystemListAlias.i_DESCRIPTION : {
                    dataRow.setDescription((String)columnData[i]);
                    break;
                }
                case ExternalSystemListAlias.i_ADAPTER_NAME : {
                    dataRow.setAdapterName((String)columnData[i]);
                    break;
                }
                case ExternalSystemListAlias.i_ADAPTER_CATEGORY : {
                    dataRow.setAdapterCategory((String)columnData[i]);
                    break;
                }
            }
        }

        add((E)dataRow);

        return (E)dataRow;
    }

    //
    // SFID/Field Alias abstract implementation.
    //

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // Name and id lookups use the alias class's two-way map; an unknown id there throws
        // IllegalArgumentException with the id in the message.
        return ExternalSystemListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ExternalSystemListAlias.getColumnId(columnName);
    }

    //
    // Document-centric implementation helper methods:
    //     getBaseQuery
    //

    public static Query getBaseQuery(ExternalSystemFields fields) {
        // Selects id, title, description, adapterName and adapterCategory, each aliased by the
        // simple name that the alias map and the filters also use; the NamedValues fields are not
        // selected.
        Query query = new Query();

        FieldElement idElement = query.addMember(fields.id(), "id");
        query.addSelect(idElement);

        FieldElement titleElement = query.addMember(fields.title(), "title");
        query.addSelect(titleElement);

        FieldElement descriptionElement = query.addMember(fields.description(), "description");
        query.addSelect(descriptionElement);

        FieldElement adapterNameElement = query.addMember(fields.adapterName(), "adapterName");
        query.addSelect(adapterNameElement);

        FieldElement adapterCategoryElement = query.addMember(fields.adapterCategory(), "adapterCategory");
        query.addSelect(adapterCategoryElement);

        return query;
    }
}
