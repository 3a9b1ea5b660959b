/*
 * Builds and holds FolderPreferenceRow rows in a CustomDataList, filling each row from a
 * positional array of column values. addRow pairs each array slot with the column id at the same
 * position in getAvailableColumns, converts the value to the row's field type and appends the row
 * through add. Column names and ids are translated by FolderPreferenceListAlias.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPreferenceKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FolderPreferenceList is the class used by persistence layer to implement
 * the FolderPreferenceList type.
 */
public class FolderPreferenceList<E extends CustomDataRow>
        extends CustomDataList<E> implements Cloneable, Serializable
{
    public boolean add(E o)
    {
        // Any element that is not a FolderPreferenceRow throws ClassCastException here, before
        // anything is stored; otherwise the result is always true.
        FolderPreferenceRow dataRow = (FolderPreferenceRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return FolderPreferenceRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new FolderPreferenceRow());
    }

    public E addRow(Object[] columnData, FolderPreferenceRow dataRow)
    {
        // The array must hold exactly one value per column, in the order given by
        // getAvailableColumns; null or a length mismatch throws IllegalArgumentException before
        // the row is touched.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Ids without a case are skipped, leaving that row field at its default; a value of
            // the wrong type throws ClassCastException partway through, after earlier fields are
            // set and before the row is added.
            switch (columnId)
            {
                case FolderPreferenceListAlias.i_ID:
                    dataRow.setId(
                            (FolderPreferenceKey) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_FOLDER_KEY:
                    dataRow.setFolderKey(
                            (FolderKey) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_USER_NAME:
                    dataRow.setUserName((String) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_VISIBLE_COLUMNS:
                    dataRow.setVisibleColumns((String) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_NAME:
                    dataRow.setName((String) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_DEFAULT_PREFERENCE:
                    // Numbers are true unless zero, e.g. 1 gives true and 0 gives false.
                    if (columnData[i] instanceof Number)
                    {
                        dataRow.setDefaultPreference(
                                    ((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        // Only "0" or "false", in any case and with surrounding whitespace, read
                        // as false: " FALSE " gives false, while "no" or an empty string gives
                        // true.
                        Pattern pattern = Pattern.compile(
                                "^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setDefaultPreference(!matcher.matches());
                    }
                    else
                    {
                        // Any other value is cast to Boolean; a null value also lands here and
                        // throws NullPointerException.
                        dataRow.setDefaultPreference(
                                ((Boolean) columnData[i]).booleanValue());
                    }
                    break;
                case FolderPreferenceListAlias.i_SORT_COLUMNS:
                    dataRow.setSortColumns((String) columnData[i]);
                    break;
                case FolderPreferenceListAlias.i_SORT_ORDERS:
                    dataRow.setSortOrders((String) columnData[i]);
                    break;
            }
        }
        // Goes through the add override above, then the filled row is returned as the list's
        // element type.
        add((E)dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId)
            throws InvalidColumnIndexException
    {
        return FolderPreferenceListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
            throws InvalidColumnNameException
    {
        return FolderPreferenceListAlias.getColumnId(columnName);
    }
}
