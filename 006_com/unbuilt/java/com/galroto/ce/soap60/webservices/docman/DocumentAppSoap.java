package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.fault.CannotDeleteDocumentVersionFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidAssociationFault;
import com.galroto.ce.soap60.fault.InvalidDocumentContentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.docman.CannotDeleteDocumentVersionException;
import com.jalvinex.sf.server.services.docman.CreatedReviewList;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentFolderDO;
import com.jalvinex.sf.server.services.docman.DocumentFolderList;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewList;
import com.jalvinex.sf.server.services.docman.DocumentRow;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentContentException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDueDateException;
import com.jalvinex.sf.server.services.docman.InvalidOptionalReviewerException;
import com.jalvinex.sf.server.services.docman.OutstandingReviewList;
import com.jalvinex.sf.server.services.docman.ReviewerRequiredException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * SOAP endpoint for document folders, documents, versions and reviews. Most methods validate
 * arguments, check and save the session, resolve ids to paths, check RBAC, call the document
 * service, and map service exceptions to SOAP faults. Methods ending in 2 share private helpers
 * with their version-1 counterparts. They differ in SOAP types and in how lock flags are handled.
 */
public class DocumentAppSoap extends WebService implements IDocumentAppSoap {

    private static final Logger smLogger = Logger.getLogger(DocumentAppSoap.class);

    /**
     * Return a list of folder data found in the parent folder, optionally
     * traversing sub-folders. If folderId is a projectId, then the root folder
     * of the project is listed.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to list
     *                 document folders"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath;
            boolean excludeFolderPath = true;
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                FolderPath appFolderPath = DocManApplication.getApplicationFolder(projectPath);

                // A project id lists from the project's "root" folder under the document
                // application folder. deleteDocumentFolder builds the same path to refuse deleting
                // it.
                folderPath = new FolderPath(appFolderPath, "root");
                // Only the project-root branch clears excludeFolderPath; listing by a folder id
                // keeps it true.
                excludeFolderPath = false;
            } else {
                folderPath = getFolderPath(parentId, DocumentFolderType.getType());
            }
            DocumentFolderList documentFolderList = getDocMan().listDocumentFolders(folderPath, null, recursive,
                    excludeFolderPath, new UserSessionKey[] { getSessionKey() });
            return (DocumentFolderSoapList) DocumentFolderSoapListMarshaler.getInstance().rmiToSoap(documentFolderList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Set data for a document folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to edit
     *                 the document folder"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 document folder Id is invalid or does not exist"
     * @soap.exception role="client" class="VersionMismatchFault"
     *                 description="The document folder version does not match
     *                 the version on the server"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            DocumentFolderDO rmiDO = (DocumentFolderDO) DocumentFolderSoapDOMarshaler.getInstance()
                    .soapToRmi(documentFolderData);

            // Edit permission is checked on the path carried in the submitted data, after it has
            // been marshaled.
            checkPermission(rmiDO.getPath(), DocumentFolderType.CATEGORY_EDIT.EDIT);
            getDocMan().setDocumentFolderData(rmiDO, getSessionKey());

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault reports the id from the client's data rather than the exception text.
            throw new NoSuchObjectFault(documentFolderData.getId());
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * Return data for a single document folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to view
     *                 the document folder"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 document folder Id is invalid or does not exist"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        // Validation runs before the try and the session check, so a missing folderId is an
        // IllegalArgumentFault whatever the session.
        validateString("folderId", folderId);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(folderId);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_VIEW.VIEW);
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance()
                    .rmiToSoap(getDocMan().getDocumentFolderData(folderPath, getSessionKey()));
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * This method will return a list of outstanding reviews assigned to the
     * given user.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the assigned documents list"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The username is invalid or does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * @param username
     *            The username of the assigned to the document
     * @return The full list of reviews assigned to the user
     */
    @Override
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Reviews are looked up by user name. An unknown name comes back from the service as
            // InvalidUsernameException and is reported as NoSuchObjectFault.
            OutstandingReviewList reviewList = getDocMan().listOutstandingReviews(null, username, null, -1,
                    getSessionKey());
            return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(), getSessionKey(), reviewList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * This method will return the list of reviews that are attached to the
     * specified document. If no document is specified, then all reviews created
     * by a particular user are returned.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the document reviews list"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not
     *                 exist"
     * @soap.exception class="InvalidFilterFault" role="client"
     *                 description="The filters are invalid or unsupported"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * @param containerId
     *            The id of the document.
     * @return The full list of reviews associated with the document.
     * @param filters
     *            The search filters for this query. Must be null when
     *            containerId is given.
     */
    @Override
    public DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Handle request for specific document
            if (!isStrEmpty(containerId)) {
                ItemPath documentPath = getItemPath(containerId, DocumentType.getType());

                // Filters are refused for a document-specific request even when the array is
                // empty; only null passes.
                if (filters != null) {
                    throw new InvalidFilterFault("Filters not supported for document specific reviews!");
                }

                DocumentReviewList documentReviewList = getDocMan().listReviews(documentPath, getSessionKey());
                return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(), getSessionKey(),
                        documentReviewList);
            }
            // Only the 'createdBy' and 'status' filter pair is supported
            if (filters == null || filters.length != 2) {
                throw new InvalidFilterFault("Filters invalid or unsupported!");
            }
            String createdBy = FilterUtils.getFilterValue(filters, "createdBy");
            String status = FilterUtils.getFilterValue(filters, "status");
            if (isStrEmpty(createdBy)) {
                throw new InvalidFilterFault("Filter 'createdBy' must be specified.");
            }
            if (isStrEmpty(status) || !status.equals("open")) {
                throw new InvalidFilterFault("Filter 'status' must be specified and set to 'open'.");
            }
            // Only reviews created by the filtered user are listed; the status filter has already
            // been pinned to "open".
            CreatedReviewList reviewList = getDocMan().listCreatedReviews(null, createdBy, null, -1, getSessionKey());
            return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(), getSessionKey(), reviewList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * This method will create a new document review for the specified document
     * and the specified version.
     * 
     * @soap.exception class="InvalidSessionFault" role="client"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the document content"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="A reviewer is invalid, a reviewer required
     *                 to perform the review was not specified or the specified
     *                 due date is not valid"
     * @soap.exception class="ObjectAlreadyExistsFault" role="client"
     *                 description="The review already exists"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * @param documentId
     *            The id of the document the review is associated with.
     * @param version
     *            The version of the document the review is associated with.
     * @param title
     *            The title of the review.
     * @param description
     *            The description of the review
     * @param dueDate
     *            The date by which the review should be performed.
     * @param requiredReviewers
     *            An array of username's required to perform a review on the
     *            document.
     * @param optionalReviewers
     *            An array of username's capable of reviewing the document.
     * @param attachDocument
     *            A flag specifying if the document should be attached to the
     *            review.
     * @return The DocumentReview object of the review
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     */
    @Override
    public DocumentReviewSoapDO createReview(String sessionId, String documentId, int version, String title,
            String description, Date dueDate, String[] requiredReviewers, String[] optionalReviewers,
            boolean attachDocument) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {

        // Session, item lookup and EDIT permission run outside the try, so their faults reach the
        // client unmapped. Only exceptions from createReview itself are translated below.
        checkAndSaveSessionId(sessionId);
        ItemPath itemPath = getItemPath(documentId);
        checkPermission(itemPath, DocumentType.CATEGORY_EDIT.EDIT);
        try {
            // Missing required reviewers, unknown user names, invalid optional reviewers and bad
            // due dates all become IllegalArgumentFault. A duplicate review becomes
            // ObjectAlreadyExistsFault.
            DocumentReviewDO reviewDO = getDocMan().createReview(itemPath, version, title, description, dueDate,
                    requiredReviewers, optionalReviewers, attachDocument, getSessionKey());
            return (DocumentReviewSoapDO) DocumentReviewSoapDOMarshaler.getInstance().rmiToSoap(reviewDO);
        } catch (ReviewerRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ReviewerRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidOptionalReviewerException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOptionalReviewerException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDueDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDueDateException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the list of documents in the given folder. Filters are not
     * supported and must be null or empty.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the document information"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The parentId is invalid or does not exist"
     * @soap.exception class="InvalidFilterFault" role="client"
     *                 description="The filters are invalid or unsupported"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param parentId
     *            The id of the folder being queried.
     * @param filters
     *            The array of SoapFilter objects; must be null or empty.
     * @return The list of documents in the folder
     */
    @Override
    public DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            DocumentList documentList = listDocuments(sessionId, parentId, filters);
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the list of documents in the given folder. Filters are not
     * supported and must be null or empty.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the document information"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The parentId is invalid or does not exist"
     * @soap.exception class="InvalidFilterFault" role="client"
     *                 description="The filters are invalid or unsupported"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param parentId
     *            The id of the folder being queried.
     * @param filters
     *            The array of SoapFilter objects; must be null or empty.
     * @return The list of documents in the folder
     */
    @Override
    public Document2SoapList getDocumentList2(String sessionId, String parentId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            DocumentList documentList = listDocuments(sessionId, parentId, filters);
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Shared by getDocumentList and getDocumentList2. Filters are refused, and the folder id must
     * name a document folder.
     */
    private DocumentList listDocuments(String sessionId, String parentId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            // An empty array is treated like null, and any actual filter is refused. This check
            // comes before the session check, so it fails the same way whatever the session.
            if (filters != null && filters.length != 0) {
                throw new InvalidFilterFault("Filters not yet supported!");
            }
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
            return getDocMan().listDocuments(folderPath, null, getSessionKey());
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Find the documents based on query string.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 project Id is invalid or does not exist"
     * @soap.exception role="client" class="SearchQuerySyntaxFault"
     *                 description="The search query is not valid"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public DocumentSoapList findDocuments(String sessionId, String queryString, String projectId,
            boolean searchAttachments, boolean currentVersionsOnly) throws InvalidSessionFault, NoSuchObjectFault,
            SearchQuerySyntaxFault, SystemFault {
        try {
            DocumentList documentList = findDocumentsList(sessionId, queryString, projectId, searchAttachments,
                    currentVersionsOnly);
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Find the documents based on query string.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 project Id is invalid or does not exist"
     * @soap.exception role="client" class="SearchQuerySyntaxFault"
     *                 description="The search query is not valid"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public Document2SoapList findDocuments2(String sessionId, String queryString, String projectId,
            boolean searchAttachments, boolean currentVersionsOnly) throws InvalidSessionFault, NoSuchObjectFault,
            SearchQuerySyntaxFault, SystemFault {
        try {
            DocumentList documentList = findDocumentsList(sessionId, queryString, projectId, searchAttachments,
                    currentVersionsOnly);
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Shared by findDocuments and findDocuments2. It returns the raw search result, which each
     * caller marshals into its own SOAP list.
     */
    private DocumentList findDocumentsList(String sessionId, String queryString, String projectId,
            boolean searchAttachments, boolean currentVersionsOnly) throws InvalidSessionFault, NoSuchObjectFault,
            SearchQuerySyntaxFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // Null and empty projectId both leave projectPaths null. Only a non-empty id narrows
            // the search to a single project.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath };
            }

            // The search is always for documents, and the result is cast to DocumentList for both
            // SOAP list types.
            return (DocumentList) getSearch().findSomething(queryString, DocumentType.getType(), projectPaths, true,
                    searchAttachments, true, currentVersionsOnly, new UserSessionKey[] { getSessionKey() });

        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Only a query syntax error reaches the client as SearchQuerySyntaxFault; every other
            // search failure becomes SystemFault.
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Create a new document folder in the parent container.
     * 
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to create
     *                 a document folder"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 given parent Id does not exist or is invalid"
     * @soap.exception role="client" class="IllegalArgumentFault"
     *                 description="A parameter had an invalid value"
     * @soap.exception role="client" class="ObjectAlreadyExistsFault"
     *                 description="An object with the same name already exists"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title, String description)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
            ObjectAlreadyExistsFault {
        // All three strings are validated before the session check, so a bad value fails with
        // IllegalArgumentFault whatever the session.
        validateString("title", title);
        validateString("description", description);
        validateString("parentId", parentId);

        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(parentId);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER);
            // The internal name is derived from the title by convertToValidSfName, while the title
            // itself is stored unchanged for display.
            DocumentFolderDO docFolderData = getDocMan().createDocumentFolder(folderPath,
                    SfNameHandler.convertToValidSfName(title), title, description, getSessionKey());
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(docFolderData);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            // Unlike the other mappings here, this one does not log.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Move a document folder into a new destination folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to move
     *                 the document folder"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 given folder Id does not exist or is invalid"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId, String destFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath workingFolderPath = getFolderPath(folderId);
            FolderPath destFolderPath = getFolderPath(destFolderId);
            // The source needs delete permission and the destination needs CREATE_DOCUMENT_FOLDER,
            // both checked as the calling user.
            checkPermission(workingFolderPath, DocumentFolderType.CATEGORY_DELETE.DELETE);
            checkPermission(destFolderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER);
            // Both permission checks run before the move, so a refusal leaves the folder in place.
            // Only RBACPermissionDeniedException is mapped here; other exceptions propagate as
            // thrown.
            getDocMan().moveDocumentFolder(workingFolderPath, destFolderPath, getSessionKey());
            // Return a DO from the new folder
            DocumentFolderDO newDO = getDocMan().getDocumentFolderData(
                    new FolderPath(destFolderPath, workingFolderPath.getFolderName()), getSessionKey());
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Delete a document folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to delete
     *                 the document folder"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     */
    @Override
    public void deleteDocumentFolder(String sessionId, String folderId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, InvalidOperationFault {
        validateString("folderId", folderId);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(folderId);

            if (!hasPermission(getFolderKey(folderId), DocumentFolderType.CATEGORY_DELETE.DELETE, folderPath
                    .getProjectPath())) {
                throw new PermissionDeniedFault("You do not have permission to delete the document folder.");
            }

            FolderPath appFolder = DocManApplication.getApplicationFolder(folderPath.getProjectPath());
            FolderPath rootFolder = new FolderPath(appFolder, "root");

            // The project root is the folder named "root" under the document application folder,
            // the same path getDocumentFolderList lists for a project id. It is refused here after
            // the lookup and permission step and before any delete.
            if (folderPath.equals(rootFolder)) {
                throw new InvalidOperationFault("Cannot delete the top-level document folder.");
            }

            getDocMan().deleteDocumentFolder(folderPath, getSessionKey());
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Create a new document in the parent folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to create
     *                 the document"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="client" class="IllegalArgumentFault"
     *                 description="A parameter had an invalid value"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     * @soap.exception role="client" class="InvalidAssociationFault"
     *                 description="The given association is invalid"
     */
    @Override
    public DocumentSoapDO createDocument(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, String fileName, String mimeType, String fileId,
            String associationId, String associationDesc) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault, InvalidAssociationFault {

        validateString("title", title);
        validateString("description", description);
        // New documents may only start as "draft" or "final"; updates also accept "review".
        validateChoice("status", new String[] { "draft", "final" }, status);
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);

        // The version-1 call never creates a download-restricted document and lets force unlock
        // follow createLocked. This keeps the rule that createDocument2 enforces: both flags
        // require a locked document. createLocked true gives (locked, restricted, forceUnlock) =
        // (true, false, true); false gives (false, false, false).
        DocumentDO documentData = createDocument(sessionId, parentId, title, description, versionComment, status,
                createLocked, false, createLocked, fileName, mimeType, fileId, associationId, associationDesc);

        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Create a new document in the parent folder.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to create
     *                 the document"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="client" class="IllegalArgumentFault"
     *                 description="A parameter had an invalid value"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     * @soap.exception role="client" class="InvalidAssociationFault"
     *                 description="The given association is invalid"
     */
    @Override
    public Document2SoapDO createDocument2(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock, String fileName, String mimeType, String fileId, String associationId,
            String associationDesc) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidAssociationFault {

        validateString("title", title);
        validateString("description", description);
        validateChoice("status", new String[] { "draft", "final" }, status);
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);

        // Download restriction and force unlock are only allowed on a document created locked.
        // With createLocked false, either flag set to true is rejected here, before the session is
        // checked. With createLocked true, any combination of the two flags passes.
        if (!createLocked) {
            if (createDownloadRestricted) {
                throw new IllegalArgumentFault("createDownloadRestricted",
                        "createDownloadRestricted cannot be set to true, when createLocked is false");
            }
            if (allowForceUnlock) {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when createLocked is false");
            }
        }

        DocumentDO documentData = createDocument(sessionId, parentId, title, description, versionComment, status,
                createLocked, createDownloadRestricted, allowForceUnlock, fileName, mimeType, fileId, associationId,
                associationDesc);

        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Shared by createDocument and createDocument2. Callers have already validated the strings,
     * the status and the lock flag combination; this method checks the session, CREATE_DOCUMENT
     * permission, the upload size and the association.
     */
    private DocumentDO createDocument(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock, String fileName, String mimeType, String fileId, String associationId,
            String associationDesc) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidAssociationFault {

        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
            Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(folderPath, operation);

            // The uploaded file is stored before the size rule is checked. The size tested is
            // therefore that of the stored content, not a value the client sent.
            GuidKey fileKey = storeFile(fileId);
            StoredFileDO storedFile = new StoredFileDO();
            storedFile.setRawFileId(fileKey);
            storedFile.setFileName(fileName);
            storedFile.setMimeType(mimeType);
            storedFile.setFileSize(getStoredFileSize(fileKey));

            StoredFileDO[] storedFileArr = new StoredFileDO[] { storedFile };
            // A true result from checkAttachSizeRule is treated as over the limit. The fault
            // reports the configured maximum as a double in MB; a configured 25 appears as "limit
            // which is 25.0MB".
            if (getAttachment().checkAttachSizeRule(storedFileArr, DocManApplication.getName(), getSessionKey())) {
                double defaultFileSize = getConfigurationService().getConfiguration(getSessionKey())
                        .getDocumentMaxFileUploadSize();
                throw new IllegalArgumentFault("The uploaded file size exceeded the maximum allowed limit which is "
                        + defaultFileSize + "MB");
            }

            ObjectKey associationKey = null;
            // The association is optional: a null or empty associationId skips it. When one is
            // given, the caller must be able to view the target object; otherwise creation stops
            // with NoSuchObjectFault.
            if (!isStrEmpty(associationId)) {
                associationKey = getCoreService().getObjectKey(associationId,
                        new UserSessionKey[] { getSessionKey() });
                boolean checkView = checkPermissionForView(getSessionKey(), getUserName(), associationKey);
                if (!checkView) {
                    throw new NoSuchObjectFault("Associated Object does not have view Permission");
                }
            }
            // The locale is always Locale.US regardless of the caller. The file size is read again
            // from the stored file rather than reused from storedFile.
            DocumentDO documentData = getDocMan().createDocumentWithAssociation(folderPath, title, description,
                    versionComment, Locale.US, mimeType, fileName, fileKey, getStoredFileSize(fileKey), null, status,
                    createLocked, createDownloadRestricted, allowForceUnlock, associationKey, associationDesc,
                    getSessionKey());
            return documentData;
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidDocumentContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidDocumentAssociationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidDocumentAssociationStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidUsernameException e) {
            // An unknown user name from the service is treated as a server-side failure, not a
            // client argument error.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Create a document from a web location.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to create
     *                 the document"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="client" class="IllegalArgumentFault"
     *                 description="A parameter had an invalid value"
     * @soap.exception role="client" class="InvalidDocumentContentFault"
     *                 description="The requested URL does not exist or is not
     *                 available"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     * @soap.exception role="client" class="InvalidAssociationFault"
     *                 description="The given association is invalid"
     */
    @Override
    public DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, String fileUrl, String associationId,
            String associationDesc) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidDocumentContentFault, InvalidAssociationFault {

        validateString("title", title);
        validateString("description", description);
        validateChoice("status", new String[] { "draft", "final" }, status);
        validateString("fileUrl", fileUrl);

        // Same flag mapping as createDocument. createLocked drives both the lock and
        // allowForceUnlock, and download restriction is always off for version-1 callers.
        DocumentDO documentData = createDocumentWithUrl(sessionId, parentId, title, description, versionComment,
                status, createLocked, false, createLocked, fileUrl, associationId, associationDesc);

        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Create a document from a web location.
     * 
     * @soap.exception role="client" class="InvalidSessionFault" description="The
     *                 session Id is invalid or null"
     * @soap.exception role="client" class="PermissionDeniedFault"
     *                 description="The user does not have permission to create
     *                 the document"
     * @soap.exception role="client" class="NoSuchObjectFault" description="The
     *                 folder Id is invalid or does not exist"
     * @soap.exception role="client" class="IllegalArgumentFault"
     *                 description="A parameter had an invalid value"
     * @soap.exception role="client" class="InvalidDocumentContentFault"
     *                 description="The requested URL does not exist or is not
     *                 available"
     * @soap.exception role="server" class="SystemFault" description="A system
     *                 error occurred while processing the request"
     * @soap.exception role="client" class="InvalidAssociationFault"
     *                 description="The given association is invalid"
     */
    @Override
    public Document2SoapDO createDocumentWithUrl2(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock, String fileUrl, String associationId, String associationDesc)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
            InvalidDocumentContentFault, InvalidAssociationFault {

        validateString("title", title);
        validateString("description", description);
        validateChoice("status", new String[] { "draft", "final" }, status);
        validateString("fileUrl", fileUrl);

        // Same rule as createDocument2: the two extra flags need createLocked. It is checked
        // before the session and before any URL is fetched.
        if (!createLocked) {
            if (createDownloadRestricted) {
                throw new IllegalArgumentFault("createDownloadRestricted",
                        "createDownloadRestricted cannot be set to true, when createLocked is false");
            }
            if (allowForceUnlock) {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when createLocked is false");
            }
        }
        DocumentDO documentData = createDocumentWithUrl(sessionId, parentId, title, description, versionComment,
                status, createLocked, createDownloadRestricted, allowForceUnlock, fileUrl, associationId,
                associationDesc);

        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Shared by createDocumentWithUrl and createDocumentWithUrl2. It follows the same steps as
     * createDocument but with no stored file and no size rule.
     */
    private DocumentDO createDocumentWithUrl(String sessionId, String parentId, String title, String description,
            String versionComment, String status, boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock, String fileUrl, String associationId, String associationDesc)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
            InvalidDocumentContentFault, InvalidAssociationFault {

        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
            Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(folderPath, operation);
            ObjectKey associationKey = null;
            // Same optional association rule as createDocument: it is skipped for an empty id and
            // view-checked otherwise.
            if (!isStrEmpty(associationId)) {
                associationKey = getCoreService().getObjectKey(associationId,
                        new UserSessionKey[] { getSessionKey() });
                boolean checkView = checkPermissionForView(getSessionKey(), getUserName(), associationKey);
                if (!checkView) {
                    throw new NoSuchObjectFault("Associated Object does not have view Permission");
                }
            }
            // A URL-backed document carries no stored file. MIME type, file name and file key are
            // null and the size is 0L, and fileUrl is passed in their place.
            return getDocMan().createDocumentWithAssociation(folderPath, title, description, versionComment,
                    Locale.US, null, null, null, 0L, fileUrl, status, createLocked, createDownloadRestricted,
                    allowForceUnlock, associationKey, associationDesc, getSessionKey());
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidDocumentContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            // On this path a content problem, such as an unreachable URL, gets its own
            // InvalidDocumentContentFault rather than IllegalArgumentFault.
            throw new InvalidDocumentContentFault(e);
        } catch (InvalidDocumentAssociationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidDocumentAssociationStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Move a document to a new destination folder.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to move
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The folderId or documentId is invalid or
     *                 does not exists"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to move
     * @param targetFolderId
     *            The id of the folder the document is to be moved to.
     * @return The DocumentSoapDO of the document.
     */
    @Override
    public DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        DocumentDO newDO = moveDoc(sessionId, documentId, targetFolderId);
        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Move a document to a new destination folder.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to move
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The folderId or documentId is invalid or
     *                 does not exists"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to move
     * @param targetFolderId
     *            The id of the folder the document is to be moved to.
     * @return The Document2SoapDO of the document.
     */
    @Override
    public Document2SoapDO moveDocument2(String sessionId, String documentId, String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        DocumentDO newDO = moveDoc(sessionId, documentId, targetFolderId);
        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Shared by moveDocument and moveDocument2. The order is: delete permission on the document,
     * target folder lookup, lock rule, create permission on the target, then the move.
     */
    private DocumentDO moveDoc(String sessionId, String documentId, String targetFolderId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE);

            FolderPath folderPath = getFolderPath(targetFolderId, DocumentFolderType.getType());
            // check if locked file
            if (isLockedDocument(documentId)) {
                throw new SystemFault("Unable to move 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath, getSessionKey()).toString());
            }
            // Create permission on the target folder is checked only after the lock check. A
            // blocking lock therefore fails with SystemFault even when the target is also not
            // writable.
            checkPermission(folderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT);
            // The document keeps its item name in the move, so it is re-read at target folder plus
            // that name to return its new state.
            getDocMan().moveDocument(documentPath, folderPath, getSessionKey());

            // return new DO
            return getDocMan().getDocumentData(new ItemPath(folderPath, documentPath.getItemName()),
                    new UserSessionKey[] { getSessionKey() });
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidDocumentStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentStatusException: ", e);
            }
            // A document status that forbids the move is reported as PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Delete a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to delete
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The documentId is invalid or does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to delete
     */
    @Override
    public void deleteDocument(String sessionId, String documentId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE);
            // check if locked file
            if (isLockedDocument(documentId)) {
                throw new SystemFault("Unable to delete 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath, getSessionKey()).toString());
            }
            // Deletion happens only after delete permission and the lock rule in isLockedDocument
            // have both passed.
            getDocMan().deleteDocument(documentPath, getSessionKey());
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Get all data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to view
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The documentId is invalid or does not exist"
     * @soap.exception class="NoSuchVersionFault" role="client"
     *                 description="The document version does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to get data for
     * @param documentVersion
     *            The version of the document to get data for.
     * @return The DocumentSoapDO for the document's version.
     */
    @Override
    public DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW);
            // The requested version is passed through unchanged. A version that does not exist
            // surfaces as NoSuchVersionFault.
            DocumentDO documentData = getDocMan().getDocumentData(documentPath, documentVersion,
                    new UserSessionKey[] { getSessionKey() });
            return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
        } catch (NoSuchVersionedObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchVersionedObjectException: ", e);
            }
            throw new NoSuchVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Get all data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to view
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The documentId is invalid or does not exist"
     * @soap.exception class="NoSuchVersionFault" role="client"
     *                 description="The document version does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to get data for
     * @param documentVersion
     *            The version of the document to get data for.
     * @return The Document2SoapDO for the document's version.
     */
    @Override
    public Document2SoapDO getDocumentData2(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW);
            // Same lookup as getDocumentData; only the SOAP type differs.
            DocumentDO documentData = getDocMan().getDocumentData(documentPath, documentVersion,
                    new UserSessionKey[] { getSessionKey() });
            return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
        } catch (NoSuchVersionedObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchVersionedObjectException: ", e);
            }
            throw new NoSuchVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Set the data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to edit
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="VersionMismatchFault" role="client"
     *                 description="The document version does not match the
     *                 version on the server"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="A parameter has an illegal value"
     * @soap.exception class="InvalidDocumentContentFault" role="client"
     *                 description="Problems exists with the uploaded content"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentData
     *            The DocumentSoapDO for the document's version. Document Id is
     *            required and status field must be set.
     * @param fileId
     *            The file id of the stored document content. Use null to leave
     *            the content unchanged.
     */
    @Override
    public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
            VersionMismatchFault, SystemFault, InvalidDocumentContentFault {

        validateString("title", documentData.getTitle());
        // Updates accept "review" in addition to the creation states.
        validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

        // File name and MIME type are required whenever fileId is non-null, including an empty
        // string. An empty fileId still sends no new content in the helper below.
        if (fileId != null) {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);
            // The stored copy is read to compare its lock holder with the caller before any change
            // is applied.
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { getSessionKey() });
            // If document is locked by another user then check if current
            // user has Force unlock permission
            if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy())) {
                // In this version-1 path super users get no exemption, and allowForceUnlock is not
                // consulted. Holding FORCE_UNLOCK on the document is enough to edit another user's
                // locked document.
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(documentData);
            if (originalDocumentData.getLockedBy() == null ? documentData.getLockedBy() != null
                    : !originalDocumentData.getLockedBy().equals(documentData.getLockedBy())) {
                documentDO.setAllowForceUnlock(documentData.getLockedBy() != null);
            } else {
                documentDO.setAllowForceUnlock(originalDocumentData.getAllowForceUnlock());
            }
            setDocumentData(documentDO, fileId);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Set the data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to edit
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="VersionMismatchFault" role="client"
     *                 description="The document version does not match the
     *                 version on the server"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="A parameter has an illegal value"
     * @soap.exception class="InvalidDocumentContentFault" role="client"
     *                 description="Problems exists with the uploaded content"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentData
     *            The Document2SoapDO for the document's version. Document ID is
     *            required and status field must be set.
     * @param fileId
     *            The file id of the stored document content. Use null to leave
     *            the content unchanged.
     */
    @Override
    public void setDocumentData2(String sessionId, Document2SoapDO documentData, String fileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
            VersionMismatchFault, SystemFault, InvalidDocumentContentFault {

        validateString("title", documentData.getTitle());
        validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

        // Same rule as setDocumentData: a non-null fileId, even an empty one, makes fileName and
        // mimeType mandatory.
        if (fileId != null) {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        // A document sent with no lock holder (lockedBy null) may not be marked
        // download-restricted or force-unlockable. This runs before the session check, so the
        // fault does not depend on the session.
        if (documentData.getLockedBy() == null) {
            if (documentData.getDownloadRestricted()) {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock()) {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { getSessionKey() });

            // If document is locked by another user and the current user is not
            // a super user, deny editing unless the document allows force
            // unlock and the user has the Force unlock permission
            if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy())
                    && !isSuperUser()) {
                // When the lock owner disallowed force unlock, no one but the owner or a super
                // user may edit, whatever permissions they hold. FORCE_UNLOCK is only consulted
                // when the document allows it.
                if (!originalDocumentData.getAllowForceUnlock()) {
                    throw new PermissionDeniedFault("You do not have permission to edit a locked document.");
                }
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            // Version-2 data is applied with its lock flags as sent; they were checked against
            // lockedBy above.
            DocumentDO documentDO = (DocumentDO) Document2SoapDOMarshaler.getInstance().soapToRmi(documentData);
            setDocumentData(documentDO, fileId);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Shared by setDocumentData and setDocumentData2 once permission and lock checks are done. It
     * stores any new content, applies the size rule, and writes the data.
     */
    private void setDocumentData(DocumentDO documentDO, String fileId) throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault {

        // A negative currentVersion is sent to the service as 0. For example, -1 becomes 0, while
        // 0 and positive values pass unchanged.
        if (documentDO.getCurrentVersion() < 0) {
            documentDO.setCurrentVersion(0);
        }
        try {
            // A null fileId and an empty fileId both take the else branch and clear the file key.
            // A non-empty id is stored first, and the resulting key and size replace whatever the
            // caller's data carried.
            if (fileId != null && fileId.length() != 0) {
                documentDO.setFileKey(storeFile(fileId));
                documentDO.setFileSize(getStoredFileSize(documentDO.getFileKey()));

                StoredFileDO storedFile = new StoredFileDO();
                storedFile.setRawFileId(documentDO.getFileKey());
                storedFile.setFileName(documentDO.getFileName());
                storedFile.setMimeType(documentDO.getMimeType());
                storedFile.setFileSize(documentDO.getFileSize());

                StoredFileDO[] storedFileArr = new StoredFileDO[] { storedFile };
                // Same size rule as createDocument. It applies only when new content is supplied,
                // and it runs before the document data is written.
                if (getAttachment().checkAttachSizeRule(storedFileArr, DocManApplication.getName(), getSessionKey())) {
                    double defaultFileSize = getConfigurationService().getConfiguration(getSessionKey())
                            .getDocumentMaxFileUploadSize();
                    throw new IllegalArgumentFault("The uploaded file size exceeded the maximum allowed limit which is "
                            + defaultFileSize + "MB");
                }
            } else {
                documentDO.setFileKey(null);
            }
            getDocMan().setDocumentData(documentDO, getSessionKey());
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDocumentContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            throw new InvalidDocumentContentFault(e);
        } catch (InvalidDocumentAssociationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDocumentAssociationStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Set the data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to edit
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="VersionMismatchFault" role="client"
     *                 description="The document version does not match the
     *                 version on the server"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="A parameter has an illegal value"
     * @soap.exception class="InvalidDocumentContentFault" role="client"
     *                 description="Problems exists with the uploaded content"
     * @soap.exception class="InvalidAssociationFault" role="client"
     *                 description="The given association is not valid"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentData
     *            The DocumentSoapDO for the document's version. Document Id is
     *            required and status field must be set.
     * @param fileId
     *            The file id of the stored document content. Use null to leave
     *            the content unchanged.
     * @param associationId
     *            The association id to be attached to the document.
     * 
     */
    @Override
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId,
            String associationId, String associationComment) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault {

        validateString("title", documentData.getTitle());
        validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

        // Same rule as setDocumentData: a non-null fileId makes fileName and mimeType mandatory.
        if (fileId != null) {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { getSessionKey() });
            // If document is locked by another user then check if current
            // user has Force unlock permission
            if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy())) {
                // Same version-1 lock rule as setDocumentData: only FORCE_UNLOCK is required, with
                // no super-user exemption and no allowForceUnlock check.
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(documentData);
            if (originalDocumentData.getLockedBy() == null ? documentData.getLockedBy() != null
                    : !originalDocumentData.getLockedBy().equals(documentData.getLockedBy())) {
                documentDO.setAllowForceUnlock(documentData.getLockedBy() != null);
            } else {
                documentDO.setAllowForceUnlock(originalDocumentData.getAllowForceUnlock());
            }
            setDocumentDataWithAssociation(documentDO, fileId, associationId, associationComment);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Set the data for a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to edit
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="VersionMismatchFault" role="client"
     *                 description="The document version does not match the
     *                 version on the server"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="A parameter has an illegal value"
     * @soap.exception class="InvalidDocumentContentFault" role="client"
     *                 description="Problems exists with the uploaded content"
     * @soap.exception class="InvalidAssociationFault" role="client"
     *                 description="The given association is not valid"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentData
     *            The Document2SoapDO for the document's version. Document Id is
     *            required and status field must be set.
     * @param fileId
     *            The file id of the stored document content. Use null to leave
     *            the content unchanged.
     * @param associationId
     *            The association id to be attached to the document.
     * 
     */
    @Override
    public void setDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData, String fileId,
            String associationId, String associationComment) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault {

        validateString("title", documentData.getTitle());
        validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

        // Same rule as setDocumentData: a non-null fileId makes fileName and mimeType mandatory.
        if (fileId != null) {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }
        // Same rule as setDocumentData2: with lockedBy null, neither downloadRestricted nor
        // allowForceUnlock may be true.
        if (documentData.getLockedBy() == null) {
            if (documentData.getDownloadRestricted()) {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock()) {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { getSessionKey() });
            // If document is locked by another user and the current user is not
            // a super user, deny editing unless the document allows force
            // unlock and the user has the Force unlock permission
            if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy())
                    && !isSuperUser()) {
                if (!originalDocumentData.getAllowForceUnlock()) {
                    throw new PermissionDeniedFault("You do not have permission to edit a locked document.");
                }
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            DocumentDO documentDO = (DocumentDO) Document2SoapDOMarshaler.getInstance().soapToRmi(documentData);
            setDocumentDataWithAssociation(documentDO, fileId, associationId, associationComment);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Shared by the two association-setting entry points once permission and lock checks are done.
     * It resolves and view-checks the association, then stores any new content before writing.
     */
    private void setDocumentDataWithAssociation(DocumentDO documentDO, String fileId, String associationId,
            String associationComment) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault {

        try {
            // On this path the association is always resolved and view-checked. These entry points
            // have no association-free branch, unlike the create methods.
            ObjectKey associationKey = getCoreService().getObjectKey(associationId,
                    new UserSessionKey[] { getSessionKey() });
            boolean checkView = checkPermissionForView(getSessionKey(), getUserName(), associationKey);
            if (!checkView) {
                // Lacking view permission on the associated object is reported as
                // NoSuchObjectFault, not PermissionDeniedFault.
                throw new NoSuchObjectFault("Associated Object does not have view Permission");
            }
            // Same clamp as setDocumentData: any negative currentVersion is sent as 0.
            if (documentDO.getCurrentVersion() < 0) {
                documentDO.setCurrentVersion(0);
            }
            // Same file rule as setDocumentData. Null and empty fileId clear the key; otherwise
            // the stored file's key and size are used.
            if (fileId != null && fileId.length() != 0) {
                documentDO.setFileKey(storeFile(fileId));
                documentDO.setFileSize(getStoredFileSize(documentDO.getFileKey()));
            } else {
                documentDO.setFileKey(null);
            }
            getDocMan().setDocumentDataWithAssociation(documentDO, associationKey, associationComment, getSessionKey());
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDocumentContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            throw new InvalidDocumentContentFault(e);
        } catch (InvalidDocumentAssociationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new InvalidAssociationFault(e);
        } catch (InvalidDocumentAssociationStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
    }

    /**
     * Get the file id for the stored document content.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to view
     *                 the document"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The documentId is invalid or does not exist"
     * @soap.exception class="NoSuchVersionFault" role="client"
     *                 description="The document version does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * 
     * @param documentId
     *            The id of the document to get data for
     * @param documentVersion
     *            The version of the document to get data for.
     * @return The FileId for the document's version.
     */
    @Override
    public String getDocumentFileId(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW);
            // The file id is bound to the requested version, not necessarily the current one.
            DocumentDO documentData = getDocMan().getDocumentData(documentPath, documentVersion,
                    new UserSessionKey[] { getSessionKey() });
            // A document version without a stored file has nothing to hand out. It is reported as
            // SystemFault, not NoSuchObjectFault.
            if (documentData.getFileKey() == null) {
                throw new SystemFault("This document does not have an associated stored file");
            }
            FileObject fileObject = new FileObject(documentData.getFileKey(), 3);
            fileObject.setObjectId(documentId);
            fileObject.setViewOperation(DocumentType.CATEGORY_VIEW.VIEW);
            WebServiceSession session = getSession();
            // The file object is kept in this web service session under its own id, and that id is
            // what the client receives, not the stored file key. The document id and the VIEW
            // operation are attached to it first.
            session.setAttribute(fileObject.getId(), fileObject);
            return fileObject.getId();
        } catch (NoSuchVersionedObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchVersionedObjectException: ", e);
            }
            throw new NoSuchVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns true if the document is locked by another user and cannot be
     * force unlocked; if it can, the Force unlock permission is checked.
     */
    private boolean isLockedDocument(String documentId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault {
        ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
        // The document is read again here even though callers have already resolved the same path,
        // so the lock state is current as of this call.
        DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                new UserSessionKey[] { getSessionKey() });

        // The lock only matters when someone other than the caller holds it and the caller is not
        // a super user. For the lock owner, for super users and for unlocked documents this method
        // always returns false.
        if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy())
                && !isSuperUser()) {

            // A lock that does not allow force unlock returns true, and every caller turns that
            // into a SystemFault naming the item key. A force-unlockable lock instead requires
            // FORCE_UNLOCK. If that check fails, it throws out of this method rather than
            // returning true.
            if (!originalDocumentData.getAllowForceUnlock()) {
                return true;
            }
            checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
        }

        return false;
    }

    /**
     * Returns the list of versions of a document.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to access
     *                 the document version list"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * @param documentId
     *            The ID of the document.
     * @param includeDeletedVersions
     *            A flag to return with the document versions those versions
     *            that has been deleted.
     * @return The list of document versions.
     */
    @Override
    public Document2SoapList getDocumentVersions(String sessionId, String documentId, boolean includeDeletedVersions)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            // Permission refusals raised by the listing come back as PermissionDeniedFault, and
            // query errors as SystemFault.
            DocumentList documentList = getDocMan().listDocumentVersions(documentPath, null, includeDeletedVersions,
                    new UserSessionKey[] { getSessionKey() });
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Delete document versions requested by the client.
     * 
     * @soap.exception class="InvalidSessionFault" role="server"
     *                 description="The session Id is invalid or null"
     * @soap.exception class="PermissionDeniedFault" role="client"
     *                 description="The user does not have permission to delete
     *                 the requested document versions"
     * @soap.exception class="NoSuchObjectFault" role="client"
     *                 description="The document Id is invalid or does not exist"
     * @soap.exception class="SystemFault" role="server" description="A system
     *                 error occurred while processing the request"
     * @soap.exception class="IllegalArgumentFault" role="client"
     *                 description="The version numbers array is null or
     *                 length-zero"
     * @soap.exception class="SearchQuerySyntaxFault" role="client"
     *                 description="The query string has a syntax error or is
     *                 not valid"
     * @soap.exception class="CannotDeleteDocumentVersionFault" role="client"
     *                 description="The given document version(s) cannot be
     *                 deleted"
     * @param documentId
     *            The id of the document whose version need to be deleted.
     * @param versionNumbers
     *            The array of version numbers to be deleted. Must belong to the
     *            set of numbers of existing version.
     */
    @Override
    public void deleteDocumentByVersions(String sessionId, String documentId, int[] versionNumbers)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault,
            SearchQuerySyntaxFault, CannotDeleteDocumentVersionFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE);
            // check if locked file
            if (isLockedDocument(documentId)) {
                // Version deletion uses the same lock rule as whole-document deletion.
                throw new SystemFault("Unable to delete the versions of a 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath, getSessionKey()).toString());
            }

            // Validation runs after the delete permission check and the lock check. A caller
            // without rights, or facing a blocking lock, gets that fault even when the version
            // numbers are also bad.
            List<Integer> validatedVersions = validateVersions(documentPath, versionNumbers);

            getDocMan().deleteDocumentVersions(documentPath, validatedVersions, getSessionKey());
        } catch (CannotDeleteDocumentVersionException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteDocumentVersionException: ", e);
            }
            throw new CannotDeleteDocumentVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * This method takes the version numbers array and validates it against the
     * existing versions of the document.
     * 
     * @param documentPath
     *            The unique logic identifier of the document.
     * @param versionNumbers
     *            The array of version numbers to be deleted. Must belong to the
     *            set of numbers of existing version.
     * @return The returned array will contain those numbers of versions that
     *         are valid to be deleted.
     */
    private List<Integer> validateVersions(ItemPath documentPath, int[] versionNumbers) throws IllegalArgumentFault,
            SearchQuerySyntaxFault, InvalidSessionFault, PermissionDeniedFault {
        // A null or empty array is rejected before any call to the document service, so no version
        // listing is done for it.
        if (versionNumbers == null || versionNumbers.length == 0) {
            throw new IllegalArgumentFault("Invalid version numbers.");
        }

        // Sorts the caller's own array in place, so the client's int[] ends up reordered. The sort
        // is what lets duplicates be found by comparing neighbours only. For example, {3, 1, 3}
        // becomes {1, 3, 3} and fails at index 2. The sort also means the returned list, and the
        // order handed to deleteDocumentVersions, is always ascending whatever order the client
        // sent.
        Arrays.sort(versionNumbers);
        for (int i = 1; i < versionNumbers.length; i++) {
            if (versionNumbers[i] == versionNumbers[i - 1]) {
                throw new IllegalArgumentFault("Given version numbers contain duplicates.");
            }
        }
        // get all document versions
        DocumentList<DocumentRow> docVersions = null;
        try {
            // Deleted versions are left out (the false argument). A number that names an already
            // deleted version is therefore treated as unknown below, and the whole request fails.
            docVersions = getDocMan().listDocumentVersions(documentPath, null, false,
                    new UserSessionKey[] { getSessionKey() });
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        }

        // extract document version numbers from the 'docVersions'
        ArrayList<Integer> docVersionNumbers = new ArrayList<Integer>();
        for (DocumentRow document : docVersions) {
            docVersionNumbers.add(document.getVersionNumber());
        }

        // validate versions passed by the client
        List<Integer> validVersionNumbers = new ArrayList<Integer>();
        StringBuilder invalidVersionNumbers = new StringBuilder();
        // Every requested number must name an existing version, and one unknown number fails the
        // whole call before anything is deleted. With existing versions 1, 2 and 3 and a request
        // of {2, 5}, version 5 is reported and version 2 is not deleted either.
        for (int i = 0; i < versionNumbers.length; i++) {
            if (docVersionNumbers.contains(versionNumbers[i])) {
                validVersionNumbers.add(versionNumbers[i]);
            } else {
                invalidVersionNumbers.append(versionNumbers[i]).append(i < versionNumbers.length ? ", " : "");
            }
        }

        // The fault is raised only after every number has been checked, so its message lists all
        // unknown versions at once rather than just the first.
        if (!StringUtil.isEmptyContents(invalidVersionNumbers.toString())) {
            throw new IllegalArgumentFault("Invalid document version numbers:" + invalidVersionNumbers.toString());
        }
        return validVersionNumbers;
    }

    /**
     * check if user can view the association object
     * 
     * @param sessionKey
     * @param username
     * @param targetKey
     * @return
     * @throws InvalidUsernameException
     */

    private boolean checkPermissionForView(UserSessionKey sessionKey, String username, ObjectKey targetKey)
            throws InvalidUsernameException {
        // Everything needed comes from the key itself; no object data is loaded.
        ObjectType objectType = targetKey.getObjectType();
        // The view operation is looked up by the name "view.view" on the target's own object type.
        // The check therefore follows whatever kind of object is associated, not the document
        // type.
        Operation operation = objectType.findOperationByName("view.view");
        // Permission is checked for the given user name against the target key within the given
        // session; the boolean is returned as is.
        boolean hasViewPermission = getAccessControlService().hasPermission(username, operation, targetKey, sessionKey);
        return hasViewPermission;
    }
}
