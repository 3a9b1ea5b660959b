/*
 * Collects code search results as typed rows. addRow takes one result's values as an array and
 * fills a CodeSearchDataRow field by field, following the column order the parent list reports,
 * then stores and returns it. Column ids and names are translated both ways through the constants
 * on CodeSearchDataRow, and getRowClass tells the parent which row type the list holds.
 */
package com.jalvinex.sf.server.integration.codesearch;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class CodeSearchDataList<E extends CodeSearchDataRow> extends CustomDataList<E>
        implements Cloneable, Serializable {

    public CodeSearchDataList() {
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return (getColumnNameById(columnId));
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return (getColumnIdByName(columnName));
    }

    /**
     * Convenience form that fills a fresh CodeSearchDataRow, so the stored element's runtime class
     * is CodeSearchDataRow itself.
     */
    public E addRow(Object[] columnData) {
        return (addRow(columnData, new CodeSearchDataRow()));
    }

    @SuppressWarnings("unchecked")
    public E addRow(Object[] columnData, CodeSearchDataRow dataRow) {

        // Value i of columnData belongs to columnIds[i], so the array must follow this order and
        // hold at least as many entries; with columns {FILENAME, PROJECTNAME}, for example, the
        // value at index 0 becomes the file name.
        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Ids other than the seven constants fall through without effect, and each cast throws
            // ClassCastException if a value has another type, while null values are stored as
            // null.
            switch (columnId) {

                case CodeSearchDataRow.PROJECTNAME:
                    dataRow.setProjectName((String) columnData[i]);
                    break;
                case CodeSearchDataRow.FILENAME:
                    dataRow.setFileName((String) columnData[i]);
                    break;
                case CodeSearchDataRow.SNIPPET:
                    dataRow.setSnippet((java.util.List<String>) columnData[i]);
                    break;
                case CodeSearchDataRow.PROJECTPATH:
                    dataRow.setProjectPath((String) columnData[i]);
                    break;
                case CodeSearchDataRow.REPOSITORYPATH:
                    dataRow.setRepositoryPath((String) columnData[i]);
                    break;
                case CodeSearchDataRow.FILELOCATION:
                    dataRow.setFileLocations((java.util.List) columnData[i]);
                    break;
                case CodeSearchDataRow.SCMADAPTERNAME:
                    dataRow.setScmAdapterName((String) columnData[i]);
                    break;
            }
        }
        // The cast is unchecked because E erases to CodeSearchDataRow; the same row object is both
        // stored in the list and returned to the caller.
        add((E) dataRow);
        return (E) dataRow;
    }

    public Class getRowClass() {
        return CodeSearchDataRow.class;
    }


    private String getColumnNameById(int id) {
        if (id == CodeSearchDataRow.PROJECTNAME)
            return CodeSearchDataRow.PROJECT_COLUMNNAME;
        if (id == CodeSearchDataRow.FILENAME)
            return CodeSearchDataRow.FILENAME_COLUMNNAME;
        if (id == CodeSearchDataRow.SNIPPET)
            return CodeSearchDataRow.SNIPPET_COLUMNNAME;
        if (id == CodeSearchDataRow.PROJECTPATH)
            return CodeSearchDataRow.PROJECTPATH_COLUMNNAME;
        if (id == CodeSearchDataRow.REPOSITORYPATH)
            return CodeSearchDataRow.REPOPATH_COLUMNNAME;
        if (id == CodeSearchDataRow.FILELOCATION)
            return CodeSearchDataRow.FILELOCATION_COLUMNNAME;
        if (id == CodeSearchDataRow.SCMADAPTERNAME)
            return CodeSearchDataRow.SCMADAPTER_COLUMNNAME;

        // Unknown ids yield an empty name instead of throwing, so getColumnName never raises its
        // declared exception through this path.
        return "";
    }

    private int getColumnIdByName(String columnName) {
        // Matching ignores case, so "filename" gives FILENAME (1); a null name throws
        // NullPointerException here.
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.PROJECT_COLUMNNAME))
            return CodeSearchDataRow.PROJECTNAME;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.FILENAME_COLUMNNAME))
            return CodeSearchDataRow.FILENAME;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.SNIPPET_COLUMNNAME))
            return CodeSearchDataRow.SNIPPET;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.PROJECTPATH_COLUMNNAME))
            return CodeSearchDataRow.PROJECTPATH;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.REPOPATH_COLUMNNAME))
            return CodeSearchDataRow.REPOSITORYPATH;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.FILELOCATION_COLUMNNAME))
            return CodeSearchDataRow.FILELOCATION;
        if (columnName.equalsIgnoreCase(CodeSearchDataRow.SCMADAPTER_COLUMNNAME))
            return CodeSearchDataRow.SCMADAPTERNAME;

        // Unknown names give -1 rather than the declared InvalidColumnNameException.
        return -1;
    }
}
