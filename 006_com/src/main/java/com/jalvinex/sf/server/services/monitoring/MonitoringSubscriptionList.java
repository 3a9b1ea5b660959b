/*
 * Builds and holds a result list of MonitoringSubscriptionRow objects on top of the generic
 * CustomDataList. A caller passes one row of raw column values to addRow. addRow walks the list's
 * available column ids in the same order as the values, stores each value through the setter for
 * that MonitoringSubscriptionListAlias id, and appends the filled row through add. Column names
 * and ids are translated by MonitoringSubscriptionListAlias, so this class and
 * MonitoringSubscriptionRow.getColumnDataById must switch on the same id constants.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A <code>MonitoringSubscriptionList</code> represents a result set of
 * type <code>MonitoringSubscriptionRow</code>.  Only the available columns
 * are filled in when a row is added.
 */
public class MonitoringSubscriptionList<E extends CustomDataRow>
    extends com.jalvinex.sf.server.services.core.CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Any element that is not a MonitoringSubscriptionRow fails the cast with a ClassCastException
     * before it reaches the list; the result is true whatever super.add returns.
     */
    public boolean add(E o)
    {
        MonitoringSubscriptionRow dataRow = (MonitoringSubscriptionRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return MonitoringSubscriptionRow.class;
    }

    /**
     * Starts from a fresh, empty row, so columns that are not available stay null in it.
     */
    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new MonitoringSubscriptionRow());
    }

    public E addRow(Object[] columnData, MonitoringSubscriptionRow dataRow)
    {
        // A null array, or one whose length differs from getColumnCount(), is rejected with an
        // IllegalArgumentException before any row is filled or added.
        if ((columnData == null) || (columnData.length != getColumnCount()))
        {
            throw new IllegalArgumentException();
        }
        // Position i in columnData belongs to the column whose id is columnIds[i]. For example,
        // with available ids {3, 5}, columnData[0] becomes the object title and columnData[1] the
        // last modified date.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case MonitoringSubscriptionListAlias.i_ID:
                    dataRow.setId((MonitoringSubscriptionKey) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_OBJECT_KEY:
                    dataRow.setObjectKey((ObjectKey) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_OBJECT_TYPE_NAME:
                    dataRow.setObjectTypeName((String) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_OBJECT_TITLE:
                    dataRow.setObjectTitle((String) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_OBJECT_IS_FOLDER:
                    // Numbers, strings and Booleans are all accepted. 0 gives false and any other
                    // number, such as 2 or -1, gives true. A string gives false only when it is 0
                    // or false in any letter case with optional surrounding whitespace, so " FALSE
                    // " gives false and "no" gives true.
                    if (columnData[i] instanceof Number)
                    {
                        dataRow.setObjectIsFolder(((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setObjectIsFolder(! matcher.matches());
                    }
                    else
                    {
                        // A null value fails both instanceof checks and is stored as null; any
                        // other type that is not a Boolean throws ClassCastException here.
                        dataRow.setObjectIsFolder((Boolean) columnData[i]);
                    }
                    break;
                case MonitoringSubscriptionListAlias.i_LAST_MODIFIED_DATE:
                    dataRow.setLastModifiedDate((Date) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_PROJECT_TITLE:
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_PROJECT_PATH_STRING:
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                case MonitoringSubscriptionListAlias.i_SUBSCRIPTION_TYPE:
                    dataRow.setSubscriptionType((Integer) columnData[i]);
                    break;
                // Available ids with no case here are skipped and leave the row's field unset.
                default:
                    break;
            }
        }
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * Get the column name associated with the specified column id
     *
     * @param columnId id of the requested column
     * @return column name associated with that id
     */
    protected String getColumnName(int columnId)
            throws InvalidColumnIndexException
    {
        // An unknown id is reported by the alias as an IllegalArgumentException.
        return MonitoringSubscriptionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
            throws InvalidColumnNameException
    {
        return MonitoringSubscriptionListAlias.getColumnId(columnName);
    }

}
