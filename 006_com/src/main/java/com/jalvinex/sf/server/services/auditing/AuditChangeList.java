/*
 * Collects audit change rows read from a query into a typed list. getBaseQuery selects nine audit
 * change fields under the alias names from AuditChangeListAlias. The values of each result row
 * then go to addRow, which places them into a new AuditChangeRow by the column ids from
 * getAvailableColumns and appends the row through add. AuditChangeListAlias translates column
 * names and ids both ways, so the query aliases, the alias ids and the switch in addRow must stay
 * in step.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.AuditChangeFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class AuditChangeList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Casts each element to AuditChangeRow before handing it to the parent list, so adding any
     * other CustomDataRow type fails with ClassCastException. It reports true whenever the add
     * goes through.
     */
    @Override
    public boolean add(E o) {
        AuditChangeRow dataRow = (AuditChangeRow) o;
        super.add((E) dataRow);
        return true;
    }


    /**
     * Reports AuditChangeRow as the row type this list holds, which is the same type addRow
     * builds.
     */
    public Class getRowClass() {
        return AuditChangeRow.class;
    }


    @Override
    public E addRow(Object[] columnData) {
        // Fills a fresh row. The two-argument form lets a caller supply its own AuditChangeRow
        // instance to be filled instead.
        return addRow(columnData, new AuditChangeRow());
    }


    public E addRow(Object[] columnData, AuditChangeRow dataRow) {
        // The array must hold exactly one value per available column. A null array or a count
        // mismatch throws IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // Position i in columnData belongs to the column id at position i here, so values must
        // come in the same order as the available columns. Ids that the switch does not match are
        // skipped, and those row fields stay null.
        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case AuditChangeListAlias.i_ID:
                    // Each cast must fit the value type of its column; otherwise a
                    // ClassCastException is thrown and the row is not added.
                    dataRow.setId((GuidKey) columnData[i]);
                    break;
                case AuditChangeListAlias.i_AUDIT_ENTRY_ID:
                    dataRow.setAuditEntryId((GuidKey) columnData[i]);
                    break;
                case AuditChangeListAlias.i_OBJECT_ID:
                    dataRow.setObjectId((ObjectKey) columnData[i]);
                    break;
                case AuditChangeListAlias.i_CHANGE_STATUS:
                    dataRow.setChangeStatus((Integer) columnData[i]);
                    break;
                case AuditChangeListAlias.i_PROPERTY_NAME:
                    dataRow.setPropertyName((String) columnData[i]);
                    break;
                case AuditChangeListAlias.i_PROPERTY_TYPE:
                    dataRow.setPropertyType((String) columnData[i]);
                    break;
                case AuditChangeListAlias.i_OLD_VALUE:
                    dataRow.setOldValue((String) columnData[i]);
                    break;
                case AuditChangeListAlias.i_NEW_VALUE:
                    dataRow.setNewValue((String) columnData[i]);
                    break;
                case AuditChangeListAlias.i_FLEX_FIELD:
                    // Accept a number or a string as well as a Boolean; "0" and "false" mean false.
                    if (columnData[i] instanceof Number) {
                        // Any nonzero number, such as 1 or 2, gives true. intValue truncates a
                        // fractional value first, so 0.5 gives false.
                        dataRow.setFlexField(((Number) columnData[i]).intValue() != 0);
                    } else if (columnData[i] instanceof String) {
                        // Surrounding whitespace is ignored and case does not matter, so " False "
                        // gives false. Strings such as "1" or "no" fail the match and give true.
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setFlexField(!matcher.matches());
                    } else {
                        // Any other value is cast to Boolean, and a null stays null in the row.
                        dataRow.setFlexField((Boolean) columnData[i]);
                    }
                    break;
            }
        }
        // The row is appended through add, and the same instance is returned to the caller.
        add((E) dataRow);
        return (E) dataRow;
    }


    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return AuditChangeListAlias.getColumnName(columnId);
    }


    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return AuditChangeListAlias.getColumnId(columnName);
    }


    /**
     * Each field is registered with its alias and then selected, in alias id order 0 to 8. The
     * entry id, object id and change status are reached through auditEntry().
     */
    public static Query getBaseQuery(AuditChangeFields fields) {
        Query query = new Query();

        FieldElement fieldElement0 = query.addMember(fields.id(), AuditChangeListAlias.ID);
        query.addSelect(fieldElement0);

        FieldElement fieldElement1 = query.addMember(fields.auditEntry().id(), AuditChangeListAlias.AUDIT_ENTRY_ID);
        query.addSelect(fieldElement1);

        FieldElement fieldElement2 = query.addMember(fields.auditEntry().objectId(), AuditChangeListAlias.OBJECT_ID);
        query.addSelect(fieldElement2);

        FieldElement fieldElement3 = query.addMember(fields.auditEntry().changeStatus(), AuditChangeListAlias.CHANGE_STATUS);
        query.addSelect(fieldElement3);

        FieldElement fieldElement4 = query.addMember(fields.propertyName(), AuditChangeListAlias.PROPERTY_NAME);
        query.addSelect(fieldElement4);

        FieldElement fieldElement5 = query.addMember(fields.propertyType(), AuditChangeListAlias.PROPERTY_TYPE);
        query.addSelect(fieldElement5);

        FieldElement fieldElement6 = query.addMember(fields.oldValue(), AuditChangeListAlias.OLD_VALUE);
        query.addSelect(fieldElement6);

        FieldElement fieldElement7 = query.addMember(fields.newValue(), AuditChangeListAlias.NEW_VALUE);
        query.addSelect(fieldElement7);

        FieldElement fieldElement8 = query.addMember(fields.flexField(), AuditChangeListAlias.FLEX_FIELD);
        query.addSelect(fieldElement8);

        return query;
    }

}
