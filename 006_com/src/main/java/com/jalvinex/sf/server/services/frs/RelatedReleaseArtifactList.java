package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ReleaseKey;

import java.io.Serializable;

/**
 * A list of RelatedReleaseArtifactRow rows.
 */
public class RelatedReleaseArtifactList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * @throws ClassCastException when the object being added is not of type "RelatedReleaseArtifactRow"
     */
    public boolean add(E o) {
        // The cast comes before super.add, so a row of another type throws ClassCastException and
        // nothing is appended. A successful add always returns true.
        RelatedReleaseArtifactRow dataRow = (RelatedReleaseArtifactRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * @return The row class held by this list.
     */
    public Class getRowClass() {
        return RelatedReleaseArtifactRow.class;
    }

    /**
     * Generate a new RelatedReleaseArtifactRow with 'columnData' as the columns accessible data, and appends it to the list.
     *
     * @param columnData is the attribute data one column at a time.
     * @return The dataRow that was created and successfully appended to the list.
     */
    public E addRow(Object[] columnData) {
        // A fresh row on each call, so rows added this way never share state.
        return addRow(columnData, new RelatedReleaseArtifactRow());
    }

    /**
     * Fills 'dataRow' with 'columnData' as the columns accessible data, and appends it to the list.
     *
     * @param columnData is the attribute data one column at a time.
     * @param dataRow    is the object to be used as this row, created by the caller.
     * @return The dataRow that was passed in and successfully appended to the list.
     */
    public E addRow(Object[] columnData, RelatedReleaseArtifactRow dataRow) {
        // Needs exactly one value per column. A null array or a wrong length throws before any row
        // is touched or added.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        int columnId;
        // columnData[i] belongs to columnIds[i], so the array must follow the order of
        // getAvailableColumns, not the numeric id order. An id with no case is skipped and its
        // field stays unset. A value of the wrong type throws ClassCastException, leaving dataRow
        // partly filled and not added.
        for (int i = 0; i < columnIds.length; i++) {
            columnId = columnIds[i];
            switch (columnId) {
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_ID:
                    dataRow.setArtifactId((ArtifactKey) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_NAME:
                    dataRow.setArtifactName((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_TITLE:
                    dataRow.setArtifactTitle((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_PROJECT_TITLE:
                    dataRow.setArtifactProjectTitle((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_PROJECT_PATH_STRING:
                    dataRow.setArtifactProjectPathString((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_FOLDER_TITLE:
                    dataRow.setArtifactFolderTitle((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_ARTIFACT_FOLDER_PATH_STRING:
                    dataRow.setArtifactFolderPathString((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_RELEASE_ID:
                    dataRow.setReleaseId((ReleaseKey) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_RELATIONSHIP_NAME:
                    dataRow.setRelationshipName((String) columnData[i]);
                    break;
                case RelatedReleaseArtifactListAlias.i_SEARCH_SCORE:
                    dataRow.setSearchScore((Float) columnData[i]);
                    break;
                default:
                    break;
            }
        }
        // Unchecked cast to E. The row goes through add, which checks the row class.
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return RelatedReleaseArtifactListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RelatedReleaseArtifactListAlias.getColumnId(columnName);
    }

    /**
     * Compose the available data, and return this query form so changes can be made as needed.
     *
     * @return Query
     */
    public static Query getBaseQuery(ArtifactFields fields) {
        // Selects only the seven artifact columns. Release id, relationship name and search score
        // are not selected here. Each alias string must match its constant in
        // RelatedReleaseArtifactListAlias, or lookup by column name fails.
        Query query = new Query();
        FieldElement artifactIdElement = query.addMember(fields.id(), "artifactId");
        query.addSelect(artifactIdElement);
        FieldElement artifactNameElement = query.addMember(fields.extensionItem().name(), "artifactName");
        query.addSelect(artifactNameElement);
        FieldElement artifactTitleElement = query.addMember(fields.extensionItem().title(), "artifactTitle");
        query.addSelect(artifactTitleElement);
        FieldElement artifactProjectTitleElement = query.addMember(fields.extensionItem().folder().project().title(),
                "artifactProjectTitle");
        query.addSelect(artifactProjectTitleElement);
        FieldElement artifactProjectPathElement = query.addMember(fields.extensionItem().folder().project().path(),
                "artifactProjectPathString");
        query.addSelect(artifactProjectPathElement);
        FieldElement artifactFolderTitleElement = query.addMember(fields.extensionItem().folder().title(),
                "artifactFolderTitle");
        query.addSelect(artifactFolderTitleElement);
        FieldElement artifactFolderPathElement = query.addMember(fields.extensionItem().folder().path(),
                "artifactFolderPathString");
        query.addSelect(artifactFolderPathElement);

        return query;
    }

}
