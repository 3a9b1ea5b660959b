/*
 * Collects UserSummariesRow objects and fills them from raw column arrays in the same way as
 * UserDisplaySummariesList, but with six columns instead of eleven. addRow maps each array
 * position to a setter by the id at the same position in getAvailableColumns, then appends the row
 * through add. Names and ids resolve through UserSummariesListAlias.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class UserSummariesList<E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable
{

    public boolean add(E o)
    {
        // The cast turns any element of another row type into a ClassCastException before it
        // reaches the list; true is returned regardless of what super.add reports.
        UserSummariesRow dataRow = (UserSummariesRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return com.jalvinex.sf.server.services.taskmgr.UserSummariesRow.class;
    }

    public E addRow(Object columnData[])
    {
        return addRow(columnData, new UserSummariesRow());
    }

    public E addRow(Object columnData[], UserSummariesRow dataRow)
    {
        // Both a null array and one whose length differs from getColumnCount() fail with an
        // IllegalArgumentException that has no message.
        if(columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        } else
        {
            int columnIds[] = getAvailableColumns();
            for(int i = 0; i < columnIds.length; i++)
            {
                int columnId = columnIds[i];
                // Ids 0 to 5 match UserSummariesListAlias. Status is cast to String and count to
                // Integer, so an Integer passed for status fails with a ClassCastException, and
                // ids without a case are ignored.
                switch(columnId)
                {
                    case 0:
                        dataRow.setUsername((String)columnData[i]);
                        break;

                    case 1:
                        dataRow.setFullName((String)columnData[i]);
                        break;

                    case 2:
                        dataRow.setStatus((String)columnData[i]);
                        break;

                    case 3:
                        dataRow.setCount((Integer)columnData[i]);
                        break;

                    case 4:
                        dataRow.setEstimatedHours((Integer)columnData[i]);
                        break;

                    case 5:
                        dataRow.setRequiredHours((Integer)columnData[i]);
                        break;
                }
            }

            add((E)dataRow);
            return (E)dataRow;
        }
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return UserSummariesListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return UserSummariesListAlias.getColumnId(columnName);
    }
}
