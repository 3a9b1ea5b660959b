/*
 * Collects CustomEventHandlerRow results into a typed list. getBaseQuery selects the stored
 * handler fields under their alias names. addRow turns each result's column array into a row by
 * matching array positions to the available column ids. The column name and id lookups defer to
 * CustomEventHandlerListAlias, so query, list and row share one numbering.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.CustomEventHandlerFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.CustomEventHandlerKey;

import java.io.Serializable;

public class CustomEventHandlerList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Casts before adding, so any row type other than CustomEventHandlerRow fails here with
     * ClassCastException. Always reports true.
     */
    public boolean add(E o) {
        CustomEventHandlerRow dataRow = (CustomEventHandlerRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return CustomEventHandlerRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new CustomEventHandlerRow());
    }

    /**
     * columnData[i] holds the value for column id columnIds[i], so the array must have exactly
     * getColumnCount() entries or IllegalArgumentException is thrown. Example: with available
     * columns {0, 5}, columnData[0] must be a CustomEventHandlerKey and columnData[1] an Integer
     * priority, and the other fields keep their defaults.
     */
    public E addRow(Object[] columnData, CustomEventHandlerRow dataRow) {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new java.lang.IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            switch (columnId) {
            case 0: // is primary key
                dataRow.setId((CustomEventHandlerKey) columnData[i]);
                break;
            case 1:
                dataRow.setName((String) columnData[i]);
                break;
            case 2:
                dataRow.setCustomizationName((String) columnData[i]);
                break;
            case 3:
                dataRow.setDescription((String) columnData[i]);
                break;
            // A null enabled or priority value throws NullPointerException on unboxing, while a
            // null key, string or score is simply stored as null.
            case 4:
                dataRow.setEnabled(((Boolean) columnData[i]).booleanValue());
                break;
            case 5:
                dataRow.setPriority(((Integer) columnData[i]).intValue());
                break;
            case 6:
                dataRow.setSearchScore((Float) columnData[i]);
                break;
            // Ids outside 0 to 6 are skipped silently, leaving the row untouched for that
            // position.
            default:
                break;
            }
        }

        add( (E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException {
        return CustomEventHandlerListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException {
        return CustomEventHandlerListAlias.getColumnId(columnName);
    }

    /**
     * Selects id through priority under the alias names. The search score, column 6, is not part
     * of this base query.
     */
    public static Query getBaseQuery(CustomEventHandlerFields fields) {
        Query query = new Query();

        FieldElement fieldElement0 = query.addMember(fields.id(),"id");
        query.addSelect(fieldElement0);

        FieldElement fieldElement1 = query.addMember(fields.name(),"name");
        query.addSelect(fieldElement1);

        FieldElement fieldElement2 = query.addMember(fields.customizationName(),"customizationName");
        query.addSelect(fieldElement2);

        FieldElement fieldElement3 = query.addMember(fields.description(),"description");
        query.addSelect(fieldElement3);

        FieldElement fieldElement4 = query.addMember(fields.enabled(),"enabled");
        query.addSelect(fieldElement4);

        FieldElement fieldElement5 = query.addMember(fields.priority(),"priority");
        query.addSelect(fieldElement5);

        return query;
    }

}
