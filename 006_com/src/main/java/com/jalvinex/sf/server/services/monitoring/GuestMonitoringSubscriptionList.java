/*
 * Collects GuestMonitoringSubscriptionRow objects built from raw column arrays. addRow walks
 * getAvailableColumns() alongside the array, so columnData[i] belongs to the i-th available column
 * id, not to column id i. Each id from 0 to 11, the same ids GuestMonitoringSubscriptionListAlias
 * assigns, selects one row setter. Translation between column names and ids is handed to that
 * alias class.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GuestMonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuestMonitoringSubscriptionList<E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable
{

    /**
     * The cast makes a non-row element fail with ClassCastException before anything is stored;
     * otherwise the result is always true.
     */
    public boolean add(E o) {
        GuestMonitoringSubscriptionRow dataRow = (GuestMonitoringSubscriptionRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return GuestMonitoringSubscriptionRow.class;
    }

    /**
     * Uses a fresh empty row, so every column not set below stays null.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new GuestMonitoringSubscriptionRow());
    }

    public E addRow(Object[] columnData, GuestMonitoringSubscriptionRow dataRow)
    {
        // Rejects a null array or a length mismatch before any setter runs, so no half-filled row
        // is added.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // Example: with available columns {0, 10, 9}, columnData[1] goes to setEmail and
        // columnData[2] to setStatus.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId) {
        
                case 0:
                    dataRow.setId((com.jalvinex.sf.server.types.GuestMonitoringSubscriptionKey)columnData[i]);
                    break;
                case 1:
                    dataRow.setObjectKey((com.jalvinex.sf.server.types.ObjectKey)columnData[i]);
                    break;
                case 2:
                    dataRow.setObjectTypeName((java.lang.String)columnData[i]);
                    break;
                case 3:
                    dataRow.setObjectTitle((java.lang.String)columnData[i]);
                    break;
                case 4:
                    // The folder flag may arrive as a number, a string or a Boolean.
                    if (columnData[i] instanceof Number) {
                        // Any nonzero number means a folder: 2 gives true, 0 gives false.
                        dataRow.setObjectIsFolder(((Number) columnData[i]).intValue() != 0);
                    } else if (columnData[i] instanceof String) {
                        // "0" and "false" (any case, surrounding blanks allowed) mean false
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$",
                            Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setObjectIsFolder(!matcher.matches());
                    } else {
                        // A null value also lands here and leaves the flag null; any other
                        // non-Boolean type throws ClassCastException.
                        dataRow.setObjectIsFolder((Boolean)columnData[i]);
                    }
                    break;
                case 5:
                    dataRow.setProjectTitle((java.lang.String)columnData[i]);
                    break;
                case 6:
                    dataRow.setProjectPathString((java.lang.String)columnData[i]);
                    break;
                case 7:
                    dataRow.setEventTargetType((java.lang.String)columnData[i]);
                    break;
                case 8:
                    // Unlike the folder column, this accepts only an Integer, so a Long or a
                    // string here throws ClassCastException.
                    dataRow.setSubscriptionType((java.lang.Integer)columnData[i]);
                    break;
                case 9:
                    dataRow.setStatus((java.lang.String)columnData[i]);
                    break;
                case 10:
                    dataRow.setEmail((java.lang.String)columnData[i]);
                    break;
                case 11:
                    dataRow.setEventOperation((java.lang.String)columnData[i]);
                    break;
                // Ids outside 0 to 11 are skipped, leaving their array entry unused.
                default:
                    break;
            }
        }
        // Goes through the overridden add, which checks the element is a row.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * The alias lookup throws IllegalArgumentException for an unknown id, not the declared
     * InvalidColumnIndexException.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return GuestMonitoringSubscriptionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return GuestMonitoringSubscriptionListAlias.getColumnId(columnName);
    }
}
