/*
 * Declares the contract of the document service: document folders, documents and their versions,
 * reviews and reviewer lists, per-folder flex fields, and copying document data from one project
 * to another. Most operations end with a UserSessionKey varargs parameter, so a caller may pass a
 * session or none. Failures reach the caller as the checked exceptions each method declares. The
 * constants name the service and give the JNDI names under which an implementation is looked up.
 * Lifecycle hooks, project-copy steps and delete preparation take no session key.
 */
package com.galroto.ctf.document.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.core.IItem;
import com.galroto.ctf.dataobject.field.FieldValueData;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.docman.CannotDeleteDocumentVersionException;
import com.jalvinex.sf.server.services.docman.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.docman.CannotDisableFieldException;
import com.jalvinex.sf.server.services.docman.CreatedReviewList;
import com.jalvinex.sf.server.services.docman.DependencyViolationException;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedList;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedRow;
import com.jalvinex.sf.server.services.docman.DocumentDetailList;
import com.jalvinex.sf.server.services.docman.DocumentDetailRow;
import com.jalvinex.sf.server.services.docman.DocumentFieldRequiredException;
import com.jalvinex.sf.server.services.docman.DocumentFolderDO;
import com.jalvinex.sf.server.services.docman.DocumentFolderList;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewList;
import com.jalvinex.sf.server.services.docman.FieldValueInUseException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentContentException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDueDateException;
import com.jalvinex.sf.server.services.docman.InvalidOptionalReviewerException;
import com.jalvinex.sf.server.services.docman.OutstandingReviewList;
import com.jalvinex.sf.server.services.docman.ReviewResponseList;
import com.jalvinex.sf.server.services.docman.ReviewerRequiredException;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.DocumentFolderKey;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.FieldKey;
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

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Business interface of the document service; the global JNDI name below points at its
 * implementation, and the remote name points at a separate remote interface.
 */
public interface DocumentService
{
    /**
     * Name string of the service, kept separate from the JNDI names, which are full lookup
     * strings.
     */
    public static final String SERVICE_NAME =
        "DocumentService";

    /**
     * Global JNDI name of the service implementation.
     */
    public static final String GLOBAL_JNDI_NAME =
            "java:global/teamforge/document/DocumentServiceImpl!com.galroto.ctf.document.service.DocumentService";


    /**
     * Remote JNDI name of the service implementation.
     */
    public static final String REMOTE_JNDI_NAME =
            "ejb:teamforge/document/DocumentServiceImpl!com.galroto.ctf.document.service.DocumentServiceRemote";

	/**
	 * Deletes the folder at the given path; only the two permission exceptions are declared as
	 * checked failures.
	 */
	public void deleteDocumentFolder(FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs)
		throws RBACPermissionDeniedException, PermissionDeniedException;
	
	/**
	 * Moves a folder under a target folder path; both locations are given as FolderPath values,
	 * not keys.
	 */
	public void moveDocumentFolder(FolderPath folderPath,
			FolderPath targetFolderPath, UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, PermissionDeniedException;
	
	/**
	 * Creates a document from file metadata: the GuidKey, filename, content type and size describe
	 * stored content that is referenced by key, not passed as bytes. Tags go in as a Set, so a tag
	 * given twice counts once.
	 */
	public DocumentDO createDocument(FolderPath folderPath, String name,
			String title, String description, Locale locale, String filename,
			String contentType, GuidKey guid, long filesize, String author,
			String comments, boolean isPublic, Set<String> tags,
			UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException,
			InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, InvalidTagException;
	
	/**
	 * Same inputs as the shorter overload plus the isAutoParse and isIndexOriginal flags; the
	 * declared exceptions are the same.
	 */
	public DocumentDO createDocument(FolderPath folderPath, String name,
			String title, String description, Locale locale, String filename,
			String contentType, GuidKey guid, long filesize, String author,
			String comments, boolean isPublic, boolean isAutoParse,
			boolean isIndexOriginal, Set<String> tags,
			UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException,
			InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, InvalidTagException;
	
	/**
	 * Widest plain create: it adds a ValueMap of field values and an array of flex field
	 * definitions. Its throws clause adds field failures such as required-field, length, value and
	 * transition errors, which callers of the shorter overloads need not handle.
	 */
	public DocumentDO createDocument(final FolderPath folderPath, final String name,
			final String title, final String description, final Locale locale,
			final String filename, final String contentType, final GuidKey guid,
			final long filesize, final String author, final String comments,
			final boolean isPublic, final boolean isAutoParse,
			final boolean isIndexOriginal, final ValueMap fieldValues,
			final FieldDO[] flexFields, Set<String> tags,
			final UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException, InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, NoSuchObjectException,
			FieldException, DocumentFieldRequiredException,
			FieldValueLengthException, InvalidFieldValueException, TransitionViolationException, InvalidTagException, PermissionDeniedException;
	
	/**
	 * Creates a document and links it to another object through liveDocumentKey, with the link
	 * kind given by the association string. Bad links surface as
	 * InvalidDocumentAssociationException or its status variant.
	 */
	public DocumentDO createDocumentWithAssociation(
			FolderPath folderPath, String name, String title, String description,
			Locale locale, String filename, String contentType, GuidKey guid,
			long filesize, String author, String comments, boolean isPublic, ObjectKey liveDocumentKey,
			String association, Set<String> tags, UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException, InvalidDocumentAssociationException,
			InvalidDocumentAssociationStatusException,
			PermissionDeniedException, InvalidTagException;
	
	/**
	 * Adds the auto-parse and index-original flags to the associated create; its exceptions match
	 * the shorter form.
	 */
	public DocumentDO createDocumentWithAssociation(
			FolderPath folderPath, String name, String title, String description,
			Locale locale, String filename, String contentType, GuidKey guid,
			long filesize, String author, String comments, boolean isPublic,
			boolean isAutoParse, boolean isIndexOriginal,
			ObjectKey liveDocumentKey, String association, Set<String> tags, UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException,
			InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, InvalidTagException;
	
	/**
	 * Widest associated create: it carries field values, flex fields, the linked object's key and
	 * also its ItemPath, and declares the field-related exceptions of the plain widest create.
	 */
	public DocumentDO createDocumentWithAssociation(
			FolderPath folderPath, String name, String title, String description,
			Locale locale, String filename, String contentType, GuidKey guid,
			long filesize, String author, String comments, boolean isPublic,
			boolean isAutoParse, boolean isIndexOriginal, ValueMap fieldValues,
			FieldDO[] flexFields, ObjectKey liveDocumentKey, String association,
			ItemPath liveDocumentPath, Set<String> tags, UserSessionKey... userSessionKeyAsVarargs)
			throws InvalidDocumentContentException,
			InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, NoSuchObjectException, FieldException,
			DocumentFieldRequiredException, FieldValueLengthException,
			InvalidFieldValueException, TransitionViolationException, InvalidTagException;
	
	/**
	 * Reads a document by item path with no version argument; only PermissionDeniedException is
	 * declared.
	 */
	public DocumentDO getDocumentData(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs)
		throws PermissionDeniedException;

	/**
	 * Reads one numbered version of the document at the path; a version number that does not exist
	 * is reported as NoSuchVersionedObjectException.
	 */
	public DocumentDO getDocumentData(ItemPath itemPath, int version, UserSessionKey... userSessionKeyAsVarargs)
		throws NoSuchVersionedObjectException, PermissionDeniedException;

	/**
	 * Reads a document by version key; includeContent chooses whether content is part of the
	 * returned DocumentDO.
	 */
	public DocumentDO getDocumentData(DocumentVersionKey documentVersionKey,
			boolean includeContent, UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Version-key read without the includeContent flag; a missing key is reported as
	 * NoSuchObjectException.
	 */
	public DocumentDO getDocumentData(DocumentVersionKey documentVersionKey,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Writes back a DocumentDO. VersionMismatchException and NoSuchObjectException are declared
	 * next to user-name, content, association, tag and field validation failures, so one call can
	 * fail for any of these.
	 */
	public void setDocumentData(DocumentDO documentData, UserSessionKey... userSessionKeyAsVarargs)
		throws VersionMismatchException, NoSuchObjectException,
		InvalidUsernameException, FieldValueLengthException, InvalidDocumentContentException,
		InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
		PermissionDeniedException, FieldException, DocumentFieldRequiredException,
		InvalidFieldValueException, TransitionViolationException, InvalidTagException;

	/**
	 * Update that also sets an association to originalDocumentKey with the given association
	 * string; it declares the same exceptions as the plain update.
	 */
	public void setDocumentDataWithAssociation(
			DocumentDO documentData, ObjectKey originalDocumentKey,
			String association, UserSessionKey... userSessionKeyAsVarargs)
			throws VersionMismatchException, NoSuchObjectException,
			InvalidUsernameException, FieldValueLengthException,
			InvalidDocumentContentException, InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException,
			PermissionDeniedException, FieldException,
			DocumentFieldRequiredException, InvalidFieldValueException, TransitionViolationException, InvalidTagException;
	
	/**
	 * Writes back folder data; like the document update it can fail with VersionMismatchException
	 * or NoSuchObjectException.
	 */
	public void setDocumentFolderData(DocumentFolderDO documentFolderData,
			UserSessionKey... userSessionKeyAsVarargs)
			throws VersionMismatchException, NoSuchObjectException,
			PermissionDeniedException;

	/**
	 * Lists the documents in one folder that match the filter; a malformed filter query is
	 * reported as SearchQuerySyntaxException.
	 */
	public DocumentList listDocuments(FolderPath folderPath, Filter filter,
			UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException,
			PermissionDeniedException;

	/**
	 * Project-wide listing: includeSubfolders widens the scope past the top level, and
	 * includeWorkingOnly narrows which documents are returned.
	 */
	public DocumentList listDocuments(ProjectPath projectPath, Filter filter,
									  boolean includeSubfolders, boolean includeWorkingOnly,
									  UserSessionKey... userSessionKeyAsVarargs)
		throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

	/**
	 * Lists the versions of a single document, filtered; the path names the document, not a
	 * folder.
	 */
	public DocumentList listDocumentVersions(ItemPath itemPath, Filter filter,
			UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException,
			PermissionDeniedException;
	
	/**
	 * Version listing with an includeDraft flag that chooses whether draft versions appear in the
	 * result.
	 */
	public DocumentList listDocumentVersions(ItemPath itemPath, Filter filter, 
			boolean includeDraft, UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException,
			PermissionDeniedException;

    /**
     * Searches from a folder, optionally through its subfolders, returning the same DocumentList
     * type as the plain listing.
     */
    public DocumentList searchDocuments(FolderPath folderPath,
            boolean includeSubfolders, Filter filter,
            UserSessionKey... userSessionKeyAsVarargs)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException,
            PermissionDeniedException;

	/**
	 * Detailed search that also takes the columns to fill; columns is a raw Collection, so its
	 * element type is not fixed by this signature.
	 */
	public DocumentList searchDocumentsDetailed(FolderPath folderPath,
            boolean includeSubfolders, Filter filter,
            Collection columns,
            UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException,
			PermissionDeniedException;

	/**
	 * Detailed search with includeDraftDocuments added; its other parameters match the
	 * four-argument form.
	 */
	public DocumentList searchDocumentsDetailed(FolderPath folderPath,
            boolean includeSubfolders, Filter filter,
            Collection columns, boolean includeDraftDocuments,
            UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException,
            PermissionDeniedException;

	/**
	 * Deletes the document at the path; only PermissionDeniedException is declared.
	 */
	public void deleteDocument(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs)
		throws PermissionDeniedException;

	/**
	 * Deletes the listed version numbers of one document; versions that cannot be removed are
	 * reported as CannotDeleteDocumentVersionException.
	 */
	public void deleteDocumentVersions(ItemPath itemPath, List<Integer> versionNumbers, UserSessionKey... userSessionKeyAsVarargs)
   		throws CannotDeleteDocumentVersionException, PermissionDeniedException;

	/**
	 * Moves a document to another folder; a document whose state forbids the move is reported as
	 * InvalidDocumentStatusException.
	 */
	public void moveDocument(ItemPath itemPath, FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs)
		throws InvalidDocumentStatusException, RBACPermissionDeniedException,
		PermissionDeniedException;
	
	/**
	 * Creates a folder named folderName under folderPath, with a separate title and description. A
	 * name that is taken or invalid is reported as ObjectAlreadyExistsException or
	 * InvalidNameException.
	 */
	public DocumentFolderDO createDocumentFolder(FolderPath folderPath, String folderName, String folderTitle, String description,
			UserSessionKey... userSessionKeyAsVarargs)
		throws ObjectAlreadyExistsException, NoSuchObjectException, InvalidNameException, PermissionDeniedException;

	/**
	 * Lists folders under a path that match the filter, optionally descending into subfolders.
	 */
	public DocumentFolderList listDocumentFolders(FolderPath folderPath, Filter filter, boolean includeSubfolders,
			UserSessionKey... userSessionKeyAsVarargs)
		throws SearchQuerySyntaxException, RBACPermissionDeniedException, PermissionDeniedException;

	/**
	 * Folder listing with includeAutoParseOptions, which chooses whether auto-parse settings are
	 * part of each returned folder.
	 */
	public DocumentFolderList listDocumentFolders(
			FolderPath folderPath, Filter filter, boolean includeSubfolders,
			boolean includeAutoParseOptions,
			UserSessionKey... userSessionKeyAsVarargs)
			throws SearchQuerySyntaxException, RBACPermissionDeniedException,
			PermissionDeniedException;

	/**
	 * Lists folders across a whole project; unlike the path-based listings it does not declare
	 * PermissionDeniedException.
	 */
	public DocumentFolderList listDocumentFoldersBasic(ProjectPath projectPath, Filter filter, UserSessionKey... userSessionKeyAsVarargs)
		throws SearchQuerySyntaxException, RBACPermissionDeniedException;

	/**
	 * Project-wide folder listing whose throws clause matches listDocumentFoldersBasic.
	 */
	public DocumentFolderList listDocumentFoldersNoRbacCheck(ProjectPath projectPath, Filter filter, UserSessionKey... userSessionKeyAsVarargs)
	throws SearchQuerySyntaxException, RBACPermissionDeniedException;
	
	/**
	 * Reads one folder's data by path; only PermissionDeniedException is declared.
	 */
	public DocumentFolderDO getDocumentFolderData(FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs)
		throws PermissionDeniedException;

	/**
	 * Maps a VersionedObject to its ObjectKey; getVersionedObject below takes the opposite
	 * direction.
	 */
	public ObjectKey getVersionedObjectKey(VersionedObject versionedObject,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchVersionedObjectException, PermissionDeniedException;
	
	/**
	 * Resolves an ObjectKey back to a VersionedObject; an unknown key is reported as
	 * NoSuchObjectException.
	 */
	public VersionedObject getVersionedObject(ObjectKey objectKey,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Opens a review of one version of a document, naming reviewers by string in two arrays.
	 * Declared failures cover a missing required reviewer, unknown user names, an invalid optional
	 * reviewer, a bad due date and an existing review. notifyInEmail sets whether reviewers are
	 * mailed.
	 */
	public DocumentReviewDO createReview(
			ItemPath versionPath, int documentVersion, String name,
			String description, Date dueDate, String[] requiredReviewers,
			String[] optionalReviewers, boolean notifyInEmail, UserSessionKey... userSessionKeyAsVarargs)
			throws ReviewerRequiredException, InvalidUsernameException, ObjectAlreadyExistsException,
			InvalidOptionalReviewerException, InvalidDueDateException, PermissionDeniedException;
	
	/**
	 * Reads a review by key; InvalidPathException is declared in addition to
	 * NoSuchObjectException.
	 */
	public DocumentReviewDO getDocumentReviewData(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, InvalidPathException, PermissionDeniedException;

	/**
	 * Review read with copyFileData, which chooses whether attached file data is copied into the
	 * returned DocumentReviewDO.
	 */
	public DocumentReviewDO getDocumentReviewData(
			DocumentReviewKey documentReviewKey, boolean copyFileData,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, InvalidPathException, PermissionDeniedException;

	/**
	 * Returns every required reviewer of the review as a UserList.
	 */
	public UserList getRequiredReviewers(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;

	/**
	 * Returns the optional reviewers, the counterpart of getRequiredReviewers.
	 */
	public UserList getOptionalReviewers(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;
	
	/**
	 * Returns required reviewers still marked outstanding on the review.
	 */
	public UserList getOutstandingRequiredReviewers(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;

	/**
	 * Returns optional reviewers still marked outstanding; together with the three methods above
	 * it splits reviewers by required or optional and by outstanding.
	 */
	public UserList getOutstandingOptionalReviewers(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;

	/**
	 * Answers whether the document at the path has active reviews; hasReviews below instead takes
	 * a plain string path.
	 */
	public boolean hasActiveReviews(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, PermissionDeniedException;

	/**
	 * Takes the document path as a String and declares no checked exception, unlike the
	 * ItemPath-based review queries.
	 */
	public boolean hasReviews(String documemtPath, UserSessionKey... userSessionKeyAsVarargs);
	
	/**
	 * Lists the reviews of one document by item path.
	 */
	public DocumentReviewList listReviews(ItemPath itemPath, UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, PermissionDeniedException;

	/**
	 * Sends a reminder with a caller-supplied message about one review of the document;
	 * includeApprovers widens the set of recipients.
	 */
	public void sendReviewReminderEmail(ItemPath itemPath,
			DocumentReviewKey documentReviewKey, String message, boolean includeApprovers,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Returns nothing, so the outcome of the check reaches the caller only by normal return or by
	 * a thrown exception, such as NoSuchObjectException for a missing version.
	 */
	public void validateDocumentVersion(
			DocumentVersionKey documentVersionKey, UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Same pattern as validateDocumentVersion, applied to a review key.
	 */
	public void validateDocumentReview(
			DocumentReviewKey documentReviewKey, UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Closes a review with a comment; a document in a state that does not allow closing is
	 * reported as InvalidDocumentStatusException.
	 */
	public void closeReview(DocumentReviewKey documentReviewKey, String comment,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, InvalidDocumentStatusException,
			PermissionDeniedException;
	
	/**
	 * Tests whether the named user reviews the given review; with mustBeRequired set, only a
	 * required reviewer gives true.
	 */
	public boolean isReviewer(DocumentReviewKey documentReviewKey, String userName, boolean mustBeRequired,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Reviewer test without the mustBeRequired flag.
	 */
	public boolean isReviewer(DocumentReviewKey documentReviewKey, String userName,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Submits a reviewer's response with a comment and one attached stored file.
	 */
	public void submitReviewResponse(DocumentReviewKey documentReviewKey,
			String comment, StoredFileDO fileData,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Array form of the response submission, taking several attached files in one call.
	 */
	public void submitReviewResponse(DocumentReviewKey documentReviewKey,
			String comment, StoredFileDO[] fileData,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Lists the responses already given on a review.
	 */
	public ReviewResponseList listReviewResponses(DocumentReviewKey documentReviewKey,
			UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;
	
	/**
	 * Changes a review's name, both reviewer arrays and due date in one call.
	 * VersionMismatchException is declared with the reviewer and due-date failures.
	 */
	public void editReview(
			DocumentReviewKey documentReviewKey, String name, String[] requiredReviewers,
			String[] optionalReviewers, Date dueDate,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoSuchObjectException, InvalidOptionalReviewerException,
			InvalidUsernameException, InvalidDueDateException,
			VersionMismatchException, PermissionDeniedException;
	
	/**
	 * Lists reviews created in the project for the given user ID. daysAgo is an int that bounds
	 * how far back the list reaches.
	 */
	public CreatedReviewList listCreatedReviews(
			ProjectPath projectPath, String userId, Filter filter, int daysAgo,
			UserSessionKey... userSessionKeyAsVarargs)
			throws SearchQuerySyntaxException, PermissionDeniedException;
	
	/**
	 * Outstanding counterpart of listCreatedReviews with the same parameters; it also declares
	 * InvalidUsernameException for the user ID.
	 */
	public OutstandingReviewList listOutstandingReviews(
			ProjectPath projectPath, String userId, Filter filter, int daysAgo,
			UserSessionKey... userSessionKeyAsVarargs)
			throws SearchQuerySyntaxException, InvalidUsernameException, PermissionDeniedException;
	
	/**
	 * Removes the given user as a document reviewer; it returns nothing and declares no checked
	 * exception.
	 */
	public void removeDocumentReviewer(UserDO userData,
			UserSessionKey... userSessionKeyAsVarargs);

	/**
	 * Sets the display order of the child folders under parentFolderPath from the order of the key
	 * array.
	 */
	public void setDocumentFolderDisplayOrder(
			FolderPath parentFolderPath, DocumentFolderKey[] documentFolderKeys,
			UserSessionKey... userSessionKeyAsVarargs)
			throws PermissionDeniedException;

	/**
	 * Sets up document data for a project and folder under a caller session.
	 */
	public void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... userSessionKeyAsVarargs)
		throws PermissionDeniedException;

	/**
	 * Lifecycle hook driven by ServiceMetaData; deinitialize below takes the same argument and
	 * declares the same exception.
	 */
	public void initialize(ServiceMetaData serviceMetaData)
		throws SfApplicationException;

	/**
	 * Counterpart of initialize(ServiceMetaData); failures surface as SfApplicationException.
	 */
	public void deinitialize(ServiceMetaData serviceMetaData)
		throws SfApplicationException;

	/**
	 * Adds a general flex field to a folder: display type, length bounds, flags, allowed and
	 * default values, a pattern and a hierarchy helper. NoMoreFlexFieldsAvailableException is
	 * declared, so a folder's flex-field count is bounded. No permission exception is declared.
	 */
	public FieldDO addField(FolderKey parentFolderKey, String name,
			FieldDisplayType displayType, int minLength, int maxLength,
			boolean required, boolean multichoice, boolean readOnly,
			String[] values, String[] defaultValues, String pattern,
			FieldValueHierarchyHelper helper, String description,
			UserSessionKey... userSessionKeyAsVarargs)
			throws NoMoreFlexFieldsAvailableException, FieldValueAlreadyExistsException,
			FieldValueRequiredException, ObjectAlreadyExistsException,
			InvalidFieldValueException, InvalidDefaultFieldValueException,
			DisabledAndRequiredException, FieldValueLengthException,
			NoSuchObjectException, CannotDisableFieldException,
			InvalidFieldPatternException, InvalidFlagFieldHierarchyException,
			HiddenAndRequiredException;

	/**
	 * Date-field form of addField that takes a single default value as a String instead of value
	 * arrays and a pattern.
	 */
	public FieldDO addDateField(FolderKey parentFolderKey, String name,
			boolean required, boolean multichoice, boolean readOnly,
			String defaultValue, UserSessionKey... userSessionKeyAsVarargs)
			throws NoMoreFlexFieldsAvailableException, FieldValueAlreadyExistsException,
			FieldValueRequiredException, ObjectAlreadyExistsException,
			InvalidFieldValueException, InvalidDefaultFieldValueException,
			DisabledAndRequiredException, FieldValueLengthException,
			NoSuchObjectException, HiddenAndRequiredException;

	/**
	 * User-field form of addField: defaults are UserKey values, maxNumValues caps how many users
	 * can be chosen, and filterType may be rejected with InvalidFieldUserFilterException.
	 */
	public FieldDO addUserField(FolderKey parentFolderKey, String name,
			int maxNumValues, boolean required, boolean multichoice,
			boolean readOnly, UserKey[] defaultValues, String filterType,
			String description, UserSessionKey... userSessionKeyAsVarargs)
			throws NoMoreFlexFieldsAvailableException, FieldValueAlreadyExistsException,
			FieldValueRequiredException, ObjectAlreadyExistsException,
			InvalidFieldValueException, InvalidDefaultFieldValueException,
			DisabledAndRequiredException, FieldValueLengthException,
			NoSuchObjectException, InvalidFieldUserFilterException,
			HiddenAndRequiredException;

	/**
	 * Deletes a field by key; a field that cannot be removed is reported as
	 * CannotDeleteFieldException.
	 */
	public void deleteField(FieldKey fieldKey, UserSessionKey... userSessionKeyAsVarargs)
		throws NoSuchObjectException, CannotDeleteFieldException;

	/**
	 * Writes back a field definition; its exceptions add in-use, dependency and parent-field
	 * failures to those of addField.
	 */
	public void setFieldData(FieldDO fieldData,
			UserSessionKey... userSessionKeyAsVarargs)
			throws VersionMismatchException, FieldException,
			FieldValueAlreadyExistsException, ObjectAlreadyExistsException,
			FieldValueRequiredException, NoSuchObjectException,
			InvalidFieldValueException, InvalidDefaultFieldValueException,
			DisabledAndRequiredException, CannotDisableFieldException,
			FieldValueInUseException, FieldValueLengthException,
			InvalidFieldUserFilterException, DependencyViolationException,
			InvalidFieldPatternException, InvalidParentFieldException,
			InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

	/**
	 * Field update that also takes a FieldValueHierarchyHelper; its declared exceptions match the
	 * plain update.
	 */
	public void setFieldData(FieldDO fieldData,
			FieldValueHierarchyHelper helper,
			UserSessionKey... userSessionKeyAsVarargs)
			throws VersionMismatchException, FieldException,
			FieldValueAlreadyExistsException, ObjectAlreadyExistsException,
			FieldValueRequiredException, NoSuchObjectException,
			InvalidFieldValueException, InvalidDefaultFieldValueException,
			DisabledAndRequiredException, CannotDisableFieldException,
			FieldValueInUseException, FieldValueLengthException,
			InvalidFieldUserFilterException, DependencyViolationException,
			InvalidFieldPatternException, InvalidParentFieldException,
			InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

	/**
	 * Returns lock information for a document folder; a missing folder is reported as
	 * NoSuchObjectException.
	 */
	public LockInfo getDocumentFolderLockInfo(DocumentFolderKey parentFolderKey, UserSessionKey... userSessionKeyAsVarargs)
		throws NoSuchObjectException;

	/**
	 * Answers whether a named field in the folder currently holds the given value.
	 */
	public boolean isFieldValueInUse(DocumentFolderKey folderKey, String name,
			String value, UserSessionKey... userSessionKeyAsVarargs)
			throws RBACPermissionDeniedException, NoSuchObjectException;

	/**
	 * Takes the same folder, field name and value as isFieldValueInUse, but may fail with
	 * FieldException.
	 */
	public void resetDeletedDocumentsField(DocumentFolderKey parentFolderKey, String name,
			String value, UserSessionKey... userSessionKeyAsVarargs)
			throws FieldException, NoSuchObjectException;
	
	/**
	 * Returns the descendants of a field as a raw List, so the element type is not fixed here.
	 */
	public List getFieldDescendants(FieldDO parentField, UserSessionKey... userSessionKeyAsVarargs);
	
	/**
	 * validates against the syntax and ascii-printable
	 *
	 * @param text
	 * @param uniqueFieldName
	 * @param userSessionKeyAsVarargs
	 */
    public boolean isValidText(String text, String uniqueFieldName, UserSessionKey... userSessionKeyAsVarargs);
	
    /**
     * finds the document folder key based on the name of the corresponding project
     *
     * @param projectName
     * @param folderPath
     * @return FolderKey
     */
    public FolderKey getDocumentFolderKey(String projectName, String folderPath, UserSessionKey... userSessionKeyAsVarargs)
    	throws NoSuchObjectException;
    
	/**
	 * finds the document detail items given the folder path and filter
	 *
	 * @param folderPath
     * @param flePathInKey 
	 * @param condition
	 * @param columns
	 * @param userSessionKeyAsVarargs
	 * @return DocumentDetailList
	 */
    public DocumentDetailList<DocumentDetailRow> listDocumentDetails(FolderPath folderPath, Filter condition, List<String> columns, boolean flePathInKey, 
    		UserSessionKey... userSessionKeyAsVarargs)
    	throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;
    
	/**
	 * finds the document detail items given the folder path and filter
	 *
	 * @param folderPath
     * @param flePathInKey 
	 * @param condition
	 * @param fieldTypes
	 * @param columns
	 * @param userSessionKeyAsVarargs
	 * @return DocumentDetailList
	 */
    public DocumentDetailList<DocumentDetailRow> listDocumentDetails(FolderPath folderPath, Filter condition, Map<String, String> fieldTypes, List<String> columns, boolean flePathInKey,
    		UserSessionKey... userSessionKeyAsVarargs)
    	throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;
    
	/**
	 * translates a list of filter parameters to a Filter
	 * 
	 * @param filterParams
	 * @param folderPath
	 * @param userSessionKeyAsVarargs
	 * @return Filter
	 */
    public Filter getDocumentsListFilter(Map<String,Object> filterParams, FolderPath folderPath, UserSessionKey... userSessionKeyAsVarargs)
		throws NoSuchFilterException, NoSuchObjectException, SearchQuerySyntaxException;

	/**
	 * finds the document detail items in a nested structure
	 *
	 * @param folderPath
     * @param flePathInKey 
	 * @param condition
	 * @param columns
	 * @param userSessionKeyAsVarargs
	 * @return DocumentDetailArrangedList
	 */
    public DocumentDetailArrangedList<DocumentDetailArrangedRow> listDocumentDetailsArranged(FolderPath folderPath, Filter condition, List<String> columns, boolean flePathInKey, 
    		UserSessionKey... userSessionKeyAsVarargs)
    	throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;
    
	/**
	 * finds the document detail items in a nested structure
	 *
	 * @param folderPath
     * @param flePathInKey 
	 * @param condition
	 * @param fieldTypes
	 * @param columns
	 * @param userSessionKeyAsVarargs
	 * @return DocumentDetailArrangedList
	 */
    public DocumentDetailArrangedList<DocumentDetailArrangedRow> listDocumentDetailsArranged(FolderPath folderPath, Filter condition, Map<String, String> fieldTypes, List<String> columns, boolean flePathInKey,
    		UserSessionKey... userSessionKeyAsVarargs)
    	throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Returns a folder's flex fields as a raw Map whose key and value types are not fixed by the
     * signature.
     */
    public Map getFlexFieldMap(FolderKey folderKey, UserSessionKey... userSessionKeyAsVarargs) throws NoSuchObjectException;

    /**
     * Copies items from one project to another; like the other project-copy methods it takes no
     * session key.
     */
    public void copyApplicationItems(ProjectKey sourceProjectKey, ProjectKey destProjectKey)
    	throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Prepares a folder for deletion, with removeDependencies choosing whether dependent data is
     * removed; it declares no exception.
     */
    public void prepareForDeleteDocumentFolder(IFolder documentFolder, boolean removeDependencies);

    /**
     * Item-level counterpart of prepareForDeleteDocumentFolder for one document.
     */
    public void prepareForDeleteDocument(IItem document, boolean removeDependencies);
    
	/**
	 * Copies settings between projects; its exceptions mirror the field-definition failures of
	 * addField and setFieldData.
	 */
	public void copyApplicationSettings(ProjectKey sourceProjectKey, ProjectKey destProjectKey)
		throws NoSuchObjectException, RBACPermissionDeniedException, FieldValueAlreadyExistsException,
		InvalidFieldValueException, FieldValueRequiredException, DisabledAndRequiredException, InvalidDefaultFieldValueException,
		ObjectAlreadyExistsException, FieldValueLengthException, CannotDisableFieldException, InvalidFieldPatternException,
		InvalidParentFieldException, InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

    /**
     * Reconciles data between a source and a destination project, taking the same key pair as the
     * copy methods.
     */
    public void reconcileApplicationData(ProjectKey sourceProjectKey, ProjectKey destProjectKey)
    	throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Copies the folder structure between projects under the same project-key contract.
     */
    public void copyApplicationFolders(ProjectKey sourceProjectKey, ProjectKey destProjectKey)
    	throws RBACPermissionDeniedException, NoSuchObjectException;

   /**
    * Returns field value data for one document, restricted to values of the given field type
    * string.
    */
   public List<FieldValueData> getFieldValueDataByDocumentIdAndValueType(DocumentKey documentKey, String fieldType) throws NoSuchObjectException;

}
