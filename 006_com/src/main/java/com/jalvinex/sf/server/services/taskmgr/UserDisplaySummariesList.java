/*
 * Collects UserDisplaySummariesRow objects in a CustomDataList and builds them from raw column
 * arrays. addRow reads the list's available column ids, writes each array value into the row
 * setter for that id, and then appends the row through add. Column names and ids are resolved
 * through UserDisplaySummariesListAlias, and the switch in addRow uses the same numbering.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class UserDisplaySummariesList<E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable
{

    public boolean add(E o)
    {
        // The cast turns any element that is not a UserDisplaySummariesRow into a
        // ClassCastException before anything is stored; the result of super.add is ignored and
        // true is always returned.
        UserDisplaySummariesRow dataRow = (UserDisplaySummariesRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return com.jalvinex.sf.server.services.taskmgr.UserDisplaySummariesRow.class;
    }

    public E addRow(Object columnData[])
    {
        return addRow(columnData, new UserDisplaySummariesRow());
    }

    public E addRow(Object columnData[], UserDisplaySummariesRow dataRow)
    {
        // The array must hold exactly getColumnCount() values; a null array or a wrong length
        // fails with an IllegalArgumentException that carries no message.
        if(columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        } else
        {
            int columnIds[] = getAvailableColumns();
            // Position i of columnData pairs with columnIds[i], not with column id i: if the
            // available ids were {1, 7}, columnData[0] becomes the full name and columnData[1] the
            // estimated hours.
            for(int i = 0; i < columnIds.length; i++)
            {
                int columnId = columnIds[i];
                // Ids with no case are skipped silently. A value of the wrong type for its column
                // fails the cast with a ClassCastException, while null passes every cast and
                // clears that field.
                switch(columnId)
                {
                    case 0:
                        dataRow.setUsername((String)columnData[i]);
                        break;

                    case 1:
                        dataRow.setFullName((String)columnData[i]);
                        break;

                    case 2:
                        dataRow.setAlert((Integer)columnData[i]);
                        break;

                    case 3:
                        dataRow.setWarning((Integer)columnData[i]);
                        break;

                    case 4:
                        dataRow.setOk((Integer)columnData[i]);
                        break;

                    case 5:
                        dataRow.setNotStarted((Integer)columnData[i]);
                        break;

                    case 6:
                        dataRow.setCompleted((Integer)columnData[i]);
                        break;

                    case 7:
                        dataRow.setEstimatedHours((Integer)columnData[i]);
                        break;

                    case 8:
                        dataRow.setRequiredHours((Integer)columnData[i]);
                        break;

                    case 9:
                        dataRow.setTotalIncomplete((Integer)columnData[i]);
                        break;

                    case 10:
                        dataRow.setTotal((Integer)columnData[i]);
                        break;
                }
            }

            // Goes through the overriding add above, so the row is appended only after every
            // setter has run.
            add((E)dataRow);
            return (E)dataRow;
        }
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return UserDisplaySummariesListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return UserDisplaySummariesListAlias.getColumnId(columnName);
    }
}
