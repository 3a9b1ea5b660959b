/*
 * Stores artifact rows and builds Query objects for reading artifact data. addRow fills an
 * ArtifactRow from a positional Object array, using getAvailableColumns to map each position to a
 * fixed column id, and appends it through the add override. The two getBaseQuery methods register
 * query members under alias strings that match the row property names set in addRow, such as
 * "projectPathString" for setProjectPathString. The first method selects a fixed set of members.
 * The second selects only aliases named in a caller's collection and registers unselected members
 * only when a filter is in use. Column names and ids are resolved through ArtifactListAlias.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ArtifactList is a list of artifact rows holding a subset of artifact data.
 */
public class ArtifactList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Casts to ArtifactRow before storing, so a row of any other CustomDataRow type throws
     * ClassCastException and is never added. Returns true whatever super.add reports.
     */
    public boolean add(E o) {
        ArtifactRow dataRow = (ArtifactRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Gives ArtifactRow as the row type of this list, matching the rows that addRow creates and
     * that add accepts.
     */
    public Class getRowClass() {
        return ArtifactRow.class;
    }

    /**
     * Fills a new, empty ArtifactRow through the two-argument overload, so the new row is appended
     * and returned just as that overload does.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new ArtifactRow());
    }

    /**
     * Copies column values into the given row and appends it to this list. The caller may pass a
     * row that is already partly filled, and only the setters for the available columns are called
     * on it.
     */
    public E addRow(Object[] columnData, ArtifactRow dataRow) {
        // The array must have exactly one entry per available column. A null array or a length
        // mismatch throws IllegalArgumentException, with no message, before the row is touched.
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Position i in columnData belongs to the column id at columnIds[i], not to id i. For
        // example, available columns {0, 12, 16} with data {key, "Fix login", "Open"} set the id,
        // title and status and nothing else.
        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Each case casts to the setter's type, so a value of the wrong type throws
            // ClassCastException partway through. The row is then left partly filled and is not
            // added. A null passes every reference cast and reaches the setter as null. A column
            // id with no case here is ignored.
            switch (columnId) {
                case 0:
                    dataRow.setId((ArtifactKey) columnData[i]);
                    break;
                case 1:
                    // Priority, the effort fields, points and version must arrive as Integer. A
                    // Long or Short from the caller fails this cast rather than being converted.
                    dataRow.setPriority((Integer) columnData[i]);
                    break;
                case 2:
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                case 3:
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                case 4:
                    dataRow.setProjectId((ProjectKey) columnData[i]);
                    break;
                case 5:
                    dataRow.setFolderPathString((String) columnData[i]);
                    break;
                case 6:
                    dataRow.setFolderTitle((String) columnData[i]);
                    break;
                case 7:
                    dataRow.setFolderId((TrackerKey) columnData[i]);
                    break;
                case 8:
                    dataRow.setPlanningFolderId((PlanningFolderKey) columnData[i]);
                    break;
                case 9:
                    dataRow.setPlanningFolderTitle((String) columnData[i]);
                    break;
                case 10:
                    dataRow.setTeamTitle((String) columnData[i]);
                    break;
                case 11:
                    dataRow.setTeamId((TeamKey) columnData[i]);
                    break;
                case 12:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case 13:
                    dataRow.setName((String) columnData[i]);
                    break;
                case 14:
                    dataRow.setDescription((String) columnData[i]);
                    break;
                case 15:
                    dataRow.setArtifactGroup((String) columnData[i]);
                    break;
                case 16:
                    dataRow.setStatus((String) columnData[i]);
                    break;
                case 17:
                    dataRow.setStatusId((FieldValueKey) columnData[i]);
                    break;
                case 18:
                    dataRow.setStatusClass((String) columnData[i]);
                    break;
                case 19:
                    dataRow.setCategory((String) columnData[i]);
                    break;
                case 20:
                    dataRow.setCustomer((String) columnData[i]);
                    break;
                case 21:
                    dataRow.setSubmittedByUsername((String) columnData[i]);
                    break;
                case 22:
                    dataRow.setSubmittedByFullname((String) columnData[i]);
                    break;
                case 23:
                    dataRow.setSubmittedDate((Date) columnData[i]);
                    break;
                case 24:
                    dataRow.setCloseDate((Date) columnData[i]);
                    break;
                case 25:
                    dataRow.setAssignedToUsername((String) columnData[i]);
                    break;
                case 26:
                    dataRow.setAssignedToFullname((String) columnData[i]);
                    break;
                case 27:
                    dataRow.setLastModifiedDate((Date) columnData[i]);
                    break;
                case 28:
                    dataRow.setEstimatedEffort((Integer) columnData[i]);
                    break;
                case 29:
                    dataRow.setActualEffort((Integer) columnData[i]);
                    break;
                case 30:
                    dataRow.setRemainingEffort((Integer) columnData[i]);
                    break;
                case 31:
                    dataRow.setPoints((Integer) columnData[i]);
                    break;
                case 32:
                    // This flag accepts three input kinds. For a Number, any nonzero int value
                    // means true, so 0 gives false and 2 gives true; intValue truncates first, so
                    // 0.5 gives false.
                    if (columnData[i] instanceof Number) {
                        dataRow.setAutoSummingPoints(((Number) columnData[i]).intValue() != 0);
                    } else if (columnData[i] instanceof String) {
                        // For a String, the flag is false only when the whole text, after trimming
                        // surrounding whitespace and ignoring case, is "0" or "false". For
                        // example, " FALSE " gives false, while "no", "off" and the empty string
                        // give true.
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setAutoSummingPoints(!matcher.matches());
                    } else {
                        // Any other value, null included, is cast to Boolean. A non-Boolean object
                        // here throws ClassCastException.
                        dataRow.setAutoSummingPoints((Boolean) columnData[i]);
                    }
                    break;
                case 33:
                    // Applies the same Number, String and Boolean rules as column 32, here to the
                    // autosumming flag.
                    if (columnData[i] instanceof Number) {
                        dataRow.setAutosumming(((Number) columnData[i]).intValue() != 0);
                    } else if (columnData[i] instanceof String) {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setAutosumming(!matcher.matches());
                    } else {
                        dataRow.setAutosumming((Boolean) columnData[i]);
                    }
                    break;
                case 34:
                    dataRow.setVersion((Integer) columnData[i]);
                    break;
                case 35:
                    dataRow.setMonitoringUserId((UserKey) columnData[i]);
                    break;
                case 36:
                    // The multiselect column must hold a ValueMap. The object is passed to the
                    // setter as it is.
                    dataRow.setMultiselect((ValueMap) columnData[i]);
                    break;
                case 37:
                    // The search score must be a Float. A Double value fails this cast.
                    dataRow.setSearchScore((Float) columnData[i]);
            }
        }

        // Goes through the add override above, so the row is stored as an ArtifactRow in the
        // list's row storage.
        this.add((E) dataRow);

        // Returns the same instance that was passed in or created, now a member of this list.
        return (E) dataRow;
    }

    /**
     * Delegates the id-to-name lookup to ArtifactListAlias. Its InvalidColumnIndexException
     * reaches the caller unchanged.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ArtifactListAlias.getColumnName(columnId);
    }

    /**
     * Delegates the name-to-id lookup to ArtifactListAlias. Its InvalidColumnNameException reaches
     * the caller unchanged.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ArtifactListAlias.getColumnId(columnName);
    }

    /**
     * Return a Query that will retrieve a lightweight list of selected fields.
     *
     * @return the BaseQuery
     */
    static public Query getBaseQuery(ArtifactFields fields) {
        // Each addMember result is kept in this variable only long enough to pass it to addSelect.
        // The variable is reassigned for every alias.
        FieldElement field = null;

        // Registers every member unconditionally and selects all of them except "folderDeleted"
        // and "deleted", which are added with addMember only.
        Query query = new Query();
        field = query.addMember(fields.id(), "id");
        query.addSelect(field);
        field = query.addMember(fields.priority(), "priority");
        query.addSelect(field);
        // Project data is reached through the extension item's folder. Project path, title and id
        // therefore all follow the same folder-to-project route.
        field = query.addMember(fields.extensionItem().folder().project().path(), "projectPathString");
        query.addSelect(field);
        // Registered under "folderDeleted" without addSelect. The next line overwrites the field
        // variable before it is used.
        field = query.addMember(fields.extensionItem().folder().deleted(), "folderDeleted");
        field = query.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().folder().project().id(), "projectId");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().folder().path(), "folderPathString");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().folder().title(), "folderTitle");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().folder().id(), "folderId");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
        query.addSelect(field);
        // The "teamId" alias maps to the team reference itself rather than to a nested id, unlike
        // the planning folder, which goes through id().
        field = query.addMember(fields.extensionItem().team(), "teamId");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().title(), "title");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().name(), "name");
        query.addSelect(field);
        field = query.addMember(fields.description(), "description");
        query.addSelect(field);
        // Group, category and customer select the value() of their field, and status also selects
        // its id and valueClass under separate aliases.
        field = query.addMember(fields.group().value(), "artifactGroup");
        query.addSelect(field);
        field = query.addMember(fields.status().value(), "status");
        query.addSelect(field);
        field = query.addMember(fields.status().id(), "statusId");
        query.addSelect(field);
        field = query.addMember(fields.status().valueClass(), "statusClass");
        query.addSelect(field);
        field = query.addMember(fields.category().value(), "category");
        query.addSelect(field);
        field = query.addMember(fields.customer().value(), "customer");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().dateCreated(), "submittedDate");
        query.addSelect(field);
        field = query.addMember(fields.closeDate(), "closeDate");
        query.addSelect(field);
        // The assignee name and full name both come from the user in the "ArtifactAssignment"
        // relationship, requested once for each alias.
        field = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
        query.addSelect(field);
        field = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
        query.addSelect(field);
        field = query.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
        query.addSelect(field);
        field = query.addMember(fields.estimatedEffort(), "estimatedEffort");
        query.addSelect(field);
        field = query.addMember(fields.actualEffort(), "actualEffort");
        query.addSelect(field);
        field = query.addMember(fields.remainingEffort(), "remainingEffort");
        query.addSelect(field);
        field = query.addMember(fields.points(), "points");
        query.addSelect(field);
        field = query.addMember(fields.autoSummingPoints(), "autoSummingPoints");
        query.addSelect(field);
        field = query.addMember(fields.autosumming(), "autosumming");
        query.addSelect(field);
        // Registered under "deleted" without addSelect. The version member that follows replaces
        // the field variable.
        field = query.addMember(fields.extensionItem().deleted(), "deleted");
        field = query.addMember(fields.extensionItem().version(), "version");
        query.addSelect(field);

        return query;
    }

    /**
     * Return a Query that will retrieve a lightweight list of selected fields.
     *
     * @return the BaseQuery
     */
    static public Query getBaseQuery(ArtifactFields fields, Collection selectedColumns, boolean hasFilter) {
        // selectedColumns is checked with contains against the alias strings, so it must be
        // non-null and hold those exact case-sensitive names. When hasFilter is true, every member
        // is registered so that any column is available even if unselected. When it is false,
        // optional members are registered only if selected. For example, with {"title"} and no
        // filter, "name" is never registered; with a filter, "name" is registered but not
        // selected.
        FieldElement field = null;
        Query query = new Query();

        // Id, priority, both path strings, folderId, the three status members, folderDeleted and
        // deleted are always registered, whatever the filter flag and selection are.
        field = query.addMember(fields.id(), "id");
        if (selectedColumns.contains("id")) {
            query.addSelect(field);
        }
        field = query.addMember(fields.priority(), "priority");
        if (selectedColumns.contains("priority")) {
            query.addSelect(field);
        }
        field = query.addMember(fields.extensionItem().folder().project().path(), "projectPathString");
        if (selectedColumns.contains("projectPathString")) {
            query.addSelect(field);
        }
        // "folderDeleted" is registered on every call but never selected, even when the collection
        // names it.
        field = query.addMember(fields.extensionItem().folder().deleted(), "folderDeleted");
        if (selectedColumns.contains("folderDeleted")) {
        }
        // Clearing the variable before each optional block keeps a member from the previous alias
        // from being passed to addSelect for this one.
        field = null;
        // With a filter, the member is registered first and the same element is reused by the
        // select below. This way each alias is registered at most once.
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
        }
        if (selectedColumns.contains("projectTitle")) {
            // Without a filter, the member is registered here only because it is about to be
            // selected. Unselected optional columns are left out of the query entirely.
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
            }
            // By this point field is non-null in both branches: it comes either from the filter
            // registration or from the registration just above.
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().folder().project().id(), "projectId");
        }
        if (selectedColumns.contains("projectId")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().folder().project().id(), "projectId");
            }
            query.addSelect(field);
        }
        // Folder path, like the other unconditional members, is always registered and is selected
        // only on request.
        field = query.addMember(fields.extensionItem().folder().path(), "folderPathString");
        if (selectedColumns.contains("folderPathString")) {
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().folder().title(), "folderTitle");
        }
        if (selectedColumns.contains("folderTitle")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().folder().title(), "folderTitle");
            }
            query.addSelect(field);
        }
        field = query.addMember(fields.extensionItem().folder().id(), "folderId");
        if (selectedColumns.contains("folderId")) {
            query.addSelect(field);
        }
        // Planning folder id and team follow the optional pattern, so without a filter they are
        // absent unless selected.
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
        }
        if (selectedColumns.contains("planningFolderId")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().team(), "teamId");
        }
        if (selectedColumns.contains("teamId")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().team(), "teamId");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().title(), "title");
        }
        if (selectedColumns.contains("title")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().title(), "title");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().name(), "name");
        }
        if (selectedColumns.contains("name")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().name(), "name");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.description(), "description");
        }
        if (selectedColumns.contains("description")) {
            if (!hasFilter) {
                field = query.addMember(fields.description(), "description");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.group().value(), "artifactGroup");
        }
        if (selectedColumns.contains("artifactGroup")) {
            if (!hasFilter) {
                field = query.addMember(fields.group().value(), "artifactGroup");
            }
            query.addSelect(field);
        }
        // Status value, id and class are registered unconditionally even though the neighbouring
        // group and category are optional.
        field = query.addMember(fields.status().value(), "status");
        if (selectedColumns.contains("status")) {
            query.addSelect(field);
        }
        field = query.addMember(fields.status().id(), "statusId");
        if (selectedColumns.contains("statusId")) {
            query.addSelect(field);
        }
        field = query.addMember(fields.status().valueClass(), "statusClass");
        if (selectedColumns.contains("statusClass")) {
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.category().value(), "category");
        }
        if (selectedColumns.contains("category")) {
            if (!hasFilter) {
                field = query.addMember(fields.category().value(), "category");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.customer().value(), "customer");
        }
        if (selectedColumns.contains("customer")) {
            if (!hasFilter) {
                field = query.addMember(fields.customer().value(), "customer");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
        }
        if (selectedColumns.contains("submittedByUsername")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
        }
        if (selectedColumns.contains("submittedByFullname")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().dateCreated(), "submittedDate");
        }
        if (selectedColumns.contains("submittedDate")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().dateCreated(), "submittedDate");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.closeDate(), "closeDate");
        }
        if (selectedColumns.contains("closeDate")) {
            if (!hasFilter) {
                field = query.addMember(fields.closeDate(), "closeDate");
            }
            query.addSelect(field);
        }
        field = null;
        // The optional pattern also covers the "ArtifactAssignment" relationship members. Without
        // a filter, that relationship is referenced only when one of its two aliases is selected.
        if (hasFilter) {
            field = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
        }
        if (selectedColumns.contains("assignedToUsername")) {
            if (!hasFilter) {
                field = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
        }
        if (selectedColumns.contains("assignedToFullname")) {
            if (!hasFilter) {
                field = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
        }
        if (selectedColumns.contains("lastModifiedDate")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.estimatedEffort(), "estimatedEffort");
        }
        if (selectedColumns.contains("estimatedEffort")) {
            if (!hasFilter) {
                field = query.addMember(fields.estimatedEffort(), "estimatedEffort");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.actualEffort(), "actualEffort");
        }
        if (selectedColumns.contains("actualEffort")) {
            if (!hasFilter) {
                field = query.addMember(fields.actualEffort(), "actualEffort");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.remainingEffort(), "remainingEffort");
        }
        if (selectedColumns.contains("remainingEffort")) {
            if (!hasFilter) {
                field = query.addMember(fields.remainingEffort(), "remainingEffort");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.points(), "points");
        }
        if (selectedColumns.contains("points")) {
            if (!hasFilter) {
                field = query.addMember(fields.points(), "points");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.autoSummingPoints(), "autoSummingPoints");
        }
        if (selectedColumns.contains("autoSummingPoints")) {
            if (!hasFilter) {
                field = query.addMember(fields.autoSummingPoints(), "autoSummingPoints");
            }
            query.addSelect(field);
        }
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.autosumming(), "autosumming");
        }
        if (selectedColumns.contains("autosumming")) {
            if (!hasFilter) {
                field = query.addMember(fields.autosumming(), "autosumming");
            }
            query.addSelect(field);
        }
        // "deleted" is registered on every call and, like "folderDeleted", is not selected even
        // when named.
        field = query.addMember(fields.extensionItem().deleted(), "deleted");
        if (selectedColumns.contains("deleted")) {
        }
        // Version is the last optional member and follows the same null-reset, filter, then select
        // sequence as the others.
        field = null;
        if (hasFilter) {
            field = query.addMember(fields.extensionItem().version(), "version");
        }
        if (selectedColumns.contains("version")) {
            if (!hasFilter) {
                field = query.addMember(fields.extensionItem().version(), "version");
            }
            query.addSelect(field);
        }
        // The returned query selects exactly the selected aliases among those handled here, in
        // registration order. Selected names this method does not know are ignored.
        return query;
    }

}
