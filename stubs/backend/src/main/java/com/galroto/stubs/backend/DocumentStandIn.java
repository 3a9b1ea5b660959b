// Stand-in for the backend's host side: DocumentService, document folders, documents, versions, reviews, fields.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.docman.CannotDeleteDocumentVersionException;
import com.jalvinex.sf.server.services.docman.CreatedReviewList;
import com.jalvinex.sf.server.services.docman.CreatedReviewRow;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedList;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedRow;
import com.jalvinex.sf.server.services.docman.DocumentFolderDO;
import com.jalvinex.sf.server.services.docman.DocumentFolderList;
import com.jalvinex.sf.server.services.docman.DocumentFolderRow;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewList;
import com.jalvinex.sf.server.services.docman.DocumentReviewRow;
import com.jalvinex.sf.server.services.docman.DocumentRow;
import com.jalvinex.sf.server.services.docman.OutstandingReviewList;
import com.jalvinex.sf.server.services.docman.OutstandingReviewRow;
import com.jalvinex.sf.server.services.docman.ReviewerRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueRelationshipDO;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.DocumentFolderKey;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.DocumentReviewType;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.DocumentVersionType;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueRelationshipKey;
import com.jalvinex.sf.server.types.FieldValueRelationshipType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;
import com.jalvinex.sf.server.types.VersionedObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Document folders are folders below the project's document manager folder; documents are items
 * named by their id, each keeping its versions below it as copies of the document under the
 * version's id, and its reviews below it; fields are kept below their folder, each with a layout
 * row of its folder. Documents are found by their title or description.
 */
public class DocumentStandIn extends StandIn {

    static {
        SearchStandIn.searchable(DocumentType.getType(), new SearchStandIn.Finder() {
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                DocumentList list = new DocumentList();
                for (DocumentDO document : STORE.children(null, DocumentDO.class)) {
                    if (SearchStandIn.matches(query, document.getTitle(), document.getDescription())
                            && (projectPaths == null
                                    || Arrays.asList(projectPaths).contains(document.getPath().getProjectPath()))) {
                        list.add(row(new DocumentRow(), document));
                    }
                }
                return list;
            }
        });
    }

    /** A version of a document: a copy of the document as it was, kept when deleted. Not a DO of its own. */
    private static final class Version {

        private final DocumentDO data;

        private boolean deleted;

        Version(DocumentDO data) {
            this.data = data;
        }
    }

    /**
     * Makes the top document folder, "root", below the project's document manager folder, with its
     * "status" field of the values Draft and Final.
     */
    public void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentFolderDO root = new DocumentFolderDO();
        root.setType(DocumentFolderType.getType());
        root.setTitle("root");
        DocumentFolderKey id = new DocumentFolderKey(STORE.newId(DocumentFolderType.getType()));
        Folders.create(root, id, STORE.get(folderKey.getGuid(), FolderDO.class).getPath(), "root",
                userSessionKeyAsVarargs);
        try {
            FieldStandIn.newField(id, "status", FieldDisplayType.DROPDOWN, "String", false,
                    new String[] { "Draft", "Final" }, null, userSessionKeyAsVarargs);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    public FolderKey getDocumentFolderKey(String projectName, String folderPath,
            UserSessionKey... userSessionKeyAsVarargs) throws NoSuchObjectException {
        DocumentFolderDO folder = CoreStandIn.find(new FolderPath(projectName, folderPath), DocumentFolderDO.class);
        if (folder == null) {
            throw new NoSuchObjectException(projectName + "/" + folderPath);
        }
        return (FolderKey) folder.getId();
    }

    public DocumentFolderDO createDocumentFolder(FolderPath folderPath, String folderName, String folderTitle,
            String description, UserSessionKey... userSessionKeyAsVarargs)
            throws ObjectAlreadyExistsException, InvalidNameException {
        if (folderName == null) {
            throw new InvalidNameException(folderTitle);
        }
        Folders.unique(new FolderPath(folderPath, folderName));
        DocumentFolderDO folder = new DocumentFolderDO();
        folder.setType(DocumentFolderType.getType());
        folder.setTitle(folderTitle);
        folder.setDescription(description);
        return Folders.create(folder, new DocumentFolderKey(STORE.newId(DocumentFolderType.getType())), folderPath,
                folderName, userSessionKeyAsVarargs);
    }

    public DocumentFolderDO getDocumentFolderData(FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs) {
        return Folders.get(folderPath, DocumentFolderDO.class);
    }

    public void setDocumentFolderData(DocumentFolderDO documentFolderData, UserSessionKey... userSessionKeyAsVarargs)
            throws VersionMismatchException, NoSuchObjectException {
        documentFolderData.setType(DocumentFolderType.getType());
        Folders.set(documentFolderData, DocumentFolderDO.class, userSessionKeyAsVarargs);
    }

    /**
     * Read as DocumentAppSoap passes them: folder, -, recursive, leave the folder out. The folder
     * itself first unless left out, then the folders below it (all, if recursive).
     */
    public DocumentFolderList listDocumentFolders(FolderPath folderPath, Filter filter, boolean includeSubfolders,
            boolean includeAutoParseOptions, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentFolderList list = new DocumentFolderList();
        DocumentFolderDO folder = Folders.get(folderPath, DocumentFolderDO.class);
        if (!includeAutoParseOptions) {
            list.add(Folders.row(new DocumentFolderRow(), folder));
        }
        addFolders(list, folder, includeSubfolders);
        return list;
    }

    private static void addFolders(DocumentFolderList list, DocumentFolderDO folder, boolean recursive) {
        for (DocumentFolderDO child : STORE.children(folder.getId().getGuid(), DocumentFolderDO.class)) {
            list.add(Folders.row(new DocumentFolderRow(), child));
            if (recursive) {
                addFolders(list, child, true);
            }
        }
    }

    public void moveDocumentFolder(FolderPath folderPath, FolderPath targetFolderPath,
            UserSessionKey... userSessionKeyAsVarargs) {
        Folders.move(folderPath, targetFolderPath, userSessionKeyAsVarargs);
    }

    public void deleteDocumentFolder(FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs) {
        Folders.delete(folderPath, userSessionKeyAsVarargs);
    }

    /**
     * Read as DocumentAppSoap passes them: title, description, version comment, locale, mime type,
     * file name, stored file, its size, URL, status, locked, download restricted, force unlock
     * allowed, flex field values, flex fields, associated object, association comment, -, tags.
     */
    public DocumentDO createDocumentWithAssociation(FolderPath folderPath, String name, String title,
            String description, Locale locale, String filename, String contentType, GuidKey guid, long filesize,
            String author, String comments, boolean isPublic, boolean isAutoParse, boolean isIndexOriginal,
            ValueMap fieldValues, FieldDO[] flexFields, ObjectKey liveDocumentKey, String association,
            ItemPath liveDocumentPath, Set<String> tags, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentDO document = new DocumentDO();
        document.setTitle(name);
        document.setDescription(title);
        document.setVersionComment(description);
        document.setLocale(locale);
        document.setMimeType(filename);
        document.setFileName(contentType);
        document.setFileKey(guid);
        document.setFileSize(filesize);
        document.setFileUrl(author);
        document.setStatus(comments);
        document.setLockedBy(isPublic ? Dos.username(userSessionKeyAsVarargs) : null);
        document.setDownloadRestricted(isAutoParse);
        document.setAllowForceUnlock(isIndexOriginal);
        document.setFlexFields(fieldValues);
        document.setTagIds(tags);
        DocumentKey id = new DocumentKey(STORE.newId(DocumentType.getType()));
        document = Folders.create(document, id, folderPath, id.getGuid(), userSessionKeyAsVarargs);
        associate(id, liveDocumentKey);
        return newVersion(document, 1, userSessionKeyAsVarargs);
    }

    /** Keeps the document as its new version, current and latest; @return a copy */
    private static DocumentDO newVersion(DocumentDO document, int number, UserSessionKey... keys) {
        document.setDocumentVersion(number);
        document.setCurrentVersion(number);
        document.setLatestVersion(number);
        document.setVersionId(new DocumentVersionKey(STORE.newId(DocumentVersionType.getType())));
        document.setDateVersionCreated(new Date());
        document.setVersionCreatedBy(Dos.username(keys));
        String id = document.getId().getGuid();
        STORE.put(id, STORE.parentOf(id), document);
        STORE.put(document.getVersionId().getGuid(), id, new Version(Dos.copy(document)));
        return Dos.copy(document);
    }

    /** Relates the associated object, if any, to the document. */
    private static void associate(ObjectKey document, ObjectKey associated) {
        if (associated != null) {
            STORE.set("associations:" + document.getGuid()).add(associated.getGuid());
        }
    }

    public DocumentDO getDocumentData(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs) {
        return Folders.get(itemPath, DocumentDO.class);
    }

    /** Version 0 is the current one. */
    public DocumentDO getDocumentData(ItemPath itemPath, int version, UserSessionKey... userSessionKeyAsVarargs)
            throws NoSuchVersionedObjectException {
        DocumentDO document = Folders.get(itemPath, DocumentDO.class);
        for (DocumentDO each : versions(document, false)) {
            if (each.getDocumentVersion() == (version == 0 ? document.getCurrentVersion() : version)) {
                return each;
            }
        }
        throw new NoSuchVersionedObjectException(new VersionedObject(document.getId(), version));
    }

    public DocumentDO getDocumentData(DocumentVersionKey documentVersionKey, UserSessionKey... userSessionKeyAsVarargs)
            throws NoSuchObjectException {
        Version version = Stored.get(documentVersionKey.getGuid(), Version.class);
        return placed(version, STORE.get(STORE.parentOf(documentVersionKey.getGuid()), DocumentDO.class));
    }

    /** @return the document's versions, oldest first, each where the document is now; the deleted ones if asked */
    private static List<DocumentDO> versions(DocumentDO document, boolean deleted) {
        List<DocumentDO> versions = new ArrayList<DocumentDO>();
        for (Version version : STORE.children(document.getId().getGuid(), Version.class)) {
            if (deleted || !version.deleted) {
                versions.add(placed(version, document));
            }
        }
        return versions;
    }

    private static DocumentDO placed(Version version, DocumentDO document) {
        DocumentDO data = Dos.copy(version.data);
        data.setPath(document.getPath());
        data.setFolderId(document.getFolderId());
        data.setCurrentVersion(document.getCurrentVersion());
        data.setLatestVersion(document.getLatestVersion());
        return data;
    }

    public void setDocumentData(DocumentDO documentData, UserSessionKey... userSessionKeyAsVarargs)
            throws VersionMismatchException, NoSuchObjectException, InvalidTagException {
        setDocumentDataWithAssociation(documentData, null, null, userSessionKeyAsVarargs);
    }

    /**
     * Another stored file or URL makes a new version, current and latest; else the current version
     * (the one the data names, if it is another kept one) keeps its content and takes the rest. A
     * tag id that is not in the store is refused.
     */
    public void setDocumentDataWithAssociation(DocumentDO documentData, ObjectKey originalDocumentKey,
            String association, UserSessionKey... userSessionKeyAsVarargs)
            throws VersionMismatchException, NoSuchObjectException, InvalidTagException {
        DocumentDO stored = Stored.get(documentData.getId().getGuid(), DocumentDO.class);
        for (String tagId : documentData.getTagIds() == null ? new HashSet<String>() : documentData.getTagIds()) {
            if (STORE.get(tagId, Tag.class) == null) {
                throw new InvalidTagException(tagId);
            }
        }
        boolean newContent = documentData.getFileKey() != null && !documentData.getFileKey().equals(stored.getFileKey())
                || documentData.getFileUrl() != null && !documentData.getFileUrl().equals(stored.getFileUrl());
        DocumentDO current = stored;
        for (DocumentDO each : versions(stored, false)) {
            if (!newContent && each.getDocumentVersion() == documentData.getCurrentVersion()) {
                current = each;
            }
        }
        if (!newContent) {
            documentData.setFileKey(current.getFileKey());
            documentData.setFileName(current.getFileName());
            documentData.setMimeType(current.getMimeType());
            documentData.setFileSize(current.getFileSize());
            documentData.setFileUrl(current.getFileUrl());
        }
        associate(documentData.getId(), originalDocumentKey);
        DocumentDO document = Folders.set(documentData, DocumentDO.class, userSessionKeyAsVarargs);
        if (newContent) {
            newVersion(document, stored.getLatestVersion() + 1, userSessionKeyAsVarargs);
            return;
        }
        document.setVersionId(current.getVersionId());
        document.setDocumentVersion(current.getDocumentVersion());
        document.setCurrentVersion(current.getDocumentVersion());
        document.setLatestVersion(stored.getLatestVersion());
        document.setDateVersionCreated(current.getDateVersionCreated());
        document.setVersionCreatedBy(current.getVersionCreatedBy());
        STORE.put(document.getId().getGuid(), STORE.parentOf(document.getId().getGuid()), document);
        STORE.put(current.getVersionId().getGuid(), document.getId().getGuid(), new Version(Dos.copy(document)));
    }

    public DocumentList listDocuments(FolderPath folderPath, Filter filter, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentList list = new DocumentList();
        for (DocumentDO document : Folders.below(folderPath, DocumentDO.class)) {
            list.add(row(new DocumentRow(), document));
        }
        return list;
    }

    /** The SOAP layer passes no filter and no columns. */
    public DocumentDetailArrangedList listDocumentDetailsArranged(FolderPath folderPath, Filter condition,
            List<String> columns, boolean flePathInKey, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentDetailArrangedList list = new DocumentDetailArrangedList();
        for (DocumentDO document : Folders.below(folderPath, DocumentDO.class)) {
            list.add(row(new DocumentDetailArrangedRow(), document));
        }
        return list;
    }

    /** Read as DocumentAppSoap passes it: the flag includes the deleted versions. */
    public DocumentList listDocumentVersions(ItemPath itemPath, Filter filter, boolean includeDraft,
            UserSessionKey... userSessionKeyAsVarargs) {
        DocumentList list = new DocumentList();
        for (DocumentDO version : versions(Folders.get(itemPath, DocumentDO.class), includeDraft)) {
            list.add(row(new DocumentRow(), version));
        }
        return list;
    }

    private static <R extends DocumentRow> R row(R row, DocumentDO document) {
        DocumentFolderDO folder = STORE.get(document.getFolderId().getGuid(), DocumentFolderDO.class);
        row.setId((DocumentKey) document.getId());
        row.setVersionId(document.getVersionId());
        row.setVersionNumber(document.getDocumentVersion());
        row.setProjectId(document.getProjectId());
        row.setProjectPathString(document.getPath().getProjectPathString());
        row.setFolderId(document.getFolderId());
        row.setFolderTitle(folder.getTitle());
        row.setFolderPathString(document.getPath().getFolderPathString());
        row.setName(document.getPath().getItemName());
        row.setTitle(document.getTitle());
        row.setDescription(document.getDescription());
        row.setCreatedBy(document.getCreatedBy());
        row.setDateCreated(document.getCreatedDate());
        row.setLastModifiedBy(document.getLastModifiedBy());
        row.setDateLastModified(document.getLastModifiedDate());
        row.setCurrentVersion(document.getCurrentVersion());
        row.setDateVersionCreated(document.getDateVersionCreated());
        row.setVersionCreatedBy(document.getVersionCreatedBy());
        row.setVersionStatus(document.getStatus());
        row.setVersionComment(document.getVersionComment());
        row.setMimeType(document.getMimeType());
        row.setFileName(document.getFileName());
        row.setFileSize(document.getFileSize());
        row.setStoredFileUrl(document.getFileUrl());
        UserDO lockedBy = document.getLockedBy() == null ? null : Users.find(document.getLockedBy(), false);
        row.setLockedBy(lockedBy == null ? null : (UserKey) lockedBy.getId());
        row.setDownloadRestricted(document.getDownloadRestricted());
        row.setAllowForceUnlock(document.getAllowForceUnlock());
        return row;
    }

    public void moveDocument(ItemPath itemPath, FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs) {
        Folders.move(itemPath, folderPath, userSessionKeyAsVarargs);
    }

    public void deleteDocument(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs) {
        Folders.delete(itemPath, userSessionKeyAsVarargs);
    }

    /** The current version stays; the deleted ones are kept, marked deleted. */
    public void deleteDocumentVersions(ItemPath itemPath, List<Integer> versionNumbers,
            UserSessionKey... userSessionKeyAsVarargs) throws CannotDeleteDocumentVersionException {
        DocumentDO document = Folders.get(itemPath, DocumentDO.class);
        if (versionNumbers.contains(document.getCurrentVersion())) {
            throw new CannotDeleteDocumentVersionException("The current version " + document.getCurrentVersion()
                    + " cannot be deleted.");
        }
        for (Version version : STORE.children(document.getId().getGuid(), Version.class)) {
            if (versionNumbers.contains(version.data.getDocumentVersion())) {
                version.deleted = true;
            }
        }
    }

    /** An open review of the version, by the required and optional reviewers named. */
    public DocumentReviewDO createReview(ItemPath versionPath, int documentVersion, String name, String description,
            Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean notifyInEmail,
            UserSessionKey... userSessionKeyAsVarargs)
            throws ReviewerRequiredException, InvalidUsernameException {
        if (requiredReviewers == null || requiredReviewers.length == 0) {
            throw new ReviewerRequiredException();
        }
        List<String> reviewers = new ArrayList<String>(Arrays.asList(requiredReviewers));
        reviewers.addAll(Arrays.asList(optionalReviewers == null ? new String[0] : optionalReviewers));
        for (String reviewer : reviewers) {
            Users.get(reviewer);
        }
        DocumentDO version;
        try {
            version = getDocumentData(versionPath, documentVersion, userSessionKeyAsVarargs);
        } catch (NoSuchVersionedObjectException e) {
            throw new SfSystemException(e);
        }
        DocumentReviewDO review = new DocumentReviewDO();
        review.setTitle(name);
        review.setDescription(description);
        review.setDocumentVersionKey(version.getVersionId());
        review.setDocumentVersion(version.getDocumentVersion());
        review.setDueDate(dueDate);
        review.setStatus("open");
        DocumentReviewKey id = new DocumentReviewKey(STORE.newId(DocumentReviewType.getType()));
        Dos.create(review, id, version.getId().getGuid(), userSessionKeyAsVarargs);
        STORE.set("reviewers.required:" + id.getGuid()).addAll(Arrays.asList(requiredReviewers));
        STORE.set("reviewers.optional:" + id.getGuid()).addAll(reviewers.subList(requiredReviewers.length,
                reviewers.size()));
        return Dos.copy(review);
    }

    public DocumentReviewDO getDocumentReviewData(DocumentReviewKey documentReviewKey,
            UserSessionKey... userSessionKeyAsVarargs) throws NoSuchObjectException {
        return Dos.get(documentReviewKey.getGuid(), DocumentReviewDO.class);
    }

    public UserList getRequiredReviewers(DocumentReviewKey documentReviewKey,
            UserSessionKey... userSessionKeyAsVarargs) {
        return users(STORE.set("reviewers.required:" + documentReviewKey.getGuid()));
    }

    public UserList getOptionalReviewers(DocumentReviewKey documentReviewKey,
            UserSessionKey... userSessionKeyAsVarargs) {
        return users(STORE.set("reviewers.optional:" + documentReviewKey.getGuid()));
    }

    private static UserList users(Set<String> usernames) {
        List<UserDO> users = new ArrayList<UserDO>();
        synchronized (STORE) {
            for (String username : usernames) {
                UserDO user = Users.find(username, false);
                if (user != null) {
                    users.add(user);
                }
            }
        }
        return Users.list(users);
    }

    public DocumentReviewList listReviews(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs) {
        DocumentReviewList list = new DocumentReviewList();
        DocumentDO document = Folders.get(itemPath, DocumentDO.class);
        for (DocumentReviewDO review : STORE.children(document.getId().getGuid(), DocumentReviewDO.class)) {
            DocumentReviewRow row = new DocumentReviewRow();
            row.setId((DocumentReviewKey) review.getId());
            row.setDocumentId((DocumentKey) document.getId());
            list.add(row);
        }
        return list;
    }

    /** The open reviews that the user is to review (of the project, if one is given). */
    public OutstandingReviewList listOutstandingReviews(ProjectPath projectPath, String userId, Filter filter,
            int daysAgo, UserSessionKey... userSessionKeyAsVarargs) throws InvalidUsernameException {
        Users.get(userId);
        OutstandingReviewList list = new OutstandingReviewList();
        for (DocumentReviewDO review : openReviews(projectPath)) {
            String id = review.getId().getGuid();
            if (STORE.set("reviewers.required:" + id).contains(userId)
                    || STORE.set("reviewers.optional:" + id).contains(userId)) {
                OutstandingReviewRow row = new OutstandingReviewRow();
                row.setId((DocumentReviewKey) review.getId());
                row.setDocumentId(new DocumentKey(STORE.parentOf(id)));
                list.add(row);
            }
        }
        return list;
    }

    /** The open reviews that the user made (of the project, if one is given). */
    public CreatedReviewList listCreatedReviews(ProjectPath projectPath, String userId, Filter filter, int daysAgo,
            UserSessionKey... userSessionKeyAsVarargs) {
        CreatedReviewList list = new CreatedReviewList();
        for (DocumentReviewDO review : openReviews(projectPath)) {
            if (review.getCreatedBy().equals(userId)) {
                CreatedReviewRow row = new CreatedReviewRow();
                row.setId((DocumentReviewKey) review.getId());
                row.setDocumentId(new DocumentKey(STORE.parentOf(review.getId().getGuid())));
                list.add(row);
            }
        }
        return list;
    }

    private static List<DocumentReviewDO> openReviews(ProjectPath projectPath) {
        List<DocumentReviewDO> open = new ArrayList<DocumentReviewDO>();
        for (DocumentReviewDO review : STORE.children(null, DocumentReviewDO.class)) {
            DocumentDO document = STORE.get(STORE.parentOf(review.getId().getGuid()), DocumentDO.class);
            if ("open".equals(review.getStatus())
                    && (projectPath == null || projectPath.equals(document.getPath().getProjectPath()))) {
                open.add(review);
            }
        }
        return open;
    }

    /**
     * Read as DocumentAppSoap passes them: folder, name, display type, columns, lines, required,
     * disabled, hidden on create, values, defaults, help text, hierarchy, pattern.
     */
    public FieldDO addField(FolderKey parentFolderKey, String name, FieldDisplayType displayType, int minLength,
            int maxLength, boolean required, boolean multichoice, boolean readOnly, String[] values,
            String[] defaultValues, String pattern, FieldValueHierarchyHelper helper, String description,
            UserSessionKey... userSessionKeyAsVarargs)
            throws NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException,
            InvalidFieldValueException {
        FieldDO field = FieldStandIn.newField(parentFolderKey, name, displayType,
                FieldDisplayType.DATE.equals(displayType) ? "Date" : "String", true, values, defaultValues,
                userSessionKeyAsVarargs);
        field.setDisplaySize(minLength);
        field.setDisplayLines(maxLength);
        field.setIsRequired(required);
        field.setIsDisabled(multichoice);
        field.setIsHiddenOnCreate(readOnly);
        field.setHelpText(pattern);
        field.setPattern(description);
        field.setParentField(helper == null ? null : helper.getParentField());
        relate(field, helper);
        return Dos.copy(field);
    }

    /** Read as DocumentAppSoap passes them: folder, name, required, disabled, hidden on create, help text. */
    public FieldDO addDateField(FolderKey parentFolderKey, String name, boolean required, boolean multichoice,
            boolean readOnly, String defaultValue, UserSessionKey... userSessionKeyAsVarargs)
            throws NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException,
            InvalidFieldValueException {
        return addField(parentFolderKey, name, FieldDisplayType.DATE, -1, -1, required, multichoice, readOnly, null,
                null, defaultValue, null, null, userSessionKeyAsVarargs);
    }

    /**
     * Read as DocumentAppSoap passes them: folder, name, lines, required, disabled, hidden on
     * create, default users, user filter, help text.
     */
    public FieldDO addUserField(FolderKey parentFolderKey, String name, int maxNumValues, boolean required,
            boolean multichoice, boolean readOnly, UserKey[] defaultValues, String filterType, String description,
            UserSessionKey... userSessionKeyAsVarargs) throws NoMoreFlexFieldsAvailableException,
            ObjectAlreadyExistsException, NoSuchObjectException, InvalidFieldValueException {
        FieldDO field = STORE.get(addField(parentFolderKey, name, FieldDisplayType.USER, -1, maxNumValues, required,
                multichoice, readOnly, null, null, description, null, null, userSessionKeyAsVarargs).getId().getGuid(),
                FieldDO.class);
        field.setValueType("SfUser");
        field.setDefaultUserKeys(defaultValues);
        field.setUserFilter(filterType);
        return Dos.copy(field);
    }

    /** Keeps the child field's value pairs of the hierarchy, in place of those it had. */
    private static void relate(FieldDO field, FieldValueHierarchyHelper helper) throws InvalidFieldValueException {
        for (FieldValueRelationshipDO old : STORE.children(field.getId().getGuid(), FieldValueRelationshipDO.class)) {
            STORE.remove(old.getId().getGuid());
        }
        if (helper == null || helper.getParentChildValueMap() == null) {
            return;
        }
        for (Object entry : helper.getParentChildValueMap().entrySet()) {
            Map.Entry<?, ?> pair = (Map.Entry<?, ?>) entry;
            for (Object child : (List<?>) pair.getValue()) {
                FieldValueRelationshipDO relationship = new FieldValueRelationshipDO();
                relationship.setId(new FieldValueRelationshipKey(STORE.newId(FieldValueRelationshipType.getType())));
                relationship.setParent(value(helper.getParentField(), (String) pair.getKey()));
                relationship.setChild(value(field, (String) child));
                STORE.put(relationship.getId().getGuid(), field.getId().getGuid(), relationship);
            }
        }
    }

    private static FieldValueDO value(FieldDO field, String value) throws InvalidFieldValueException {
        for (FieldValueDO each : field.getFieldValues()) {
            if (each.getValue().equals(value)) {
                return each;
            }
        }
        throw new InvalidFieldValueException(value + " is not a value of " + field.getName());
    }

    public void setFieldData(FieldDO fieldData, FieldValueHierarchyHelper helper,
            UserSessionKey... userSessionKeyAsVarargs)
            throws VersionMismatchException, NoSuchObjectException, InvalidFieldValueException {
        FieldDO stored = Dos.get(fieldData.getId().getGuid(), FieldDO.class);
        fieldData.setFolderId(stored.getFolderId());
        fieldData.setFolderPath(stored.getFolderPath());
        fieldData.setMemberName(stored.getMemberName());
        fieldData.setValueType(stored.getValueType());
        FieldValueDO[] values = fieldData.getFieldValues();
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i].getId() == null) {
                values[i].setId(FieldStandIn.value(values[i].getValue(), values[i].getValueClass(), i, false).getId());
            }
            values[i].setDisplayOrder(i);
        }
        relate(Dos.set(fieldData, FieldDO.class, userSessionKeyAsVarargs), helper);
        for (FolderLayoutDO layout : STORE.children(stored.getFolderId().getGuid(), FolderLayoutDO.class)) {
            if (stored.key().equals(layout.getFieldId())) {
                layout.setFieldName(fieldData.getName());
                layout.setFieldLabel(fieldData.getName());
            }
        }
    }

    /** Removes the field and its layout rows. */
    public void deleteField(FieldKey fieldKey, UserSessionKey... userSessionKeyAsVarargs) throws NoSuchObjectException {
        FieldDO field = Dos.get(fieldKey.getGuid(), FieldDO.class);
        for (FolderLayoutDO layout : STORE.children(field.getFolderId().getGuid(), FolderLayoutDO.class)) {
            if (fieldKey.equals(layout.getFieldId())) {
                STORE.remove(layout.getKey().getGuid());
            }
        }
        STORE.remove(fieldKey.getGuid());
    }
}
