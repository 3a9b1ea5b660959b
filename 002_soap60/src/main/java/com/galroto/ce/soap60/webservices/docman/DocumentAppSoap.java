/*
 * Serves document-manager operations over SOAP: document folders, documents and their versions,
 * reviews, file download handles, and the project-wide flex fields and layout separators of the
 * document root. Public methods typically validate string arguments, turn the session id into a
 * username, resolve ids to folder, item or project paths, check an RBAC operation on that path,
 * call the document-manager, field or folder-layout service with a one-element UserSessionKey
 * array, and convert the result with a marshaler. The numbered variants share private workers and
 * differ mainly in the reply marshaler, the lock flags and the flex fields they accept. Service
 * exceptions are caught per method and rethrown as SOAP faults.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.fault.CannotDeleteDocumentVersionFault;
import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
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
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ce.soap60.webservices.tracker.FieldValueHierarchyHelperMarshaler;
import com.galroto.ce.soap60.webservices.tracker.TrackerSoapUtil;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.docman.CannotDeleteDocumentVersionException;
import com.jalvinex.sf.server.services.docman.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.docman.CannotDisableFieldException;
import com.jalvinex.sf.server.services.docman.CreatedReviewList;
import com.jalvinex.sf.server.services.docman.DependencyViolationException;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedList;
import com.jalvinex.sf.server.services.docman.DocumentFieldRequiredException;
import com.jalvinex.sf.server.services.docman.DocumentFolderDO;
import com.jalvinex.sf.server.services.docman.DocumentFolderList;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewList;
import com.jalvinex.sf.server.services.docman.DocumentRow;
import com.jalvinex.sf.server.services.docman.FieldValueInUseException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentContentException;
import com.jalvinex.sf.server.services.docman.InvalidDocumentStatusException;
import com.jalvinex.sf.server.services.docman.InvalidDueDateException;
import com.jalvinex.sf.server.services.docman.InvalidOptionalReviewerException;
import com.jalvinex.sf.server.services.docman.OutstandingReviewList;
import com.jalvinex.sf.server.services.docman.ReviewerRequiredException;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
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
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.DocumentFolderKey;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Relies on inherited helpers, among them validateTokenAndExactUsername, getFolderPath,
 * getItemPath, checkPermission, getDocMan and storeFile. This class orders those calls and
 * translates each caught service exception into one of the faults its public methods declare. The
 * only field is the static logger, so separate calls share no state here.
 */
public class DocumentAppSoap extends WebService implements IDocumentAppSoap
{

    /**
     * Static and shared by all calls. The catch blocks below log the caught exception at error
     * level, but only inside an isDebugEnabled check, so with debug logging off an exception is
     * turned into a fault without being written here.
     */
    private static final Logger smLogger = Logger.getLogger(DocumentAppSoap.class);

    /**
     * Lists document folders below either a project or a folder, chosen by the kind of parentId,
     * and returns them through the folder-list marshaler. The recursive flag is forwarded
     * unchanged. RBAC and plain permission denials both become PermissionDeniedFault, while
     * search-syntax and system errors become SystemFault, because the caller supplies no query
     * text here.
     */
    public DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId,
            boolean recursive) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            FolderPath folderPath;
            // Stays true when parentId is a folder id; only the project branch below sets it to
            // false before the listing call.
            boolean excludeFolderPath = true;
            // For a project id the listing starts at the project's document application folder
            // plus the fixed child name "root". deleteDocumentFolder builds the same path and
            // refuses to delete it.
            if (isProjectId(parentId))
            {
                ProjectPath projectPath = getProjectPath(parentId, loggedInUser);
                folderPath = new FolderPath(DocManApplication.getApplicationFolder(projectPath),
                        "root");
                excludeFolderPath = false;
            }
            else
            {
                // Any id that isProjectId rejects is resolved as a folder, with DocumentFolderType
                // passed to getFolderPath as the expected type.
                folderPath = getFolderPath(parentId, DocumentFolderType.getType(), loggedInUser);
            }
            // The null argument is forwarded as is; excludeFolderPath carries the value chosen by
            // the branch above.
            DocumentFolderList documentFolderList = getDocMan().listDocumentFolders(folderPath,
                    null, recursive, excludeFolderPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (DocumentFolderSoapList) DocumentFolderSoapListMarshaler.getInstance().rmiToSoap(documentFolderList);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Saves edited folder metadata. The SOAP object is converted to its RMI form first, because
     * the EDIT check runs on the path stored in that converted object, not on a separately
     * resolved id. A stale version from the service is returned as VersionMismatchFault.
     */
    public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            VersionMismatchFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Conversion happens before the permission check, so a malformed folder object fails
            // in the marshaler before any permission is tested.
            DocumentFolderDO rmiDO = (DocumentFolderDO) DocumentFolderSoapDOMarshaler.getInstance().soapToRmi(documentFolderData);

            checkPermission(rmiDO.getPath(), DocumentFolderType.CATEGORY_EDIT.EDIT, loggedInUser);

            getDocMan().setDocumentFolderData(rmiDO,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault carries the id from the submitted folder object rather than the exception,
            // so the caller sees the id it sent.
            throw new NoSuchObjectFault(documentFolderData.getId());
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Reads one folder: the id is validated, resolved to a path, checked for VIEW, fetched and
     * then marshaled.
     */
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault
    {
        // Runs before the session check, so a bad folderId is reported ahead of any session
        // problem.
        validateString("folderId", folderId);

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Unlike the listing methods, no expected folder type is passed here when the id is
            // resolved.
            FolderPath folderPath = getFolderPath(folderId, loggedInUser);
            Operation op = DocumentFolderType.CATEGORY_VIEW.VIEW;
            checkPermission(folderPath, op, loggedInUser);

            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(getDocMan().getDocumentFolderData(
                    folderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) }));
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Lists the outstanding reviews of the given username, which may be a different user from the
     * caller. The caller's session only supplies the session key.
     */
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // The null and -1 arguments are forwarded unchanged to listOutstandingReviews.
            OutstandingReviewList reviewList = getDocMan().listOutstandingReviews(null, username,
                    null, -1, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The marshaler receives the document-manager service and a fresh session key as well
            // as the review list.
            return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
                    createUserSessionKey(loggedInUser), reviewList);

        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Has two modes. With a containerId it lists the reviews of that one document and rejects any
     * filters. Without one it lists reviews created by a user and requires exactly two filters: a
     * non-empty createdBy and status equal to "open". Example: [createdBy=u1, status=open] passes;
     * [createdBy=u1] fails the length check; [createdBy=u1, status=closed] fails the status check.
     */
    public DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId,
            SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if (!isStrEmpty(containerId))
            {
                // The document path is resolved before the filter test, so an unknown document id
                // fails before the filters are considered.
                ItemPath documentPath = getItemPath(containerId, DocumentType.getType(),
                        loggedInUser);
                if (filters != null)
                {
                    throw new InvalidFilterFault("Filters not supported for document specific reviews!");
                }
                DocumentReviewList documentReviewList = getDocMan().listReviews(documentPath,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
                        createUserSessionKey(loggedInUser), documentReviewList);
            }
            else
            {
                // A null array, or any count other than two, is rejected, even when one of the
                // extra filters would be harmless.
                if (filters == null || filters.length != 2)
                {
                    throw new InvalidFilterFault("Filters invalid or unsupported!");
                }
                // FilterUtils picks each value out of the array by name, so the two filters may
                // arrive in either order.
                String createdBy = FilterUtils.getFilterValue(filters, "createdBy");
                String status = FilterUtils.getFilterValue(filters, "status");
                if (isStrEmpty(createdBy))
                {
                    throw new InvalidFilterFault("Filter 'createdBy' must be specified.");
                }
                // Only the exact lowercase "open" passes. The value is checked but not forwarded,
                // because listCreatedReviews receives only createdBy.
                if (isStrEmpty(status) || !status.equals("open"))
                {
                    throw new InvalidFilterFault(
                            "Filter 'status' must be specified and set to 'open'.");
                }

                // The null and -1 arguments are forwarded unchanged, as in
                // getAssignedDocumentReviewList.
                CreatedReviewList reviewList = getDocMan()
                        .listCreatedReviews(null, createdBy, null, -1, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
                        createUserSessionKey(loggedInUser), reviewList);
            }
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Starts a review of one document version. The session, the document path and the EDIT
     * permission are handled before the try block, so faults from those helpers pass straight to
     * the caller instead of through the catch blocks below.
     */
    public DocumentReviewSoapDO createReview(String sessionId, String documentId, int version,
            String title, String description, Date dueDate, String[] requiredReviewers, String[] optionalReviewers,
            boolean attachDocument) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault
    {

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // getItemPath is called here without an expected type, unlike the other document lookups.
        ItemPath itemPath = getItemPath(documentId, loggedInUser);
        Operation op = DocumentType.CATEGORY_EDIT.EDIT;
        checkPermission(itemPath, op, loggedInUser);
        try
        {

            DocumentReviewDO reviewDO = null;
            // Version, dates and reviewer lists are passed through unchanged. Any checks on them
            // happen in the service, and its specific exceptions are mapped below.
            reviewDO = getDocMan().createReview(itemPath, version, title, description, dueDate,
                    requiredReviewers, optionalReviewers, attachDocument,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (DocumentReviewSoapDO) DocumentReviewSoapDOMarshaler.getInstance().rmiToSoap(reviewDO);
        }
        catch (ReviewerRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ReviewerRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);

        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);

        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);

        }
        catch (InvalidOptionalReviewerException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidOptionalReviewerException: ", e);
            }
            throw new IllegalArgumentFault(e);

        }
        catch (InvalidDueDateException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDueDateException: ", e);
            }
            throw new IllegalArgumentFault(e);

        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns the folder's documents in the first SOAP list shape. Session, filter and permission
     * handling is done by listDocuments, so this method only has to translate a marshaling system
     * error.
     */
    public DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            InvalidFilterFault, SystemFault
    {
        try
        {
            DocumentList documentList = listDocuments(sessionId, parentId, filters);
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same listing as getDocumentList; only the marshaler, and so the reply shape, differs.
     */
    public Document2SoapList getDocumentList2(String sessionId, String parentId,
            SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            DocumentList documentList = listDocuments(sessionId, parentId, filters);
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns detailed, arranged document rows for a folder. The session is validated here to
     * build the marshaler's session key, and validated again inside listDocumentsDetailed.
     */
    public Document3SoapList getDocumentList3(String sessionId, String documentFolderId,
            SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            DocumentDetailArrangedList documentList = listDocumentsDetailed(
                    sessionId, documentFolderId, filters);
            // Unlike the other list marshalers, this one is obtained per call with a session key.
            return (Document3SoapList) Document3SoapListMarshaler.getInstance(createUserSessionKey(
                    loggedInUser)).rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Shared by getDocumentList3. A non-empty filter array is rejected before the session is even
     * validated, so a filter error takes precedence over an invalid session. An empty array is
     * accepted like null.
     */
    private DocumentDetailArrangedList listDocumentsDetailed(
            String sessionId, String documentFolderId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            InvalidFilterFault, SystemFault
    {
        try
        {
            if (filters != null && filters.length != 0)
            {
                // InvalidFilterFault is not one of the caught types, so it propagates to the
                // caller unchanged.
                throw new InvalidFilterFault("Filters not yet supported!");
            }
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(documentFolderId, DocumentFolderType.getType(),
                    loggedInUser);
            // The folder is resolved with the document-folder type; the null, null and false
            // arguments are forwarded unchanged.
            return getDocMan().listDocumentDetailsArranged(folderPath, null, null, false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Shared by getDocumentList and getDocumentList2, with the same filter rule as
     * listDocumentsDetailed: null or empty passes and anything else is rejected.
     */
    private DocumentList listDocuments(String sessionId, String parentId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            InvalidFilterFault, SystemFault
    {

        try
        {
            if (filters != null && filters.length != 0)
            {
                throw new InvalidFilterFault("Filters not yet supported!");
            }
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType(), loggedInUser);
            // Lists the documents directly in the resolved folder; the null argument is forwarded
            // unchanged.
            return getDocMan().listDocuments(folderPath, null,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Runs a document search and returns the matches in the first SOAP list shape.
     * findDocumentsList does the work, so this method only translates a marshaling system error.
     */
    public DocumentSoapList findDocuments(String sessionId, String queryString,
            String projectId, boolean searchAttachments, boolean currentVersionsOnly)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault
    {
        try
        {
            DocumentList documentList = findDocumentsList(sessionId, queryString, projectId,
                    searchAttachments, currentVersionsOnly);
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * Same search as findDocuments, converted with the second list marshaler.
     */
    public Document2SoapList findDocuments2(String sessionId, String queryString,
            String projectId, boolean searchAttachments, boolean currentVersionsOnly)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault
    {
        try
        {
            DocumentList documentList = findDocumentsList(sessionId, queryString, projectId,
                    searchAttachments, currentVersionsOnly);
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * Searches documents, either in one project or, when projectId is null or empty, with a null
     * project-path array. The flags are passed to findSomething in the order true,
     * searchAttachments, true, currentVersionsOnly. Query syntax errors become
     * SearchQuerySyntaxFault, while other search failures become SystemFault.
     */
    private DocumentList findDocumentsList(String sessionId, String queryString,
            String projectId, boolean searchAttachments, boolean currentVersionsOnly)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath[] projectPaths = null;
            // An empty string and null are treated alike, as no project restriction.
            if (projectId != null && !"".equals(projectId))
            {
                ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
                projectPaths = new ProjectPath[] { projectPath };
            }
            // The result of findSomething is cast to DocumentList, since the object type requested
            // is the document type.
            return (DocumentList) getSearch().findSomething(
                    queryString, DocumentType.getType(), projectPaths, true, searchAttachments,
             true, currentVersionsOnly, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (SearchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * Third search shape. It uses findDocumentsList2, which also rejects a bad query string, and
     * obtains its marshaler without a session key, unlike getDocumentList3.
     */
    public Document3SoapList findDocuments3(String sessionId, String queryString,
            String projectId, boolean searchAttachments, boolean currentVersionsOnly)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
    {
        try
        {
            DocumentList documentList = findDocumentsList2(sessionId, queryString, projectId,
                    searchAttachments, currentVersionsOnly);
            return (Document3SoapList) Document3SoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * Same as findDocumentsList except that queryString goes through validateString before the
     * session is checked, which is why this path also declares IllegalArgumentFault.
     */
    private DocumentList findDocumentsList2(String sessionId, String queryString,
            String projectId, boolean searchAttachments, boolean currentVersionsOnly)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
    {
        validateString("queryString", queryString);
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath[] projectPaths = null;
            if (projectId != null && !"".equals(projectId))
            {
                ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
                projectPaths = new ProjectPath[] { projectPath };
            }
            return (DocumentList) getSearch().findSomething(
                    queryString, DocumentType.getType(), projectPaths, true, searchAttachments,
             true, currentVersionsOnly, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (SearchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * Creates a subfolder under parentId after CREATE_DOCUMENT_FOLDER is checked on the parent.
     * The stored name is derived from the title by SfNameHandler, while the title itself is kept
     * as the display title.
     */
    public DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title,
            String description) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault
    {
        // All three strings are validated before the session, in the order title, description,
        // parentId, so the first bad one names the fault.
        validateString("title", title);
        validateString("description", description);
        validateString("parentId", parentId);

        try
        {
            DocumentFolderDO docFolderData;

            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(parentId, loggedInUser);
            Operation op = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER;
            checkPermission(folderPath, op, loggedInUser);
            // A name rejected by the converter or the service becomes IllegalArgumentFault, and a
            // duplicate becomes ObjectAlreadyExistsFault.
            docFolderData = getDocMan().createDocumentFolder(
                    folderPath, SfNameHandler.convertToValidSfName(title), title, description, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(
                    docFolderData);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            // This branch rethrows without logging, unlike the other catch blocks in this method.
            throw new NoSuchObjectFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Moves a folder under another one. Both ids are resolved before any permission is checked.
     * Moving needs DELETE on the source and CREATE_DOCUMENT_FOLDER on the destination. Only the
     * two permission exceptions are caught here.
     */
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId,
            String destFolderId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // validate source and destination folder ids
            FolderPath workingFolderPath = getFolderPath(folderId, loggedInUser);
            // If either folder id is unknown, the resolution helper fails before any permission
            // check or move.
            FolderPath destFolderPath = getFolderPath(destFolderId, loggedInUser);

            checkPermission(workingFolderPath, DocumentFolderType.CATEGORY_DELETE.DELETE,
                    loggedInUser);
            checkPermission(destFolderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER,
                    loggedInUser);

            // The move is made first, and the folder is then read back from its new location so
            // the reply reflects the moved state.
            getDocMan().moveDocumentFolder(
                    workingFolderPath, destFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Create a new folder path to retrieve the folder in the new
            // location by preserving
            // the folder name as it is
            DocumentFolderDO newDO = getDocMan().getDocumentFolderData(
                    new FolderPath(destFolderPath, workingFolderPath.getFolderName()),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The read-back path is the destination path plus the source folder's name. Example: a
            // folder named specs moved under archive is read back at archive's path with specs
            // appended.
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(
                    newDO);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes a folder, except the project's top-level document folder. The permission test runs
     * before the root test, so a caller without DELETE gets PermissionDeniedFault even for the
     * root.
     */
    public void deleteDocumentFolder(String sessionId, String folderId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            InvalidOperationFault
    {
        // Runs before the session check, so a blank id is reported first.
        validateString("folderId", folderId);
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(folderId, loggedInUser);
            // Uses hasPermission with the folder key and the project path, and raises its own
            // PermissionDeniedFault on false, instead of calling checkPermission on the path.
            if (!hasPermission(getFolderKey(folderId, loggedInUser),
                    DocumentFolderType.CATEGORY_DELETE.DELETE, folderPath.getProjectPath(), loggedInUser))
            {
                throw new PermissionDeniedFault("You do not have permission to delete the document folder.");
            }

            // Rebuilds the root path the same way getDocumentFolderList does (application folder
            // plus "root") and compares it with equals to the resolved path.
            FolderPath appFolder = DocManApplication.getApplicationFolder(folderPath.getProjectPath());
            FolderPath rootFolder = new FolderPath(appFolder, "root");
            if (folderPath.equals(rootFolder))
            {
                throw new InvalidOperationFault(
                        "Cannot delete the top-level document folder.");
            }

            getDocMan().deleteDocumentFolder(
                    folderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Unnumbered create operation. After the string checks it passes false for download
     * restriction, reuses createLocked as allowForceUnlock so a document created locked here gets
     * that flag set, and passes null flex fields.
     */
    public DocumentSoapDO createDocument(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            String fileName, String mimeType, String fileId, String associationId,
            String associationDesc) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault, InvalidAssociationFault
    {
        // All six strings are validated before the session is touched.
        validateCreateDocument(title, description, status, fileName, mimeType, fileId);
        DocumentDO documentData = null;
        try
        {
            documentData = createDocument(sessionId, parentId, title, description, versionComment,
                    status, createLocked, false, createLocked, fileName,
                    mimeType, fileId, associationId, associationDesc, null);
        }
        catch (WorkflowViolationFault fault)
        {
            // this cannot happen because we don't pass any flex-fields.
        }
        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Adds explicit download-restriction and force-unlock flags. validateLockAttributes rejects
     * either flag unless createLocked is true, and flex fields are still passed as null.
     */
    public Document2SoapDO createDocument2(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            boolean createDownloadRestricted, boolean allowForceUnlock, String fileName,
            String mimeType, String fileId, String associationId, String associationDesc)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidAssociationFault
    {
        validateCreateDocument(title, description, status, fileName, mimeType, fileId);
        validateLockAttributes(createLocked, createDownloadRestricted, allowForceUnlock);
        DocumentDO documentData = null;
        try
        {
            documentData = createDocument(sessionId, parentId, title, description, versionComment,
                    status, createLocked, createDownloadRestricted, allowForceUnlock,
                    fileName, mimeType, fileId, associationId, associationDesc, null);
        }
        catch (WorkflowViolationFault fault)
        {
            // this cannot happen because we don't pass any flex-fields.
        }
        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * The only file-upload create variant that forwards flex fields, so a workflow transition
     * error from the worker reaches the caller as WorkflowViolationFault.
     */
    public Document3SoapDO createDocument3(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            boolean createDownloadRestricted, boolean allowForceUnlock, String fileName,
            String mimeType, String fileId, String associationId, String associationDesc,
            SoapFieldValues flexFields) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault, InvalidAssociationFault,
            WorkflowViolationFault
    {
        validateCreateDocument(title, description, status, fileName, mimeType, fileId);
        validateLockAttributes(createLocked, createDownloadRestricted, allowForceUnlock);
        DocumentDO documentData = createDocument(sessionId, parentId, title, description,
                versionComment, status, createLocked, createDownloadRestricted,
                allowForceUnlock, fileName, mimeType, fileId, associationId, associationDesc,
                flexFields);
        return (Document3SoapDO) Document3SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Shared worker for the three file-upload create variants. Steps: resolve the folder, check
     * CREATE_DOCUMENT, store the upload, apply the attachment size rule, resolve and view-check an
     * optional association, load field definitions when flex fields are given, then create. The
     * returned RMI object is marshaled by the caller.
     */
    private DocumentDO createDocument(String sessionId, String parentId,
            String title, String description, String versionComment, String status,
            boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock, String fileName, String mimeType,
            String fileId, String associationId, String associationDesc,
            SoapFieldValues flexFields)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault,
            InvalidAssociationFault, WorkflowViolationFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The parent must resolve as a document folder; an id of another type fails in the
            // helper.
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType(), loggedInUser);
            Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(folderPath, operation, loggedInUser);
            // storeFile turns the upload id into a GuidKey. The StoredFileDO built from it serves
            // only as the input to the attachment size rule below.
            GuidKey fileKey = storeFile(fileId, loggedInUser);
            StoredFileDO storedFile = new StoredFileDO();
            storedFile.setRawFileId(fileKey);
            storedFile.setFileName(fileName);
            storedFile.setMimeType(mimeType);
            // The stored size is fetched here for the rule and fetched again for the create call.
            storedFile.setFileSize(getStoredFileSize(fileKey, loggedInUser));
            StoredFileDO[] storedFileArr = {storedFile};
            // A true result means the rule has failed. The message quotes the configured maximum
            // as a double, so a limit of 50 reads "...limit which is 50.0MB".
            if (getAttachment().checkAttachSizeRule(storedFileArr,
                DocManApplication.getName(), new UserSessionKey[] { createUserSessionKey(loggedInUser) }))
            {
                double defaultFileSize;
                defaultFileSize = SfConfiguration.getConfiguration().getDocumentMaxFileUploadSize();
                throw new IllegalArgumentFault("The uploaded file size exceeded the maximum allowed limit which is " + defaultFileSize + "MB");
            }
            ObjectKey associationKey = null;
            // An association is optional; null or empty skips it and leaves associationKey null.
            if (!isStrEmpty(associationId))
            {
                associationKey = getCoreService().getObjectKey(associationId,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                // The view check uses the target object's own "view.view" operation through
                // checkPermissionForView.
                boolean checkView = checkPermissionForView(createUserSessionKey(loggedInUser),
                        loggedInUser, associationKey);
                // A missing view permission is reported as NoSuchObjectFault with this message,
                // while an unknown association id surfaces as NoSuchObjectException and becomes
                // InvalidAssociationFault below.
                if (!checkView)
                {
                    throw new NoSuchObjectFault(
                            "Associated Object does not have view Permission");
                }
            }

            FieldDO fields[] = null;
            // Field definitions are loaded only when flex fields are supplied, and they come from
            // the project's "docman.root" folder key, not from the target folder.
            if (flexFields != null)
            {
                FolderKey documentRootKey = getDocMan().getDocumentFolderKey(
                    folderPath.getProjectPath().toString(), "docman.root",
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                fields = ServiceUtil
                        .getFieldService()
                        .getAllFieldsWithNulls(
                                documentRootKey,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }

            // The locale is fixed to Locale.US and the URL slot is null for uploads. The status
            // passes through getVersionStatus, and flex values are converted by
            // FieldValueMapMarshaler with a session key. A new empty tag set is passed.
            DocumentDO documentData = getDocMan().createDocumentWithAssociation(
                    folderPath, title, description, versionComment, Locale.US, mimeType, fileName,
                    fileKey, getStoredFileSize(fileKey, loggedInUser), null,
                    getVersionStatus(folderPath.getProjectPathString(), status, createUserSessionKey(loggedInUser)),
                    createLocked, createDownloadRestricted, allowForceUnlock,
                    flexFields != null ? (ValueMap) FieldValueMapMarshaler.getInstance(
                        createUserSessionKey(loggedInUser)).soapToRmi(flexFields)
                            : null, fields, associationKey, associationDesc,
                         null, new HashSet<String>(),  new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return documentData;
        }

        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // A system error whose message contains "Invalid field value" is taken as a rejected
            // status and reported as IllegalArgumentFault carrying the caller's status string; any
            // other message becomes SystemFault.
            if (e.getMessage().contains("Invalid field value"))
            {
                throw new IllegalArgumentFault(status);
            }
            throw new SystemFault(e);
        }
        catch (InvalidDocumentContentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidDocumentAssociationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidDocumentAssociationStatusException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (DocumentFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DocumentFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            // The fault kind depends on whether flex fields were sent. Without them the transition
            // error is treated as a bad argument, which is the path the unnumbered and 2 variants
            // take.
            if (flexFields == null)
            {
                throw new IllegalArgumentFault(e);
            }
            throw new WorkflowViolationFault(e);
        }
        catch (InvalidTagException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InavlidTagException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * URL-based counterpart of createDocument, with the same defaults: download restriction false,
     * allowForceUnlock equal to createLocked, and no flex fields.
     */
    public DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            String fileUrl, String associationId, String associationDesc)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault
    {
        // Validates title, description, status and fileUrl before the session check; there is no
        // file name or MIME type to validate.
        validateCreateDocumentWithUrl(title, description, status, fileUrl);
        DocumentDO documentData = null;
        try
        {
            documentData = createDocumentWithUrl(sessionId, parentId, title, description,
                    versionComment, status, createLocked, false, createLocked,
                    fileUrl, associationId, associationDesc, null);
        }
        catch (WorkflowViolationFault fault)
        {
            // this cannot happen because we don't pass any flex-fields.
        }
        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Adds the lock flags, which are validated by validateLockAttributes as in createDocument2.
     */
    public Document2SoapDO createDocumentWithUrl2(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            boolean createDownloadRestricted, boolean allowForceUnlock, String fileUrl,
            String associationId, String associationDesc)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault
    {
        validateCreateDocumentWithUrl(title, description, status, fileUrl);
        validateLockAttributes(createLocked, createDownloadRestricted, allowForceUnlock);
        DocumentDO documentData = null;
        try
        {
            documentData = createDocumentWithUrl(sessionId, parentId, title, description,
                    versionComment, status, createLocked, createDownloadRestricted,
                    allowForceUnlock, fileUrl, associationId, associationDesc, null);
        }
        catch (WorkflowViolationFault fault)
        {
            // this cannot happen because we don't pass any flex-fields.
        }
        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * URL variant that forwards flex fields, so a workflow transition error reaches the caller as
     * WorkflowViolationFault.
     */
    public Document3SoapDO createDocumentWithUrl3(String sessionId, String parentId, String title,
            String description, String versionComment, String status, boolean createLocked,
            boolean createDownloadRestricted, boolean allowForceUnlock, String fileUrl,
            String associationId, String associationDesc, SoapFieldValues flexFields)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault, WorkflowViolationFault
    {
        validateCreateDocumentWithUrl(title, description, status, fileUrl);
        validateLockAttributes(createLocked, createDownloadRestricted, allowForceUnlock);
        DocumentDO documentData = createDocumentWithUrl(sessionId, parentId, title, description,
                versionComment, status, createLocked, createDownloadRestricted,
                allowForceUnlock, fileUrl, associationId, associationDesc, flexFields);
        return (Document3SoapDO) Document3SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Worker for the URL create variants. It follows the upload worker's order but stores no file
     * and applies no attachment size rule, because the content is referenced by URL.
     */
    private DocumentDO createDocumentWithUrl(String sessionId,
            String parentId, String title, String description,
            String versionComment, String status, boolean createLocked,
            boolean createDownloadRestricted, boolean allowForceUnlock,
            String fileUrl, String associationId, String associationDesc,
            SoapFieldValues flexFields) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault,
            SystemFault, InvalidDocumentContentFault, InvalidAssociationFault,
            WorkflowViolationFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType(), loggedInUser);
            Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(folderPath, operation, loggedInUser);
            ObjectKey associationKey = null;
            // Same optional association handling as the upload worker, including the view check on
            // the associated object.
            if (!isStrEmpty(associationId))
            {
                associationKey = getCoreService().getObjectKey(associationId,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                boolean checkView = checkPermissionForView(createUserSessionKey(loggedInUser),
                        loggedInUser, associationKey);
                if (!checkView)
                {
                    throw new NoSuchObjectFault(
                            "Associated Object does not have view Permission");
                }
            }
            FieldDO fields[] = null;
            // Field definitions come from the project's "docman.root" folder, as in the upload
            // worker.
            if (flexFields != null)
            {
                FolderKey documentRootKey = getDocMan().getDocumentFolderKey(
                    folderPath.getProjectPath().toString(), "docman.root",
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                fields = ServiceUtil
                        .getFieldService()
                        .getAllFieldsWithNulls(
                                documentRootKey,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }
            // MIME type, file name and file key are null and the size is 0L, while fileUrl fills
            // the URL slot. The remaining arguments match the upload worker.
            return getDocMan().createDocumentWithAssociation(
                    folderPath, title, description, versionComment, Locale.US, null,
                    null, null, 0L, fileUrl,
                    getVersionStatus(folderPath.getProjectPathString(), status, createUserSessionKey(loggedInUser)),
                    createLocked, createDownloadRestricted, allowForceUnlock,
                    flexFields != null ? (ValueMap) FieldValueMapMarshaler.getInstance(
                        createUserSessionKey(loggedInUser)).soapToRmi(flexFields)
                            : null, fields, associationKey, associationDesc, null,
                        new HashSet<String>(),  new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // Same message test as the upload worker: an "Invalid field value" system error is
            // reported against the caller's status.
            if (e.getMessage().contains("Invalid field value"))
            {
                throw new IllegalArgumentFault(status);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidDocumentContentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentContentException: ", e);
            }
            throw new InvalidDocumentContentFault(e);
        }
        catch (InvalidDocumentAssociationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentAssociationException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidDocumentAssociationStatusException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentAssociationStatusException: ", e);
            }
            throw new InvalidAssociationFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (DocumentFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DocumentFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            // As in the upload worker, the fault kind depends on whether flex fields were sent.
            if (flexFields == null)
            {
                throw new IllegalArgumentFault(e);
            }
            throw new WorkflowViolationFault(e);
        }
        catch (InvalidTagException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InavlidTagException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Maps SOAP status names to values the project's status field accepts. "draft" and "review"
     * may fall back to "Draft", and "final" to "Final"; any other string, including a capitalised
     * one, is returned as given. Example: "review" stays "review" if the project defines it,
     * becomes "Draft" if only that exists, and fails if neither exists.
     */
    private String getVersionStatus(String projectPath, String status, UserSessionKey sessionKey) throws IllegalArgumentFault
    {
        try
        {
            if ("draft".equals(status) || "review".equals(status))
            {
                status = getValidStatus(projectPath, status, "Draft", sessionKey);
            }
            else if ("final".equals(status))
            {
                status = getValidStatus(projectPath, status, "Final", sessionKey);
            }
        }
        catch (InvalidFieldValueException e)
        {
            // The fault carries the caller's original status, because status is only reassigned
            // after a successful lookup.
            throw new IllegalArgumentFault(status);
        }
        catch (NoSuchObjectException e)
        {
            throw new IllegalArgumentFault(status);
        }
        return status;
    }

    /**
     * Tries the caller's value first and tries the fallback only on InvalidFieldValueException. A
     * failed fallback lookup propagates to getVersionStatus. Example: with project values {Draft,
     * Final}, "draft" fails the first lookup, matches the second and returns "Draft".
     */
    private String getValidStatus(String projectPath, String soapStatus, String rmiStatus, UserSessionKey sessionKey) throws InvalidFieldValueException, NoSuchObjectException{
        // The root folder key is looked up again on each call; the status field is read from the
        // project's "docman.root" folder.
        FolderKey documentRootKey = getDocMan().getDocumentFolderKey(projectPath,
            "docman.root", new UserSessionKey[] { sessionKey });
        try
        {
            // Only the lookup's success matters; the returned key is discarded.
            ServiceUtil.getFieldService().getFieldValueKey(documentRootKey, "status",
                    soapStatus, new UserSessionKey[] { sessionKey });
            return soapStatus;
        }
        catch (InvalidFieldValueException e)
        {
            ServiceUtil.getFieldService().getFieldValueKey(documentRootKey, "status",
                    rmiStatus, new UserSessionKey[] { sessionKey });
            return rmiStatus;
        }
    }

    /**
     * Moves a document and returns it in the first SOAP shape. Both ids are resolved outside any
     * try block, so lookup faults pass through directly.
     */
    public DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        // validate document id
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The id must resolve as a document item.
        ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
        // validate target resource id
        FolderPath targetFolderPath = getFolderPath(targetFolderId, DocumentFolderType.getType(), loggedInUser);
        // moveDoc performs the permission and lock checks and the move, then reads the document
        // back.
        DocumentDO newDO = moveDoc(sessionId, documentPath, targetFolderPath, loggedInUser);
        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Same as moveDocument except for the reply marshaler.
     */
    public Document2SoapDO moveDocument2(String sessionId, String documentId, String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        // validate document id
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
        // validate target resource id
        FolderPath targetFolderPath = getFolderPath(targetFolderId, DocumentFolderType.getType(), loggedInUser);
        DocumentDO newDO = moveDoc(sessionId, documentPath, targetFolderPath, loggedInUser);
        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }


    /**
     * Third move variant. Unlike the other two, it rejects a move into the folder the document is
     * already in, and declares IllegalArgumentFault for that.
     */
    public Document3SoapDO moveDocument3(String sessionId, String documentId, String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // validate document id
        ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
        // validate target folder id
        FolderPath targetFolderPath = getFolderPath(targetFolderId, DocumentFolderType.getType(), loggedInUser);
        // Compares the document's current folder path with the resolved target using equals.
        if (documentPath.getFolderPath().equals(targetFolderPath))
        {
            throw new IllegalArgumentFault("targetFolderId",
                    "Cannot move the document to the same folder where it resides.");
        }
        DocumentDO newDO = moveDoc(sessionId, documentPath, targetFolderPath, loggedInUser);
        return (Document3SoapDO) Document3SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Shared move worker. It needs DELETE on the document, refuses documents that isLockedDocument
     * reports, needs CREATE_DOCUMENT on the target, moves, and reads the document back by target
     * folder plus the unchanged item name.
     */
    private DocumentDO moveDoc(String sessionId, ItemPath documentPath,
            FolderPath targetFolderPath, String loggedInUser) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE, loggedInUser);
            // also check for document locked and throw the SystemFault
            if(isLockedDocument(documentPath, loggedInUser))
            {
                // The message appends the document's item key string, fetched with a second
                // session key.
                throw new SystemFault("Unable to move 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) }).toString());
            }
            // The target permission is checked after the lock test, so a locked document is
            // reported before a missing target permission.
            checkPermission(targetFolderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT, loggedInUser);
            getDocMan().moveDocument(
                    documentPath, targetFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The read-back path is the target folder plus the original item name, which relies on
            // the move keeping the name.
            return getDocMan().getDocumentData(new ItemPath(targetFolderPath, documentPath.getItemName()),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidDocumentStatusException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDocumentStatusException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes a whole document. It needs DELETE and refuses a document that isLockedDocument
     * reports, checked in that order before the delete call.
     */
    public void deleteDocument(String sessionId, String documentId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE, loggedInUser);
            // also check for document locked and throw the SystemFault
            if(isLockedDocument(documentPath, loggedInUser))
            {
                // Reports the item key, as in moveDoc.
                throw new SystemFault("Unable to delete 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) }).toString());
            }
            getDocMan().deleteDocument(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * The three getDocumentData variants differ only in the reply marshaler. Note that the private
     * worker takes its arguments in the order documentId, version, sessionId, unlike the public
     * signature.
     */
    public DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault
    {
        DocumentDO documentData = getDocumentData(documentId, documentVersion, sessionId);
        return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    public Document2SoapDO getDocumentData2(String sessionId, String documentId, int documentVersion)
        throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault
    {
        DocumentDO documentData = getDocumentData(documentId, documentVersion, sessionId);
        return (Document2SoapDO) Document2SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    public Document3SoapDO getDocumentData3(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
            PermissionDeniedFault, SystemFault
    {
        DocumentDO documentData = getDocumentData(documentId, documentVersion, sessionId);
        return (Document3SoapDO) Document3SoapDOMarshaler.getInstance().rmiToSoap(documentData);
    }

    /**
     * Unnumbered update. It validates the request, checks EDIT, reads the stored document for its
     * lock and tags, works out allowForceUnlock (which this SOAP shape lacks), and passes the
     * merged object to the shared worker.
     */
    public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        // Only null skips the file-name and MIME checks. An empty fileId is still validated here
        // but is then treated by the worker as a request to remove the file.
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);

            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);
            // The stored document is read before conversion, so its lock holder, force-unlock flag
            // and tag ids can be merged into the update.
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // In this variant, editing a document locked by someone else needs FORCE_UNLOCK, with
            // no super-user exemption and no test of the stored allowForceUnlock flag.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()))
            {
                // check for force-unlock permission
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
                        loggedInUser);
            }

            DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            // If lockedBy changes (null to a user, a user to null, or one user to another),
            // allowForceUnlock becomes true exactly when the new lockedBy is non-null; otherwise
            // the stored flag is kept. Example: stored unlocked and request lockedBy=u1 gives
            // true; stored u1 and request null gives false.
            if(originalDocumentData.getLockedBy() == null ? documentData.getLockedBy() != null
                    : !originalDocumentData.getLockedBy().equals(documentData.getLockedBy()))
            {
                documentDO.setAllowForceUnlock(documentData.getLockedBy() != null);
            }
            else
            {
                documentDO.setAllowForceUnlock(originalDocumentData.getAllowForceUnlock());
            }
            // The stored tag ids are passed in, so the update keeps the document's existing tags
            // whatever the request holds.
            setDocumentData(documentDO, fileId, loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (WorkflowViolationFault fault)
        {
            // won't happen because we don't pass any flex-fields.
        }
    }

    /**
     * Second update shape, which carries its own lock flags. It rejects inconsistent flags, checks
     * EDIT, enforces the lock rule with a super-user exemption, and hands the converted object to
     * the shared worker with the stored tags.
     */
    public void setDocumentData2(String sessionId, Document2SoapDO documentData, String fileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        // A request that leaves the document unlocked may not set downloadRestricted or
        // allowForceUnlock.
        if (documentData.getLockedBy() == null)
        {
            if (documentData.getDownloadRestricted())
            {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock())
            {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);

            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // When another user holds the lock and the caller is not a super user: if the stored
            // document allows force unlock, the caller needs FORCE_UNLOCK; otherwise the edit is
            // refused outright.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()) && !isSuperUser(loggedInUser))
            {
                if (originalDocumentData.getAllowForceUnlock())
                {
                    checkPermission(documentPath,
                            DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK, loggedInUser);
                }
                else
                {
                    throw new PermissionDeniedFault("You do not have permission"
                            + " to edit a locked document.");
                }
            }

            // The request's own allowForceUnlock value is used as converted; no merge with the
            // stored flag happens in this variant.
            DocumentDO documentDO = (DocumentDO) Document2SoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            setDocumentData(documentDO, fileId, loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (WorkflowViolationFault fault)
        {
            // won't happen because we don't pass any flex-fields.
        }
    }

    /**
     * Same rules as setDocumentData2, but flex-field edits are possible, so WorkflowViolationFault
     * from the worker is declared and not swallowed.
     */
    public void setDocumentData3(String sessionId, Document3SoapDO documentData,
            String fileId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault, SystemFault,
            InvalidDocumentContentFault, WorkflowViolationFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        if (documentData.getLockedBy() == null)
        {
            if (documentData.getDownloadRestricted())
            {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock())
            {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);

            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Same lock rule as setDocumentData2.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()) && !isSuperUser(loggedInUser))
            {
                if (originalDocumentData.getAllowForceUnlock())
                {
                    checkPermission(documentPath,
                            DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK, loggedInUser);
                }
                else
                {
                    throw new PermissionDeniedFault("You do not have permission"
                            + " to edit a locked document.");
                }
            }

            DocumentDO documentDO = (DocumentDO) Document3SoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            setDocumentData(documentDO, fileId, loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Shared save step for the three setDocumentData variants. It clamps the version, stores or
     * clears the file, applies the attachment size rule to a new file, maps the status, restores
     * the stored tags and saves. Service exceptions are translated into the declared faults.
     */
    private void setDocumentData(
            DocumentDO documentDO, String fileId, String loggedInUser,
            Set<String> tagIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault,
            InvalidDocumentContentFault, PermissionDeniedFault,
            WorkflowViolationFault
    {
        // A negative current version in the request is raised to 0 before saving; for example -1
        // becomes 0. Non-negative values are kept.
        if (documentDO.getCurrentVersion() < 0)
        {
            documentDO.setCurrentVersion(0);
        }
    try
    {
        // A non-empty fileId stores the upload and replaces the file key and size. Null or empty
        // sets the file key to null.
        if (fileId != null && fileId.length() != 0) // setting file
        {
            documentDO.setFileKey(storeFile(fileId, loggedInUser));
            documentDO
                    .setFileSize(getStoredFileSize(documentDO.getFileKey(),
                            loggedInUser));
            StoredFileDO storedFile = new StoredFileDO();
            storedFile.setRawFileId(documentDO.getFileKey());
            storedFile.setFileName(documentDO.getFileName());
            storedFile.setMimeType(documentDO.getMimeType());
            storedFile.setFileSize(documentDO.getFileSize());
            StoredFileDO[] storedFileArr = {storedFile};
            // Same size rule as document creation, applied to the new file using the request's
            // file name and MIME type.
            if (getAttachment().checkAttachSizeRule(storedFileArr,
                DocManApplication.getName(), new UserSessionKey[] { createUserSessionKey(loggedInUser) }))
            {
                double defaultFileSize;
                defaultFileSize = SfConfiguration.getConfiguration().getDocumentMaxFileUploadSize();
                throw new IllegalArgumentFault("The uploaded file size exceeded the maximum allowed limit which is " + defaultFileSize + "MB");
            }
        }
        else
        // removing file
        {
            documentDO.setFileKey(null);
        }


        // The status is mapped through getVersionStatus with the document's own project path, so
        // "draft" may be saved as "Draft".
        documentDO.setStatus(getVersionStatus(documentDO.getPath().getProjectPathString(), documentDO.getStatus(), createUserSessionKey(loggedInUser)));

        documentDO.setTagIds(tagIds);

        getDocMan().setDocumentData(documentDO,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    }
    catch (VersionMismatchException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("VersionMismatchException: ", e);
        }
        throw new VersionMismatchFault(e);
    }
    catch (NoSuchObjectException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("NoSuchObjectException: ", e);
        }
        throw new NoSuchObjectFault(e);
    }
    catch (InvalidUsernameException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidUsernameException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (FieldException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("FieldException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (DocumentFieldRequiredException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("DocumentFieldRequiredException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (FieldValueLengthException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("FieldValueLengthException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidDocumentContentException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentContentException: ", e);
        }
        throw new InvalidDocumentContentFault(e);
    }
    catch (InvalidDocumentAssociationException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentAssociationException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidDocumentAssociationStatusException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentAssociationStatusException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (PermissionDeniedException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("PermissionDeniedException: ", e);
        }
        throw new PermissionDeniedFault(e);
    }
    catch (InvalidFieldValueException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidFieldValueException: ", e);
        }
        // The fault carries the status as already mapped, since the status lookup itself raises
        // IllegalArgumentFault and this exception comes from the save call.
        throw new IllegalArgumentFault(documentDO.getStatus());
    }
    catch (TransitionViolationException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("TransitionViolationException: ", e);
        }
        // Uses the converted object's flex fields to choose the fault: none present gives
        // IllegalArgumentFault, otherwise WorkflowViolationFault.
        if (documentDO.getFlexFields() == null)
        {
            throw new IllegalArgumentFault(e);
        }
        throw new WorkflowViolationFault(e);
    }
    catch (InvalidTagException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InavlidTagException: ", e);
        }
        throw new SystemFault(e);
    }
}

    /**
     * Unnumbered update that also links an associated object. The validation, lock rule and
     * allowForceUnlock merge match setDocumentData; the save goes through the association worker.
     */
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData,
            String fileId, String associationId, String associationComment)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);

            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Same lock rule as setDocumentData, with no super-user exemption.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()))
            {
                // check for force-unlock permission
                checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
                        loggedInUser);
            }

            DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            // Same allowForceUnlock derivation as setDocumentData: a changed lockedBy sets the
            // flag to whether the new holder is non-null, and an unchanged one keeps the stored
            // flag.
            if(originalDocumentData.getLockedBy() == null ? documentData.getLockedBy() != null
                    : !originalDocumentData.getLockedBy().equals(documentData.getLockedBy()))
            {
                documentDO.setAllowForceUnlock(documentData.getLockedBy() != null);
            }
            else
            {
                documentDO.setAllowForceUnlock(originalDocumentData.getAllowForceUnlock());
            }
            setDocumentDataWithAssociation(documentDO, fileId, associationId, associationComment, loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (WorkflowViolationFault fault)
        {
            // cannot happen, as we don't pass any flex-fields.
        }
    }

    /**
     * Second-shape counterpart of setDocumentDataWithAssociation, with the same lock-flag checks
     * and lock rule as setDocumentData2.
     */
    public void setDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData,
            String fileId, String associationId, String associationComment)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }
        if (documentData.getLockedBy() == null)
        {
            if (documentData.getDownloadRestricted())
            {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock())
            {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);

            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Super users and the lock holder skip the lock rule entirely.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()) && !isSuperUser(loggedInUser))
            {
                if (originalDocumentData.getAllowForceUnlock())
                {
                    checkPermission(documentPath,
                            DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK, loggedInUser);
                }
                else
                {
                    throw new PermissionDeniedFault("You do not have permission"
                            + " to edit a locked document.");
                }
            }

            DocumentDO documentDO = (DocumentDO) Document2SoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            setDocumentDataWithAssociation(documentDO, fileId, associationId, associationComment, loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (WorkflowViolationFault fault)
        {
            // cannot happen, as we don't pass any flex-fields.
        }

    }

    /**
     * Third-shape association update. It follows setDocumentDataWithAssociation2 but lets
     * WorkflowViolationFault reach the caller.
     */
    public void setDocumentDataWithAssociation3(String sessionId, Document3SoapDO documentData,
            String fileId, String associationId, String associationComment)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault, WorkflowViolationFault
    {
        validateString("title", documentData.getTitle());
        validateString("status", documentData.getStatus());
        if (fileId != null) // setting file
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }
        if (documentData.getLockedBy() == null)
        {
            if (documentData.getDownloadRestricted())
            {
                throw new IllegalArgumentFault("downloadRestricted",
                        "downloadRestricted cannot be set to true, when lockedBy is null");
            }
            if (documentData.getAllowForceUnlock())
            {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when lockedBy is null");
            }
        }

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT, loggedInUser);

            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()) && !isSuperUser(loggedInUser))
            {
                if (originalDocumentData.getAllowForceUnlock())
                {
                    checkPermission(documentPath,
                            DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK, loggedInUser);
                }
                else
                {
                    throw new PermissionDeniedFault("You do not have permission"
                            + " to edit a locked document.");
                }
            }

            DocumentDO documentDO = (DocumentDO) Document3SoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            setDocumentDataWithAssociation(documentDO, fileId, associationId, associationComment,
                    loggedInUser, originalDocumentData.getTagIds());
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);

        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Association save worker. The association id is resolved and view-checked first, with no
     * empty-id shortcut as in creation. Then come the version clamp, the file store or clear, the
     * status mapping and the stored tags, and finally setDocumentDataWithAssociation. No
     * attachment size rule is applied in this path.
     */
    private void setDocumentDataWithAssociation(
            DocumentDO documentDO, String fileId, String associationId, String associationComment,
            String loggedInUser, Set<String> tagIds)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, VersionMismatchFault, SystemFault, InvalidDocumentContentFault,
            InvalidAssociationFault, WorkflowViolationFault
    {
    try
    {

        // The id is resolved unconditionally; whatever getObjectKey raises for a bad id is
        // translated by the catch blocks below.
        ObjectKey associationKey = getCoreService().getObjectKey(associationId,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        boolean checkView = checkPermissionForView(createUserSessionKey(loggedInUser),
                loggedInUser, associationKey);
        if (!checkView)
        {
            // A missing view permission on the associated object is reported as NoSuchObjectFault,
            // while resolution errors become InvalidAssociationFault.
            throw new NoSuchObjectFault(
                    "Associated Object does not have view Permission");
        }

        if (documentDO.getCurrentVersion() < 0)
        {
            documentDO.setCurrentVersion(0);
        }

        // Same file rule as setDocumentData: a non-empty fileId stores the upload, while null or
        // empty clears the file key.
        if (fileId != null && fileId.length() != 0) // setting file
        {
            documentDO.setFileKey(storeFile(fileId, loggedInUser));
            documentDO.setFileSize(getStoredFileSize(documentDO.getFileKey(), loggedInUser));
        }
        else
        // removing file
        {
            documentDO.setFileKey(null);
        }

        documentDO.setStatus(getVersionStatus(documentDO.getPath().getProjectPathString(), documentDO.getStatus(), createUserSessionKey(loggedInUser)));

        documentDO.setTagIds(tagIds);

        getDocMan().setDocumentDataWithAssociation(documentDO,
                associationKey, associationComment,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    }
    catch (VersionMismatchException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("VersionMismatchException: ", e);
        }
        throw new VersionMismatchFault(e);
    }
    catch (NoSuchObjectException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("NoSuchObjectException: ", e);
        }
        throw new NoSuchObjectFault(e);
    }
    catch (InvalidUsernameException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidUsernameException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (FieldValueLengthException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("FieldValueLengthException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidDocumentContentException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentContentException: ", e);
        }
        throw new InvalidDocumentContentFault(e);
    }
    catch (InvalidDocumentAssociationException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentAssociationException: ", e);
        }
        throw new InvalidAssociationFault(e);
    }
    catch (InvalidDocumentAssociationStatusException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidDocumentAssociationStatusException: ", e);
        }
        throw new InvalidAssociationFault(e);
    }
    catch (PermissionDeniedException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("PermissionDeniedException: ", e);
        }
        throw new PermissionDeniedFault(e);
    }
    catch (FieldException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("FieldException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (DocumentFieldRequiredException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("DocumentFieldRequiredException: ", e);
        }
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidFieldValueException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InvalidFieldValueException: ", e);
        }
        throw new IllegalArgumentFault(documentDO.getStatus());
    }
    catch (TransitionViolationException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("TransitionViolationException: ", e);
        }
        // As in setDocumentData, the flex fields on the converted object decide between
        // IllegalArgumentFault and WorkflowViolationFault.
        if (documentDO.getFlexFields() == null)
        {
            throw new IllegalArgumentFault(e);
        }
        throw new WorkflowViolationFault(e);
    }
    catch (InvalidTagException e)
    {
        if (smLogger.isDebugEnabled())
        {
            smLogger.error("InavlidTagException: ", e);
        }
        throw new SystemFault(e);
    }
}

    /**
     * Returns an id through which a document version's file can be fetched. VIEW is checked here,
     * then the version is read and must have a file key. A FileObject is registered with file
     * storage for the user, and its id is returned.
     */
    public String getDocumentFileId(String sessionId, String documentId, int documentVersion)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            // Because FileStorage.SoapDO returns file descriptor and
            // not an open input stream, the permission is checked by the
            // consumer whenever it attempts to open the input stream.
            // For documents, we need to check permission here itself, at
            // Document level.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The document must resolve as a document item before the view check.
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW, loggedInUser);
            // Reads the requested version; an unknown version surfaces as
            // NoSuchVersionedObjectException and becomes NoSuchVersionFault.
            DocumentDO documentData = getDocMan().getDocumentData(documentPath, documentVersion,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // A document without a stored file, for example one created from a URL, ends here with
            // SystemFault.
            if (documentData.getFileKey() == null)
            {
                throw new SystemFault("This document does not have an associated stored file");
            }

            // The FileObject carries the document id and the VIEW operation along with the file
            // key.
            FileObject fileObject = new FileObject(documentData.getFileKey(), 3);
            fileObject.setObjectId(documentId);
            fileObject.setViewOperation(DocumentType.CATEGORY_VIEW.VIEW);
            // Registered under the user name with a UserTokenKey rather than the session keys used
            // elsewhere.
            getFileStorageService().putFileObject(loggedInUser, fileObject.getId(),
                    fileObject, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
            return fileObject.getId();
        }
        catch (NoSuchVersionedObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchVersionedObjectException: ", e);
            }
            throw new NoSuchVersionFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns true if the document is locked by another user and may not be force-unlocked
     * by the logged in user.
     */
    private boolean isLockedDocument(ItemPath documentPath, String loggedInUser)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault
    {
        // Reads the current document data with a fresh session key to inspect its lock.
        try
        {
            DocumentDO originalDocumentData = getDocMan().getDocumentData(documentPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The result is true only when another user holds the lock, the caller is not a super
            // user and the stored document does not allow force unlock. When force unlock is
            // allowed, false is returned once the FORCE_UNLOCK check passes.
            if (originalDocumentData.getLockedBy() != null
                    && !loggedInUser.equals(originalDocumentData.getLockedBy()) && !isSuperUser(loggedInUser))
            {
                if (originalDocumentData.getAllowForceUnlock())
                {
                    checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
                            loggedInUser);
                    return false;
                }
                return true;
            }
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        // An unlocked document, or one locked by the caller, falls through to false.
        return false;
    }

    /**
     * Lists a document's versions in the second SOAP shape; includeDeletedVersions is forwarded
     * unchanged to the service.
     */
    public Document2SoapList getDocumentVersions(String sessionId, String documentId,
            boolean includeDeletedVersions) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
            // The null argument is forwarded unchanged, as in validateVersions.
            DocumentList documentList = getDocMan().listDocumentVersions(
                    documentPath, null, includeDeletedVersions,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (Document2SoapList) Document2SoapListMarshaler.getInstance().rmiToSoap(documentList);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes selected versions of a document. It needs DELETE, refuses documents that
     * isLockedDocument reports, validates the version numbers against the existing versions, then
     * deletes.
     */
    public void deleteDocumentByVersions(String sessionId, String documentId, int[] versionNumbers)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, SystemFault, SearchQuerySyntaxFault,
            CannotDeleteDocumentVersionFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE, loggedInUser);
            // also check for document locked and throw the SystemFault
            if(isLockedDocument(documentPath, loggedInUser))
            {
                // Reports the item key, as in moveDoc.
                throw new SystemFault("Unable to delete the versions of a 'locked' document(s): "
                        + getCoreService().getItemKey(documentPath,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) }).toString());
            }
            // The validated list comes back sorted in ascending order, and the caller's array is
            // sorted in place as a side effect.
            List<Integer> validatedVersions = validateVersions(documentPath, versionNumbers, loggedInUser);
            getDocMan().deleteDocumentVersions(documentPath, validatedVersions,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (CannotDeleteDocumentVersionException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDeleteDocumentVersionException: ", e);
            }
            throw new CannotDeleteDocumentVersionFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Adds a text field to the project's document root by delegating to addField. It wraps
     * defaultValue in a one-element array, so a null default becomes [null], and passes null field
     * values.
     */
    public void addTextField(String sessionId, String projectId, String fieldName,
            int displayColumns, int displayLines, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, projectId, fieldName, FieldDisplayType.TEXT, displayColumns,
                displayLines, isRequired, isDisabled, isHiddenOnCreate, null, new String[] { defaultValue }, helpText, pattern);
    }

    /**
     * Adds a dropdown field that depends on a parent field. ADMIN on the project root is checked
     * before the parent id test. The required, disabled and hidden-on-create flags are copied from
     * the parent rather than taken as arguments, and the field gets no defaults.
     */
    public void addSingleSelectChildField(String sessionId, String projectId, String fieldName,
            String[] fieldValues, String parentFieldId,
            SoapNamedValues parentChildFieldValueMap, String helpText) throws NoSuchObjectFault,
            InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        // Both strings are validated before the session check.
        validateString("projectId", projectId);
        validateString("fieldName", fieldName);

        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // Fields always attach to the project's "docman.root" folder, so the id given is a
            // project id, not a folder id.
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The root key's GUID is resolved back into a folder path so that the ADMIN check runs
            // on the root folder.
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // Checked after the permission check, so a caller without ADMIN gets
            // PermissionDeniedFault even when the parent id is missing.
            if (StringUtil.isEmpty(parentFieldId))
            {
                throw new IllegalArgumentFault("Parent field id must be specified.");
            }
            if (parentChildFieldValueMap != null)
            {
                // verify that values set in ParentChildFieldValueMap are same
                // as field values
                String[] mapChildValues = parentChildFieldValueMap.getValues();
                // The map's values and fieldValues are compared as sets, so order and duplicates
                // are ignored. Example: map values [a, b, b] and field values [b, a] match, while
                // [a, c] against [a, b] fails.
                Set<String> childValueSet = new HashSet<String>(Arrays.asList(mapChildValues));
                Set<String> givenValueSet = new HashSet<String>(Arrays.asList(fieldValues));
                if (!childValueSet.equals(givenValueSet))
                {
                    throw new IllegalArgumentFault("Values in ParentChildFieldValueMap must match given field values.");
                }
            }
            FieldDO parentFieldDO = ServiceUtil.getFieldService().getFieldData(new FieldKey(parentFieldId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The marshaler receives the map, which may be null, together with the parent field's
            // definition.
            FieldValueHierarchyHelper fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(parentChildFieldValueMap, parentFieldDO);
            // A dropdown with -1 for both display sizes and an empty default array; fvhh fills the
            // hierarchy slot that addField leaves null.
            getDocMan().addField((DocumentFolderKey) folderKey, fieldName, FieldDisplayType.DROPDOWN, -1, -1,
                    parentFieldDO.getIsRequired(),
                    parentFieldDO.getIsDisabled(),
                    parentFieldDO.getIsHiddenOnCreate(), fieldValues,
                    new String[0], helpText, fvhh, null,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }

    /**
     * Delegates to addField as a dropdown with -1 for both display sizes, wrapping the single
     * default in a one-element array.
     */
    public void addSingleSelectField(String sessionId, String projectId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String defaultValue, String helpText) throws NoSuchObjectFault,
            InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, projectId, fieldName, FieldDisplayType.DROPDOWN, -1, -1, isRequired,
                isDisabled, isHiddenOnCreate, fieldValues, new String[] { defaultValue }, helpText, null);
    }

    /**
     * Delegates to addField as a multi-select, with -1 columns, displayLines as rows and the
     * defaults array as given.
     */
    public void addMultiSelectField(String sessionId, String projectId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, projectId, fieldName, FieldDisplayType.MULTISELECT, -1, displayLines,
                isRequired, isDisabled, isHiddenOnCreate, fieldValues, defaultValues, helpText, null);
    }

    /**
     * Adds a user-select field. The session is validated outside the try block. Default usernames
     * are converted to user keys through TrackerSoapUtil before the field is added, and a rejected
     * user filter becomes IllegalArgumentFault.
     */
    public void addUserSelectField(String sessionId, String projectId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        validateString("projectId", projectId);
        validateString("fieldName", fieldName);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // Conversion runs after the ADMIN check, so an unknown default user is only reached by
            // permitted callers.
            UserKey[] userKeys = TrackerSoapUtil.convUsernameToUserId(
                    createUserSessionKey(loggedInUser), defaultValues);
            getDocMan().addUserField((DocumentFolderKey) folderKey, fieldName, displayLines, isRequired,
                    isDisabled, isHiddenOnCreate, userKeys, userFilter,
                    helpText, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldUserFilterException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
    }

    /**
     * Adds a date field to the project root after the ADMIN check. It takes no values or defaults,
     * but shares addField's mapping of field exceptions to FaultSummary codes.
     */
    public void addDateField(String sessionId, String projectId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        validateString("projectId", projectId);
        validateString("fieldName", fieldName);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            getDocMan().addDateField((DocumentFolderKey) folderKey, fieldName, isRequired,
                    isDisabled, isHiddenOnCreate, helpText, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Shared adder for the text, single-select and multi-select fields. It resolves the project's
     * root folder, checks ADMIN on it and calls addField. Each field-validation exception maps to
     * a specific FaultSummary code, so callers can tell duplicate values, missing required values,
     * bad defaults and flag conflicts apart.
     */
    private void addField(String sessionId, String projectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        validateString("projectId", projectId);
        validateString("fieldName", fieldName);
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // The hierarchy-helper slot that addSingleSelectChildField fills is null here; the
            // pattern is used by text fields, and the other wrappers pass null.
            getDocMan().addField((DocumentFolderKey) folderKey, fieldName, fieldType, displayColumns,
                    displayRows, isRequired, isDisabled, isHiddenOnCreate, fieldValues, defaultFieldValues,
                    helpText, null, pattern, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }

    /**
     * Returns the project root's field definitions, converted one by one. A null result from the
     * field service becomes a null reply rather than an empty array.
     */
    public DocumentFolderFieldSoapDO[] getFields(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FieldDO[] fieldDO = verifyAndGetFields(projectId, loggedInUser);
            ArrayList soapFields = new ArrayList();
            if (fieldDO == null)
            {
                return null;
            }
            for (int i = 0; i < fieldDO.length; i++)
            {
                FieldDO fieldData = fieldDO[i];
                // A marshaler instance with a session key is fetched for each field.
                soapFields.add(DocumentFolderFieldSoapDOMarshaler.getInstance(
                        createUserSessionKey(loggedInUser)).rmiToSoap(fieldData));
            }
            return (DocumentFolderFieldSoapDO[]) soapFields.toArray(new DocumentFolderFieldSoapDO[0]);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Resolves the project's "docman.root" folder, checks VIEW on it and returns all its fields.
     * NoSuchObjectException is declared rather than caught, leaving the translation to getFields.
     */
    private FieldDO[] verifyAndGetFields(String projectId, String loggedInUser)
            throws InvalidSessionFault, NoSuchObjectFault, NoSuchObjectException,
            PermissionDeniedFault, SystemFault
    {
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        FolderKey folderKey = getDocMan().getDocumentFolderKey(
                projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
        checkPermission(folderPath, DocumentFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
        return ServiceUtil.getFieldService().getAllFields(
                folderKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    }

    /**
     * Updates an existing field. The stored field is loaded first, so ADMIN is checked on the
     * folder it actually belongs to. The marshaler receives that folder path, folder id and member
     * name, and a hierarchy helper is built only if the converted field has a parent.
     */
    public void setField(String sessionId, DocumentFolderFieldSoapDO fieldData)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {
        validateString("name", fieldData.getName());
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FieldService fieldService = ServiceUtil.getFieldService();
            FieldDO fieldDO = fieldService.getFieldData(new FieldKey(fieldData.getId()),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = fieldDO.getFolderPath();
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // Replaces the caller's id with the GUID of the loaded field's key before conversion.
            fieldData.setId(fieldDO.getId().getGuid());

            // These entries supply context the SOAP object does not carry; the marshaler reads
            // them by these exact keys.
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", fieldDO.getFolderId().getGuid());
            additionalInfo.put("memberName", fieldDO.getMemberName());
            DocumentFolderFieldSoapDOMarshaler marshaler = (DocumentFolderFieldSoapDOMarshaler) DocumentFolderFieldSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser));
            FieldDO rmiDO = (FieldDO) marshaler.soapToRmi(fieldData, additionalInfo);
            FieldValueHierarchyHelper fvhh = null;
            // Without a parent field, fvhh stays null and the parent-child value map in the
            // request is not used.
            if (rmiDO.getParentField() != null)
            {
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(fieldData.getParentChildFieldValueMap(), rmiDO.getParentField());
            }
            getDocMan().setFieldData(rmiDO, fvhh,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            // Disabling a reserved field and disabling a field whose value is in use are both
            // reported as operation faults with different codes.
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        }
        catch (FieldValueInUseException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueInUseException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldUserFilterException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            throw new DependencyViolationFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
        catch (InvalidParentFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidParentFieldException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        }
    }

    /**
     * Deletes a field after the ADMIN check on the field's own folder; a field that the service
     * refuses to delete becomes InvalidOperationFault.
     */
    public void deleteField(String sessionId, String fieldId) throws NoSuchObjectFault,
            InvalidSessionFault, PermissionDeniedFault, InvalidOperationFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // A null id, or one not starting with the field type's prefix, is rejected before any
            // lookup.
            if (fieldId == null || !fieldId.startsWith(FieldType.getType().getPrefix()))
            {
                throw new NoSuchObjectFault("invalid field Id");
            }
            FieldService fieldService = ServiceUtil.getFieldService();
            FieldDO fieldDO = fieldService.getFieldData(new FieldKey(fieldId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            checkPermission(fieldDO.getFolderPath(), DocumentFolderType.CATEGORY_ADMIN.ADMIN,
                    loggedInUser);
            getDocMan().deleteField(new FieldKey(fieldId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (CannotDeleteFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDeleteFieldException: ", e);
            }
            throw new InvalidOperationFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Adds a layout separator to the project root. The session is validated outside the try block.
     * ADMIN is checked before separatorType is validated, and the new layout entry is created with
     * a null field and the type "separator".
     */
    public void addSeparator(String sessionId, String projectId, String separatorType,
            String separatorLabel) throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try
        {
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            checkPermission(getFolderPath(folderKey.getGuid(), loggedInUser),
                DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // Only the exact strings "rowSeparator", "columnSeparator" and "sectionSeparator" are
            // accepted, even though the message names constants.
            if (!"rowSeparator".equals(separatorType) &&
                    !"columnSeparator".equals(separatorType) &&
                    !"sectionSeparator".equals(separatorType))
            {
                throw new IllegalArgumentFault("separatorType must be either " +
                        "OrderedDocumentFolderFieldSoapRow.ROW_SEPARATOR, " +
                        "OrderedDocumentFolderFieldSoapRow.COLUMN_SEPARATOR " +
                        "or OrderedDocumentFolderFieldSoapRow.SECTION_SEPARATOR ");
            }

            ServiceUtil.getFolderLayoutService().createFolderLayout(
                    folderKey, null, separatorType, separatorLabel, "separator",
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Deletes a separator after four checks in order: the layout exists, its folder is a document
     * folder, the caller has ADMIN there, and its field type is "separator". Field layouts are
     * refused, so fields must be removed through deleteField.
     */
    public void deleteSeparator(String sessionId, String layoutId) throws NoSuchObjectFault,
            InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
            InvalidOperationFault, SystemFault
    {
        validateString("layoutId", layoutId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        FolderLayoutKey folderLayoutKey = new FolderLayoutKey(layoutId);
        FolderLayoutDO folderLayoutDO = null;

        try
        {
            folderLayoutDO = ServiceUtil.getFolderLayoutService().getFolderLayoutData(
                    folderLayoutKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Only the lookup is inside the try block; later faults come straight from the
            // helpers.
            throw new NoSuchObjectFault(e);
        }

        FolderKey folderKey = folderLayoutDO.getFolderKey();
        // A layout attached to any other kind of folder is rejected before the permission check.
        if (!(folderKey instanceof DocumentFolderKey))
        {
            throw new IllegalArgumentFault("The layoutId " + layoutId +
                    " does not belong to the project's document root folder.");
        }

        checkPermission(getFolderPath(folderKey.getGuid(), loggedInUser),
            DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        if (!"separator".equals(folderLayoutDO.getFieldType()))
        {
            throw new IllegalArgumentFault("Given layoutId " +layoutId+
                    " is not for a separator.");
        }

        ServiceUtil.getFolderLayoutService().deleteFolderLayout(
                folderLayoutKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

    }

    /**
     * Returns the project root's fields and separators in display order, after VIEW on the root. A
     * null layout list gives a null reply.
     */
    public OrderedDocumentFolderFieldSoapList getOrderedDocumentFields(String sessionId,
            String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_VIEW.VIEW, loggedInUser);

            List folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(
                    folderKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            if (folderLayoutList == null)
            {
                return null;
            }

            return (OrderedDocumentFolderFieldSoapList) OrderedDocumentFolderFieldSoapListMarshaler.getInstance(
                    createUserSessionKey(loggedInUser)).rmiToSoap(folderLayoutList);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Reorders the root's layout entries. A null array is rejected, an empty array returns without
     * changes, and otherwise the number of ids must equal the number of existing entries. Each
     * listed entry's display order becomes its index in the array.
     */
    public void reorderDocumentFields(String sessionId, String projectId,
            String[] layoutIds) throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if (layoutIds == null)
        {
            throw new IllegalArgumentFault("layoutIds are not set.");
        }
        if (layoutIds.length == 0)
        {
            // Returns before the session is used for anything else, so no permission check is
            // made.
            return;
        }

        try
        {
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            FolderKey folderKey = getDocMan().getDocumentFolderKey(
                    projectPath.getProjectPathString(), "docman.root", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            FolderPath folderPath = getFolderPath(folderKey.getGuid(), loggedInUser);
            checkPermission(folderPath, DocumentFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            List folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(folderKey,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Only the count is compared, not the ids themselves.
            if (folderLayoutList.size() != layoutIds.length)
            {
                throw new IllegalArgumentFault("Number of layoutIds (" +
                    layoutIds.length + ") doesn't match the number of document fields " +
                    "and separators (" + folderLayoutList.size() + ") in the given project.");
            }

            Map idFolderLayoutDOMap = new HashMap(folderLayoutList.size());
            Iterator itr = folderLayoutList.iterator();
            while (itr.hasNext())
            {
                FolderLayoutDO folderLayoutDO = (FolderLayoutDO) itr.next();
                idFolderLayoutDOMap.put(folderLayoutDO.getKey().getGuid(), folderLayoutDO);
            }

            // Ids not found in the map are skipped, and a repeated id keeps its last index.
            // Example: entries A, B, C with ids [C, A, B] give C=0, A=1, B=2; with ids [C, C, A],
            // C=1, A=2 and B keeps its old order.
            for (int i = 0; i < layoutIds.length; i++)
            {
                String id = layoutIds[i];
                FolderLayoutDO folderLayoutDO = (FolderLayoutDO) idFolderLayoutDOMap.get(id);
                if (folderLayoutDO != null)
                {
                    folderLayoutDO.setDisplayOrder(i);
                }
            }
            // The whole list, including entries left unchanged, is saved back.
            ServiceUtil.getFolderLayoutService().setFolderLayout(folderKey,
                    folderLayoutList, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Checks a version list before deletion and returns it sorted. A null or empty list fails,
     * duplicates fail, and every number must match a non-deleted version. Example: existing [1, 2,
     * 3] and request [3, 1] return [1, 3]; request [2, 5] fails naming 5.
     */
    private List<Integer> validateVersions(ItemPath documentPath, int[] versionNumbers,
            String loggedInUser)
            throws IllegalArgumentFault, SearchQuerySyntaxFault, InvalidSessionFault,
            PermissionDeniedFault
    {

        if (versionNumbers == null || versionNumbers.length == 0)
        {
            throw new IllegalArgumentFault("Invalid version numbers.");
        }
        // Sorting in place changes the caller's array. It also brings equal numbers together, so
        // comparing neighbours is enough; for example [3, 1, 3] becomes [1, 3, 3] and fails.
        Arrays.sort(versionNumbers);
        for (int i = 1; i < versionNumbers.length; i++)
        {
            if (versionNumbers[i] == versionNumbers[i - 1])
            {
                throw new IllegalArgumentFault("Given version numbers contain duplicates.");
            }
        }

        DocumentList<DocumentRow> docVersions = null;
        try
        {
            // false excludes deleted versions, so a version that is already deleted counts as
            // invalid here.
            docVersions = getDocMan().listDocumentVersions(documentPath, null, false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }

        ArrayList<Integer> docVersionNumbers = new ArrayList<Integer>();
        for (DocumentRow document : docVersions)
        {
            docVersionNumbers.add(document.getVersionNumber());
        }

        List<Integer> validVersionNumbers = new ArrayList<Integer>();
        StringBuilder invalidVersionNumbers = new StringBuilder();
        for (int i = 0; i < versionNumbers.length; i++)
        {
            // The int is autoboxed to Integer, so contains compares values.
            if (docVersionNumbers.contains(versionNumbers[i]))
            {
                validVersionNumbers.add(versionNumbers[i]);
            }
            else
            {
                invalidVersionNumbers.append(versionNumbers[i])
                        .append(i < versionNumbers.length ? ", " : "");
            }
        }
        // Any collected invalid number fails the whole request, so nothing is deleted when one
        // number is wrong.
        if (!StringUtil.isEmptyContents(invalidVersionNumbers.toString()))
        {
            throw new IllegalArgumentFault("Invalid document version numbers:"
                    + invalidVersionNumbers.toString());
        }
        return validVersionNumbers;
    }

    /**
     * Looks up the "view.view" operation on the target's own object type, through a deprecated
     * finder, and asks the access-control service whether the user holds it on that object.
     */
    private boolean checkPermissionForView(UserSessionKey sessionKey, String username,
            ObjectKey targetKey) throws InvalidUsernameException
    {
        ObjectType objectType = targetKey.getObjectType();
        @SuppressWarnings("deprecation")
        Operation operation = objectType.findOperationByName("view.view");
        boolean hasViewPermission = getAccessControlService().hasPermission(username, operation,
                targetKey, new UserSessionKey[] { sessionKey });
        return hasViewPermission;
    }

    /**
     * Validates the six strings of an upload create in a fixed order, so the first failing name is
     * the one reported.
     */
    private void validateCreateDocument(String title, String description, String status,
            String fileName, String mimeType, String fileId)
            throws IllegalArgumentFault
    {
        validateString("title", title);
        validateString("description", description);
        validateString("status", status);
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);
    }

    /**
     * URL counterpart of validateCreateDocument, validating fileUrl in place of the file name,
     * MIME type and file id.
     */
    private void validateCreateDocumentWithUrl(String title, String description, String status,
            String fileUrl)
            throws IllegalArgumentFault
    {
        validateString("title", title);
        validateString("description", description);
        validateString("status", status);
        validateString("fileUrl", fileUrl);
    }

    /**
     * Either flag needs createLocked. Example: createLocked=false with allowForceUnlock=true
     * fails, while createLocked=true accepts any combination.
     */
    private void validateLockAttributes(boolean createLocked, boolean createDownloadRestricted,
            boolean allowForceUnlock) throws IllegalArgumentFault
    {
        if (!createLocked)
        {
            if (createDownloadRestricted)
            {
                throw new IllegalArgumentFault("createDownloadRestricted",
                        "createDownloadRestricted cannot be set to true, when createLocked is false");
            }
            if (allowForceUnlock)
            {
                throw new IllegalArgumentFault("allowForceUnlock",
                        "allowForceUnlock cannot be set to true, when createLocked is false");
            }
        }
    }

    /**
     * Shared read for the three getDocumentData variants: it resolves the document, checks VIEW
     * and fetches the requested version, mapping an unknown version to NoSuchVersionFault.
     */
    private DocumentDO getDocumentData(String documentId, int documentVersion,
            String sessionId) throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath documentPath = getItemPath(documentId, DocumentType.getType(), loggedInUser);
            checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW, loggedInUser);
            return getDocMan().getDocumentData(
                    documentPath, documentVersion, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchVersionedObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchVersionedObjectException: ", e);
            }
            throw new NoSuchVersionFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }
}
