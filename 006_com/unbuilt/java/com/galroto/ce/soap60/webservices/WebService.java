package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSessionManager;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.user.service.UserService;
import com.galroto.ctf.wiki.service.WikiService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filestorage.ClientSideFileStorageFactory;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.common.wiki.WikiUtil;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectMemberRow;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserListFilter;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.PluggableComponentType;
import com.jalvinex.sf.server.types.PluggableLinkType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.activation.DataHandler;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.MessageContext;

/**
 * Base class for the SOAP web services.
 * Server side code simply extends this class
 */
public abstract class WebService {
    /**
     * Holds the session bound by checkAndSaveSessionId. It stays null until then, and every
     * session, user and permission helper below throws InvalidSessionFault while it is null.
     */
    private WebServiceSession mWebServiceSession = null;
    

    /**
     * Checks the permission in the project that owns the given path, so a folder path is checked
     * within its own project, with the folder itself as the target object.
     */
    protected void checkPermission(Path projectOrFolderPath,
            Operation operation) throws InvalidSessionFault, 
            PermissionDeniedFault, SystemFault {
        // A project path maps to itself and a folder path maps to its enclosing project. The
        // access service needs both the project context and the exact target.
        ProjectPath projectPath = PathHelper.getProjectPath(projectOrFolderPath);
        try {
            getAccessControlService().checkPermission(getUserName(),
                        projectPath, operation, projectOrFolderPath, 
                        new UserSessionKey[] {getSessionKey()});
        } catch (RBACPermissionDeniedException e) {
            // Denial is wrapped as a SOAP fault so the client receives PermissionDeniedFault
            // rather than a server exception.
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            // user name has been validated already through session
            throw new SystemFault(e);
        }
    }
    /**
     * Determines whether the current user has the requested permission for the
     * specified object.
     * 
     * @param objectKey
     *            the ObjectKey of the object for which the user's permission
     *            will be checked
     * @param operation
     *            the Operation the user is attempting to perform
     * @param contextProjPath
     *            ProjectPath that indicates which project the objectKey belongs
     *            to
     * @throws InvalidSessionFault
     *             if there is no current session associated with a logged in
     *             user
     * @throws PermissionDeniedFault
     *             if the current user is not granted the requested permission
     *             on the specified object.
     * @throws SystemFault
     */
    protected void checkPermission(ObjectKey objectKey, Operation operation,
                            ProjectPath contextProjPath) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        // Unlike hasPermission, this variant signals denial by throwing, so callers can use it as
        // a guard before any change.
        try {
            getAccessControlService().checkPermission(getUserName(),
                    contextProjPath, operation, objectKey, new UserSessionKey[] {getSessionKey()});
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            // user name has been validated already through session
            throw new SystemFault(e);
        }
    }

    /**
     * Checks a permission granted for the whole project rather than for one object inside it. Only
     * the project part of the path is used.
     */
    protected void checkGeneralPermission(Path projectOrFolderPath, Operation operation) 
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        ProjectPath projectPath = PathHelper.getProjectPath(projectOrFolderPath);
        
        try {
            getAccessControlService().checkGeneralPermission(
                projectPath, operation, getSessionKey());
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            // user name has been validated already through session
            throw new SystemFault(e);
        }
    }

    /**
     * Determines whether the current user has the requested permission for the
     * specified object.
     * 
     * @param objectKey
     *            the ObjectKey of the object for which the user's permission
     *            will be checked
     * @param operation
     *            the Operation the user is attempting to perform
     * @param contextProjPath
     *            ProjectPath that indicates which project the objectKey belongs
     *            to
     * @return true if the current user is granted the requested permission
     *         on the specified object
     * @throws InvalidSessionFault
     *             if there is no current session associated with a logged in
     *             user
     * @throws SystemFault
     */
    protected boolean hasPermission(ObjectKey objectKey, Operation operation,
            ProjectPath contextProjPath) throws InvalidSessionFault, SystemFault {
        // Returns false on denial instead of throwing, so callers can combine it with other
        // conditions, as requireProjectMembership does.
        try {
            return getAccessControlService().hasPermission(
                getUserName(), contextProjPath, operation, objectKey, getSessionKey());
        } catch (InvalidUsernameException e) {
            // user name has been validated already through session
            throw new SystemFault(e);
        }
    }

    /**
     * A site-wide permission is a general permission on the root project path.
     */
    protected boolean hasSiteWidePermission(Operation operation) 
            throws InvalidSessionFault, SystemFault 
    {
        return getAccessControlService().hasGeneralPermission(
            ProjectPath.ROOT_PROJECT_PATH, operation, getSessionKey());        
    }
    
    /**
     * Turns a negative site-wide check into PermissionDeniedFault with a fixed message.
     */
    protected void checkSiteWidePermission(Operation operation)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        boolean hasPermission = hasSiteWidePermission(operation);
        if (!hasPermission) {
            String msg = "User does not have permissions to perform the operation";
            throw new PermissionDeniedFault(msg);
        }
    }
    
    /**
     * Must run before any other helper that needs the session. It binds the session to this
     * instance, records activity, and publishes the user name in the HTTP response.
     */
    protected void checkAndSaveSessionId(String sessionID)
            throws InvalidSessionFault {
        WebServiceSessionManager mWebServiceSessionMgr;
        mWebServiceSessionMgr = WebServiceSessionManager.getInstance();

        // A null id is rejected here with InvalidSessionFault. Any other id goes to the session
        // manager for lookup.
        if (sessionID != null) {
            mWebServiceSession = mWebServiceSessionMgr.getSession(sessionID);
            // record the latest user activity
            mWebServiceSession.notifyActivity();
            
            // Must come after the field is set, because getUserName reads the session stored
            // above.
            setUserNameToResponse(getUserName());
        } else {
            throw new InvalidSessionFault(sessionID);
        }
    }

    /**
     * Does nothing outside an Axis request or when no servlet response is attached. A null user
     * name is sent as "-" so the header is never empty.
     */
    protected void setUserNameToResponse(String userName) {
        MessageContext msgCtx = MessageContext.getCurrentContext();
        if (msgCtx != null) {
            HttpServletResponse resp = (HttpServletResponse)msgCtx.getProperty("transport.http.servletResponse");
            if (resp != null) {
                resp.setHeader("CtfUserName", (userName == null) ? "-" : userName); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }
    
    /**
     * Throws rather than returning null, so callers never need a null check on the session.
     */
    protected WebServiceSession getSession() throws InvalidSessionFault {
        if (mWebServiceSession != null) {
            return mWebServiceSession;
        } else {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
    }

    protected UserSessionKey getSessionKey() throws InvalidSessionFault {
        if (mWebServiceSession != null) {
            return mWebServiceSession.getSessionKey();
        } else {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
    }

    protected UserDO getUserData() throws InvalidSessionFault {
        if (mWebServiceSession != null) {
            return mWebServiceSession.getUserData();
        } else {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }

    }

    /**
     * Taken from the session's user data, so it carries the name that was bound when the session
     * was checked.
     */
    protected String getUserName() throws InvalidSessionFault {
        return getUserData().getUsername();
    }
    
    protected boolean isSuperUser() throws InvalidSessionFault {
        return getUserData().getIsSuperUser();
    }

    /**
     * Requires the project ADMIN operation on the project itself. An unknown project id surfaces
     * as NoSuchObjectFault from getProjectPath before any permission check.
     */
    protected void requireProjectAdminPermission(String projectId)
            throws PermissionDeniedFault, InvalidSessionFault, SystemFault,
            NoSuchObjectFault
    {
        try {
            checkPermission(new ProjectKey(projectId),
                            ProjectType.CATEGORY_ADMIN.ADMIN, getProjectPath(projectId));            
        }  
        catch (PermissionDeniedFault e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Lets the call through if the user is listed as a project member or holds project ADMIN.
     * Otherwise it throws PermissionDeniedFault.
     */
    protected void requireProjectMembership(String projectId)
            throws InvalidSessionFault,
                   NoSuchObjectFault,
                   PermissionDeniedFault,
                   SystemFault
    {
        try {
            // Restricts the member listing to rows whose user name equals the current user, so an
            // empty list means the user is not a member.
            Filter projectMemberFilter =
                StringFilter.newEqualsFilter(UserListFilter.USERNAME, getUserName());
            ProjectKey  projetKey  = new ProjectKey(projectId);
            ProjectMemberList projectMember =
                (ProjectMemberList)getCoreService().getProjectMembers(projetKey,
                                                projectMemberFilter,
                                                true,
                                                new UserSessionKey[] {getSessionKey()});
            // if they're a project administrator let them through as well
            boolean isAdmin = hasPermission(projetKey,
                                            ProjectType.CATEGORY_ADMIN.ADMIN,
                                            getProjectPath(projectId));
            // Both conditions must hold to deny. A project admin who is not a member passes, and
            // so does a member without admin rights.
            if (!isAdmin && projectMember.size() == 0) {
                throw new PermissionDeniedFault("User " + getUserName()
                    + " has insufficient privilege");
            }
        }
        catch (NoSuchObjectException e) {
            // An unknown project id is reported to the client as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }   
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } 
    }
    
    /**
     * Get an ObjectKey for an object.
     *
     * @param objectId
     *            id for an object unique to the entire installation
     *            eg. "PO2"
     */
    protected ObjectKey getObjectKey(String objectId) throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] { getSessionKey()});
            return objectKey;
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Resolves an id only if it names a project. A non-project id raises the same
     * NoSuchObjectFault as a missing id, so callers cannot tell the two apart.
     */
    protected ProjectPath getProjectPath(String projectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(projectId,
                    new UserSessionKey[] { getSessionKey()});
            // Guards the cast below. Without it, a folder or item id would produce a non-project
            // path or a ClassCastException.
            if (!objectKey.getObjectType().equals(ProjectType.getType()))
                throw new NoSuchObjectException(projectId);
            return (ProjectPath) getCoreService().getObjectPath(objectKey,
                    getSessionKey());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    protected ProjectPath getProjectPath(Path path) {
        return PathHelper.getProjectPath(path);
    }
    
    /**
     * With no expected type given, any object whose path is a FolderPath is accepted.
     */
    protected FolderPath getFolderPath(String folderId)
            throws InvalidSessionFault, NoSuchObjectFault
    {
        return getFolderPath(folderId, null, null);
    }
    
    protected FolderPath getFolderPath(String folderId, FolderType folderType)
            throws InvalidSessionFault, NoSuchObjectFault
    {
        return getFolderPath(folderId, folderType, null);
    }
    
    protected FolderPath getFolderPath(String folderId, FolderType type1,
                                       FolderType type2)
                throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(folderId,
                    new UserSessionKey[] { getSessionKey()});
            ObjectType type = objectKey.getObjectType();
            if (type1 != null && !type.equals(type1) && 
                (type2 == null || !type.equals(type2)))
                throw new NoSuchObjectException(folderId);
            return (FolderPath) getCoreService().getObjectPath(objectKey,
                    getSessionKey());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * A key that is not a FolderKey fails the cast. That failure is reported as NoSuchObjectFault,
     * just like an unknown id.
     */
    protected FolderKey getFolderKey(String folderId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(folderId,
                    new UserSessionKey[] { getSessionKey()});
            return (FolderKey)objectKey;
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ClassCastException e) {            
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected ItemPath getItemPath(String itemId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(itemId,
                    new UserSessionKey[] { getSessionKey()});
            // Accepts an item of any item type. The overload below requires one exact type.
            if (!(objectKey.getObjectType() instanceof ItemType)) {
                throw new NoSuchObjectException(itemId);
            }
            return (ItemPath) getCoreService().getObjectPath(objectKey, getSessionKey());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    protected ItemPath getItemPath(String itemId, ItemType type)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(itemId,
                    new UserSessionKey[] { getSessionKey()});
            // Requires an exact type match. An item of a different type is reported as not found.
            if (!objectKey.getObjectType().equals(type))
                throw new NoSuchObjectException(itemId);
            return (ItemPath) getCoreService().getObjectPath(objectKey,
                    getSessionKey());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the path of any object type, with no type check.
     */
    protected Path getObjectPath(String objectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] { getSessionKey()});
            return getCoreService().getObjectPath(objectKey,
                                                  getSessionKey());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * A convenience method to determine if the supplied object Id appears to be
     * a ProjectId.
     * 
     * @param objectId
     *            string represention of object id to check.
     * @return true if the object Id is in the form of a ProjectId, else false
     */
    protected boolean isProjectId(String objectId) {
        // Tests only the id prefix and looks nothing up, so a well-formed id of a deleted project
        // still returns true. A null id throws NullPointerException.
        return objectId.startsWith(ProjectType.getType().getPrefix());
    }

    /**
     * When the title of a new folder is given by the user, a unique folder name
     * (compliant with the SourceForge naming format) will be automatically
     * generated.
     * Returns null if the title cannot be converted to any SfName. 
     * 
     * @return the unique folder name, or null
     */
    protected String generateFolderName(FolderPath folderPath, String title)
            throws InvalidSessionFault, SystemFault {
        // Converts the title to a valid name first. A title with nothing convertible yields null,
        // and no service call is made.
        String folderName = SfNameHandler.convertToValidSfName(title);
        if (folderName == null) {
            return null;
        }
        try {
            FolderKey folderId = getCoreService().getFolderKey(folderPath,
                    getSessionKey());
            // Uniqueness is checked among the children of the given parent folder, so the same
            // title can produce different names in different folders.
            return getCoreService().makeUniqueFolderName(folderId, folderName,
                    getSessionKey());
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            // A missing parent folder is thrown as an unchecked system exception rather than a
            // declared fault.
            throw new SfSystemException(e);
        }
    }

    protected boolean isStrEmpty(String str) {
        return null == str || 0 == str.length();
    }

    /**
     * Reads the whole attachment stream into file storage under the session's storage context. Any
     * read or store failure becomes SystemFault.
     */
    protected GuidKey storeFile(DataHandler file)
            throws InvalidSessionFault, SystemFault 
    {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory
                    .getFileStorage(getSessionKey());
            return (GuidKey) fileStorage.storeInputStream(file.getInputStream());
        } catch (IOException e) {
            throw new SystemFault(e);
        }
    }
    
    protected GuidKey storeTextFile(String textContent)
        throws InvalidSessionFault, SystemFault 
    {
        try {
            RawFileStorage fileStorage = 
                ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            return (GuidKey) fileStorage.storeTextFile(textContent);
        } catch (IOException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Consumes a file previously uploaded into the session. The id works only once: after success
     * the temporary file and the session entry are both gone.
     */
    protected GuidKey storeFile(String fileId) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault 
    {
        // Locks on the id string object passed in, so only callers that hold the same String
        // instance are serialized.
        synchronized(fileId) {
            WebServiceSession session = getSession();
            FileObject fileObject = (FileObject) session.getAttribute(fileId);
            // Only an upload whose status is 2 is accepted. An id that is absent from this
            // session, or has any other status, is reported as NoSuchObjectFault.
            if (fileObject == null || fileObject.getStatus() != 2) {
                throw new NoSuchObjectFault(fileId);
            }
            try {
                RawFileStorage fileStorage = ClientSideFileStorageFactory
                        .getFileStorage(getSessionKey());
                // The copy into permanent storage comes before the delete. If the copy throws, the
                // temporary file and the session entry are left in place.
                GuidKey fileKey = (GuidKey) fileStorage.copyTempFile(fileObject
                        .getFileKey());
                fileStorage.deleteTempFile(fileObject.getFileKey());
                // Removing the entry makes a second call with the same id fail with
                // NoSuchObjectFault.
                session.removeAttribute(fileId);
                return fileKey;
            } catch (IOException e) {
                throw new SystemFault(e);
            }
        }
    }

    protected long getStoredFileSize(GuidKey fileKey)
            throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory
                    .getFileStorage(getSessionKey());
            return fileStorage.getFileSize(fileKey);
        } catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * A null key yields the empty string rather than a fault. Stored text is always decoded as
     * UTF-8.
     */
    protected String getStoredFileText(GuidKey fileKey)
            throws InvalidSessionFault, SystemFault {
        try {
            if (fileKey == null) {
                return ""; //$NON-NLS-1$
            }
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            return fileStorage.getFileText(fileKey, "utf-8"); //$NON-NLS-1$
        } catch (IOException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Serves the stored file through a URL-backed DataHandler instead of reading it into memory.
     */
    protected DataHandler downloadFile(GuidKey fileKey)
            throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory
                    .getFileStorage(getSessionKey());
            return new DataHandler(fileStorage.fetchStoredFile(fileKey).toURL());
        } catch (MalformedURLException e) {
            throw new SystemFault(e);
        } catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }
    
    /**
     * Returns the single folder directly under the project's document application folder.
     */
    protected FolderPath getDocumentRootFolder(String projectId)
            throws NoSuchObjectFault, InvalidSessionFault 
    {
        ProjectPath projectPath = getProjectPath(projectId);
        FolderPath folderPath = DocManApplication.getApplicationFolder(projectPath);
        FolderKey folderId = getCoreService().getFolderKey(folderPath, getSessionKey());
        try {
            FolderList folderList = getCoreService().listFolders(
                    folderId, false, getSessionKey()); 
            // Anything other than exactly one child folder is treated as a broken project layout
            // and thrown as an unchecked system exception.
            if (folderList.size() != 1) {
                throw new SfSystemException();
            }
            FolderRow folderRow = (FolderRow) folderList.get(0);
            return folderRow.getPath();
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        } 
    }

    protected TemplateService getTemplate() {
        return ServiceUtil.getTemplateService();
    }

    protected PageService getPages() {
        return ServiceUtil.getPageService();
    }

    protected TaskService getTaskMgr() {
        return ServiceUtil.getTaskService();
    }

    protected PlanningFolderService getPlanning() {
        return ServiceUtil.getPlanningFolderService();
    }

    protected ConfigurationService getConfigurationService() {
        return ServiceUtil.getConfigurationService();
    }

    protected TrackerService getTracker() {
        return ServiceUtil.getTrackerService();
    }

    protected AttachmentService getAttachment() {
        return ServiceUtil.getAttachmentService();
    }

    protected CoreService getCoreService() {
        return ServiceUtil.getCoreService();
    }

    protected static UserService getUserService() {
        return ServiceUtil.getUserService();
    }

    protected AuthenticationService getAuthenticationService() {
        return ServiceUtil.getAuthenticationService();
    }
    
    protected static AccessControlService getAccessControlService() {
        return ServiceUtil.getAccessControlService();
    }
    
    protected TeamService getTeam() {
        return NewServiceLookupUtil.getInstance().getNewTeamService();
    }
    
    protected com.galroto.ctf.common.services.user.UserService getUser() {
        return NewServiceLookupUtil.getInstance().getNewUserService();
    }
    
    protected DocumentService getDocMan() {
        return ServiceUtil.getDocumentService();
    }

    protected WikiService getWiki() {
        return ServiceUtil.getWikiService();
    }
    
    protected SearchService getSearch() {
        return ServiceUtil.getSearchService();
    }
    
    protected DiscussionService getDiscussion() {
        return ServiceUtil.getDiscussionService();
    }
    
    protected NewsService getNews() {
        return ServiceUtil.getNewsService();
    }
    
    protected FrsService getFrs() {
        return ServiceUtil.getFrsService();
    }
    
    protected CategorizationService getCategorization() {
        return ServiceUtil.getCategorizationService();        
    }
    
    protected IntegrationDataService getIntegrationData() {
        return ServiceUtil.getIntegrationDataService();        
    }
    
    protected RBACService getRbac() {
        return ServiceUtil.getRBACService();
    }
    
    protected MonitoringService getMonitoring() {
        return ServiceUtil.getMonitoringService();
    }
    
    protected ApplicationRegistryService getApplicationRegistryService() {
        // All service getters look the service up on each call and cache nothing here.
        return ServiceUtil.getApplicationRegistryService();
    }

    /**
     * Validated that the string passed is neither null nor zero-length.
     * If the string is null or zero-length, an IllegalArgumentFault is thrown.
     * 
     * @param paramName
     *            name of the parameter to be validated. If the validation fails,
     *            it will be included in the exception.
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if the parameter is null or zero-length.
     */
    protected void validateString(String paramName, String paramValue) throws IllegalArgumentFault {
        if (isStrEmpty(paramValue)) {
            throw new IllegalArgumentFault(paramName);
        }
    }

    /**
     * Validated that the string passed is neither null nor zero-length.
     * If the string after trimming spaces is still null or zero-length, an 
     * IllegalArgumentFault is thrown.
     * 
     * @param paramName
     *            name of the parameter to be validated. If the validation fails,
     *            it will be included in the exception.
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if the parameter is null or zero-length.
     */
    protected void validateStringWithTrim(String paramName, String paramValue) throws IllegalArgumentFault {
        // The emptiness check runs first so that trim is never called on null. A value of only
        // spaces, such as "   ", is rejected.
        if (isStrEmpty(paramValue) || isStrEmpty(paramValue.trim())) {
            throw new IllegalArgumentFault(paramName);
        }
    }

    /**
     * Validated that each string in the array passed is valid.
     * 
     * A string is valid if it's not null and has positive length
     * @param paramName
     *            name of the parameter to be validated. If the validation fails,
     *            it will be included in the exception.
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if any string in the list is invalid
     */
    protected void validateStringArray(String paramName, String[] paramValue) throws IllegalArgumentFault {
        // A null array throws NullPointerException. An empty array passes.
        for (int i = 0; i < paramValue.length; i++) {
            if (isStrEmpty(paramValue[i])) {
                throw new IllegalArgumentFault(paramName);
            }
        }
    }
    
    /**
     * Validates that a string is neither null nor zero-length is a proper wiki page name.
     * If the string is null, zero-length, or contains special characters
     * an IllegalArgumentFault is thrown.
     * 
     * @param paramName
     *            name of the parameter to be validated. If the validation
     *            fails, it will be included in the exception.
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if the parameter is null, zero-length, or not a proper wiki page name.
     */
    protected void validateWikiPageName(String paramName, String paramValue) throws IllegalArgumentFault {
        // The name must already be in the form that cleanLink produces. Any name that cleanLink
        // would change is rejected.
        if (isStrEmpty(paramValue) || !WikiUtil.cleanLink(paramValue).equals(paramValue)) {
            throw new IllegalArgumentFault(paramName);
        }
    }

    /**
     * Validates the parameter is one of the specified string constants.
     * 
     * @param paramName
     *            name of the parameter to be validated. If the validation
     *            fails, it will be included in the exception.
     * @param allowedValues
     *            list of strings that the parameter is allowed to have
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if paramValue is not among allowedValues
     */
    protected void validateChoice(String paramName, String[] allowedValues, String paramValue) throws IllegalArgumentFault {
        // A null paramValue matches no entry and is rejected. A null entry in allowedValues throws
        // NullPointerException.
        for (int i = 0; i < allowedValues.length; i++) {
            String allowedValue = allowedValues[i];
            if (allowedValue.equals(paramValue)) {
                return;
            }
        }
        // The fault lists every allowed value. For example, {"a", "b"} gives "Possible values are:
        // a, b".
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < allowedValues.length; i++) {
            String allowedValue = allowedValues[i];
            if (i != 0) {
                bf.append(", ");
            }
            bf.append(allowedValue);
        }
        throw new IllegalArgumentFault(paramName, bf.toString());
    }

    /**
     * Validates the parameter is one of the specified integer constants.
     * 
     * @param paramName
     *            name of the parameter to be validated. If the validation
     *            fails, it will be included in the exception.
     * @param allowedValues
     *            list of integers that the parameter is allowed to have
     * @param paramValue
     *            value of the parameter to be validated.
     * @throws IllegalArgumentFault
     *             if paramValue is not among allowedValues
     */
    protected void validateChoice(String paramName, int[] allowedValues, int paramValue) throws IllegalArgumentFault {
        for (int i = 0; i < allowedValues.length; i++) {
            int allowedValue = allowedValues[i];
            if (allowedValue == paramValue) {
                return;
            }
        }
        // For example, {1, 2, 3} gives "Possible values are: 1, 2, 3".
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < allowedValues.length; i++) {
            int allowedValue = allowedValues[i];
            if (i != 0) {
                bf.append(", ");
            }
            bf.append(allowedValue);
        }
        throw new IllegalArgumentFault(paramName, bf.toString());
    }
 
    /**
     * Validate that the icon file is one of the mime types: "image/gif",
     * "image/jpeg", "image/png".
     * @param iconFileName
     *            name of the icon file; must not be empty.
     * @param iconMimeType
     *            mime type of the icon file.
     * @throws IllegalArgumentFault
     *             if a value is empty or the mime type is not one of the allowed mime types
     */
    protected void validateIconFile(String iconFileName, String iconMimeType) throws IllegalArgumentFault {
        validateString("fileName", iconFileName);
        validateString("mimeType", iconMimeType);
    	// The match is exact and case-sensitive, so "IMAGE/PNG" or "image/png; x" is rejected.
    	if (!"image/gif".equals(iconMimeType) && !"image/jpeg".equals(iconMimeType) && !"image/png".equals(iconMimeType)) {
    		throw new IllegalArgumentFault("Invalid MIME Type of Icon File.");
    	}
    }

    /**
     * Convert locale string which is from web service request to locale object
     * We only accept string of the following format:
     * locale ::= languageCode
     *            | languageCode "_" countryCode
     *            | languageCode "_" countryCode "_" variantCode
     * languageCode ::= 2 characters
     * countryCode ::= 2 characters
     * variantCode ::= 1 or more characters
     * 
     * @param locale locale string which is from web service request
     * @return locale object converted from the string
     * @throws IllegalArgumentFault
     */
    protected Locale getLocale(String locale) throws IllegalArgumentFault {
        // Accepted lengths are 2, 5 or more than 6. For example, "en" gives Locale("en"), "en_US"
        // gives language "en" and country "US", and "en_US_POSIX" adds variant "POSIX". Lengths 3,
        // 4 and 6 are rejected, and a null string throws NullPointerException.
        Locale workingLocale;
        if (locale.length() == 2) {
            workingLocale = new Locale(locale);
        } else if (locale.length() == 5) {        
            // In the five-character form the separator must sit at index 2, as in "en_US".
            if (! locale.substring(2, 3).equals("_")) {
                throw new IllegalArgumentFault("locale");
            }
            String language = locale.substring(0, 2);
            String country = locale.substring(3, 5);
            workingLocale = new Locale(language, country);
        } else if (locale.length() > 6) {
            // In the long form the character at index 5 must be "_". The variant is everything
            // after it, from index 6 on.
            if (! locale.substring(5, 6).equals("_")) {
                throw new IllegalArgumentFault("locale");
            }
            String language = locale.substring(0, 2);
            String country = locale.substring(3, 5);
            String variant = locale.substring(6);
            workingLocale = new Locale(language, country, variant);
        } else {
            throw new IllegalArgumentFault("locale");
        }
        return workingLocale;
    }


    /**
     * Return null if the date has year < 2.
     * 
     * @param soapDate
     * @return null if the passed date has year < 2
     */
    protected Date getNulledMinSoapDate(Date soapDate) {
        // Treats a date whose calendar year is below 2 as "no date". For example, a date in year 1
        // gives null, while any date in year 2 or later is returned unchanged.
        if (soapDate == null) {
            return null;
        }
        // The year is read in the default time zone. A date near a year boundary can therefore
        // land in a different year than in UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(soapDate);
        int year = calendar.get(Calendar.YEAR);
        if (year < 2) {
            return null;
        }
        else {
            return soapDate;    
        }
        
    }
    /**
     * Returns a project Id for the provided ItemKey.
     */
    protected ProjectKey getProjectId(ItemKey itemKey) throws InvalidSessionFault, NoSuchObjectException {
        // Returns the key of the project that owns the item. An unknown item propagates
        // NoSuchObjectException unwrapped.
        ItemDO itemData = getCoreService().getItemData(itemKey, new UserSessionKey[] {getSessionKey()});
        return itemData.getProjectId();
    }

    /**
     * @param resourceName
     * @return true if the resource name denotes a folder-like resource
     */
    protected static boolean isFolderResource(String resourceName) {
        // The match is exact and case-sensitive, so "Folder" is not a folder resource. A null name
        // throws NullPointerException.
        if (resourceName.equals("folder") || resourceName.equals("folderExact") || 
                resourceName.equals("taskGroup") || resourceName.equals("package") || 
                resourceName.equals("forum")) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Make a StoredFileDO array from an attachment filename, MIME type and file id.
     * 
     * The uploaded file is loaded into the file
     * storage and a StoredFileDO is constructed.
     * 
     * @param fileName
     *            the name of the attachment file
     * @param mimeType
     *            the MIME type of the attachment file
     * @param fileId
     *            the id of the uploaded file
     * @return the StoredFileDO array for the attachment file, or null if fileId is empty
     * @throws SystemFault
     *             if there is a system error saving the file
     */
    protected StoredFileDO[] makeStoredFileDO(String fileName, String mimeType, String fileId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {    
        // Returns null, not an empty array, when no file id is given. Otherwise it returns one
        // element and consumes the uploaded file.
        StoredFileDO[] fileDataArray = null;
 
        if (!isStrEmpty(fileId))
        {
            fileDataArray = new StoredFileDO[1];
            GuidKey fileKey = storeFile(fileId);
            StoredFileDO fileData = new StoredFileDO();
            fileData.setRawFileId(fileKey);
            fileData.setFileName(fileName);
            fileData.setMimeType(mimeType);
            // The size is read back from storage after the copy, not taken from the client.
            fileData.setFileSize(getStoredFileSize(fileKey));
            fileDataArray[0] = fileData;
        }

        return fileDataArray;
    }

    /**
     * Make a StoredFileDO array from an AttachmentSoapDO array
     * 
     * Each attachment from the AttachmentSoapDO is loaded into the file
     * storage and a StoredFileDO is constructed for it.
     * 
     * @param attachmentFiles
     *            the user representation of the attachment objects
     * @return a StoredFileDO array
     * @throws SystemFault
     *             if there is a system error saving the file
     */
    protected StoredFileDO[] makeStoredFileDOs(AttachmentSoapDO[] attachmentFiles)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {    
        StoredFileDO[] fileDataArray = null;
        
        // A null or empty input gives null, not an empty array.
        if (attachmentFiles != null && attachmentFiles.length > 0)
        {
            fileDataArray = new StoredFileDO[attachmentFiles.length];

            for (int i = 0; i < attachmentFiles.length; i++)
            {
                // An attachment with an empty file id leaves null at its index. The array keeps
                // the input length, and positions still match the input.
                if (!isStrEmpty(attachmentFiles[i].getAttachmentFileId()))
                {
                    GuidKey fileKey = storeFile(attachmentFiles[i].getAttachmentFileId());
                    StoredFileDO fileData = new StoredFileDO();
                    fileData.setRawFileId(fileKey);
                    fileData.setFileName(attachmentFiles[i].getAttachmentFileName());
                    fileData.setMimeType(attachmentFiles[i].getAttachmentMimeType());
                    fileData.setFileSize(getStoredFileSize(fileKey));
                    fileDataArray[i] = fileData;
                }
            }
        }
        return fileDataArray;
    }

    /**
     * Only projects under the normal projects branch pass. Other projects, such as project groups,
     * are reported as NoSuchObjectFault.
     */
    protected void assertNormalProject(String projectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        ProjectPath projectPath = getProjectPath(projectId);
        // The trailing "." requires a child of the branch. A path equal to the branch itself, or a
        // sibling whose name only begins with the same text, does not match.
        boolean isNormalProject = (projectPath != null && projectPath
                .getPathString().startsWith(ProjectPath.PROJECTS_BRANCH + "."));
        if (!isNormalProject) {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Check if the object is in ProjectGroups.X branch
     * @param  objectId
     * @return true if the object is in ProjectGroups.X branch
     *         false otherwise
     */
    protected boolean isProjectGroup(String objectId) throws InvalidSessionFault, NoSuchObjectFault {
        ProjectPath projectPath = getProjectPath(objectId);
        // Same prefix rule as assertNormalProject, applied to the project-groups branch.
        return (projectPath != null && projectPath
                .getPathString().startsWith(ProjectPath.PROJECT_GROUPS_BRANCH + "."));
    }
    
    /**
     * Check if the object is in ProjectGroups.X branch
     * @param  projectGroupId
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected void assertProjectGroup(String projectGroupId)
            throws InvalidSessionFault, NoSuchObjectFault {
    	 if (!isProjectGroup(projectGroupId)) {
            throw new NoSuchObjectFault(projectGroupId);
        }
    }
    
    protected boolean isValidEmail(String email){
    	if(StringUtil.isEmpty(email))
    		return false;
    	return email.matches(".+@.+\\.[a-z]+");
    }

    /**
     * Clears the detailed user data of every user whose full details the
     * current user may not view, as determined by canGiveFullUserDetails.
     * 
     * @throws SystemFault 
     * @throws InvalidSessionFault 
     * 
     */
    protected void setPartialOrFullUserData(UserSoapList allUsers) throws InvalidSessionFault, SystemFault {
    	
    	// Changes the rows in place. Rows the caller may not fully see keep only their user name
    	// and the fields not cleared below.
    	UserSoapRow[] allUserRows = allUsers.getDataRows();
        for (int i = 0; i < allUserRows.length; i++)
        {
        	UserSoapRow user = allUserRows[i];
        	
        	// Reads the configuration once per row, so a long list costs one lookup per user.
        	boolean canGiveFullUserDetails = canGiveFullUserDetails(user.getUserName());
        	
        	if(!canGiveFullUserDetails){
        		// The current/logged in user can not view the user details.
                // Clear all details except of the username
                user.setOrganization(null);
                user.setEmail(null);
                user.setSuperUser(false);
                user.setAlternateEmail1(null);
                user.setAlternateEmail2(null);
                user.setAlternateEmail3(null);
        	}
        }
    }

	/**
	 * @param username
	 * @return True if the current user can get full user details of
	 *         the user with the given "username", false otherwise.
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 */
	protected boolean canGiveFullUserDetails(String username)
			throws InvalidSessionFault, SystemFault {
		//determine whether the current user can get the full details of all users
		boolean needPermissionToViewFullUserDetails =
			getConfigurationService().getConfiguration(getSessionKey()).getNeedPermissionToViewFullUserDetails();
		// Stays false unless the permission requirement is on. When the requirement is off, the
		// return below ignores it.
		boolean canView = false;
		if (needPermissionToViewFullUserDetails) {
			UserDO currentUserDO = getAuthenticationService().getCurrentUserData(
					false, new UserSessionKey[] {getSessionKey()});
		    // A user may always see their own full details, even without the site-wide permission.
		    boolean isViewingSelf = username.equals(currentUserDO.getUsername());
		    canView = isViewingSelf ? true : hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW);
		}
		
		// Returns true when the configuration does not require permission. Otherwise it returns
		// true only for the user's own record or with site-wide VIEW on users.
		return !needPermissionToViewFullUserDetails ? true : canView;
	}
	
	@SuppressWarnings("unchecked")
    protected Operation getOperation(String operationString, String idForPluggable, UserSessionKey sessionKey)
	    		throws IllegalArgumentException, NoSuchOperationException 
	{
		// The text before the first dot names the object type and the rest names the operation.
		// For example, "abc.def" splits at index 3 into type "abc" and operation "def".
		int indexOfDot = operationString.indexOf(".");
        // Rejects a string with no dot (index -1) and one that starts with a dot (index 0), since
        // both leave an empty type name.
        if(indexOfDot <= 0) {
        	throw new IllegalArgumentException("Illegal operation String: " + operationString);
        }
        ObjectType operationObjectType;
        String objectTypeString = operationString.substring(0, indexOfDot);
        try {
        	operationObjectType = ObjectType.findObjectType(objectTypeString);
	    }catch(NoSuchObjectTypeException exception){
	    	throw new IllegalArgumentException("Illegal operation String: " + operationString + " does not have valid object type.");
	    }
	    try {
          return operationObjectType.findOperationByName(operationString.substring(indexOfDot + 1));
        } catch (NoSuchOperationException e){
          // The plug-in fallback is tried only for pluggable link types when an id is supplied. In
          // every other case the original NoSuchOperationException is rethrown.
          if (idForPluggable != null && 
              operationObjectType instanceof PluggableLinkType ) {
            try {
              String plugId = null;
                // A link id is first mapped to its prefix and then to the plug id. A component id
                // is used as the plug id directly.
                if(idForPluggable.startsWith(PluggableLinkType.getType().getPrefix())) {
                    String prefix = ServiceUtil.getPluggableService()
                        .getPrefixByLinkId(idForPluggable, sessionKey);
                    plugId = ServiceUtil.getPluggableService()
                        .getPlugIdByPrefix(prefix, sessionKey);
                } else if(idForPluggable.startsWith(PluggableComponentType.getType().getPrefix())) {
                    plugId = idForPluggable;
                } else {
                    throw new IllegalArgumentException(idForPluggable +
                            " is not either pluggable component id or " +
                            "pluggable link id.");
                }
                // Plug-in operations are looked up under the plug id followed by "." and the
                // operation name.
                return operationObjectType.findOperationByName(
                    plugId + "." + operationString.substring(indexOfDot + 1));
            } catch (NoSuchObjectException exception) {
              // An id that the pluggable service cannot resolve is reported as an illegal
              // operation string, not as a missing object.
              throw new IllegalArgumentException("Illegal operation String: " + 
                      operationString + " The given " + idForPluggable +
                      " is not either pluggable component id or " +
                      "pluggable link id.");
            }
          }
          throw e;
        }
	}
	
    /**
     * Given a project and list of usernames, this method filters out those usernames
     * from the given list which are already members of the specified project and
     * returns a List of usernames which are valid for adding to the specified project
     * first checking if the given list size > 0.
     * 
     * @param userNames
     *            List of usernames which need to be added to a project
     * @return List of usernames which need to be added to a project after filtering the
     *         invalid ones from those, or null if the given list is null or empty
     * @throws InvalidSessionFault
     * @throws NoSuchObjectException
     */
    protected List<String> filterInvalidProjMembers(String projectId,
            List<String> userNames) throws InvalidSessionFault,
            NoSuchObjectException {
        // Returns null, not an empty list, when the input is null or empty, and makes no service
        // call in that case.
        List<String> validProjMembUserNames = null;
        if (null != userNames && userNames.size() > 0) {
            // get all project members to this project
            ProjectMemberList  projectMembers = getCoreService().
                getProjectMembers(new ProjectKey(projectId),
                                  true,
                                  new UserSessionKey[] {getSessionKey()});
            List<String> projMembers = new ArrayList<String>();
            
            // Iterate through all the project members and put the username in a list
            Iterator iter = projectMembers.iterator();
            while (iter.hasNext()) {
                ProjectMemberRow projectMemberRow = (ProjectMemberRow) iter.next();
                projMembers.add(projectMemberRow.getUsername());
            }
            // use the list of user names from the existing members list of this
            // project and remove those from userNames list to get the usernames
            // which are valid for adding to this project.
            validProjMembUserNames = new ArrayList<String>(userNames);
            // removeAll drops every occurrence of an existing member's name. Names repeated in the
            // input that are not members stay repeated.
            validProjMembUserNames.removeAll(projMembers);
        }
        return validProjMembUserNames;
    }
    protected PluggableService getPluggableComponent() {
        return ServiceUtil.getPluggableService();
    }
   
}
