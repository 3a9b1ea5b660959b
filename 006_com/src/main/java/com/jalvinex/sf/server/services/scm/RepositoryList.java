/*
 * Turns positional column arrays from a query result into RepositoryRow objects and builds the
 * base query that selects repository columns. addRow pairs each value with the column ID at the
 * same index of getAvailableColumns and uses that ID to pick a RepositoryRow setter. Column names
 * and IDs are resolved through RepositoryListAlias, which checks its own map first and then falls
 * back to FolderListAlias. getBaseQuery extends the folder base query with repository fields, and
 * its member aliases match the alias column names.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.scm.RepositoryFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * List of repository rows with an implicit header of columns. Column values passed to
 * addRow() are mapped onto RepositoryRow fields by column ID.
 */
public class RepositoryList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

    @Override
    public boolean add(E o) {
        // The cast fails with ClassCastException for any row that is not a RepositoryRow, so
        // nothing is added in that case. True is returned whatever super.add reports.
        RepositoryRow dataRow = (RepositoryRow) o;
        super.add((E) dataRow);
        return true;
    }

    @Override
    public Class getRowClass() {
        return RepositoryRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        // Each call starts from a fresh, empty RepositoryRow.
        return addRow(columnData, new RepositoryRow());
    }

    public E addRow(Object[] columnData, RepositoryRow dataRow) {
        // The array must hold exactly one value per column; a null or wrongly sized array is
        // rejected before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Values are matched by position, so columnData[i] belongs to columnIds[i]. IDs not
        // handled by this chain are skipped here, and the same array then goes to super.addRow.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            if (columnId == RepositoryListAlias.i_REPOSITORY_PATH) {
                dataRow.setRepositoryPath((String) columnData[i]);
            } else if (columnId == RepositoryListAlias.i_SYSTEM_ID) {
                dataRow.setSystemId((ExternalSystemKey) columnData[i]);
            } else if (columnId == RepositoryListAlias.i_SYSTEM_TITLE) {
                dataRow.setSystemTitle((String) columnData[i]);
            } else if (columnId == RepositoryListAlias.i_COMMITS_THIS_WEEK) {
                // A null value passes through unchanged; any type other than Integer throws
                // ClassCastException.
                dataRow.setCommitsThisWeek((Integer) columnData[i]);
            } else if (columnId == RepositoryListAlias.i_SCM_VIEWER_AVAILABLE) {
                // Flag columns accept three forms. A Number is true when its int value is nonzero,
                // so 2 gives true and 0 gives false.
                if (columnData[i] instanceof Number) {
                    dataRow.setScmViewerAvailable(((Number) columnData[i]).intValue() != 0);
                } else if (columnData[i] instanceof String) {
                    // A String is false only for "0" or "false" in any case, with optional
                    // surrounding whitespace, so " FALSE " gives false. Any other text, including
                    // "" or "no", gives true.
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String) columnData[i]);
                    dataRow.setScmViewerAvailable(!matcher.matches());
                } else {
                    // Any other value is cast to Boolean, so an unexpected type throws
                    // ClassCastException here.
                    dataRow.setScmViewerAvailable((Boolean) columnData[i]);
                }
            } else if (columnId == RepositoryListAlias.i_MONITORING_USER_ID) {
                dataRow.setMonitoringUserId((UserKey) columnData[i]);
            } else if (columnId == RepositoryListAlias.i_ID_REQUIRED_ON_COMMIT) {
                if (columnData[i] instanceof Number) {
                    dataRow.setIdRequiredOnCommit(((Number) columnData[i]).intValue() != 0);
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String) columnData[i]);
                    dataRow.setIdRequiredOnCommit(!matcher.matches());
                } else {
                    dataRow.setIdRequiredOnCommit((Boolean) columnData[i]);
                }
            } else if (columnId == RepositoryListAlias.i_HIDE_MONITORING_DETAILS) {
                if (columnData[i] instanceof Number) {
                    dataRow.setHideMonitoringDetails(((Number) columnData[i]).intValue() != 0);
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String) columnData[i]);
                    dataRow.setHideMonitoringDetails(!matcher.matches());
                } else {
                    dataRow.setHideMonitoringDetails((Boolean) columnData[i]);
                }
            } else if (columnId == RepositoryListAlias.i_IS_SEARCH_ENABLED) {
                if (columnData[i] instanceof Number) {
                    dataRow.setIsSearchEnabled(((Number) columnData[i]).intValue() != 0);
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String) columnData[i]);
                    dataRow.setIsSearchEnabled(!matcher.matches());
                } else {
                    dataRow.setIsSearchEnabled((Boolean) columnData[i]);
                }
            } else if (columnId == RepositoryListAlias.i_SEARCH_SCORE) {
                dataRow.setSearchScore((Float) columnData[i]);
            }
        }
        // The row is filled with repository values before it is handed to super.addRow together
        // with the same column data.
        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    @Override
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // An ID that is unknown to RepositoryListAlias is looked up in FolderListAlias.
        return RepositoryListAlias.getColumnName(columnId);
    }

    @Override
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RepositoryListAlias.getColumnId(columnName);
    }

    /**
     * Selects five repository columns on top of the folder columns. systemTitle, commitsThisWeek,
     * scmViewerAvailable, monitoringUserId and searchScore are not selected here, even though
     * addRow can map them.
     */
    public static Query getBaseQuery(RepositoryFields fields) {

        // Get base query.
        Query query = FolderList.getBaseQuery(fields.extensionFolder());

        // Add repositoryPath field.
        FieldElement fieldElement0 = query.addMember(fields.repositoryPath(), "repositoryPath");
        query.addSelect(fieldElement0);

        // Add systemId field.
        FieldElement fieldElement1 = query.addMember(fields.systemId(), "systemId");
        query.addSelect(fieldElement1);

        // Add idRequiredOnCommit field.
        FieldElement fieldElement2 = query.addMember(fields.idRequiredOnCommit(), "idRequiredOnCommit");
        query.addSelect(fieldElement2);

        // Add hideMonitoringDetails field.
        FieldElement fieldElement3 = query.addMember(fields.hideMonitoringDetails(), "hideMonitoringDetails");
        query.addSelect(fieldElement3);

        // Add isSearchEnabled field.
        FieldElement fieldElement4 = query.addMember(fields.searchEnabled(), "isSearchEnabled");
        query.addSelect(fieldElement4);

        return query;
    }
}
