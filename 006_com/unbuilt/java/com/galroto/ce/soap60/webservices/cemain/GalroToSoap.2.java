package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.ProjectAlreadyLockedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectListFilter;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * SOAP entry points for projects and templates. Each method translates the service exceptions it
 * catches into the SOAP faults it declares. Every call to getSessionKey() or getUserName() comes
 * after checkAndSaveSessionId(sessionId), which saves the session those calls read.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {
	/** Logger for this class * */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);
	/**
	 * Get a list of projects of which this user is a member. In hosted mode
	 * only the caller's own list may be requested.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param username
	 *            login ID of the user to look up
	 * @param fetchHierarchyPath
	 *            true if the returned project hierarchy paths should be
	 *            populated, false if not
	 * @param includeGroupMembership
	 *            true if the return list should include projects of which this
	 *            user is a member through a user group, false if not
	 * @return a List of Projects of which this user is a member
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws SystemFault
	 *             if an internal error has occurred
	 */
	public ProjectSoapList getProjectListForUser(String sessionId,
			String username, boolean fetchHierarchyPath,
			boolean includeGroupMembership) throws InvalidSessionFault,
			SystemFault {
		try {
			// This must run first, because getSessionKey() and getUserName() below depend on the
			// session it saves.
			checkAndSaveSessionId(sessionId);
			UserDO userDO = getUserService().getUserData(username,
					getSessionKey());
			// The username is replaced with the one stored on the user record, so the self-request
			// comparison below uses the stored spelling rather than the caller's input.
			username = userDO.getUsername();
			String currentUsername = getUserName();
			boolean selfRequested = currentUsername.equals(username);
			ConfigurationDO configData = getConfigurationService()
					.getConfiguration(getSessionKey());
			if (configData.getIsHostedMode()) {
				if (!selfRequested) {
					// This is a SystemFault, not a PermissionDeniedFault, because this method
					// declares only InvalidSessionFault and SystemFault.
					throw new SystemFault(
							"You can get only your own list of projects in Hosted Mode");
				}
			}
			// Both the caller and the looked-up user are passed, so the service lists the projects
			// of the looked-up user for the caller.
			ProjectList list = getCoreService().getProjectListForUser(
					currentUsername, username, fetchHierarchyPath, null,
					includeGroupMembership, new UserSessionKey[] { getSessionKey() });
			return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
					.rmiToSoap(list);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchQuerySyntaxException: ",e);
			}
			throw new SystemFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("InvalidUsernameException: ",e);
			}
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
		    // without permission the caller gets an empty list
		    if (smLogger.isDebugEnabled()) {
		        smLogger.error("RBACPermissionDeniedException: ",e);
		    }
		    // The row array is set explicitly to a zero-length array, so a denied caller gets an
		    // empty list with no rows, the same shape as a user with no projects.
		    ProjectSoapList emptyList = new ProjectSoapList();
			ProjectSoapRow[] projectSoapRow=new ProjectSoapRow[0];
			emptyList.setDataRows(projectSoapRow);
			return emptyList;
		}catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}

	}

	/**
	 * Get a list of the subprojects for this project.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project in which to search for subprojects
	 * @param fetchHierarchyPath
	 *            true if the returned project hierarchy paths should be
	 *            populated, false if not
	 * @return a List of Projects that are subprojects of this project
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws NoSuchObjectFault
	 *             if the projectId does not exist <br/>
	 * @throws SystemFault
	 *             if an internal error has occurred
	 */
	public ProjectSoapList getSubprojectList(String sessionId,
			String projectId, boolean fetchHierarchyPath)
			throws InvalidSessionFault, SystemFault, PermissionDeniedFault,NoSuchObjectFault {
		try {
			checkAndSaveSessionId(sessionId);
			// This runs before the subproject lookup, so an id it does not accept never reaches
			// the core service.
			assertNormalProject(projectId);

			ProjectList list = getCoreService().getSubprojectList(
					new ProjectKey(projectId), fetchHierarchyPath,
					new UserSessionKey[] { getSessionKey() });
			return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
					.rmiToSoap(list);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
			// The fault is built from the requested projectId, so the caller sees the id they
			// sent.
			throw new NoSuchObjectFault(projectId);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("RBACPermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}

	}

	/**
	 * Create a top-level project.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param name
	 *            short name of this project
	 * @param title
	 *            long name of this project
	 * @param description
	 *            description of this project
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws PermissionDeniedFault
	 *             if the user did not have permission to create a project <br/>
	 * @throws SystemFault
	 *             if an internal error occurs
	 * @throws ObjectAlreadyExistsFault
	 *             if a project with this name already exists
	 * @throws IllegalArgumentFault
	 *             if one of the arguments was illegal
	 */

	public ProjectSoapDO createProject(String sessionId, String name,
			String title, String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault,
			IllegalArgumentFault {
		try {
			checkAndSaveSessionId(sessionId);
			// Permission is checked before anything is created, so a denied caller leaves no
			// project behind.
			if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT)) {
	    		throw new PermissionDeniedFault("You must be a site administrator (or) Project Create permisionsto create a project.");
	    	}

			ProjectDO rmiProjectDO = getCoreService().createProject(name, title, description, getSessionKey());
			
			// This runs after the project exists and cannot undo it, because
			// enableOrchestrateComponent swallows its own failures.
			enableOrchestrateComponent(rmiProjectDO);
			
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(rmiProjectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("RBACPermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ObjectAlreadyExistsException: ",e);
			}
			throw new ObjectAlreadyExistsFault(e);
		} catch (BadParameterException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("BadParameterException: ",e);
			}
			throw new IllegalArgumentFault(e);
		} catch (InvalidNameException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("InvalidNameException: ",e);
			}
			throw new IllegalArgumentFault(e);
		} 

	}
	
	/**
	 * Enables the pluggable component named "Orchestrate" on the given project. Every service
	 * exception is logged and swallowed, so a project that was just created or unlocked is still
	 * returned to the caller when this step fails. Only InvalidSessionFault can escape.
	 */
	private void enableOrchestrateComponent(ProjectDO rmiProjectDO) throws InvalidSessionFault {
		try {
			ServiceUtil.getPluggableService().enablePluggableComponent(rmiProjectDO.key(), "Orchestrate", getSessionKey());
		} catch (RBACPermissionDeniedException e1) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("RBACPermissionDeniedException: ",e1);
			}
			smLogger.error(e1.getMessage(), e1);
		} catch (IntegratedAppDisabledException e2) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("IntegratedAppDisabledException: ",e2);
			}
			smLogger.error(e2.getMessage(), e2);
		} catch (NoSuchObjectException e5) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ", e5);
			}
			smLogger.error(e5.getMessage(), e5);
		} catch (SfSystemException e7) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ", e7);
			}
			smLogger.error(e7.getMessage(), e7);
		} 
	}
	
	

	/**
	 * Create a new template, or replace an existing one.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project to build the template from
	 * @param title
	 *            name of this template
	 * @param description
	 *            description of this template
	 * @param contentChoices
	 *            content to be included in this template; must not be null
	 * @param templateId
	 *            id of the template to replace
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws PermissionDeniedFault
	 *             if the user is not a site administrator
	 * @throws SystemFault
	 *             if an internal error occurs
	 * @throws NoSuchObjectFault
	 *             if the projectId does not exist
	 * @throws IllegalArgumentFault
	 *             if one of the arguments was illegal
	 * 
	 */
	public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId,
			String projectId, String title, String description,
			String[] contentChoices, String templateId)
			throws InvalidSessionFault, PermissionDeniedFault,
			SystemFault, NoSuchObjectFault, IllegalArgumentFault {
		// Arguments are checked before the session, so bad input yields IllegalArgumentFault even
		// when the session is invalid.
		ProjectDO rmiProjectDO = null;
		validateString("projectId", projectId);
		validateString("title", title);
		validateString("description", title);
		// Only null is rejected here. An empty array is passed through to the template service.
		if(contentChoices == null ) {
			throw new IllegalArgumentFault("contentChoices must not be null");
		}
		try {
			checkAndSaveSessionId(sessionId);
			
			//validate the user is allowed to create or replace template. 
			if (!isSuperUser()) {
				throw new PermissionDeniedFault("You must be a site administrator to create or replace a template.");
			}
			
			rmiProjectDO = getTemplate().createOrReplaceProjectTemplate(
					new ProjectKey(projectId), title, description,
					contentChoices, templateId, true, getSessionKey());
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(rmiProjectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("RBACPermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ObjectAlreadyExistsException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (ApplicationTemplatingException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ApplicationTemplatingException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
            // Unlike the other methods, the fault here wraps the exception instead of being built
            // from projectId.
            throw new NoSuchObjectFault(e);

		}  catch (ParentRoleUsedInChildProjectsException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ParentRoleUsedInChildProjectsException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (ChildProjectsFoundException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ChildProjectsFoundException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} 
	}

	/**
	 * Create a new project from a template.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param templateId
	 *            id of the template project
	 * @param name
	 *            short name of this project
	 * @param title
	 *            long name of this project
	 * @param description
	 *            description of this project
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws PermissionDeniedFault
	 *             if the user did not have permission to create a project
	 * @throws SystemFault
	 *             if an internal error occurs
	 * @throws ObjectAlreadyExistsFault
	 *             if a project with this name already exists
	 * @throws IllegalArgumentFault
	 *             if one of the arguments was illegal
	 * 
	 */
	public ProjectSoapDO createProjectFromTemplate(String sessionId,
			String templateId, String name, String title,
			String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault,
			IllegalArgumentFault {
		try {
			checkAndSaveSessionId(sessionId);
			ProjectDO rmiProjectDO = null;
			
	    	// Permission is checked before the template is used, so a denied caller creates
	    	// nothing.
	    	if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT)) {
	    		throw new PermissionDeniedFault("You must be a site administrator (or)Project create permissions to create a project");
	    	}
			rmiProjectDO = getTemplate()
					.createProjectFromTemplate(new ProjectKey(templateId),
							name, title, description, getSessionKey());
			// This runs after the project exists, and its failures are only logged.
			enableOrchestrateComponent(rmiProjectDO);
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(rmiProjectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("RBACPermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ObjectAlreadyExistsException: ",e);
			}
			throw new ObjectAlreadyExistsFault(e);
		} catch (ApplicationTemplatingException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("ApplicationTemplatingException: ",e);
			}
			throw new SystemFault(e);
		} catch (InvalidNameException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("InvalidNameException: ",e);
			}
			throw new IllegalArgumentFault(e);
		} 
	}

	/**
	 * Gets all active project templates.
	 * 
	 * @param sessionId
	 *            id of the user's session.
	 * @return a List of the active templates
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws SystemFault
	 *             if an internal error occurs
	 */
	public ProjectSoapList listTemplates(String sessionId)
			throws InvalidSessionFault, SystemFault {
		try {
			checkAndSaveSessionId(sessionId);
			// Only templates whose STATUS equals ACTIVE are listed.
			Filter filter = StringFilter.newEqualsFilter(
					ProjectListFilter.STATUS, ProjectStatus.ACTIVE.getValue());
			ProjectList list = getTemplate().listTemplates(filter,
					getSessionKey());
			return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
					.rmiToSoap(list);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e1) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchQuerySyntaxException: ",e1);
			}
			// listTemplates does not declare SearchQuerySyntaxFault, so a syntax error from the
			// filtered listing becomes SystemFault.
			throw new SystemFault(e1);
		}
	}

	/**
	 * Find a sets of projects that match the given query.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param queryString
	 *            search query
	 * @return a List of the matching projects
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws SearchQuerySyntaxFault
	 *             if there was an error with the query syntax <br/>
	 * @throws SystemFault
	 *            if an unexpected internal error occurs
	 */
	public ProjectSoapList findProjects(final java.lang.String sessionId,
			final java.lang.String queryString) throws InvalidSessionFault,
			SearchQuerySyntaxFault, SystemFault,IllegalArgumentFault {
		ProjectList rl;
		ProjectSoapList presultArray;
		// The query is checked before the session, so an invalid query yields IllegalArgumentFault
		// even when the session is invalid.
		validateString("queryString", queryString);
		try {
			checkAndSaveSessionId(sessionId);

			// The search is limited to ProjectType, which is why the result is cast to
			// ProjectList.
			rl = (ProjectList)getSearch().findSomething(queryString,ProjectType.getType(), null,true, true, true, true, true,
					new UserSessionKey[] { getSessionKey() });
			presultArray = (ProjectSoapList) ProjectSoapListMarshaler
					.getInstance().rmiToSoap(rl);
			return presultArray;

		} catch (SearchException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchQuerySyntaxException: ",e);
			}
			// Only this method turns a syntax error into SearchQuerySyntaxFault, because here the
			// query text comes from the caller.
			throw new SearchQuerySyntaxFault(e);
		} catch (UnsearchableObjectTypeException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("UnsearchableObjectTypeException: ",e);
			}
			throw new SystemFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}

	}
	
	/**
	 * Locks a project
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws NoSuchObjectFault
	 *             if the projectId does not exist
	 * @throws PermissionDeniedFault
	 *             if the user did not have sufficient permissions to lock the
	 *             project
	 * @throws SystemFault
	 *             if an internal error occurs
	 * @throws ProjectAlreadyLockedFault
	 *             if the project is already locked
	 * 
	 */
	public ProjectSoapDO lockProject(String sessionId, String projectId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, ProjectAlreadyLockedFault {
		ProjectDO projectDO;
		try {
			checkAndSaveSessionId(sessionId);
			// Project groups are rejected with the same fault as unknown ids, so a caller cannot
			// tell the two apart.
			if (isProjectGroup(projectId)) {
				NoSuchObjectFault e = new NoSuchObjectFault(projectId);
				throw e;
			}
			projectDO = getCoreService().getProjectData(new ProjectKey(projectId),
					getSessionKey());
			// A project that is already locked fails here, before the admin permission check runs.
			// Locking again never writes.
			if(projectDO.getLocked()) {
				throw new ProjectAlreadyLockedFault("Project already locked");
			}
			checkPermission(getProjectPath(projectId),
					ProjectType.CATEGORY_ADMIN.ADMIN);
			// The record just read is changed and written back. A VersionMismatchException from
			// this sequence is reported as SystemFault.
			projectDO.setLocked(true);			
			getCoreService().setProjectData(projectDO, getSessionKey());

			// The project is read again after the write, so the returned object reflects what was
			// saved rather than the locally changed copy.
			projectDO = getCoreService().getProjectData(new ProjectKey(projectId),true,true,
					new UserSessionKey[] { getSessionKey() });
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
			NoSuchObjectFault soe = new NoSuchObjectFault(projectId);
			throw soe;
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("VersionMismatchException: ", e);
			}
			throw new SystemFault(e);
		}

	}
	
	/**
	 * Unlocks a project
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws NoSuchObjectFault
	 *             if the projectId does not exist
	 * @throws PermissionDeniedFault
	 *             if the user did not have sufficient permissions to unlock
	 *             the project
	 * @throws SystemFault
	 *             if an internal error occurs
	 * 
	 */
	public ProjectSoapDO unLockProject(String sessionId, String projectId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		ProjectDO projectDO;
		try {
			checkAndSaveSessionId(sessionId);
			if (isProjectGroup(projectId)) {
				NoSuchObjectFault e = new NoSuchObjectFault(projectId);
				throw e;
			}
			projectDO = getCoreService().getProjectData(new ProjectKey(projectId),
					getSessionKey());
			// Only project admins may unlock, and only with a valid license
			if(!getAccessControlService().hasGeneralPermissionIgnoringLicense(projectDO.getPath(), ProjectType.CATEGORY_ADMIN.ADMIN, getSessionKey()) || !getAccessControlService().isLicenseValid(getSessionKey())) {				
				throw new PermissionDeniedFault("Only Admins can unlock project");
			}
			// Nothing checks whether the project is already unlocked, so an unlocked project is
			// written back unchanged.
			projectDO.setLocked(false);
			getCoreService().setProjectData(projectDO, getSessionKey());
			// The unlock has already been saved when this probe runs, so a fault from the probe or
			// the re-read below reaches the caller even though the project stays unlocked. Only a
			// NoSuchObjectException, meaning no Orchestrate link exists yet, leads to enabling the
			// component. Any other exception goes to the outer handlers.
			try {
                ServiceUtil.getPluggableService()
                        .getLinkIdByPlugName(projectDO.getId().getGuid(), "Orchestrate", getSessionKey());
            }
            catch (NoSuchObjectException ne) {
            	if (smLogger.isDebugEnabled()) {
			        smLogger.error("NoSuchObjectException: ", ne);
            	}
                enableOrchestrateComponent(projectDO);
            }

			projectDO = getCoreService().getProjectData(new ProjectKey(projectId),true,true,
					new UserSessionKey[] { getSessionKey() });
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
			// The fault is built from projectId, so the caller sees the id they sent whichever
			// lookup failed.
			NoSuchObjectFault soe = new NoSuchObjectFault(projectId);
			throw soe;
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("VersionMismatchException: ", e);
			}
			throw new SystemFault(e);
		}
	}
	
	
	/**
	 * Retrieve the metadata for a given project.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project
	 * @return ProjectSoapDO
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws NoSuchObjectFault
	 *             if the projectId does not exist or the project is not active
	 * @throws PermissionDeniedFault
	 *             if the user did not have sufficient permissions to view the
	 *             project
	 * @throws SystemFault
	 *             if an internal error occurs
	 * 
	 */
	public ProjectSoapDO getProjectData(String sessionId, String projectId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		ProjectDO projectDO;
		try {
			checkAndSaveSessionId(sessionId);
			ProjectPath projectPath = getProjectPath(projectId);
			// The path is fetched once and used for both the group check and the permission check.
			if (projectPath.isProjectGroup()) {
				NoSuchObjectFault e = new NoSuchObjectFault(projectId);
				throw e;
			}
			checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);

			projectDO = getCoreService().getProjectData(new ProjectKey(projectId),true,true,
					new UserSessionKey[] { getSessionKey() });
			
			// A project that exists but is not ACTIVE is reported as missing. This check comes
			// after the VIEW permission check, so a denied caller gets a permission fault first.
			if(! ProjectStatus.ACTIVE.getValue().equals(projectDO.getStatus())) {
				smLogger.error("Project/template status is not active");
				throw new NoSuchObjectFault(projectId);
			}
			return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
			NoSuchObjectFault soe = new NoSuchObjectFault(projectId);
			throw soe;

		}

	}
	
	/**
	 * Get a list of members of the given project.
	 * 
	 * @param sessionId
	 *            id of the user's session
	 * @param projectId
	 *            id of the project in which to search
	 * @return a List of members for this project
	 * @throws InvalidSessionFault
	 *             if the session id was invalid
	 * @throws PermissionDeniedFault
	 *             if the user did not have sufficient permissions to view the
	 *             member list
	 * @throws NoSuchObjectFault
	 *             if the project specified was not found on the Collaborative
	 *             Development site
	 * @throws SystemFault
	 *             if an internal error occurs
	 */
	public ProjectMemberSoapList getProjectMemberList(String sessionId,
			String projectId) throws InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		try {
			checkAndSaveSessionId(sessionId);
			// This runs before the permission check and the member lookup, so an id it does not
			// accept never reaches either.
			assertNormalProject(projectId);
			checkPermission(getProjectPath(projectId),
					ProjectType.CATEGORY_VIEW.VIEW);
			ProjectMemberList list = getCoreService().getProjectMembers(
					new ProjectKey(projectId), false,
					new UserSessionKey[] { getSessionKey() });
			return (ProjectMemberSoapList) ProjectMemberSoapListMarshaler
					.getInstance().rmiToSoap(list);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("SfSystemException: ",e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
			    smLogger.error("NoSuchObjectException: ",e);
			}
			throw new NoSuchObjectFault(projectId);
		}

	}

}
