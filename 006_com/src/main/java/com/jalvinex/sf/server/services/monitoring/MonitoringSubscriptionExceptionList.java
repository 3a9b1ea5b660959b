/*
 * Holds rows of monitoring-subscription-exception data and builds each row from a positional array
 * of column values. addRow walks the list's available column ids in step with the array and uses
 * the ids from MonitoringSubscriptionExceptionListAlias to pick the setter for each value. It then
 * appends the filled row through add, which casts it to the row type before the base list stores
 * it. Column names and ids are translated by delegating to the same alias class, so this list and
 * the row's getColumnDataById share one numbering.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.MonitoringSubscriptionExceptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Custom list of MonitoringSubscriptionExceptionRow objects.
 */
@SuppressWarnings("unchecked")
public class MonitoringSubscriptionExceptionList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Add data row to this collection.
     * @param o Object to add.
     * @return True if this row was successfully added to this collection.
     */
    public boolean add(E o) {
        // The cast makes an element that is not a MonitoringSubscriptionExceptionRow fail with
        // ClassCastException before it reaches the base list; the method returns true whenever no
        // exception is thrown, without looking at the base add's result.
        MonitoringSubscriptionExceptionRow dataRow = (MonitoringSubscriptionExceptionRow)o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Reports the concrete row type that addRow creates and add accepts.
     */
    public Class getRowClass() {
        return MonitoringSubscriptionExceptionRow.class;
    }

    /**
     * Create a row object and add it to this collection.
     * @param columnData Array of column values for a row.
     * @return The row object that was added to this collection.
     */
    public E addRow(Object[] columnData) {
        // Fills a fresh row; the two-argument form lets the caller supply the row instance to fill
        // instead.
        return addRow(columnData, new MonitoringSubscriptionExceptionRow());
    }

    /**
     * Precondition: columnData is non-null and has exactly getColumnCount entries, otherwise
     * IllegalArgumentException is thrown before any row is touched.
     */
    public E addRow(Object[] columnData, MonitoringSubscriptionExceptionRow newDataRow) {
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Position i in columnData belongs to columnIds[i], so the array must follow the order of
        // getAvailableColumns, not the fixed id order; with available columns {3, 0},
        // columnData[0] becomes the title and columnData[1] the id. An id with no case below
        // leaves that row field unset.
        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case MonitoringSubscriptionExceptionListAlias.i_ID:
                    newDataRow.setId((MonitoringSubscriptionExceptionKey)columnData[i]);
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_OBJECT_KEY:
                    newDataRow.setObjectKey((ObjectKey)columnData[i]);
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_OBJECT_TYPE_NAME:
                    newDataRow.setObjectTypeName((String)columnData[i]);
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_OBJECT_TITLE:
                    newDataRow.setObjectTitle((String)columnData[i]);
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_OBJECT_IS_FOLDER:
                    // A number counts as a folder when non-zero, so 5 gives true and 0 gives
                    // false.
                    if (columnData[i] instanceof Number) {
                        newDataRow.setObjectIsFolder(((Number) columnData[i]).intValue() != 0);
                    }
                    else
                    if (columnData[i] instanceof String) {
                        // Any string other than "0" or "false" (ignoring case and surrounding blanks) means true.
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        newDataRow.setObjectIsFolder(! matcher.matches());
                    }
                    else {
                        // Anything that is neither Number nor String is cast to Boolean; a null
                        // stays null and any other type throws ClassCastException.
                        newDataRow.setObjectIsFolder((Boolean)columnData[i]);
                    }
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_PROJECT_TITLE:
                    newDataRow.setProjectTitle((String)columnData[i]);
                    break;
                case MonitoringSubscriptionExceptionListAlias.i_PROJECT_PATH_STRING:
                    newDataRow.setProjectPathString((String)columnData[i]);
                    break;
            }
        }
        // The row goes through this class's add and is then returned so the caller can keep
        // working with it.
        this.add((E)newDataRow);
        return (E)newDataRow;
    }

    /**
     * The alias table throws IllegalArgumentException for an id it does not know.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return MonitoringSubscriptionExceptionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return MonitoringSubscriptionExceptionListAlias.getColumnId(columnName);
    }

}
