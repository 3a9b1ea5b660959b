package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IllegalGroupMemberAddFault;
import com.galroto.ce.soap60.fault.IllegalUserModificationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.IlLegalGroupMemberAddException;
import com.jalvinex.sf.server.services.group.InvalidGroupnameException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

/**
 * SOAP entry points for project membership and user groups. Each method validates the session
 * first and then checks permissions. It calls the service layer with a one-element UserSessionKey
 * array for the logged-in user and turns the checked service exceptions it catches into SOAP
 * faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    private static final Logger smLogger =
            Logger.getLogger(GalroToSoap.class);

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#listProjectAdmins(java.lang.String, java.lang.String)
     */
    @Override
    public UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            checkPermission(projectPath,
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            // Only project view permission is required to list admins. The lookup is made on the
            // project's root folder path with admin permission.
            UserList adminList = getAccessControlService()
                .listUsersWithGeneralPermissionNoDefaultAccess(
                        ProjectType.CATEGORY_ADMIN.ADMIN,
                        projectPath.getRootFolderPath(),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // add login and user status info to the admin list
            adminList = getUserService().addUserLoginInfo(adminList,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
                .getInstance().rmiToSoap(adminList);
            // This is applied to the marshalled SOAP list, after the service data has been copied
            // into it.
            setPartialOrFullUserData(soapList, loggedInUser);
            return soapList;
        } catch (SfSystemException e) {
            // At debug level the exception is logged twice. The error log that follows always
            // runs, and every system exception is also returned as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e); //$NON-NLS-1$
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupListForProject(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupListForProject(
            String sessionId, String projectOrProjectGroupId)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
            // A project group needs its own admin permission. The project view and admin rules
            // below do not apply to it.
            if (projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath,
                        ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                // For a plain project, either info-view or admin permission is enough. Access is
                // denied only when the user holds neither.
                if (!getAccessControlService().hasGeneralPermission(
                        projectPath, ProjectType.CATEGORY_INFO.VIEW,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)})
                        &&
                        !getAccessControlService().hasGeneralPermission(
                                projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
                                new UserSessionKey[] {createUserSessionKey(loggedInUser)})
                        ) {
                    throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                }
            }
            // The raw id goes into the ProjectKey, not the resolved path, so one call serves both
            // project and project group ids.
            GroupList groupList = getCoreService().getProjectGroups(
                    new ProjectKey(projectOrProjectGroupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.
                getInstance().rmiToSoap(groupList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault carries the id the caller supplied rather than the service exception.
            throw new NoSuchObjectFault(projectOrProjectGroupId);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addProjectMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addProjectMember(String sessionId, String projectId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The target user's status is checked before the project id is resolved. A problem
            // with the user is therefore reported even when the project id is also wrong.
            checkUserActiveStatus(userName, loggedInUser);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // A project group id is reported as a missing object, so this call cannot add members
            // to a project group. addProjectGroupMember handles that case.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP, loggedInUser);
            getCoreService().addProjectMember(new ProjectKey(projectId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addProjectGroupMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addProjectGroupMember(String sessionId, String projectGroupId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            checkUserActiveStatus(userName, loggedInUser);
            // This rejects ids that are not project groups before any permission check. Membership
            // itself goes through the same core addProjectMember call that plain projects use.
            assertProjectGroup(projectGroupId, loggedInUser);
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            getCoreService().addProjectMember(new ProjectKey(projectGroupId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#removeProjectMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void removeProjectMember(
            String sessionId, String projectId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault,
                NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // This is the same project-group rejection as in addProjectMember. Group members are
            // not removed through this method.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP, loggedInUser);
            // If the service refuses to remove the last project admin, that surfaces as
            // RemoveOnlyProjectAdminFault.
            getCoreService().removeProjectMember(new ProjectKey(projectId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#createUserGroup(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapDO createUserGroup(
            String sessionId, String fullName, String description)
            throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {
        // Both strings are validated before the session is checked, so malformed input fails even
        // with an expired session.
        validateString("fullName", fullName);
        validateString("description", description);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for user group create access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_CREATE.CREATE, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Super-users or users with User Group create permission only can create new user groups.");
            }
            GroupDO groupDO = ServiceUtil.getGroupService().createGroup(
                    fullName, description,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser) });
            return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().rmiToSoap(groupDO);
        } catch (InvalidGroupnameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidGroupnameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            smLogger.warn("Illegal Argument", e);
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
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupData(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapDO getUserGroupData(String sessionId, String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for user group view access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Only Super-user or users with User Group View permission " +
                        "can view user group data.");
            }
            GroupDO groupData = ServiceUtil.getGroupService().getGroupData(new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().
                rmiToSoap(groupData);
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
            throw new NoSuchObjectFault(groupId);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#setUserGroupData(java.lang.String, UserGroupSoapDO)
     */
    @Override
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
            throws InvalidSessionFault, NoSuchObjectFault, VersionMismatchFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault, SystemFault {
        // This runs before the session is validated, so a request with a bad name is rejected
        // whatever the session. The name is trimmed first, so surrounding spaces do not affect the
        // validation.
        validateString("fullName", groupData.getFullName().trim());
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The reserved name is compared against the name in the request, ignoring case, so
            // "all users" is refused too. This runs before the edit-permission check, so the
            // caller gets a SystemFault rather than a PermissionDeniedFault even without edit
            // rights.
            if (groupData.getFullName().equalsIgnoreCase("All Users")) {
                throw new SystemFault("System created user group cannot be modified.");
            }
            // check for user group edit access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.EDIT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Only Super-users can modify user group data.");
            }
            // The SOAP object is converted only after both checks pass. A version conflict
            // reported by the service on save becomes VersionMismatchFault.
            GroupDO groupRmiData = (GroupDO) UserGroupSoapDOMarshaler.getInstance().
                soapToRmi(groupData);
            ServiceUtil.getGroupService().setGroupData(groupRmiData,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (InvalidGroupnameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidGroupnameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#deleteUserGroup(java.lang.String, java.lang.String)
     */
    @Override
    public void deleteUserGroup(String sessionId, String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                SystemFault, IllegalUserModificationFault {
        try {
            // First check that the session is valid.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for site_wide delete access
            if (!hasSiteWidePermission(GroupType.CATEGORY_DELETE.DELETE, loggedInUser)) {
                throw new PermissionDeniedFault(
                "Only system administrators or users with User Group " +
                "delete permissions are allowed to perform this operation");
            }
            // The service may refuse to delete a group as an illegal user modification. That is
            // passed on as IllegalUserModificationFault.
            ServiceUtil.getGroupService().deleteGroup(new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IllegalUserModificationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupList(java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupList(String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Session validation and this check sit outside the try, so their faults reach the caller
        // unchanged. The list permission is enough here; the view permission is not required.
        if (!hasSiteWidePermission(
                GroupType.CATEGORY_VIEW.LIST, loggedInUser)) {
            throw new PermissionDeniedFault(
        "Only Super-users or users with user group view-list permission " +
        "can list user groups");
        }
        try {
            // The query argument is null, so the caller cannot cause a query syntax error. Such an
            // error is reported as a SystemFault.
            GroupList groupList = ServiceUtil.getGroupService().listGroups(null,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().
                rmiToSoap(groupList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupListForUser(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupListForUser(
            String sessionId, String username)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // A user may always list their own groups. Listing another user's groups needs either
        // site-wide user view or user group view permission; either one is enough.
        if (!loggedInUser.equals(username) &&
                !hasSiteWidePermission(UserType.
                        CATEGORY_VIEW.VIEW, loggedInUser) &&
                !hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW,
                        loggedInUser)) {
            throw new PermissionDeniedFault(
                    "Only users with Users-View or UserGroups - View " +
                    "permission can list user groups for another user.");
        }
        try {
            GroupList groupList = ServiceUtil.getGroupService().getUserGroups(username,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().
                rmiToSoap(groupList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Here an unknown username becomes a SystemFault. The membership methods map the same
            // exception to NoSuchObjectFault.
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupMembers(java.lang.String, java.lang.String)
     */
    @Override
    public UserSoapList getUserGroupMembers(String sessionId, String groupId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault,
            NoSuchObjectFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW, loggedInUser)) {
            throw new PermissionDeniedFault(
                    "User does not have permission for retrieving user group members.");
        }
        try {
            // Only active members are returned. Login info is then merged into the list before
            // marshalling.
            UserList userList = ServiceUtil.getGroupService().getActiveGroupMembers(
                    new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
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
            smLogger.error("Permission denied", e);
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addUserGroupMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addUserGroupMember(String sessionId, String userGroupId, String userName)
            throws InvalidSessionFault, NoSuchObjectFault,
               SystemFault, PermissionDeniedFault, IllegalGroupMemberAddFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The site-wide add permission is checked before the target user's status. A caller
        // without it learns nothing about whether the user exists or is active.
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.ADD_USER, loggedInUser)) {
            throw new PermissionDeniedFault(
                    "User does not have permissions for adding members to user groups.");
        }
        try {
            // The status check sits inside the try, so the service exceptions it throws are mapped
            // to faults like those from the add itself.
            checkUserActiveStatus(userName, loggedInUser);
            ServiceUtil.getGroupService().addGroupMember(new GroupKey(userGroupId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        } catch (IlLegalGroupMemberAddException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IlLegalGroupMemberAddException: ", e);
            }
            smLogger.error("Illegal user group member add", e);
            throw new IllegalGroupMemberAddFault(e);
        }
    }
}
