/*
 * Holds document rows as a typed list and builds the base query whose results fill them.
 * getBaseQuery starts from document-version fields and walks from the version to its document,
 * then to the document's extension item, folder and project, and to user records. It registers
 * each path under an alias and selects most of them. addRow turns one row of values into a
 * DocumentRow by pairing each array position with the column id from getAvailableColumns, then
 * appends the row through add. Column names and ids are resolved through DocumentListAlias.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.docman.DocumentVersionFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * The element type is generic, but add and addRow both cast to DocumentRow, so in practice the
 * list is expected to hold only DocumentRow objects.
 */
public class DocumentList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

        public boolean add(E o) {
            // The cast throws ClassCastException for any element that is not a DocumentRow, before
            // anything is stored. Otherwise the method always reports true.
            DocumentRow dataRow = (DocumentRow) o;
            super.add((E) dataRow);
            return true;
        }

    public Class getRowClass() {
        // Tells callers which row class this list builds, matching the DocumentRow that addRow
        // creates by default.
        return DocumentRow.class; /* Makes it refer to DocumentRow as opposed to DocumentVersionRow*/
    }

    public E addRow(Object[] columnData) {
        // Fills a fresh DocumentRow. Use the two-argument form to fill a subclass instance
        // instead.
        return addRow(columnData, new DocumentRow());
    }

    public E addRow(Object[] columnData, DocumentRow dataRow) {
        // The array needs exactly one value per column the list reports. A null array or a wrong
        // length throws IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // Position i in columnData belongs to columnIds[i], not to column id i. For example,
        // available columns [0, 9, 36] with values {key, "report", 0.8f} set the id, the name and
        // the search score, and leave every other field unset.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Ids outside 0–36 match no case and are skipped without error. Each value is cast to
            // the setter's type, so a value of the wrong type throws ClassCastException, while
            // null passes through and clears the field.
            switch (columnId) {
                case 0:
                    dataRow.setId((DocumentKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setVersionId((DocumentVersionKey) columnData[i]);
                    break;
                case 2:
                    dataRow.setVersionNumber((Integer) columnData[i]);
                    break;
                case 3:
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                case 4:
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                case 5:
                    dataRow.setProjectId((ProjectKey) columnData[i]);
                    break;
                case 6:
                    dataRow.setFolderTitle((String) columnData[i]);
                    break;
                case 7:
                    dataRow.setFolderId((FolderKey) columnData[i]);
                    break;
                case 8:
                    dataRow.setFolderPathString((String) columnData[i]);
                    break;
                case 9:
                    dataRow.setName((String) columnData[i]);
                    break;
                case 10:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case 11:
                    dataRow.setDescription((String) columnData[i]);
                    break;
                case 12:
                    dataRow.setCreatedBy((String) columnData[i]);
                    break;
                case 13:
                    dataRow.setDateCreated((Date) columnData[i]);
                    break;
                case 14:
                    dataRow.setLastModifiedBy((String) columnData[i]);
                    break;
                case 15:
                    dataRow.setLastModifiedByFullName((String) columnData[i]);
                    break;
                case 16:
                    dataRow.setDateLastModified((Date) columnData[i]);
                    break;
                case 17:
                    dataRow.setCurrentVersion((Integer) columnData[i]);
                    break;
                case 18:
                    dataRow.setDateVersionCreated((Date) columnData[i]);
                    break;
                case 19:
                    dataRow.setVersionCreatedBy((String) columnData[i]);
                    break;
                case 20:
                    dataRow.setVersionStatus((String) columnData[i]);
                    break;
                case 21:
                    dataRow.setVersionComment((String) columnData[i]);
                    break;
                case 22:
                    dataRow.setVersionCreatedByFullname((String) columnData[i]);
                    break;
                case 23:
                    dataRow.setMimeType((String) columnData[i]);
                    break;
                case 24:
                    dataRow.setFileName((String) columnData[i]);
                    break;
                case 25:
                    dataRow.setFileSize((Long) columnData[i]);
                    break;
                case 26:
                    dataRow.setStoredFileUrl((String) columnData[i]);
                    break;
                case 27:
                    dataRow.setMonitoringUserId((UserKey) columnData[i]);
                    break;
                case 28:
                    dataRow.setLockedBy((UserKey) columnData[i]);
                    break;
                case 29:
                    dataRow.setDownloadRestricted((Boolean) columnData[i]);
                    break;
                case 30:
                    dataRow.setAllowForceUnlock((Boolean) columnData[i]);
                    break;
                case 31:
                    dataRow.setVersionDeletedBy((String) columnData[i]);
                    break;
                case 32:
                    dataRow.setVersionDeletedByFullname((String) columnData[i]);
                    break;
                case 33:
                    dataRow.setIsVersionDeleted((Boolean) columnData[i]);
                    break;
                case 34:
                    dataRow.setDateVersionDeleted((Date) columnData[i]);
                    break;
                case 35:
                    dataRow.setCanDownload((Boolean) columnData[i]);
                    break;
                case 36:
                    dataRow.setSearchScore((Float) columnData[i]);
                    break;
            }
        }
        // The row is appended only after all values are set, so an exception part-way through
        // leaves the list unchanged.
        add((E)dataRow);
        return (E) dataRow;
    }

    /**
     * Name and id lookups go to DocumentListAlias rather than this class's own tables.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return DocumentListAlias.getColumnName(columnId);

    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return DocumentListAlias.getColumnId(columnName);
    }

    /**
     * Builds a new Query over one document version. addMember registers a field path under an
     * alias, and addSelect makes that alias a result column. The selected aliases line up with the
     * setters used by addRow, from id through dateVersionDeleted. The base query selects no
     * element for mimeType, fileName, fileSize, monitoringUserId, canDownload or searchScore, all
     * of which addRow can also set.
     */
    public static Query getBaseQuery(DocumentVersionFields fields) {
        Query query = new Query();
        // The document id comes through the version's parent document, while versionId below is
        // the version's own id.
        FieldElement idElement = query.addMember(fields.document().id(), "id");
        query.addSelect(idElement);
        FieldElement versionIdElement = query.addMember(fields.id(), "versionId");
        query.addSelect(versionIdElement);
        FieldElement versionNumberElement = query.addMember(fields.versionNumber(), "versionNumber");
        query.addSelect(versionNumberElement);
        // The project fields are reached through the document's extension item, its folder and
        // that folder's project, so each one depends on the same folder path.
        FieldElement projectPathStringElement = query.addMember(fields.document().extensionItem().folder().project().path(), "projectPathString");
        query.addSelect(projectPathStringElement);
        FieldElement projectTitleElement = query.addMember(fields.document().extensionItem().folder().project().title(), "projectTitle");
        query.addSelect(projectTitleElement);
        FieldElement projectIdElement = query.addMember(fields.document().extensionItem().folder().project().id(), "projectId");
        query.addSelect(projectIdElement);
        FieldElement folderTitleElement = query.addMember(fields.document().extensionItem().folder().title(), "folderTitle");
        query.addSelect(folderTitleElement);
        FieldElement folderIdElement = query.addMember(fields.document().extensionItem().folder().id(), "folderId");
        query.addSelect(folderIdElement);
        FieldElement folderPathStringElement = query.addMember(fields.document().extensionItem().folder().path(), "folderPathString");
        query.addSelect(folderPathStringElement);
        // These four aliases (deleted, folder_deleted, currentVersionId and storedFileId) are
        // registered as members only, never selected, so they add no result columns.
        query.addMember(fields.document().extensionItem().deleted(), "deleted");
        query.addMember(fields.document().extensionItem().folder().deleted(), "folder_deleted");
        query.addMember(fields.document().currentVersion().id(), "currentVersionId");
        FieldElement nameElement = query.addMember(fields.document().extensionItem().name(), "name");
        query.addSelect(nameElement);
        FieldElement titleElement = query.addMember(fields.document().extensionItem().title(), "title");
        query.addSelect(titleElement);
        FieldElement descriptionElement = query.addMember(fields.document().description(), "description");
        query.addSelect(descriptionElement);
        // Users are selected by username here, while the matching full name is selected separately
        // under its own alias.
        FieldElement createdByElement = query.addMember(fields.document().extensionItem().createdBy().username(), "createdBy");
        query.addSelect(createdByElement);
        FieldElement dateCreatedElement = query.addMember(fields.document().extensionItem().dateCreated(), "dateCreated");
        query.addSelect(dateCreatedElement);
        FieldElement lastModifiedByElement = query.addMember(fields.document().extensionItem().lastModifiedBy().username(), "lastModifiedBy");
        query.addSelect(lastModifiedByElement);
        FieldElement lastModifiedByFullNameElement = query.addMember(fields.document().extensionItem().lastModifiedBy().fullName(), "lastModifiedByFullName");
        query.addSelect(lastModifiedByFullNameElement);
        FieldElement dateLastModifiedElement = query.addMember(fields.document().extensionItem().dateLastModified(), "dateLastModified");
        query.addSelect(dateLastModifiedElement);
        query.addMember(fields.storedFileId().toString(), "storedFileId");
        // currentVersion holds the version number of the document's current version, not its id,
        // so it can be compared with versionNumber.
        FieldElement currentVersionElement = query.addMember(fields.document().currentVersion().versionNumber(), "currentVersion");
        query.addSelect(currentVersionElement);
        FieldElement dateVersionCreatedElement = query.addMember(fields.dateVersionCreated(), "dateVersionCreated");
        query.addSelect(dateVersionCreatedElement);
        FieldElement versionCreatedByElement = query.addMember(fields.versionCreatedBy().username(), "versionCreatedBy");
        query.addSelect(versionCreatedByElement);
        FieldElement versionStatusElement = query.addMember(fields.status(), "versionStatus");
        query.addSelect(versionStatusElement);
        FieldElement versionCommentElement = query.addMember(fields.versionComment(), "versionComment");
        query.addSelect(versionCommentElement);
        FieldElement versionCreatedByFullnameElement = query.addMember(fields.versionCreatedBy().fullName(), "versionCreatedByFullname");
        query.addSelect(versionCreatedByFullnameElement);
        FieldElement storedFileUrlElement = query.addMember(fields.storedFileUrl(), "storedFileUrl");
        query.addSelect(storedFileUrlElement);
        // lockedBy selects the locking user's id, which addRow casts to UserKey.
        FieldElement lockedByElement = query.addMember(fields.document().lockedBy().id(), "lockedBy");
        query.addSelect(lockedByElement);
        FieldElement downloadRestrictedElement = query.addMember(fields.document().isDownloadRestricted(), "downloadRestricted");
        query.addSelect(downloadRestrictedElement);
        FieldElement allowForceUnlockElement = query.addMember(fields.document().allowForceUnlock(), "allowForceUnlock");
        query.addSelect(allowForceUnlockElement);
        FieldElement versionDeletedByElement = query.addMember(fields.versionDeletedBy().username(), "versionDeletedBy");
        query.addSelect(versionDeletedByElement);
        FieldElement versionDeletedByFullnameElement = query.addMember(fields.versionDeletedBy().fullName(), "versionDeletedByFullname");
        query.addSelect(versionDeletedByFullnameElement);
        // The version's deletion flag, date and deleting user are selected, so a caller that wants
        // only live versions must filter on them itself.
        FieldElement isVersionDeletedElement = query.addMember(fields.isVersionDeleted(), "isVersionDeleted");
        query.addSelect(isVersionDeletedElement);
        FieldElement dateVersionDeletedElement = query.addMember(fields.dateVersionDeleted(), "dateVersionDeleted");
        query.addSelect(dateVersionDeletedElement);
        return query;
    }

}
