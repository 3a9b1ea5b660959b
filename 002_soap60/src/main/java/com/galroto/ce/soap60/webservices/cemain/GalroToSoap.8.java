package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SOAP facade over the core, user and access-control services for project groups and object
 * permissions. Each method validates the session token first, then checks permission, then calls
 * the service with a single-element session-key array for the logged-in user, and maps service
 * exceptions to SOAP faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Shared by all methods; the per-exception traces are written only when debug is enabled.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    /**
     * @param sessionToken identifies which user is making this request
     * @param projectGroupId the id of the project group to be retrieved
     * @return A <code>ProjectGroupSoapDO</code> containing information about the 
     * 				project group
     * @exception NoSuchObjectFault raised if there is no such object in system
     * 		<code>NoSuchObjectFault</code> is a wrapper for SourceForce 
     * 		<code>NoSuchObjectException</code>
     * @exception NoSuchObjectFault raised when a project group does not exist.
     * @exception InvalidSessionFault raised when the session token is invalid.
     * 		<code>InvalidSessionFault</code> is a wrapper for SourceForce
     * 		<code>InvalidSessionException</code>
     * @exception PermissionDeniedFault raised when the user does not have 
     * 		permission to get a detail
     * 		<code>PermissionDeniedFault</code> is a wrapper	for SourceForce
     * 		<code>PermissionDeniedException</code>
     * @exception SystemFault raised for all other exceptions
     * 		<code>SystemFault</code> is a wrapper around the SourceForce
     * 		<code>SfSystemException</code>
     */
    @Override
    public ProjectGroupSoapDO getProjectGroupData(String sessionToken,
            String projectGroupId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            SystemFault { 
        try {
            // SessionID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            // The id must name a project group before any permission is checked or data is read.
            assertProjectGroup(projectGroupId, loggedInUser);
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_VIEW.VIEW, loggedInUser);
            // Invoke Sourceforce Call
            ProjectDO projectData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // A group that exists but is not ACTIVE is reported with the same NoSuchObjectFault as
            // a missing group, so clients cannot tell the two apart.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project Group status is not active");
                throw new NoSuchObjectFault(projectGroupId);
            }

            return (ProjectGroupSoapDO) ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(
                    projectData);
        } catch (SfSystemException e) {
            // With debug enabled the exception is logged here and again on the next line.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Unexpected service failures are always logged before being wrapped.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault carries only the requested id, not the service exception.
            throw new NoSuchObjectFault(projectGroupId);
        }

    }

    /**
     * Sets project group data for a given project group. Supports changing project title and description only.
     * No Merge happens.
     * 
     * @param sessionToken authorized session token for the calling user.
     * @param projectGroupData DO containing new details about the project group.
     * 
     * @exception InvalidSessionFault float raised when the session token is invalid.
     * @exception PermissionDeniedFault float raised when the user does not have
     * permission.
     * @exception SystemFault float raised for all other exceptions
     * @exception NoSuchObjectFault float raised for issues with project id passed in.
     */
    @Override
    public void setProjectGroupData(String sessionToken,
            ProjectGroupSoapDO projectGroupData) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, VersionMismatchFault {
        // SessionID

        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // The permission check sits outside the try, so its faults pass straight to the caller.
        checkGeneralPermission(getProjectPath(projectGroupData.getId(), loggedInUser),
                ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        try {
            // First retrieve the existing Objects
            ProjectDO projectData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupData.getId()),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // This is the only information which would be provided.
            projectData.setTitle(projectGroupData.getTitle());
            // Only title and description are copied from the request; every other field is written
            // back as it was just read, so callers cannot change anything else through this
            // method.
            projectData.setDescription(projectGroupData.getDescription());

            getCoreService().setProjectData(projectData,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return;
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A version conflict reported by the service is passed to the client as
            // VersionMismatchFault.
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken for an authenticated user
     * @param projectGroupId of the group project to which the users have to be added
     * @param usernames []   the list of usernames to be added into the project
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission		  
     * @exception SystemFault raised when other exceptions occur.
     * @exception NoSuchObjectFault raised for all other exceptions
     * 	

    *** If the user is already assigned to project group it will not be added
     													
     */
    @Override
    public void addProjectGroupAdmins(
            String sessionToken,
            String projectGroupId,
            String[] usernames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        //Get Session Id
        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // check that the ID of the object represents an actually Project Group
        // and raise a NoSuchObjectFault otherwise
        ProjectPath projectGroupPath = getProjectPath( projectGroupId, loggedInUser );
        // This checks the resolved path rather than calling assertProjectGroup, so a plain project
        // id is rejected here with its own message.
        if(!projectGroupPath.isProjectGroup()) {
            throw new NoSuchObjectFault("The given project group id is in fact not a Project Group's id.");
        }
        
        checkGeneralPermission(projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN,
                loggedInUser);
        try {
            //Get Collab Net user Date based on the given username.
            List newAdminsUserData = null;

            // A null or empty username array is refused with SystemFault, but only after the
            // permission check has passed.
            if (usernames != null && usernames.length > 0) {
                newAdminsUserData = new ArrayList(usernames.length);
            }
            else {
                throw new SystemFault("No usernames provided");
            }

            // Every username is resolved and checked before any admin is added. One unknown or
            // inactive user therefore aborts the whole request with nothing changed.
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService().getUserData(usernames[i],
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                //Check whether usersdata is active or not. Throw exception if it is not active.
                if ((userData.getStatus() != null)
                        && (!UserStatus.ACTIVE.getValue().equals(userData.getStatus().getValue()))) {
                    throw new InvalidUsernameException(usernames[i] + " "
                            + userData.getStatus().getValue(), true);
                }
                // The list was sized to the array, so it holds one entry per accepted username in
                // input order.
                newAdminsUserData.add(userData);
            }

            //Make each user an admin of the project group.
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                UserDO userData = (UserDO) itUserData.next();
                // Per-user failures are caught inside the loop, so an existing admin or a missing
                // object is skipped and the remaining users are still processed.
                try {
                    getAccessControlService().makeProjectGroupAdmin(
                            userData.getUsername(),
                            projectGroupPath,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                }
                catch (ObjectAlreadyExistsException e) {
                    // An existing admin assignment is ignored, which makes re-adding the same user
                    // harmless.
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("ObjectAlreadyExistsException: ", e);
                    }
                }
                catch (NoSuchObjectException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchObjectException: ", e);
                    }
                }
            }
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Unknown or inactive usernames reach the client as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken for an authenticated user
     * @param projectGroupId of the group project to which the users have to be removed
     * @param usernames []   the list of usernames to be removed from the project group
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission		  
     * @exception SystemFault raised when other exceptions occur, or when the
     * 				usernames array is null or empty.
     * @exception NoSuchObjectFault raised for all other exceptions
     */
    @Override
    public void removeProjectGroupAdmins(
            String sessionToken,
            String projectGroupId,
            String[] usernames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionToken);
        assertProjectGroup(projectGroupId, loggedInUser);
        checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        
        //Get Collab Net Project Data.
        ProjectDO projectGroupData = null;

        try {
            // The group data is read before the username array is checked, so a missing group is
            // reported ahead of an empty array.
            projectGroupData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            //Get Collab Net user Date based on the given username.
            List newAdminsUserData = null;

            if (usernames != null && usernames.length > 0) {
                newAdminsUserData = new ArrayList(usernames.length);
            }
            else {
                throw new SystemFault("usernames should contain atleast one username");
            }

            // All usernames are resolved before any removal. An unknown name fails the request
            // before anything is changed.
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService().getUserData(usernames[i],
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                newAdminsUserData.add(userData);
            }
            //Remove each user's admin role on the project group.
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                UserDO userData = (UserDO) itUserData.next();

                // Removal failures are not caught per user. An exception here ends the loop, and
                // removals already made for earlier users stay in effect.
                getAccessControlService().removeProjectGroupAdmin(
                        userData.getUsername(),
                        projectGroupData.getPath(),
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            }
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
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken
     * @param projectGroupId
     * @return a <code>ProjectSoapList</code> containing the Project DOs
     * @throws InvalidSessionFault raised when the session token is invalid.
     * @throws PermissionDeniedFault raised when the user does not have
     * 		permission to get the detail.
     * @throws SystemFault raised when the other exceptions occur.
     * @throws NoSuchObjectFault raised for all other exceptions 
     */
    @Override
    public ProjectSoapList getMemberProjectsForProjectGroup(String sessionToken,
            String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault {

        try {
            // SessionId
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            assertProjectGroup(projectGroupId, loggedInUser);

            // Listing member projects needs only view permission on the group.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_VIEW.VIEW, loggedInUser);

            // Invoking SourceForce Call
            ProjectList projectList = getCoreService().getMemberProjectsForProjectGroup(
                    new ProjectKey(projectGroupId),
                    null,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // The service's project list is marshalled as-is into the SOAP list.
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(
                    projectList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken
     * @param projectMemberIds[] ids of the project to be removed from the given project group
     * @param projectGroupId
     * @throws InvalidSessionFault raised when the session token is invalid.
     * @throws PermissionDeniedFault raised when the user does not have 
     * 		permission to remove the sub-project from the project group.
     * @exception SystemFault raised when the other exceptions occur
     * @exception NoSuchObjectFault raised when project group does not exist
     */
    @Override
    public void removeProjectsFromProjectGroup(String sessionToken,
            String[] projectMemberIds, String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            // Session Id
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            // The member project ids are passed to the service unchecked; only the group id is
            // verified here.
            assertProjectGroup(projectGroupId, loggedInUser);

            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // Invoking SourceForce Call
            getCoreService().removeProjectsFromProjectGroup(projectMemberIds,
                    projectGroupId,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return;

        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            // An invalid project id, whether the group or a member, is reported as
            // NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * @param sessionToken
     * @param projectGroupId
     * @param userName
     * 
     * @exception InvalidSessionFault is a wrapper around the Sourceforce
     * 		<code>InvalidSessionException</code>.It	is raised when the 
     * 		session token is invalid.
     * @exception PermissionDeniedFault is a wrapper around the Sourceforce 
     * 		<code>PermissionDeniedException</code>. It is raised when the user 
     * 		does nt have permission to remove the project group member
     * 		from the project group.
     * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
     * 		<code>NoSuchObjectException</code>. It is raised if the  
     * 		given project id does not exist in the system or the user who is
     * 		being removed is not a member of this project group.
     * @exception RemoveOnlyProjectAdminFault is a wrapper around the
     * 		Sourceforce <code>RemoveOnlyProjectAdminException</code>. It is
     *		raised when this exception is thrown by the project service.
     * @exception SystemFault is raised for all other exception.
     */
    @Override
    public void removeProjectGroupMember(
            String sessionToken,
            String projectGroupId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {

        try {
            // Session Id
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            assertProjectGroup(projectGroupId, loggedInUser);

            // Removing a member needs admin permission on the group.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            //Removing user from Sourceforce project group
            getCoreService().removeProjectMember(new ProjectKey(projectGroupId),
                    userName,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RemoveOnlyProjectAdminException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RemoveOnlyProjectAdminException: ", e);
            }
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }
    
    /**
     * @param sessionToken for the authenticated users
     * @param projectGroupId of the project group whose member names is needed
     * @return A <code>ProjectGroupMemberSoapList</code> containing the names of members
     * 			for a given project group 
     * 			
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission to get project detail
     * @exception SystemFault raised when the other exception occurs.
     * @exception NoSuchObjectFault raised when the project id does nt exist
     * 			in the system.
     */
    @Override
    public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionToken,
            String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        try {
            // SessionID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            assertProjectGroup(projectGroupId, loggedInUser);

            // Unlike the group data read, listing members requires admin permission rather than
            // view.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            ProjectMemberList memberList = getCoreService().getProjectMembers(
                    new ProjectKey(projectGroupId),
                    false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return
                (ProjectGroupMemberSoapList) ProjectGroupMemberSoapListMarshaler.getInstance()
                        .rmiToSoap(
                    memberList);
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
            // As with the group data read, the fault carries only the requested id.
            throw new NoSuchObjectFault(projectGroupId);
        }
    }

    /**
     * @param sessionToken
     * @param projectId is the id of the project whose project groups are listed.
     * @return A <code>ProjectGroupSoapList</code> which contains the list of groups 
     *		 				for the given project
     * @exception InvalidSessionFault is a wrapper around the Sourceforce
     * 		<code>InvalidSessionException</code>.It	is raised when the 
     * 		session token is invalid.
     * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
     * 		<code>NoSuchObjectException</code>. It is raised if the  
     * 		given project id does not exist in the system.
     * @exception PermissionDeniedFault is a wrapper around the 
     * 		Sourceforce <code>PermissionDeniedException</code>
     * 		It is raised when the user does not have permission to 
     * 		get details.
     * @exception SystemFault is a wrapper around the Sourceforce <code>
     * 		SystemException</code>. It is raised if any other exception 
     * 		occurs while performing the operation.		
     */
    @Override
    public ProjectGroupSoapList getProjectGroupsForProject(String sessionToken,
            String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            // Session ID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            // Admin permission on the project is checked before the id is confirmed to be a normal
            // project, so a caller without rights gets PermissionDeniedFault even for a group id.
            checkPermission(getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            assertNormalProject(projectId, loggedInUser);
            // Sourceforge API call
            DetailedProjectList projectGroupList = getCoreService().getProjectGroupsForProject(
                    projectId,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // The group list is marshalled unchanged into the SOAP list.
            return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance()
                    .rmiToSoap(projectGroupList);
        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if(smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);     
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }

    }

        /**
         * @param sessionToken
         * @param projectId is the id of the project whose project groups are listed;
         * 		only view permission on the project is required.
         * @return A <code>ProjectGroupSoapList</code> which contains the list of groups 
         *		 				for the given project
         * @exception InvalidSessionFault is a wrapper around the Sourceforce
         * 		<code>InvalidSessionException</code>.It	is raised when the 
         * 		session token is invalid.
         * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
         * 		<code>NoSuchObjectException</code>. It is raised if the  
         * 		given project id does not exist in the system.
         * @exception PermissionDeniedFault is a wrapper around the 
         * 		Sourceforce <code>PermissionDeniedException</code>
         * 		It is raised when the user does not have permission to 
         * 		get details.
         * @exception SystemFault is a wrapper around the Sourceforce <code>
         * 		SystemException</code>. It is raised if any other exception 
         * 		occurs while performing the operation.		
         */
        @Override
        public ProjectGroupSoapList getProjectGroupsForProject1(String sessionToken,
                String projectId)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

            try {
                // Session ID
                String loggedInUser = validateTokenAndExactUsername(sessionToken);
                // This variant confirms a normal project first and then needs only view
                // permission, the reverse of the order above.
                assertNormalProject(projectId, loggedInUser);
                checkPermission(getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

                // Sourceforge API call
                DetailedProjectList projectGroupList = getCoreService().getProjectGroupsForProject(
                        projectId, true,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });

                return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance()
                        .rmiToSoap(projectGroupList);
            } catch (InvalidProjectIdException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectIdException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (RuntimeException e) {
                if(smLogger.isDebugEnabled()) {
                    smLogger.error("RuntimeException: ", e);     
                }
                smLogger.error("Unexpected Runtime Exception", e);
                throw e;
            }

        }

        /**
    * Delete a Project Group from the system.
    * 
    * @param sessionToken for the authenticated users
    * @param projectGroupId the id of the project group to be deleted.
    * @param forceDeleteEvenIfMemberProjectFound true indicates even if the project
    *                            group contains member projects it will be deleted.
    * @exception InvalidSessionFault raised if the session token is invalid.
    * @exception NoSuchObjectFault throws the <code>NoSuchObjectException</code> 
    * @exception NoSuchObjectFault throws the <code>NoSuchObjectException if the project Group </code> doesn't exists.
    * 					 
    * @exception PermissionDeniedFault throws the <code>PermissionDeniedException</code>
    * 				if the user don't have the permission to perform the operation
    */
    @Override
    public void deleteProjectGroup(String sessionToken, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, ChildProjectsFoundFault {

        try {
            // No assertProjectGroup here; the id is checked only through the delete permission and
            // the service call.
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_DELETE.DELETE, loggedInUser);

            //Invoking SourceForce call

            getCoreService().deleteProjectGroup(new ProjectKey(projectGroupId),
                    forceDeleteEvenIfMemberProjectFound,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return;

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            throw new SystemFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            throw new ChildProjectsFoundFault(e);
        }
    }


    /**
     * Gets a list of active users with a particular permission on an object.
     * @param sessionToken A authorized session token for the calling user
     * @param operationString Name of the operation to test.
     * @param objectId ID of the object on which the access control operation 
     * 		applies.
     * @param userType An integer (0 to 3) that
     * 		indicates what kind of user(s) you wish to be returned 
     *		in the list.
     * @return UserSoapList containing the requested users.
     * 
     * @exception IllegalArgumentFault The operation 
     * 		<code>NoSuchOperationException</code> does not exist or is 
     * 		invalid for the object type of the object <code>objectId</code> 
     * @exception InvalidSessionFault float raised when the session token is invalid.
     * 		<code>InvalidSessionFault</code> is a wrapper for SourceForce 
     * 		<code>InvalidSessionException</code>
     * @exception NoSuchObjectFault The object <code>objectId</code>
     * 		does not exist.
     * @exception PermissionDeniedFault float raised when the user does not 
     * 		have permission to view the project of the object.
     * @exception SystemFault float raised for all other exceptions
     * 		<code>SystemFault</code> is a wrapper around the SourceForce
     * 		<code>SfSystemException</code>
     */
    @Override
    public UserSoapList listUsersWithPermissionOnObject(String sessionToken,
            String operationString, String objectId, int userType)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, PermissionDeniedFault {

        //Get the Session Key
        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // View permission is checked on the project that contains the object, not on the object
        // itself, and it is checked before the operation name is resolved.
        ProjectPath projectPath = getProjectPath(getObjectPath(objectId, loggedInUser));
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        
        //Call SourceForce to get the list of users with given permission on specific object.

        try {
            //Get Operation
            Operation operation = getOperation(operationString, objectId,
                    createUserSessionKey(loggedInUser));

            //Now check if the object type of the given operation here is the same
            //as the object type of the given object id.

            ObjectKey objectKey = getObjectKey(objectId, loggedInUser);

            // An operation named for one object type cannot be checked against an object of
            // another type, so a mismatch is rejected here as an argument error rather than left
            // to the service.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            boolean includeMemberSuperusers = false;
            boolean includeAllSuperusers= false;
            boolean includeAssignedGroupmembers = false; 
            boolean includeAllGroupmembers = false;
            // Each userType turns on a fixed set of flags: 0 is all group members; 1 is all group
            // members plus all superusers; 2 is all group members plus member superusers; 3 is
            // assigned group members only. Any other value leaves all four flags false, and the
            // call still runs with only the two fixed true arguments.
            switch (userType) {
                case 0 : 
                    includeAllGroupmembers = true;
                    break;
                case 1 : 
                    includeAllSuperusers = true;
                    includeAllGroupmembers = true;
                    break;
                case 2 : 
                    includeMemberSuperusers = true;
                    includeAllGroupmembers = true;
                    break;
                case 3 : 
                    // Type 3 is accepted only when the operation belongs to the Tracker or TaskMgr
                    // application; anything else is rejected before the service call.
                    if (!operation.getObjectType().getApplicationName().equals(TrackerApplication.getName())
                        && !operation.getObjectType().getApplicationName().equals(TaskMgrApplication.getName())) {
                        throw new IllegalArgumentFault("WITH_ASSIGNED_GROUP_MEMBERS is for Tracker and TaskMgr only.");
                    }
                    includeAssignedGroupmembers = true;
                    break;
                default :
                    break;
            }
            UserList userList = getAccessControlService().listUsersWithPermissionOnObject(
                    getObjectKey(objectId, loggedInUser),
                    operation,
                    includeMemberSuperusers,
                    includeAllSuperusers,
                    true,
                    includeAssignedGroupmembers,
                    includeAllGroupmembers,
                    true,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            
            // Login info is added to the service's list before marshalling, so the SOAP list is
            // built from the enriched list.
            userList = getUserService().addUserLoginInfo(userList,
            		new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            // Need to set the partial user data in this case.
            setPartialOrFullUserData(soapList, loggedInUser);
            
            return soapList;
        } catch (NoSuchObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectTypeException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchOperationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationException: ", e);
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
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * @param oneTimeToken A token issued by getOneTimeSessionToken
     * @return A SourceForge session token
     * @exception LoginFault raised when the one time token is invalid.
     * @exception SystemFault raised when unknown system exception occur
     * **/
    @Override
    public String getSessionId(String oneTimeToken) throws LoginFault,
            SystemFault {
    	// Delegates to the two-argument form with true.
    	return getSessionId(oneTimeToken, true);
    }
}
