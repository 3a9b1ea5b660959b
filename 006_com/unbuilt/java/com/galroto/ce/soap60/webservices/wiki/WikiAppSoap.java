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
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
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
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.WikiAppFolderType;
import com.jalvinex.sf.server.types.WikiApplication;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageType;

/**
 * SOAP interface to the Wiki application.
 *
 */
public class WikiAppSoap
    extends WebService
    implements IWikiAppSoap
{

    /**
     * A single logger is shared by all instances of this class, and every use of it is gated on
     * debug level.
     */
    private static final Logger smLogger =
        Logger.getLogger(WikiAppSoap.class);

    /**
     * Creates a new Wiki page in the specified project.
     *
     * @param sessionId the WEB Service client's session id
     * @param projectId the id of the project where the Wiki page is to
     *        be created
     * @param name the name of the wiki page to be created
     * @param wikiText the text of the Wiki page to be created
     * @param versionComment initial value of the
     *        Wiki page version comment
     * @return WikiPageSoapDO the data of the newly created Wiki page
     * @throws NoSuchObjectFault if no project with the
     *         specified id exists
     * @throws IllegalArgumentFault if the page name or wiki text is invalid
     * @throws InvalidSessionFault if the server does not recognize the
     *         session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to create Wiki pages in the project.
     * @throws ObjectAlreadyExistsFault if a Wiki page with the
     *         specified name already exists
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public WikiPageSoapDO createWikiPage(
        String sessionId,
        String projectId,
        String name,
        String wikiText,
        String versionComment)
        throws
            InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            ObjectAlreadyExistsFault,
            SystemFault
    {
        // Both checks run before the session is checked. Bad input therefore fails with
        // IllegalArgumentFault even when the session id is not valid.
        validateWikiPageName("name", name);
        validateString("wikiText", wikiText);

        try
        {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            FolderPath folderPath =  WikiApplication.getApplicationFolder(projectPath);
            
            Operation operation = WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE;
            checkPermission(folderPath, operation);
            // The text is stored only after the permission check. A caller without create rights
            // therefore leaves no stored file behind.
            GuidKey fileKey = storeTextFile(wikiText);

            // The same name fills both name arguments. The file key and size refer to the text
            // stored just above, so the page is created over content that already exists in
            // storage.
            WikiPageDO wikiPageData =
                getWiki()
                    .createWikiPage(
                    		new ProjectKey(projectId),
                    		name,
                    		name, 
                    		versionComment,
                        fileKey,
                        getStoredFileSize(fileKey),
                        null,
                        new UserSessionKey[]{getSessionKey()});
            
            WikiPageSoapDO wikiPageSoapData =
                (WikiPageSoapDO) WikiPageSoapDOMarshaler
                    .getInstance()
                    .rmiToSoap(wikiPageData);
            // The marshalled page data carries a file key, not the text. The text is filled in
            // from the request rather than read back from storage, which saves a second read of
            // the file just written.
            wikiPageSoapData.setWikiText(wikiText);
            return wikiPageSoapData;
        }
        catch (IllegalArgumentException e)
        {
            // Exceptions are logged at error level, but only when debug logging is enabled. In
            // normal operation the fault returned to the client is the only trace of the failure.
            // The same pattern repeats in every catch block of this class.
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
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
     * Deletes a Wiki page identified by id from a
     * Wiki Application.
     *
     * @param sessionId the WEB Service client's session id
     * @param wikiPageId the id of the Wiki page to be deleted
     * @throws NoSuchObjectFault if a Wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the client's
     *         session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed to
     *         delete the specified Wiki page
     * @throws SystemFault if any system-level error occurs
     */
    @Override
    public void deleteWikiPage(String sessionId, String wikiPageId)
        throws
            InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            SystemFault
    {
        try
        {
        	checkAndSaveSessionId(sessionId);
            // The id is resolved to a path first, so the DELETE permission is checked against the
            // page's own location.
            ItemPath wikiPagePath = getItemPath(
            	wikiPageId, (ItemType) WikiPageType.getType());
            checkPermission(
            	wikiPagePath,
                WikiPageType.CATEGORY_DELETE.DELETE);
            getWiki().deleteWikiPage(
            	new WikiPageKey(wikiPageId),
                getSessionKey());
            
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
     * Gets the data associated with a particular Wiki page.
     *
     * @param sessionId the WEB Service client's session id
     * @param wikiPageId the id of the Wiki page whose data 
     *        is requested
     * @return WikiPageSoapDO the data associated with the specified Wiki page
     * @throws NoSuchObjectFault if a Wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to view the specified Wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public WikiPageSoapDO getWikiPageData(
        String sessionId,
        String wikiPageId)
        throws
            IllegalArgumentFault,
            InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            SystemFault
    {
        try
        {
            // Validation is inside the try block here, unlike in createWikiPage. Only the catches
            // below apply to exceptions thrown within it.
            validateString("wikiPageId", wikiPageId);
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath =
                getItemPath(wikiPageId, (ItemType) WikiPageType.getType());
            checkPermission(
            		wikiPagePath,
                		WikiPageType.CATEGORY_VIEW.VIEW);
            WikiPageDO wikiPageData =
                getWiki().getWikiPageData(
                new WikiPageKey(wikiPageId),
                new UserSessionKey[]{getSessionKey()});
            WikiPageSoapDO wikiPageSoapData =
                (WikiPageSoapDO) WikiPageSoapDOMarshaler
                    .getInstance()
                    .rmiToSoap(wikiPageData);

            // The text comes from the page's stored file, so the returned object holds the current
            // content along with the metadata.
            wikiPageSoapData.setWikiText(
            	getStoredFileText(wikiPageData.getFileKey()));
            return wikiPageSoapData;
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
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
     * Formats the wiki text of a particular wiki page and returns it.
     * @param sessionId the WEB Service client's session id
     * @param wikiPageId the id of the Wiki page whose data
     *        is requested
     * @return the formatted wiki text
     * @throws NoSuchObjectFault if a wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to view the specified wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public String getFormattedWikiPageText(String sessionId, String wikiPageId)
            throws IllegalArgumentFault,
                   InvalidSessionFault,
                   NoSuchObjectFault,
                   PermissionDeniedFault,
                   SystemFault
    {
        try
        {
            validateString("wikiPageId", wikiPageId);
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath =
                getItemPath(wikiPageId, (ItemType) WikiPageType.getType());
            checkPermission(
                wikiPagePath,
                WikiPageType.CATEGORY_VIEW.VIEW);
            WikiPageDO wikiPageData =
                getWiki().getWikiPageData(
                    new WikiPageKey(wikiPageId),
                    new UserSessionKey[]{getSessionKey()});
            // The raw wiki markup is read from the file the page points to. It is never stored
            // inline with the page data.
            String wikiText = getStoredFileText(wikiPageData.getFileKey());

            // The context is built from the page's own project and name, so relative wiki links
            // resolve against this page's project.
            WikiContext context = new WikiContextImpl(
                new WikiEngine(),
                wikiPagePath.getProjectPath(),
                wikiPagePath.getItemName());
            // Links are checked using the caller's session key and the loaded page data.
            context.setLinkVerifier(
                new SfLinkVerifier(
                    getSessionKey(),
                    wikiPageData));

            WikiTranslator translator  = new WikiTranslator(context);
            WikiTranslator ctfEntityTranslator = WikiHelper.createCTFEntityWikiTranslator(
                wikiPagePath.getProjectPath(),
                wikiPagePath.getItemName());

            // The order of the two passes matters: the wiki markup is rendered first, and the CTF
            // entity translator then runs over that rendered output, not over the raw text.
            wikiText = translator.translate(wikiText);
            return ctfEntityTranslator.translate(wikiText);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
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
     * Returns the Wiki page with the specified name
     * located in the Wiki of the specified project.
     *
     * @param sessionId the WEB Service client's session id
     * @param projectId the id of the project whose Wiki is to be
     *        searched for the Wiki page with the specified name
     * @param wikiPageName the name of the Wiki page to get
     * @return WikiPageSoapDO the Wiki page with the specified name
     * @throws NoSuchObjectFault if the project with the
     *         specified id or the Wiki page with the specified name
     *         do not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to view the specified Wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public WikiPageSoapDO getWikiPageDataByName(
        String sessionId,
        String projectId,
        String wikiPageName)
        throws
            IllegalArgumentFault,
            InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            SystemFault
    {
        validateString("projectId", projectId);
        validateWikiPageName("wikiPageName", wikiPageName);
        checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectId);
		// Project groups have no wiki of their own. A group id is reported the same way as an
		// unknown project.
		if (projectPath.isProjectGroup()) {
			throw new NoSuchObjectFault(projectId);
		}

        ItemPath wikiPagePath = new ItemPath(WikiApplication
                .getApplicationFolder(projectPath), wikiPageName);
        // This resolves the page name to its key under the project's wiki folder. It runs outside
        // any try block, so exceptions from the lookup are not mapped to faults here.
        WikiPageKey wikiPageId = (WikiPageKey) getCoreService()
                .getItemKey(wikiPagePath, getSessionKey());
        // This delegates by id, so the session, the VIEW permission and the id are all checked
        // again in getWikiPageData. Faults from that call reach the client unchanged.
        return getWikiPageData(sessionId, wikiPageId.getGuid());
    }

    /**
     * Retrieves a list of Wiki pages in a given project.
     *
     * @param sessionId the WEB Service client's session id
     * @param projectId the id of the project whose Wiki pages are to be
     *        returned
     * @return WikiPageSoapList the Wiki page data of all
     *         Wiki pages in the specified project
     * @throws NoSuchObjectFault if a project with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to view the specified project
     * @throws SystemFault if any system-level error occurs
     */
    @Override
    public WikiPageSoapList getWikiPageList(String sessionId, String projectId)
            throws
                IllegalArgumentFault,
                InvalidSessionFault,
                NoSuchObjectFault,
                PermissionDeniedFault,
                SystemFault
    {
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectId);
		// Project groups are rejected the same way as in getWikiPageDataByName, before any listing
		// is attempted.
		if (projectPath.isProjectGroup()) {
			throw new NoSuchObjectFault(projectId);
		}
        
        try
        {
            // There is no explicit checkPermission here. Access is enforced inside listWikiPages,
            // and a denial comes back as RBACPermissionDeniedException, which is mapped to
            // PermissionDeniedFault below.
            WikiPageList rmiList =
                getWiki().listWikiPages(
                    projectPath,
                    null,
                    null,
                    true,
                    true,
                    true,
                    getSessionKey());
            
            WikiPageSoapList wikiPageSoapList =
                (WikiPageSoapList) WikiPageSoapListMarshaler
                .getInstance()
                .rmiToSoap(rmiList);
            		
            return wikiPageSoapList;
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
    }

    /**
     * Modifies the data of a particular Wiki page.
     *
     * @param sessionId the WEB Service client's session id
     * @param wikiPageData the data of the Wiki page to be modified
     * @throws NoSuchObjectFault if a Wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws IllegalArgumentFault if the modified Wiki page data is
     *         invalid (e.g., violates a constraint)
     * @throws VersionMismatchFault if the specified version of the Wiki page
     *         does not match the current one
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to edit the specified Wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public void setWikiPageData(
        String sessionId,
        WikiPageSoapDO wikiPageData)
        throws
            InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            IllegalArgumentFault,
            VersionMismatchFault,
            SystemFault
    {
        // The text is validated before the session and permission checks. Any failure here
        // surfaces before the try block, so none of the catch mappings below apply to it.
        validateString("wikiText", wikiPageData.getWikiText());
        try
        {
        	checkAndSaveSessionId(sessionId);
            // The permission check uses the id taken from the client's data. That same data is
            // then marshalled and saved, so the check and the write always target the same page.
            ItemPath wikiPagePath = getItemPath(
                wikiPageData.getId(),
                (ItemType) WikiPageType.getType());
            checkPermission(
                wikiPagePath,
                WikiPageType.CATEGORY_EDIT.EDIT);
            // The version in the marshalled data is what setWikiPageData compares against the
            // stored page. A stale copy raises VersionMismatchException, which is mapped to
            // VersionMismatchFault.
            WikiPageDO wikiPageDO =
                (WikiPageDO) WikiPageSoapDOMarshaler
                    .getInstance()
                    .soapToRmi(wikiPageData);
            
            // Every edit stores the submitted text as a new file and points the page at it. The
            // file key and size from the client's data are replaced, so they never reach
            // setWikiPageData.
            wikiPageDO.setFileKey(storeTextFile(wikiPageData.getWikiText()));
            wikiPageDO.setFileSize(getStoredFileSize(wikiPageDO.getFileKey()));
            
            getWiki().setWikiPageData(
                wikiPageDO,
                null,
                getSessionKey());
	        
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
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Adds an Attachment to a Wiki page.
     *
     * @param sessionId the WEB Service client's session id
     * @param wikiPageId the id of the Wiki page to which an Attachment is
     *        to be added
     * @param fileId the id of the uploaded file for the attachment
     * @param filename the name of the attachment to be added
     * @param mimetype the MIME type of the attachment
     * @throws NoSuchObjectFault if a Wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws NoSuchVersionFault if the version id of the specified Wiki page
     *         is incorrect
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to add Attachments to the specified Wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public void addAttachment(
        String sessionId,
        String wikiPageId,
        String fileId,
        String filename,
        String mimetype)
        throws
            InvalidSessionFault,
            NoSuchObjectFault,
            NoSuchVersionFault,
            PermissionDeniedFault,
            SystemFault
    {
        try
        {

        	checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath =
                getItemPath(wikiPageId, (ItemType) WikiPageType.getType());

    		// A page whose path lies in a project group is reported as not found before any
    		// permission check is made or any file is stored.
    		if (wikiPagePath.getProjectPath().isProjectGroup()) {
    			throw new NoSuchObjectFault(wikiPageId);
    		}

            checkPermission(
                wikiPagePath,
                WikiPageType.CATEGORY_EDIT.EDIT);
            // The uploaded file id is turned into a stored file key. The size is read back from
            // storage rather than taken from the client.
            GuidKey fileKey = storeFile(fileId);
            StoredFileDO file = new StoredFileDO();
            file.setRawFileId(fileKey);
            file.setFileName(filename);
            file.setMimeType(mimetype);
            file.setFileSize(getStoredFileSize(fileKey));

            getWiki().addAttachment(
                new WikiPageKey(wikiPageId),
                file,
                getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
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
    }

    /**
     * Adds multiple Attachments to a Wiki page.
     *
     *
     * @param sessionId the WEB Service client's session id
     * @param wikiPageId the id of the Wiki page to which an Attachment is
     *        to be added
     * @param attachments array of AttachmentSoapDO objects that contain the
     *        file index id as returned from WebServiceTransferService,
     *        the attachment name and the attachment mime type
     * @throws NoSuchObjectFault if a Wiki page with the
     *         specified id does not exist
     * @throws InvalidSessionFault if the server does not recognize the
     *         WEB Service client's session id
     * @throws NoSuchVersionFault if the version id of the specified Wiki page
     *         is incorrect
     * @throws PermissionDeniedFault if the WEB Service client is not allowed
     *         to add Attachments to the specified Wiki page
     * @throws SystemFault if any server-side error occurs
     */
    @Override
    public void addAttachments(
        String sessionId,
        String wikiPageId,
        AttachmentSoapDO[] attachments
    )
        throws
            InvalidSessionFault,
            NoSuchObjectFault,
            NoSuchVersionFault,
            PermissionDeniedFault,
            SystemFault
    {
        try
        {
        	checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath =
                getItemPath(wikiPageId, (ItemType) WikiPageType.getType());
    		// This is the same project group rejection as in addAttachment.
    		if (wikiPagePath.getProjectPath().isProjectGroup()) {
    			throw new NoSuchObjectFault(wikiPageId);
    		}

            checkPermission(
                wikiPagePath,
                WikiPageType.CATEGORY_EDIT.EDIT);

            // All attachments are converted together and added in a single call. None of them is
            // stored if the session, the project group check or the permission check fails first.
            StoredFileDO[] files = makeStoredFileDOs(attachments);

            getWiki().addAttachment(
                new WikiPageKey(wikiPageId),
                files,
                getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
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
    }

}
