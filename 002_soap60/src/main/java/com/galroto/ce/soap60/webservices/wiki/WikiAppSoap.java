/*
 * Exposes wiki page operations as a SOAP service by turning session ids into users, checking
 * access and calling the wiki backend. Most methods follow the same path: validate arguments,
 * resolve the session to a username, resolve a project or item path, check a wiki operation on
 * that path, then call getWiki() with a one-element UserSessionKey array built for that user. Page
 * text is not sent to the backend inline; it is stored as a file, and the page record carries that
 * file's key and size. Results pass through the SOAP marshalers, and backend exceptions are
 * rethrown as SOAP faults.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.wiki.SfLinkVerifier;
import com.jalvinex.sf.common.wiki.WikiContext;
import com.jalvinex.sf.common.wiki.WikiContextImpl;
import com.jalvinex.sf.common.wiki.WikiEngine;
import com.jalvinex.sf.common.wiki.WikiHelper;
import com.jalvinex.sf.common.wiki.WikiTranslator;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.wiki.WikiPageDO;
import com.jalvinex.sf.server.services.wiki.WikiPageList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.WikiAppFolderType;
import com.jalvinex.sf.server.types.WikiApplication;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageType;

/**
 * Implementation of {@link IWikiAppSoap}
 */
public class WikiAppSoap extends WebService implements IWikiAppSoap {

    /**
     * Shared by every method; each use sits behind an isDebugEnabled check but logs at error
     * level, so exceptions turned into faults are only logged when debug logging is on.
     */
    private static final Logger smLogger =
            Logger.getLogger(WikiAppSoap.class);

    /**
     * Creates a page in a project's wiki from raw text and returns the marshaled page with the
     * same text attached. Name and text are checked before the session, so bad input is rejected
     * even when the session id is not valid.
     */
    public WikiPageSoapDO createWikiPage(
        String sessionId,
        String projectId,
        String name,
        String wikiText,
        String versionComment)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {

        // Validate values
        validateWikiPageName("name", name);
        // The text is validated here because it is stored as a file before the page record is
        // created.
        validateString("wikiText", wikiText);


        // Validation above sits outside this block; backend exceptions raised inside it are
        // rethrown as the matching SOAP faults.
        try {
            // Get user
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Get Project path
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

            // Get wiki folder path
            FolderPath folderPath = WikiApplication.getApplicationFolder(projectPath);

            // Verify permission
            Operation operation = WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE;
            // The check is on the project's wiki application folder rather than a page path,
            // because the page does not exist yet.
            checkPermission(folderPath, operation, loggedInUser);

            // Store text file
            GuidKey fileKey = storeTextFile(wikiText, loggedInUser);

            // Create wiki page
            WikiPageDO wikiPageData =
                getWiki().createWikiPage(new ProjectKey(projectId), name, name, versionComment,
                            fileKey, getStoredFileSize(fileKey, loggedInUser),
                            null,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Convert
            WikiPageSoapDO wikiPageSoapData =
                (WikiPageSoapDO) WikiPageSoapDOMarshaler.getInstance().rmiToSoap(wikiPageData);
            // The text comes from the request argument rather than being read back from the stored
            // file, which saves a storage round trip.
            wikiPageSoapData.setWikiText(wikiText);

            return wikiPageSoapData;
        } catch (IllegalArgumentException e) {
            // This guard and those like it below log at error level, but only while debug logging
            // is enabled.
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);

            // Argument errors raised by the backend during creation reach the caller as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            // Raised when the project or a referenced object cannot be found.
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ObjectAlreadyExistsException: ", e);

            // Reported to the caller as its own fault, ObjectAlreadyExistsFault, rather than a
            // generic system fault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes one page by id after checking the DELETE operation on the page's own item path.
     * There is no argument validation before the session check.
     */
    public void deleteWikiPage(
        String sessionId,
        String wikiPageId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            // Get user
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Verify permission
            ItemPath wikiPagePath =
               getItemPath(wikiPageId, WikiPageType.getType(), loggedInUser);
            // The page id is resolved to an item path with the wiki page type first, so the delete
            // right is checked on that specific page.
            Operation operation = WikiPageType.CATEGORY_DELETE.DELETE;
            // The check must pass before the backend delete call below runs.
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Delete wiki page
            getWiki().deleteWikiPage(new WikiPageKey(wikiPageId),
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns one page's data together with its text, which is read from the stored file the page
     * points to. The id is validated inside the try block, after which the session is resolved and
     * the VIEW operation checked on the page path.
     */
    public WikiPageSoapDO getWikiPageData(
        String sessionId,
        String wikiPageId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            validateString("wikiPageId", wikiPageId);

            // Get user name
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Get item path
            ItemPath wikiPagePath =
               getItemPath(wikiPageId, WikiPageType.getType(), loggedInUser);

            // Verify permission
            Operation operation = WikiPageType.CATEGORY_VIEW.VIEW;
            // The backend fetch and file read below only run once VIEW is granted.
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Get data
            WikiPageDO wikiPageData =
                getWiki().getWikiPageData(new WikiPageKey(wikiPageId),
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Convert
            WikiPageSoapDO wikiPageSoapData =
                (WikiPageSoapDO) WikiPageSoapDOMarshaler.getInstance().rmiToSoap(wikiPageData);
            // The page record holds only a file key, so the text is loaded separately with that
            // key and the user's access.
            wikiPageSoapData.setWikiText(getStoredFileText(wikiPageData.getFileKey(), loggedInUser));

            return wikiPageSoapData;

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            // A missing page or stored file reaches the caller as SystemFault here, not as
            // NoSuchObjectFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns page text rendered by two translators in turn instead of the raw wiki markup.
     * Loading and access checks follow the same order as getWikiPageData.
     */
    public String getFormattedWikiPageText(
        String sessionId,
        String wikiPageId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            validateString("wikiPageId", wikiPageId);

            // Get user name
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Get item path
            ItemPath wikiPagePath =
               getItemPath(wikiPageId, WikiPageType.getType(), loggedInUser);

            // Verify permission
            Operation operation = WikiPageType.CATEGORY_VIEW.VIEW;
            // The page content is loaded only once this VIEW check passes.
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Get data
            WikiPageDO wikiPageData =
                getWiki().getWikiPageData(new WikiPageKey(wikiPageId),
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Get wiki text
            String wikiText = getStoredFileText(wikiPageData.getFileKey(), loggedInUser);

            // Convert
            WikiContext context = new WikiContextImpl(new WikiEngine(),
                    wikiPagePath.getProjectPath(),
                    wikiPagePath.getItemName());
            // The verifier is tied to the caller's session key and this page's data, so links are
            // checked in that user's context while rendering.
            SfLinkVerifier linkVerifier =
                    new SfLinkVerifier(createUserSessionKey(loggedInUser), wikiPageData);
            // The verifier must be set on the context before the WikiTranslator is built from it.
            context.setLinkVerifier(linkVerifier);
            // This translator works from the context, which carries the engine, the page's project
            // path and its item name.
            WikiTranslator translator = new WikiTranslator(context);
            // The second translator is scoped to the same project path and page name as the first.
            WikiTranslator ctfEntityTranslator = WikiHelper.createCTFEntityWikiTranslator(
                wikiPagePath.getProjectPath(), wikiPagePath.getItemName());
            
            // use the wiki translator first
            wikiText = translator.translate(wikiText);
            // then use the CTF entity wiki translator
            return ctfEntityTranslator.translate(wikiText);

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            // As in getWikiPageData, a missing object is reported as SystemFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Looks up a page by project id and page name and returns the result of getWikiPageData. All
     * steps here run outside a try block, and the lookup calls getWikiPageData with the same
     * session id. That means the session is resolved a second time and the VIEW check happens
     * there, not here.
     */
    public WikiPageSoapDO getWikiPageDataByName(
        String sessionId,
        String projectId,
        String wikiPageName)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        // Validate values
        validateString("projectId", projectId);
        // Page names go through validateWikiPageName, the same check createWikiPage applies.
        validateWikiPageName("wikiPageName", wikiPageName);




        // Get user
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Get Project path
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        // Project groups are rejected with NoSuchObjectFault carrying the project id, so the
        // lookup only runs against a plain project.
        if (projectPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectId);
        }

        // Get wiki folder path
        ItemPath wikiPagePath = new ItemPath(WikiApplication.getApplicationFolder(projectPath),
                                     wikiPageName);

        // Get wiki key
        WikiPageKey wikiPageId = (WikiPageKey) getCoreService().getItemKey(wikiPagePath,
                new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        // Get wiki page
        return getWikiPageData(sessionId, wikiPageId.getGuid());
    }

    /**
     * Lists the wiki pages of one project. There is no explicit checkPermission call; an access
     * refusal from the backend listing is rethrown as PermissionDeniedFault.
     */
    public WikiPageSoapList getWikiPageList(
        String sessionId,
        String projectId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        // Validate values
        validateString("projectId", projectId);




        // Get user
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Get Project path
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        // Project groups are rejected here in the same way as in getWikiPageDataByName.
        if (projectPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectId);
        }

        // Only the backend listing and the marshaling sit inside this try block; failures from the
        // project lookup above propagate as thrown.
        try {
            // Get wiki list
            WikiPageList rmiList = getWiki().listWikiPages(projectPath, null, null,
                    true, true, true,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Convert and return
            return (WikiPageSoapList) WikiPageSoapListMarshaler.getInstance().rmiToSoap(rmiList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", e);

            // RBACPermissionDeniedException is caught separately, and both it and
            // PermissionDeniedException become PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SearchQuerySyntaxException: ", e);

            // A query syntax error from the listing is surfaced as SystemFault, not as an argument
            // fault.
            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Saves edited page data together with new text. The text is validated before the session is
     * checked, and the EDIT operation is checked on the page path resolved from the DO's id. The
     * marshaled record then gets the key and size of a freshly stored file, so each save stores
     * the text as a new file.
     */
    public void setWikiPageData(
        String sessionId,
        WikiPageSoapDO wikiPageData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault, SystemFault {

        // Reads the text from the incoming DO before the try block, so the validation result
        // propagates as thrown.
        validateString("wikiText", wikiPageData.getWikiText());

        try {
            // Get user
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Verify permission
            ItemPath wikiPagePath =
                getItemPath(wikiPageData.getId(), WikiPageType.getType(), loggedInUser);
            Operation operation = WikiPageType.CATEGORY_EDIT.EDIT;
            // Conversion and file storage only happen after EDIT is granted, so a refused request
            // stores no file.
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Convert
            WikiPageDO wikiPageDO =
                (WikiPageDO) WikiPageSoapDOMarshaler.getInstance().soapToRmi(wikiPageData);

            // Store file
            wikiPageDO.setFileKey(storeTextFile(wikiPageData.getWikiText(), loggedInUser));
            // The size is read back from storage for the key just set, so the record holds the
            // stored size rather than a client-supplied value.
            wikiPageDO.setFileSize(getStoredFileSize(wikiPageDO.getFileKey(), loggedInUser));

            // Save
            getWiki().setWikiPageData(wikiPageDO, null,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("VersionMismatchException: ", e);

            // Raised by the backend save; reported to the caller as VersionMismatchFault.
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);

            // An invalid username from the backend is reported as an argument fault, like
            // IllegalArgumentException.
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);

            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldValueLengthException: ", e);

            // Field values that exceed their allowed length are reported to the caller as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Attaches one file, identified by fileId, to a page after checking EDIT on the page. The
     * filename and mime type come from the caller, while the size is read from storage.
     */
    public void addAttachment(
            String sessionId, String wikiPageId, String fileId,
            String filename, String mimetype)
           throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
                  PermissionDeniedFault, SystemFault {

        try {
            // Get user
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Get item path
            ItemPath wikiPagePath =
               getItemPath(wikiPageId, WikiPageType.getType(), loggedInUser);

            // Check if this is a project group
            if (wikiPagePath.getProjectPath().isProjectGroup()) {
                // This fault is thrown directly inside the try block; none of the catch clauses
                // below handles it.
                throw new NoSuchObjectFault(wikiPageId);
            }

            // Verify permission
            Operation operation = WikiPageType.CATEGORY_EDIT.EDIT;
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Store file
            GuidKey attachmentKey = storeFile(fileId, loggedInUser);
            // The attachment record is assembled by hand: the raw file key and size come from
            // storage, and the name and mime type come from the arguments.
            StoredFileDO attachment = new StoredFileDO();
            attachment.setRawFileId(attachmentKey);
            attachment.setFileName(filename);
            attachment.setMimeType(mimetype);
            attachment.setFileSize(getStoredFileSize(attachmentKey, loggedInUser));

            // Add attachment
            getWiki().addAttachment(new WikiPageKey(wikiPageId), attachment,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            // A missing object during attachment is reported as NoSuchVersionFault rather than
            // NoSuchObjectFault.
            throw new NoSuchVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Attaches several files in one backend call after the same project-group and EDIT checks as
     * addAttachment. makeStoredFileDOs converts the SOAP attachment array into stored-file
     * records.
     */
    public void addAttachments(
            String sessionId, String wikiPageId,
            AttachmentSoapDO[] attachments)
           throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
                  PermissionDeniedFault, SystemFault {

        try {
            // Get user
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Get item path
            ItemPath wikiPagePath =
               getItemPath(wikiPageId, WikiPageType.getType(), loggedInUser);

            // Check if this is a project group
            if (wikiPagePath.getProjectPath().isProjectGroup()) {
                // As in addAttachment, this fault is thrown inside the try block but is not one of
                // the caught types.
                throw new NoSuchObjectFault(wikiPageId);
            }

            // Verify permission
            Operation operation = WikiPageType.CATEGORY_EDIT.EDIT;
            // The attachment conversion below only runs after EDIT has been granted on the page.
            checkPermission(wikiPagePath, operation, loggedInUser);

            // Convert attachments
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);

            // Add attachments
            getWiki().addAttachment(new WikiPageKey(wikiPageId),
                    storedFiles,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);

            // As in addAttachment, a missing object is reported as NoSuchVersionFault.
            throw new NoSuchVersionFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);

            throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);

            throw new PermissionDeniedFault(e);
        }
    }
}
