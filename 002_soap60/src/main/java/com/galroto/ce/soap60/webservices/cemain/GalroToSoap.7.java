package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.ChangeParentNotAllowedFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChangeParentNotAllowedException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.InvalidParentProjectException;
import com.jalvinex.sf.common.InvalidParentProjectIdException;
import com.jalvinex.sf.common.InvalidProjectGroupMemberException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentProjectPermissionDeniedException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SelfParentException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.Arrays;

public class GalroToSoap extends WebService implements IGalroToSoap {

	/** Class Logger */
	private static final Logger smLogger = Logger.getLogger(GalroToSoap.class); 

	/**
	 * listUsersWithGeneralPermission
	 *
	 * @param 	sessionId
	 * @param 	projectId
	 * @param 	operationString
	 * @param 	folderId
	 * @return 	users
	 * @throws 	InvalidSessionFault
	 * @throws 	NoSuchObjectFault
	 * @throws 	IllegalArgumentFault
	 * @throws 	SystemFault
	 * @throws  PermissionDeniedFault
	 */
	public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
	        PermissionDeniedFault {
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
        // Project groups are reported as NoSuchObjectFault, so callers cannot tell a group ID
        // apart from an unknown project.
        if (this.isProjectGroup(projectId, loggedInUser)) {
        	throw new NoSuchObjectFault(projectId);
        }
        
        // This check sits outside the try, so a PermissionDeniedFault reaches the caller unchanged
        // rather than being mapped like the service exceptions below.
        this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
    	try {
            Operation operation = this.getOperation(operationString, folderId, this.createUserSessionKey(loggedInUser));
            FolderPath folderPath;
            // A null folderId means the root folder of the application that owns the operation's
            // object type.
            if (folderId == null) {
            	String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(operation.getObjectType().getApplicationName(), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
                folderPath = new FolderPath(projectPath, rootFolderName);
            } else {
                folderPath = new FolderPath(projectPath, folderId);
            }
            
            // This variant excludes default access, so only users with an explicit grant on the
            // folder are listed.
            UserList userList = this.getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            // Login info is added before marshaling so it is carried into the SOAP list.
            userList = this.getUserService().addUserLoginInfo(userList, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            UserSoapList soapList = (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            setPartialOrFullUserData(soapList, loggedInUser);
            return soapList;                        
        } catch (IllegalArgumentException e) {
        	// The full stack trace is logged only when debug is enabled. Apart from
        	// SfSystemException, these faults are otherwise passed to the client without
        	// server-side logging.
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
	 * hasGeneralPermission
	 * 
	 * @param 	sessionId
	 * @param 	username
	 * @param 	projectId
	 * @param 	operationString
	 * @param 	objectId
	 * @return 	boolean
	 * @throws 	InvalidSessionFault
	 * @throws 	NoSuchObjectFault
	 * @throws 	IllegalArgumentFault
	 * @throws 	SystemFault
	 */
	public boolean hasGeneralPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
        if (this.isProjectGroup(projectId, loggedInUser)) {
        	throw new NoSuchObjectFault(projectId);
        }
        
        // Unlike listUsersWithGeneralPermission, a caller without view access on the project gets
        // false, not a PermissionDeniedFault.
        try {
        	this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        }
        catch (PermissionDeniedFault e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("PermissionDeniedFault: ", e);
      		}
        	return false;
        }
    	try {
			Operation operation = this.getOperation(operationString, objectId, this.createUserSessionKey(loggedInUser));
			ObjectKey objectKey;
			// A null objectId means the permission is checked on the root folder of the
			// application that owns the operation's object type.
			if (objectId == null) {
				String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(operation.getObjectType().getApplicationName(), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
				FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
				objectKey = this.getCoreService().getObjectKey(appRootFolderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			} else {
				objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
			// The folder path is built from the resolved object's GUID rather than from objectId,
			// so a null objectId and an explicit ID both end up in the same form.
			FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
			
			// A null username asks about the logged-in user. Otherwise the named user's permission
			// is checked, still under the caller's session.
			if (username == null) {
				return this.getAccessControlService().hasGeneralPermission(projectPath, operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
			else {
				return this.getAccessControlService().hasGeneralPermission(username, projectPath, operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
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
        }catch (NoSuchObjectException e) {
    		if (smLogger.isDebugEnabled()) {
    			smLogger.error("NoSuchObjectException: ", e);
    		}
            throw new NoSuchObjectFault(e);
        }catch (InvalidUsernameException e) {
    		// An unknown username surfaces as SystemFault, not IllegalArgumentFault, so clients
    		// cannot tell a bad username from a server error.
    		if (smLogger.isDebugEnabled()) {
    			smLogger.error("InvalidUsernameException: ", e);
    		}
            throw new SystemFault(e);
        }	
    }

	
	/**
	 * hasSitewideRolePermission
	 * 
	 * @param 	sessionId
	 * @param 	operationString
	 * @return	boolean
	 * @throws	InvalidSessionFault
	 * @throws	SystemFault
	 * @throws	IllegalArgumentFault
	 */
	public boolean hasSitewideRolePermission(String sessionId, String operationString) throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
		String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        
        try {
        	// No object ID is passed, since a sitewide operation is not tied to a folder.
        	Operation operation = this.getOperation(operationString, null,this.createUserSessionKey(loggedInUser));
        	// Sitewide permissions are checked against the root project path, with no folder or
        	// object.
        	return this.getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH, operation, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});                         
        } catch (IllegalArgumentException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("IllegalArgumentException: ", e);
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
	 * Sets a project's parent project.
	 * Unless the user is a super user, the user needs Project Admin permission on the project
	 * and parent project in order to call this operation.
	 * @param sessionId	The ID of your login session.
	 * @param projectId	The ID of the project you want to move.
	 * @param parentProjectId The ID of the new parent you want to assign the project to.
	 * @throws InvalidSessionFault	Thrown if the ID of the session is not valid.
	 * @throws NoSuchObjectFault Thrown if a project with the ID 'projectId' or 'parentProjectId' does not exist.
	 * @throws IllegalArgumentFault 
	 * @throws PermissionDeniedFault 
	 * @throws ChangeParentNotAllowedFault 	Thrown if the parent of the project may not be changed.
	 * @throws ParentRoleUsedInChildProjectsFault 	
	 * @throws SystemFault
	 */
	public void setParentProject(String sessionId, String projectId,
			String parentProjectId) throws InvalidSessionFault,
			NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
			ChangeParentNotAllowedFault, ParentRoleUsedInChildProjectsFault, SystemFault {
		
		String loggedInUser = this.validateTokenAndExactUsername(sessionId);
		// Super users skip both admin checks. The core service can still refuse the move, and its
		// exceptions are mapped below.
		if (!this.isSuperUser(loggedInUser)) {
			try {
				// User needs project admin permissions on the project being moved
				this.requireProjectAdminPermission(projectId, loggedInUser);		
			
				// User needs project admin permissions on the destination parent project
				if (parentProjectId != null && !"".equals(parentProjectId.trim())) {
					this.requireProjectAdminPermission(parentProjectId, loggedInUser);
				}
			}
			catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
	      			smLogger.error("PermissionDeniedFault: ", e);
	      		}
				// The original fault is replaced with one generic message, so the client is not
				// told which of the two projects lacked admin permission.
				throw new PermissionDeniedFault("You must be a site admin or project admin for both parent and subproject to perform this operation");
			}			
		}
		
		try {	
			// Structural rules such as self-parenting, a child becoming the parent, and locked
			// parents are left to the core service and come back as the exceptions mapped below.
			this.getCoreService().addProjectParent(projectId, 
					parentProjectId, 
					new UserSessionKey[]{ this.createUserSessionKey(loggedInUser)} );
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
			throw new NoSuchObjectFault(e);
		} catch (InvalidParentProjectIdException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidParentProjectIdException: ", e);
      		}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("RBACPermissionDeniedException: ", e);
      		}
			throw new PermissionDeniedFault(e);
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
	
	/**
	 * Retrieves the project name and path components for a project's hierarchy.
	 * @param sessionId	The ID of your login session.
	 * @param projectIds The IDs of the projects whose hierarchical paths you want to check.
	 * @return A NamedValues object.
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 * @throws PermissionDeniedFault
	 */
	public SoapNamedValues getProjectHierarchyPaths(String sessionId, String[] projectIds) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
		try {
			String loggedInUser = this.validateTokenAndExactUsername(sessionId);

			// A null projectIds array throws NullPointerException here, which the RuntimeException
			// handler below logs and rethrows as is.
			for (int i = 0; i < projectIds.length; i++) {
				String projectId = projectIds[i];
				try {
					// Any NoSuchObjectFault for one ID, whether a project group or a missing
					// project, aborts the whole call as a SystemFault before the hierarchy is
					// fetched. PermissionDeniedFault from the view check passes through unchanged.
					this.assertNormalProject(projectId, loggedInUser);
					ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
					this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
				}
				catch (NoSuchObjectFault e) {
					if (smLogger.isDebugEnabled()) {
						smLogger.error("NoSuchObjectFault: ", e);
					}
					smLogger.error("Cannot retrieve Hierarchy path of a Project Group: "+projectId, e);
					throw new SystemFault(e);
				}
			}
			
			// Every ID is validated in the loop above before this single batched call, so the core
			// service never sees an ID the caller cannot view. An empty array skips the loop and
			// passes an empty list.
			NamedValues projectsHierarchy = this.getCoreService().getProjectsHierarchy(Arrays.asList(projectIds), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});

			return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(projectsHierarchy);				
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("SfSystemException: ", e);
      		}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RuntimeException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("RuntimeException: ", e);
      		}
			smLogger.error("Unexpected Runtime Exception", e);
			throw e; 
		}
	}
	
	/**
	 * Returns the web service's current server system time in milliseconds.
	 * @return  server system time in milliseconds.
	 *
	 */
	public long getCurrentTime(String sessionId)  throws InvalidSessionFault{
		// The session is validated only to reject invalid tokens. The username it returns is not
		// needed.
		this.validateTokenAndExactUsername(sessionId);
		return System.currentTimeMillis();
	}
    /**
     * canReceiveOwnUpdates
     * 
     * @param sessionId
     * @return whether or not the current user can receive their own updates
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    public boolean canReceiveOwnUpdates(String sessionId) throws InvalidSessionFault, SystemFault {
        boolean canReceive = false;
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        // null value indicates no preference set for this key
        String monitoringCcSelfPreference = null;
        try {
	        // The preference is read for the logged-in user only, with no object scope.
	        monitoringCcSelfPreference = (String)this.getCoreService().getPreferenceValue(MonitoringSubscriptionType.getType(), loggedInUser, null, "monitoringCcSelf", 
					true, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
        }
        catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidUsernameException: ", e);
      		}
			// The username here comes from the validated session, so rejecting it points to a
			// server-side inconsistency and is reported as SystemFault.
			smLogger.error("Invalid Username", e);
            throw new SystemFault(e);
        }
        // With no stored preference the answer stays false. Boolean.parseBoolean yields true only
        // for "true", ignoring case, so any other stored text also means false.
        if (monitoringCcSelfPreference != null) {
        	canReceive = Boolean.parseBoolean(monitoringCcSelfPreference);
        }
        return canReceive;
    }
    
    /**
	 * return the password requirements 
	 * @return the password rules configured for the site, one per line
	 */
    private String getPasswordRequirements(String loggedInUser) throws InvalidSessionFault{
    	ConfigurationDO configDO = SfConfiguration.getConfiguration();
    	String rules = "";
    	if(configDO. getPasswordRequiresMixedCase()){
    		rules += "- Password must be of mixed case.\n";
    	}
    	if(configDO.getPasswordRequiresNonAlphaNum()) {
    		rules += "- Password must have at least one non-alphanumeric character.\n";
    	}
    	if(configDO.getPasswordRequiresNumber()) {
    		rules += "- Passwords must have at least one number.\n";
    	}

		// A minimum length of zero or less means no minimum, and the line is left out.
		if (configDO.getMinimumPasswordLength() > 0) {
			rules += "- Passwords must be at least " + configDO.getMinimumPasswordLength() + " characters long.\n";
		}

		// A maximum length of zero or less means no maximum, and the line is left out.
		if (configDO.getMaxPasswordLength() > 0) {
			rules += "- Passwords cannot exceed the maximum limit of " + configDO.getMaxPasswordLength() + " characters long.\n";
		}

		// The dictionary-word and history rules are listed only when password security is enabled.
		// With security off they are omitted even if configured.
		if (configDO.getRequirePasswordSecurity()) {
			if(!configDO.getAllowPasswordDictionaryWord()) {
				rules += "- Password cannot be a dictionary word.\n";
			}
			// A history age of 3 produces "cannot be the same as previous 3 password(s)". Zero or
			// less adds nothing.
			if(configDO.getPasswordHistoryAge()>0) {
    			rules += "- Password can not be the same as previous " + configDO.getPasswordHistoryAge()+" password(s).";
			}
    	}

		return rules;
    }
    
    /**
	 * Creates a Project Group
	 * @param sessionId
	 * @param title
	 * @param description
	 * @return ProjectGroupSoapDO
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws ObjectAlreadyExistsFault
     * @throws IllegalArgumentFault
	 */
	public ProjectGroupSoapDO createProjectGroup(String sessionId, String title, String description) throws InvalidSessionFault, PermissionDeniedFault , SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		
		try {
            // Step 1: validate the non-expired token and get the username associated with it.
            String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // Site-wide create permission is checked here before the core service is called.
            // RBACPermissionDeniedException is still mapped below for denials raised inside it.
            if (!this.hasSiteWidePermission(ProjectGroupType.CATEGORY_CREATE.CREATE, loggedInUser)) {
            	throw new PermissionDeniedFault("You must be a site administrator (or) you must have Project Group Create permissions to create a project group.");
            }
            ProjectDO projectDO = this.getCoreService().createProjectGroup(title, description, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            return (ProjectGroupSoapDO)ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
	    	if (smLogger.isDebugEnabled()) {
      			smLogger.error("SfSystemException: ", e);
      		}
	    	smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("RBACPermissionDeniedException: ", e);
      		}
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("ObjectAlreadyExistsException: ", e);
      		}
            throw new ObjectAlreadyExistsFault(e);
        } catch (BadParameterException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("BadParameterException: ", e);
      		}
            throw new IllegalArgumentFault(e);
        } catch (InvalidNameException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidNameException: ", e);
      		}
            throw new IllegalArgumentFault(e);
        }
	}
	
	
	/**
	 * Add Projects To Project Group
	 * @param sessionId
	 * @param projectGroupId
	 * @param projectIds
     * @throws IllegalArgumentFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 * @throws InvalidSessionFault
	 */
	public void addProjectsToProjectGroup(String sessionId, String projectGroupId, String[] projectIds) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
		
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        this.assertProjectGroup(projectGroupId, loggedInUser);
        // Every project is checked before the group-admin check and before anything is added, so
        // one bad or forbidden ID fails the call with no project added here. A null array throws
        // NullPointerException.
        for (int i = 0; i < projectIds.length; i++) {
			ProjectPath projectPath = this.getProjectPath(projectIds[i], loggedInUser);
			ProjectPath parentPath =  projectPath; 
			// Only projects under the projects branch may join a group. Any other path is rejected
			// with the offending ID as the argument.
			if (!parentPath.getProjectPathString().startsWith(ProjectPath.PROJECTS_BRANCH.getPathString() )) {
				throw new IllegalArgumentFault("projectIds", projectIds[i]);
			}
			// The caller needs project admin on each member project as well as group admin on the
			// target group.
			this.checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		}
		// This check runs after the per-project loop, so a caller without group admin may first
		// receive a fault about one of the projects.
		this.checkGeneralPermission(this.getProjectPath(projectGroupId, loggedInUser), ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		
		try {
			this.getCoreService().addProjectToProjectGroup(projectIds, projectGroupId, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
		} catch (InvalidProjectIdException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidProjectIdException: ", e);
      		}			
			throw new NoSuchObjectFault(e);
		} catch (InvalidProjectGroupMemberException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidProjectGroupMemberException: ", e);
      		}			
			throw new IllegalArgumentFault(e);
		}
	}
	
    /**
     * Lists project groups
     * @param sessionId
     * @return projectDetails
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     */
    public ProjectGroupSoapList listProjectGroups(String sessionId) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // Listing needs site-wide list permission on project groups, checked before any query
            // is run.
            if(!this.hasSiteWidePermission(ProjectGroupType.CATEGORY_VIEW.LIST, loggedInUser)) {
            	throw new PermissionDeniedFault("Only Super-users or users with projectgroup view-list permission can list project groups");
            }
            // The query is fixed to null rather than taken from the client, so a
            // SearchQuerySyntaxException is reported as a SystemFault.
            String query=null;
            DetailedProjectList projectGroupList = this.getCoreService().listProjectGroups(query, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            return (ProjectGroupSoapList)ProjectGroupSoapListMarshaler.getInstance().rmiToSoap(projectGroupList);
        } catch (SearchQuerySyntaxException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("SearchQuerySyntaxException: ", e);
      		}
        	smLogger.error("listProjectGroups: " + e.toString());
            throw new SystemFault(e);
        } catch(RuntimeException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("RuntimeException: ", e);
      		}
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and rethrown unchanged, not wrapped as SystemFault.
            throw e;
        }
    }

	

}
