/*
 * Serves SOAP calls over the core, search, access-control, configuration and other back-end
 * services, each turning a session id plus string ids into keys and paths, checking permission,
 * calling one service and converting the result with a marshaler singleton into a SOAP list or
 * plain value. Every public method calls checkAndSaveSessionId first, before any use of
 * getSessionKey, so keep that order in new methods. Checked back-end exceptions are caught and
 * rethrown as the SOAP fault types the method declares. Most catch blocks log at error level only
 * when debug logging is enabled, and some also log system exceptions unconditionally.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.ChangeParentNotAllowedFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.ChangeParentNotAllowedException;
import com.jalvinex.sf.common.InvalidParentProjectException;
import com.jalvinex.sf.common.InvalidParentProjectIdException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentProjectPermissionDeniedException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SelfParentException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryListFilter;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Shared by every catch block in the class; the debug guard around each error call means most
     * handled exceptions are invisible unless debug is on.
     */
    private static final Logger smLogger = Logger.getLogger(com.galroto.ce.soap60.webservices.cemain.GalroToSoap.class);

    /**
     * Resolves objectId to a key, applies a permission check chosen by key type, then lists
     * generic relationships for that key and marshals them. A missing object becomes
     * NoSuchObjectFault.
     */
    public AssociationSoapList getAssociationList(String sessionId, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            // The core lookup takes an array of session keys; one entry holding the current
            // session key is passed.
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{
                    getSessionKey()
            });
            // Pluggable component keys have their own permission check; every other key is checked
            // against the view.view operation for associations.
            if (objectKey instanceof GlobalPlugComponentKey) {
                verifyPluggableObjectPermission((GlobalPlugComponentKey) objectKey);
            } else {
                verifyCTFObjectPermissionForAssociation(objectKey, "view.view");
            }
            GenericRelationshipList genericRelationshipList = ServiceUtil.getRelationshipService()
                    .listGenericRelationships(objectKey, getSessionKey());
            // The marshaler singleton returns a general type, so the result is cast to the SOAP
            // list type this method declares.
            return (AssociationSoapList) AssociationSoapListMarshaler.getInstance().rmiToSoap(genericRelationshipList);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the merged audit and comment history of a task or artifact, optionally without
     * derived changes.
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId, boolean includeDerivedChanges)
        throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
        NoSuchObjectFault, SystemFault {
        checkAndSaveSessionId(sessionId);

        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{
                    getSessionKey()
            });
            Path objectPath = getCoreService().getObjectPath(objectKey, getSessionKey());

            // Only task and artifact types pass; any other object type raises IllegalArgumentFault
            // naming the objectId parameter, even after the path lookup has succeeded.
            if (!objectKey.getObjectType().equals(TaskType.getType()) && !objectKey.getObjectType().equals(ArtifactType.getType())) {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }

            // The operation is found by name on the object's own type, so the one string view.view
            // resolves to the task or artifact operation as appropriate.
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"));

            // An empty combiner applies no restriction, so with includeDerivedChanges true every
            // audit entry is returned.
            FilterAndCombiner filters = new FilterAndCombiner();

            // With includeDerivedChanges false, one not-equal filter drops entries whose change
            // status is the derived value; all other statuses remain.
            if (!includeDerivedChanges) {
                filters.add(NumericFilter.newNotEqualFilter(AuditHistoryListFilter.CHANGE_STATUS, AuditChangeStatus.DERIVED.getValue()));
            }

            // Retrieve all the audit entries and comments for the specific objectId
            AuditHistoryList auditHistoryList = ServiceUtil.getAuditingService().getAuditHistory(objectKey, filters, false,
                    new UserSessionKey[]{getSessionKey()});
            // Comments come from a separate service; both lists go to the marshaler below, which
            // builds the single SOAP history list.
            CommentList commentList = ServiceUtil.getCommentService().listComments(objectKey, getSessionKey());

            // The cast is needed to reach the three-argument rmiToSoap that also takes the comment
            // list.
            AuditHistorySoapListMarshaler marshaler = (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
            return marshaler.rmiToSoap(auditHistoryList, commentList, false);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    //
    // Returns the version information list for the specified folder.
    //
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            // folderId must identify a folder, because the key and path are cast to folder types
            // before the permission check.
            FolderKey fKey = (FolderKey) getCoreService().getObjectKey(folderId, new UserSessionKey[]{getSessionKey()});
            FolderPath fPath = (FolderPath) getCoreService().getObjectPath(fKey, getSessionKey());

            // View permission is checked on the folder path before any version data is read.
            checkPermission(fPath, fKey.getObjectType().findOperationByName("view.view"));
            VersionInformationList list = getCoreService().getVersionInformationList(fKey, getSessionKey());

            return (VersionInformationSoapList) VersionInformationSoapListMarshaler.getInstance().rmiToSoap(list);

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * Rebuilds search index entries for one object; callers must be system administrators, checked
     * before the id is resolved.
     */
    public void reindexObject(String sessionId, String objectId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                "Only system administrators are allowed to perform this operation");
        }
        ObjectKey objectKey = getObjectKey(objectId);
        // A project key reindexes everything in the project and a folder key everything in the
        // folder; any other key reindexes only that object.
        if (objectKey instanceof ProjectKey) {
            getSearch().indexProjectContents((ProjectKey) objectKey, getSessionKey());
        }
        else if (objectKey instanceof FolderKey) {
            getSearch().indexFolderContents((FolderKey) objectKey, getSessionKey());
        }
        else {
            getSearch().indexObject(objectKey, getSessionKey());
        }
    }
    
    /**
     * @see IGalroToSoap#getUserEffectiveMode(String)
     */
    public String getUserEffectiveMode(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Maps the boolean mode check to a license type name: SCM when the session user is in SCM
        // mode, ALM otherwise.
        return getAccessControlService().isUserInScmMode(getSessionKey()) ? LicenseType.SCM.toString() : LicenseType.ALM.toString();    
    }

    /**
     * @see IGalroToSoap#isHostedMode(String)
     */
    public boolean isHostedMode(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Reads the hosted-mode flag from the configuration object fetched for this session.
        return getConfigurationService().getConfiguration(getSessionKey()).getIsHostedMode();
    }


    /**
     * @see IGalroToSoap#getProjectDiskUsage(String, String)
     */
    public long getProjectDiskUsage(String sessionId, String projectId)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        // A key of any other type is reported as a missing object carrying the raw projectId, the
        // same as a project that does not exist.
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }
        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, getSessionKey());
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return ServiceUtil.getFileStorageService().getProjectDiskUsage((ProjectKey) objectKey, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Unlike the quota methods, this fault carries the projectId string rather than the
            // caught exception.
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Same key-type and view-permission checks as disk usage, but the quota is read from the core
     * service.
     */
    public long getProjectQuota(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }
        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, getSessionKey());
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return getCoreService().getProjectQuota((ProjectKey) objectKey, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Changing the quota needs project edit permission rather than view; the quota value is passed
     * through with no range check here.
     */
    public void setProjectQuota(String sessionId, String projectId, long quota)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, getSessionKey());
            checkPermission(projectPath, ProjectType.CATEGORY_EDIT.EDIT);
            getCoreService().setProjectQuota((ProjectKey) objectKey, quota, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException pde) {
        	if (smLogger.isDebugEnabled())   {
        		smLogger.error("RBACPermissionDeniedException: ", pde);
        	}
        	throw new PermissionDeniedFault(pde);
        }
    }

	/**
	 * Reads one configuration setting by name through reflection, limited to the four keys allowed
	 * below.
	 */
	public String getConfigurationValue(String sessionId, String keyValue)
			throws InvalidSessionFault, SystemFault {

		checkAndSaveSessionId(sessionId);
        ConfigurationDO config = getConfigurationService().getConfiguration(getSessionKey());
        Object objConfigValue = null;
        String mname = null;
        Method[] allMethods = config.getClass().getMethods();
        Method m = null;
        // Only these four names are accepted; any other key fails with SystemFault before
        // reflection runs.
        List configList = new ArrayList();
        configList.add("RequireAssociationOnDocumentCreate");
        configList.add("RequireArtifactToBeOpenOnDocumentAssociation");
        configList.add("AllowedAssociationTypeOnDocumentCreate");
        configList.add("ProjectAccessEditable");
        if (configList.contains(keyValue)) {
        	// Scans every public method of the configuration object's runtime class; Java returns
        	// getMethods in no particular order, so if several names match, which one runs first
        	// is not fixed.
        	for (int i = 0; i < allMethods.length; i++) {
        		m= allMethods[i];
        		mname = m.getName();
        		// A method qualifies when its name starts with get and contains the key anywhere,
        		// so for key ProjectAccessEditable a getter named getProjectAccessEditable
        		// matches, as would any longer getter name containing the key.
        		if(mname.contains(keyValue) && mname.startsWith("get")){
        			try {
        				// The getter is invoked with no arguments; a matching method that needs
        				// parameters throws IllegalArgumentException, turned into SystemFault
        				// below.
        				objConfigValue = m.invoke(config);
        			} catch(IllegalArgumentException e) {
        				if (smLogger.isDebugEnabled()) {
        					smLogger.error("IllegalArgumentException: ", e);
        				}
        				throw new SystemFault(e);
        			} catch(IllegalAccessException e) {
        				if (smLogger.isDebugEnabled()) {
        					smLogger.error("IllegalAccessException: ", e);
        				}
        				throw new SystemFault(e);
        			} catch(InvocationTargetException e) {
        				if (smLogger.isDebugEnabled()) {
        					smLogger.error("InvocationTargetException: ", e);
        				}
        				throw new SystemFault(e);
        			}
        			// A null result does not end the scan, so a later matching getter may still
        			// supply the value; a Boolean true from the getter is returned as the string
        			// true.
        			if (objConfigValue != null) {
        				return objConfigValue.toString();
        			}
        		}
        	}
        } else {
        	throw new SystemFault("Not Implemented for the Configuration key value passed");
        }
        // Reached when the key is allowed but no matching getter returned a non-null value.
        return null;

	}

    /**
     * Looks a project up by its path string and returns the same data getProjectData returns for
     * its id.
     */
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projPath = new ProjectPath(projectPath);
        // A path naming a project group is reported as a missing object, so only real projects are
        // returned.
        if (projPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectPath);
        }
        // Permission is checked on the path before the key is fetched, so a caller without view
        // access fails before any key lookup.
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW);
        ProjectKey projectKey = getCoreService().getProjectKey(projPath,getSessionKey());
        // The project's guid is passed back into getProjectData together with the original session
        // id.
        return getProjectData(sessionId, projectKey.getGuid());
    }


    /**
     * Lists users who hold a given operation in a project folder, excluding users who have it only
     * through default access.
     */
    public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        // Project groups are rejected after the path lookup, so an unknown id fails in
        // getProjectPath before this check.
        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        try {
            Operation operation = getOperation(operationString, folderId, getSessionKey());

            FolderPath folderPath;
            // With no folderId, the folder is the root folder of the application that owns the
            // operation's object type; otherwise folderId is placed directly under the project
            // path.
            if (folderId == null) {
                String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(
                        operation.getObjectType().getApplicationName(), getSessionKey());
                folderPath = new FolderPath(projectPath, rootFolderName);
            } else {
                folderPath = new FolderPath(projectPath, folderId);
            }

            UserList userList = getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(operation, folderPath, getSessionKey());
            // The listed users are enriched with login information before marshaling, and
            // setPartialOrFullUserData then adjusts the SOAP list before it is returned.
            userList = getUserService().addUserLoginInfo(userList, getSessionKey());
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            setPartialOrFullUserData(soapList);
            return soapList;
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchApplicationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchApplicationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }


    /**
     * Answers whether a user holds an operation on an object within a project; a null username
     * checks the session user, a given name checks that user.
     */
    public boolean hasGeneralPermission(String sessionId, String username, String projectId, String operationString, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }
        // A caller without view permission on the project gets false instead of a fault, so false
        // can mean either no permission or no visibility.
        try {
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        }
        catch (PermissionDeniedFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedFault: ", e);
            }
            return false;
        }
        try {
            Operation operation = getOperation(operationString, objectId, getSessionKey());
            ObjectKey objectKey;
            // With no objectId the check targets the application root folder, whose key is found
            // through its path; otherwise objectId is resolved directly.
            if (objectId == null) {
                String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(
                        operation.getObjectType().getApplicationName(), getSessionKey());
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, getSessionKey());
            } else {
                objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            }
            // The folder path is built from the project path and the resolved key's guid, for a
            // given object as well as for the root folder.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
            if (username == null) {
                return getAccessControlService().hasGeneralPermission(projectPath, operation, folderPath, getSessionKey());
            }
            else {
                return getAccessControlService().hasGeneralPermission(username, projectPath, operation, folderPath, getSessionKey());
            }            
        }
        catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchApplicationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchApplicationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }


    /**
     * Checks an operation at the root project path, with no folder, so the answer reflects
     * sitewide roles only.
     */
    public boolean hasSitewideRolePermission(String sessionId, String operationString)
        throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        try {
            // No object id is passed when resolving the operation, since no object or folder is
            // involved.
            Operation operation = getOperation(operationString, null, getSessionKey());
            return getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH, operation, getSessionKey());
        }
        catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }



    /**
     * Attaches a project to a parent project; site administrators skip the admin checks, others
     * must administer both projects.
     */
    public void setParentProject(String sessionId, String projectId, String parentProjectId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
        ChangeParentNotAllowedFault, ParentRoleUsedInChildProjectsFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            try {
                requireProjectAdminPermission(projectId);
                // A null or blank parent id skips the parent admin check, and the id is still
                // passed unchanged to addProjectParent.
                if (parentProjectId != null && !"".equals(parentProjectId.trim())) {
                    requireProjectAdminPermission(parentProjectId);
                }
            } catch (PermissionDeniedFault pdf) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", pdf);
                }   
                // Any admin check failure is replaced by one fault with a fixed message; the
                // original fault is only logged under the debug guard.
                throw new PermissionDeniedFault(
                    "You must be a site admin or project admin for both parent and subproject to perform this operation");
            }
        }        
        try {
            getCoreService().addProjectParent(projectId, parentProjectId, getSessionKey());
        } catch (SelfParentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SelfParentException: ", e);
            }
            smLogger.warn("Illegal Argument: A project cannot be its own parent.", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidParentProjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidParentProjectException: ", e);
            }
            smLogger.warn("Illegal Argument: A child project cannot be set as a parent project.", e);
            throw new IllegalArgumentFault(e);
        } catch (ParentProjectPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentProjectPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new  NoSuchObjectFault(e);
        } catch (InvalidParentProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidParentProjectIdException: ", e);
            }
            throw new  NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        } catch (ChangeParentNotAllowedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChangeParentNotAllowedException: ", e);
            }
            throw new ChangeParentNotAllowedFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            throw new ParentRoleUsedInChildProjectsFault(e);
        }
    }

}
