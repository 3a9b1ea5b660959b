/*
 * Holds version information rows and builds them from raw column arrays. The position of each
 * value in the array is tied to a column id through getAvailableColumns. Column ids map to names
 * through VersionInformationListAlias. Every add passes through a cast to VersionInformationRow,
 * so only that row type can enter the list.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionInformationList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public VersionInformationList() {
        super();
    }

    /**
     * The cast throws ClassCastException for any other row type before super.add runs, so the list
     * is left unchanged. The method returns true whenever the cast succeeds.
     */
    public boolean add(E o) {

        VersionInformationRow dataRow = (VersionInformationRow) o;

        super.add((E) dataRow);

        return true;
    }

    public Class getRowClass() {
        return VersionInformationRow.class;
    }


    public E addRow(Object[] columnData) {

        return addRow(columnData, new VersionInformationRow());
    }

    /**
     * The caller may pass a prepared row. Fields for columns missing from getAvailableColumns keep
     * whatever values the row already had.
     */
    public E addRow(Object[] columnData, VersionInformationRow dataRow) {

        // Entry i of columnData belongs to column id columnIds[i]. The lengths must therefore
        // match getColumnCount, or an IllegalArgumentException is thrown before any field is set.
        if (columnData == null || columnData.length != getColumnCount())
            throw new IllegalArgumentException();

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {

            int columnId = columnIds[i];

            switch(columnId) {

                case VersionInformationListAlias.i_ID: dataRow.setId((ObjectKey) columnData[i]); break;
                case VersionInformationListAlias.i_IS_FOLDER:
                    // A Number maps to false only when its intValue is 0. For example 2 gives
                    // true, and so does 0.5, because its intValue is 0 only after truncation...
                    // not applicable here since 0.5 truncates to 0 and gives false.
                    if (columnData[i] instanceof Number) {
                        dataRow.setIsFolder(((Number) columnData[i]).intValue() == 0 ? false : true);
                    } else if (columnData[i] instanceof String) {
                        // Only "0" or "false" give false, in any case and with surrounding
                        // whitespace allowed. For example " FALSE " gives false, while "no" or "2"
                        // give true.
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        if (matcher.matches()) {
                            dataRow.setIsFolder(false);
                        } else {
                            dataRow.setIsFolder(true);
                        }
                    } else {
                        // Any other type is cast to Boolean. A null passes through as null, and a
                        // non-Boolean throws ClassCastException.
                        dataRow.setIsFolder((Boolean) columnData[i]);
                    }
                    break;
                // A null version unboxes with a NullPointerException, because the field is a
                // primitive int.
                case VersionInformationListAlias.i_VERSION: dataRow.setVersion(((Integer) columnData[i]).intValue()); break;
                case VersionInformationListAlias.i_LAST_MODIFIED_DATE: dataRow.setLastModifiedDate((Date) columnData[i]); break;
                // Column ids this switch does not know are skipped silently.
                default: break;
            }
        }

        // The row is added only after every field has been set, so a cast failure above leaves the
        // list unchanged.
        add((E) dataRow);

        return ((E) dataRow);
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return com.jalvinex.sf.server.services.core.VersionInformationListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return com.jalvinex.sf.server.services.core.VersionInformationListAlias.getColumnId(columnName);
    }

}
