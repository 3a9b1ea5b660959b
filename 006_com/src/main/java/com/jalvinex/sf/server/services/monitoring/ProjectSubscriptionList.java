/*
 * Holds project subscription rows made of three columns: subscription id, object key and object
 * path. addRow checks the array size and reads each value by its index in getAvailableColumns. It
 * sets the matching field on a ProjectSubscriptionRow and then stores the row through this class's
 * own add. Column names and ids go through ProjectSubscriptionListAlias, which throws for any name
 * or id it does not know.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

public class ProjectSubscriptionList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable,
                                                                                                   Serializable
{
    public boolean add(E dataRow)
    {
        // A row of any other class fails this cast with ClassCastException, and the result is
        // always true.
        ProjectSubscriptionRow localRow = (ProjectSubscriptionRow)dataRow;
        super.add((E)localRow);
        return true;
    }

    public Class getRowClass()
    {
        return ProjectSubscriptionRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new ProjectSubscriptionRow());
    }

    public E addRow(Object[] columnData, ProjectSubscriptionRow dataRow)
    {
        // A null array, or one whose length differs from getColumnCount(), is rejected before any
        // field is set.
        if(columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // Index i of columnData belongs to columnIds[i]. For example, if the available columns
        // were {0, 2}, columnData[0] would become the id and columnData[1] the object path,
        // leaving the object key null.
        int[] columnIds = getAvailableColumns();
        for(int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // The alias ids are compile-time constants, which is what lets them serve as case
            // labels; a value of the wrong type fails its cast with ClassCastException.
            switch(columnId)
            {
            case ProjectSubscriptionListAlias.i_ID:
                dataRow.setId((MonitoringSubscriptionKey)columnData[i]);
                break;
            case ProjectSubscriptionListAlias.i_OBJECT_KEY:
                dataRow.setObjectKey((ObjectKey)columnData[i]);
                break;
            case ProjectSubscriptionListAlias.i_OBJECT_PATH:
                dataRow.setObjectPath((String)columnData[i]);
                break;
            // Ids outside the three known columns are skipped silently here rather than rejected.
            default:
                break;
            }
        }
        // The row is stored through add above, which casts it and calls the parent's add, so a
        // caller-supplied row ends up in the list as the same object that is returned.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return ProjectSubscriptionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return ProjectSubscriptionListAlias.getColumnId(columnName);
    }
}
