/*
 * Keeps release rows in a folder list and builds the base query that selects release columns.
 * addRow takes one result record as an array ordered like getAvailableColumns(). It copies the
 * release values into a ReleaseRow by their ReleaseListAlias ids, then passes the same array and
 * row to FolderList. getBaseQuery starts from the folder query for the extension folder and adds
 * release selections under the names ReleaseListAlias uses.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.frs.ReleaseFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.List;

public class ReleaseList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

    /**
     * The cast to ReleaseRow comes first, so any other row type fails with ClassCastException
     * before reaching the list; otherwise the result is true.
     */
    public boolean add(E data) {
        ReleaseRow dataRow = (ReleaseRow) data;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ReleaseRow.class;
    }

    /**
     * Fills a fresh ReleaseRow; the two-argument form lets a caller supply the row instance.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new ReleaseRow());
    }

    public E addRow(Object[] columnData, ReleaseRow dataRow) {
        // A null array, or one whose length differs from getColumnCount(), is rejected with
        // IllegalArgumentException. Position i in columnData pairs with columnIds[i]: if the ids
        // were {i_MATURITY, i_DOWNLOADED}, columnData[0] goes to setMaturity and columnData[1]
        // must be an Integer.
        if (columnData != null && columnData.length == getColumnCount()) {
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                if (columnId == ReleaseListAlias.i_STATUS) {
                    dataRow.setStatus((String) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_MATURITY) {
                    dataRow.setMaturity((String) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_PACKAGE_TITLE) {
                    dataRow.setPackageTitle((String) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_MONITORING_USER_ID) {
                    dataRow.setMonitoringUserId((UserKey) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_DOWNLOADED) {
                    // Unboxes directly, so a null or non-Integer downloaded value throws instead
                    // of storing zero.
                    dataRow.setDownloaded(((Integer) columnData[i]).intValue());
                } else if (columnId == ReleaseListAlias.i_MAPPED_PLANNING_FOLDERS_PATHS) {
                    dataRow.setMappedPlanningFoldersPaths((List) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_MAPPED_PLANNING_FOLDERS_IDS) {
                    dataRow.setMappedPlanningFoldersIds((List) columnData[i]);
                } else if (columnId == ReleaseListAlias.i_SEARCH_SCORE) {
                    dataRow.setSearchScore((Float) columnData[i]);
                }
            }
            // Ids not matched above are left to the superclass, which receives the same array and
            // the partly filled row.
            super.addRow(columnData, dataRow);

            return (E) dataRow;
        } else {
            throw new IllegalArgumentException();
        }
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ReleaseListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ReleaseListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(ReleaseFields fields) {
        // Only status, the maturity value, the parent folder title and downloaded are selected
        // here; the monitoring user, both planning folder lists and the search score are not added
        // by this query.
        Query query = FolderList.getBaseQuery(fields.extensionFolder());

        FieldElement fieldElement0 = query.addMember(fields.status(), "status");
        query.addSelect(fieldElement0);

        FieldElement fieldElement1 = query.addMember(fields.maturity().value(), "maturity");
        query.addSelect(fieldElement1);

        FieldElement fieldElement2 = query.addMember(fields.extensionFolder().parentFolder().title(), "packageTitle");
        query.addSelect(fieldElement2);

        FieldElement fieldElement3 = query.addMember(fields.downloaded(), "downloaded");
        query.addSelect(fieldElement3);

        return query;
    }

}
