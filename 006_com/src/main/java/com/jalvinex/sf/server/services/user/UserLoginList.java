/*
 * Holds login rows, each a user surrogate id and a last-login date. It builds them from positional
 * column data and describes the query that selects them. addRow fills a UserLoginRow by walking
 * the list's available column ids. getBaseQuery selects the same two fields under the alias names
 * that UserLoginListAlias resolves for column lookups.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class UserLoginList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{
    /**
     * Casts to UserLoginRow first, so any other row type fails with ClassCastException before
     * reaching the list. On success it always reports true.
     */
    public boolean add(E object)
    {
        UserLoginRow dataRow = (UserLoginRow) object;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return UserLoginRow.class;
    }

    public E addRow(Object columnData[])
    {
        return this.addRow(columnData, new UserLoginRow());
    }

    /**
     * columnData must be non-null and hold exactly one entry per column; otherwise
     * IllegalArgumentException is thrown before the row is touched.
     */
    public E addRow(Object columnData[], UserLoginRow dataRow)
    {
        if (columnData == null
            || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // Values are matched by position in the available-column order, not by column id. If the
        // available columns were {1, 0}, columnData[0] would become lastLogin. The switch skips
        // ids it does not know, and a value of the wrong type throws ClassCastException.
        int columnIds[] = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case UserLoginListAlias.i_USER_SURROGATE_ID:
                    dataRow.setUserSurrogateId((Integer) columnData[i]);
                    break;
                case UserLoginListAlias.i_LAST_LOGIN:
                    dataRow.setLastLogin((java.util.Date) columnData[i]);
                    break;
            }
        }

        // The row that is filled, added and returned is the same object, so a caller-supplied
        // dataRow is changed in place.
        this.add( (E) dataRow);

        return (E) dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return UserLoginListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return UserLoginListAlias.getColumnId(columnName);
    }

    /**
     * Selects userSurrogateId, then lastLogin, each aliased with the name that getColumnId maps
     * back to a column id.
     */
    public static com.jalvinex.sf.server.common.querygenerator.Query getBaseQuery(com.jalvinex.sf.server.fields.sfmain.UserLoginFields fields)
    {
        com.jalvinex.sf.server.common.querygenerator.Query query = new com.jalvinex.sf.server.common.querygenerator.Query();
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement userSurrogateIdElement = query.addMember(fields.userSurrogateId(), UserLoginListAlias.USER_SURROGATE_ID);
        query.addSelect(userSurrogateIdElement);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement lastLoginElement = query.addMember(fields.lastLogin(), UserLoginListAlias.LAST_LOGIN);
        query.addSelect(lastLoginElement);
        return query;
    }
}
