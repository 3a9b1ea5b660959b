/*
 * Holds search result rows made of a project name, an integrated app link and extra details, and
 * maps column names to numeric column ids for them. Ids 0 and 1 are the two fixed columns; ids
 * from 2 up index the names in the other-columns array, so the name at position k has id k+2.
 * addRow fills a new or given row from an array ordered like getAvailableColumns, then appends it
 * through add.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.CustomDataList;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * List of integrated application search result rows.
 */
public class IntegratedAppSearchDataList<E extends IntegratedAppDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable {

    private String[] mOtherColumns;
    private String mIntegratedAppResultType;

    public String getIntegratedAppResultType() {
        return mIntegratedAppResultType;
    }

    public void setIntegratedAppResultType(String integratedAppResultType) {
        mIntegratedAppResultType = integratedAppResultType;
    }

    public String[] getOtherColumns() {
        return mOtherColumns;
    }

    public void setOtherColumns(String[] otherColumns) {
        mOtherColumns = otherColumns;
    }

    /**
     * Appends through the parent list and reports true whatever the parent add returns.
     */
    public boolean add(E o) {
        IntegratedAppDataRow dataRow = o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass() {
        return IntegratedAppDataRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new IntegratedAppDataRow());
    }

    /**
     * columnData[i] belongs to the column id at position i of getAvailableColumns, so both arrays
     * must line up in length and order.
     */
    public E addRow(Object[] columnData, IntegratedAppDataRow dataRow) {
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case IntegratedAppDataRow.PROJECTNAME:
                    dataRow.setProjectName((String)columnData[i]);
                    break;
                case IntegratedAppDataRow.INTEGRATEDAPPLINK:
                    dataRow.setIntegratedAppLink((String)columnData[i]);
                    break;
                case IntegratedAppDataRow.OTHERS:
                    // The extra details arrive as one comma separated string and are split keeping
                    // empty tokens, so "a,,b" gives three entries with an empty middle one.
                    dataRow.setOtherRowDetails(StringUtils.splitPreserveAllTokens((String)columnData[i], ','));
                    break;
                // Ids above OTHERS land here and are skipped, so only the column with id 2 feeds
                // the extra details.
                default:
                    break;
            }
        }
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) {
        return getColumnNameById(columnId);
    }

    protected int getColumnId(String columnName) {
        return getColumnIdByName(columnName);
    }

    /**
     * The two fixed names match ignoring case, but extra column names must match exactly; an
     * unknown name gives -1.
     */
    private int getColumnIdByName(String columnName) {
        if (columnName.equalsIgnoreCase(IntegratedAppDataRow.PROJECT_COLUMNNAME)) {
            return IntegratedAppDataRow.PROJECTNAME;
        }
        else if (columnName.equalsIgnoreCase(IntegratedAppDataRow.INTEGRATEDAPPLINK_COLUMNNAME)) {
            return IntegratedAppDataRow.INTEGRATEDAPPLINK;
        }
        else {
            //check for other details
            String[] columnNames = this.getOtherColumns();
            if (columnNames != null) {
                for (int i = 0; i < columnNames.length; i++) {
                    if (columnName.equals(columnNames[i])) {
                        // Position 0 in the other columns becomes id 2, right after the two fixed
                        // columns.
                        return i + 2;
                    }
                }
            }
            return -1;
        }
    }


    private String getColumnNameById(int id) {
        String[] smOtherColumnNames = this.getOtherColumns();
        if (id == IntegratedAppDataRow.PROJECTNAME) {
            return IntegratedAppDataRow.PROJECT_COLUMNNAME;
        }
        else if (id == IntegratedAppDataRow.INTEGRATEDAPPLINK) {
            return IntegratedAppDataRow.INTEGRATEDAPPLINK_COLUMNNAME;
        }
        else if ((id > IntegratedAppDataRow.INTEGRATEDAPPLINK) &&
                 (id < (smOtherColumnNames.length + IntegratedAppDataRow.OTHERS))) {
            return smOtherColumnNames[id - IntegratedAppDataRow.OTHERS];
        }
        else {
            return "";
        }
    }


}
