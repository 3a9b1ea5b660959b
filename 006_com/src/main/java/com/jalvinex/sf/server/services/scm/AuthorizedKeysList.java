/*
 * Collects AuthorizedKeysRow objects for list results and builds the base query that produces
 * them. getBaseQuery selects the id, username and authorized-keys fields under the aliases from
 * AuthorizedKeysListAlias, and addRow turns an array of column values back into an
 * AuthorizedKeysRow by matching each value's position to the column id at the same position of
 * getAvailableColumns. Column names and ids are resolved through the same alias class.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.scm.AuthorizedKeysFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.AuthorizedKeysKey;

import java.io.Serializable;

public class AuthorizedKeysList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Casting first means an element that is not an AuthorizedKeysRow throws ClassCastException
     * before it reaches the list.
     */
    public boolean add(E o) {
        AuthorizedKeysRow dataRow = (AuthorizedKeysRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return AuthorizedKeysRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new AuthorizedKeysRow());
    }

    /**
     * Values pair up by position with getAvailableColumns: with available columns id and username,
     * the array {key, "user1"} sets the id to key and the username to user1. Column ids other than
     * the four known ones are skipped, and a value of the wrong type throws ClassCastException.
     */
    public E addRow(Object[] columnData, AuthorizedKeysRow dataRow) {
        // A null array, or one whose length differs from the column count, throws
        // IllegalArgumentException before any field is set.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            switch (columnId) {
                case AuthorizedKeysListAlias.i_ID:
                    dataRow.setId((AuthorizedKeysKey) columnData[i]);
                    break;

                case AuthorizedKeysListAlias.i_USERNAME:
                    dataRow.setUsername((String) columnData[i]);
                    break;

                case AuthorizedKeysListAlias.i_AUTHORIZED_KEYS:
                    dataRow.setAuthorizedKeys((String) columnData[i]);
                    break;

                case AuthorizedKeysListAlias.i_SEARCH_SCORE:
                    dataRow.setSearchScore((Float) columnData[i]);
                    break;

                default:
                    break;
            }

        }

        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return AuthorizedKeysListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return AuthorizedKeysListAlias.getColumnId(columnName);
    }

    /**
     * Each member is registered under its alias name, the same strings that
     * AuthorizedKeysListAlias.getColumnId maps to column ids; the search score is not selected
     * here.
     */
    public static Query getBaseQuery(AuthorizedKeysFields fields) {
        Query query = new Query();
        FieldElement fieldElement = null;

        // Add the 'id' field.
        fieldElement = query.addMember(fields.id(), AuthorizedKeysListAlias.ID);
        query.addSelect(fieldElement);

        // Add the 'username' field.
        fieldElement = query.addMember(fields.username(), AuthorizedKeysListAlias.USERNAME);
        query.addSelect(fieldElement);

        // Add the 'authorizedKeys' field.
        fieldElement = query.addMember(fields.authorizedKeys(), AuthorizedKeysListAlias.AUTHORIZED_KEYS);
        query.addSelect(fieldElement);

        return query;
    }
}
