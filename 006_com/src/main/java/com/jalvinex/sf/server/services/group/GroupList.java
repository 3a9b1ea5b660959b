/*
 * Stores rows of a group query result as GroupRow objects and builds the query that selects them.
 * getBaseQuery selects five columns: id, fullName, description, version and deleted. addRow then
 * turns each array of column values into a GroupRow, using getAvailableColumns to find which
 * column id each array position holds, and GroupListAlias translates between those ids and column
 * names.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.GroupFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GroupKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GroupList is returned as the result of a group query.
 */
public class GroupList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Every added element is cast to GroupRow, so adding any other row type fails with
     * ClassCastException.
     */
    public boolean add(E e) {
        GroupRow dataRow = (GroupRow) e;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return GroupRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new GroupRow());
    }

    /**
     * The array must have exactly getColumnCount() entries, and position i is matched to the
     * column id at position i of getAvailableColumns(). A null or wrongly sized array throws
     * IllegalArgumentException. Column ids without a case are skipped.
     */
    public E addRow(Object[] columnData, GroupRow dataRow) {
        if (columnData != null && columnData.length == getColumnCount()) {
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                switch (columnId) {
                    case GroupListAlias.i_ID:
                        dataRow.setId((GroupKey) columnData[i]);
                        break;
                    case GroupListAlias.i_FULL_NAME:
                        dataRow.setFullName((String) columnData[i]);
                        break;
                    case GroupListAlias.i_DESCRIPTION:
                        dataRow.setDescription((String) columnData[i]);
                        break;
                    case GroupListAlias.i_VERSION:
                        dataRow.setVersion((Integer) columnData[i]);
                        break;
                    case GroupListAlias.i_DELETED:
                        // Deleted is accepted in three forms. A Number counts as deleted when it
                        // is non-zero, so 0 gives false and 2 gives true. A String is not deleted
                        // only when it is "0" or "false" in any case, with optional surrounding
                        // whitespace, so " FALSE " gives false and "yes" gives true. Anything else
                        // is cast to Boolean.
                        if (columnData[i] instanceof Number) {
                            dataRow.setDeleted(((Number) columnData[i]).intValue() != 0);
                        } else if (columnData[i] instanceof String) {
                            Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                            Matcher matcher = pattern.matcher((String) columnData[i]);
                            dataRow.setDeleted(!matcher.matches());
                        } else {
                            dataRow.setDeleted((Boolean) columnData[i]);
                        }
                        break;
                    case GroupListAlias.i_MEMBERSHIP_TYPE:
                        dataRow.setMembershipType((String) columnData[i]);
                        break;
                    case GroupListAlias.i_SEARCH_SCORE:
                        dataRow.setSearchScore((Float) columnData[i]);
                        break;
                    default:
                        break;
                }
            }
            // The row is added through add(), so it passes the same GroupRow cast as any direct
            // addition.
            E addedRow = (E) dataRow;
            add(addedRow);
            return addedRow;
        }
        throw new IllegalArgumentException();
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return GroupListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return GroupListAlias.getColumnId(columnName);
    }

    /**
     * Each field is registered under its alias name and then added to the select list in the order
     * id, fullName, description, version, deleted. membershipType and searchScore have cases in
     * addRow but are not selected here.
     */
    public static Query getBaseQuery(GroupFields fields) {
        Query query = new Query();

        FieldElement fieldElement;

        fieldElement = query.addMember(fields.id(), GroupListAlias.ID);
        query.addSelect(fieldElement);

        fieldElement = query.addMember(fields.fullName(), GroupListAlias.FULL_NAME);
        query.addSelect(fieldElement);

        fieldElement = query.addMember(fields.description(), GroupListAlias.DESCRIPTION);
        query.addSelect(fieldElement);

        fieldElement = query.addMember(fields.version(), GroupListAlias.VERSION);
        query.addSelect(fieldElement);

        fieldElement = query.addMember(fields.deleted(), GroupListAlias.DELETED);
        query.addSelect(fieldElement);

        return query;
    }
}
