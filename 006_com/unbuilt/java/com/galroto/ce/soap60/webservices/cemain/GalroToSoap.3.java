/*
 * Exposes project membership, user groups and group members as web-service operations. Every
 * method hands the session id to checkAndSaveSessionId before any call that uses getSessionKey(),
 * then checks a permission, then delegates to a core, access-control, user or group service.
 * Internal lists and data objects are turned into SOAP types by marshaler singletons through
 * rmiToSoap; setUserGroupData goes the other way with soapToRmi. Checked service exceptions are
 * caught per method and rethrown as SOAP faults, so one internal exception can become different
 * faults in different methods: InvalidUsernameException becomes NoSuchObjectFault when adding a
 * member but SystemFault in getUserGroupListForUser. The class declares only one field of its own,
 * a static logger.
 */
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
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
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
 * GalroTo SOAP web service. Among others it provides the operations that
 * manage project membership, user groups and group members, translating
 * internal service exceptions into the matching SOAP faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {
	/**
	 * Shared by every operation. Each catch block writes the exception a second time at error
	 * level only when debug is enabled, on top of any unconditional error or warn entry that
	 * follows it.
	 */
	private static final Logger smLogger = Logger
			.getLogger(GalroToSoap.class);

	/**
	 * Returns the users who hold the project ADMIN general permission, checked on the project's
	 * root folder path. The caller needs only VIEW on the project. The list gets login info added
	 * before it is marshalled, and setPartialOrFullUserData then runs on the SOAP list.
	 */
	@Override
	public UserSoapList listProjectAdmins(String sessionId, String projectId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault {

		try {
			this.checkAndSaveSessionId(sessionId);
			ProjectPath projectPath = getProjectPath(projectId);
			checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
			// The lookup runs against the root folder path rather than the project path, and uses
			// the variant whose name excludes default access.
			UserList adminList = this
					.getAccessControlService()
					.listUsersWithGeneralPermissionNoDefaultAccess(
							ProjectType.CATEGORY_ADMIN.ADMIN,
							projectPath.getRootFolderPath(), getSessionKey());
			// Reassigning adminList matters because the marshaler must receive the list that
			// addUserLoginInfo returns, not the one it was given.
			adminList = this.getUserService().addUserLoginInfo(adminList,
					getSessionKey());
			UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
					.getInstance().rmiToSoap(adminList);
			this.setPartialOrFullUserData(soapList);
			return soapList;
		} catch (com.jalvinex.sf.common.SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	/**
	 * Accepts either a project id or a project-group id, and the resolved path decides which
	 * permission rule applies.
	 */
	@Override
	public UserGroupSoapList getUserGroupListForProject(String sessionId,
			String projectOrProjectGroupId) throws NoSuchObjectFault,
			InvalidSessionFault, PermissionDeniedFault, SystemFault {

		try {
			this.checkAndSaveSessionId(sessionId);
			ProjectPath projectPath = this
					.getProjectPath(projectOrProjectGroupId);
			// A project group needs the group ADMIN permission. A plain project is allowed with
			// either INFO VIEW or ADMIN. For example, a caller with VIEW but not ADMIN passes the
			// first hasGeneralPermission test, so && short-circuits and the second test never
			// runs.
			if (projectPath.isProjectGroup()) {
				this.checkGeneralPermission(projectPath,
						ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else if (!this.getAccessControlService().hasGeneralPermission(
					projectPath, ProjectType.CATEGORY_INFO.VIEW,
					this.getSessionKey())
					&& !this.getAccessControlService().hasGeneralPermission(
							projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
							this.getSessionKey())) {
				throw new PermissionDeniedFault(
						"User does not have permissions to perform the operation");
			}
			// Both kinds of path use the same id wrapped as a ProjectKey, and the session key is
			// passed as a one-element array.
			GroupList groupList = this.getCoreService().getProjectGroups(
					new ProjectKey(projectOrProjectGroupId),
					new UserSessionKey[] { this.getSessionKey() });
			return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance()
					.rmiToSoap(groupList);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(projectOrProjectGroupId);
		}

	}

	/**
	 * Adds a user to a plain project only. A project-group id must go through
	 * addProjectGroupMember instead.
	 */
	@Override
	public void addProjectMember(String sessionId, String projectId,
			String userName) throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault {

		try {
			this.checkAndSaveSessionId(sessionId);
			// Runs before the project is resolved, so anything it throws for this user name takes
			// precedence over project-related faults.
			this.checkUserActiveStatus(userName);
			ProjectPath projectPath = getProjectPath(projectId);
			// A project-group id is reported as not found rather than as a permission problem,
			// which keeps this method to plain projects.
			if (projectPath.isProjectGroup()) {
				throw new NoSuchObjectFault(projectId);
			}
			// Membership changes need MANAGE_MEMBERSHIP, a narrower right than full ADMIN.
			checkPermission(projectPath,
					ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
			this.getCoreService().addProjectMember(new ProjectKey(projectId),
					userName, this.getSessionKey());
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
		} catch (com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}

	}

	/**
	 * The project-group counterpart of addProjectMember. assertProjectGroup rejects ids that are
	 * not groups, and the caller needs project-group ADMIN instead of MANAGE_MEMBERSHIP. The same
	 * core addProjectMember call then does the insert, with the group id as the ProjectKey.
	 */
	@Override
	public void addProjectGroupMember(String sessionId, String projectGroupId,
			String userName) throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault {
		try {
			this.checkAndSaveSessionId(sessionId);
			this.checkUserActiveStatus(userName);
			this.assertProjectGroup(projectGroupId);
			// getProjectPath is called again here rather than reusing a path, because
			// assertProjectGroup returns nothing to this method.
			this
					.checkGeneralPermission(getProjectPath(projectGroupId),
							ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			this.getCoreService().addProjectMember(
					new ProjectKey(projectGroupId), userName,
					this.getSessionKey());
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
		} catch (com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * Makes the same group rejection and MANAGE_MEMBERSHIP check as addProjectMember, but never
	 * calls checkUserActiveStatus. It also maps RemoveOnlyProjectAdminException to its own fault,
	 * which only this method declares.
	 */
	@Override
	public void removeProjectMember(String sessionId, String projectId,
			String userName) throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {

		try {
			this.checkAndSaveSessionId(sessionId);
			ProjectPath projectPath = getProjectPath(projectId);
			if (projectPath.isProjectGroup()) {
				throw new NoSuchObjectFault(projectId);
			}
			checkPermission(projectPath,
					ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
			// Core-service failures other than the three caught below are not translated in this
			// method.
			this.getCoreService().removeProjectMember(new ProjectKey(projectId),

			userName, this.getSessionKey());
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
	 * Both strings go through validateString before the session is checked. An
	 * IllegalArgumentFault for a bad name or description is therefore raised even when the session
	 * id is invalid.
	 */
	@Override
	public UserGroupSoapDO createUserGroup(String sessionId, String fullName,
			String description) throws InvalidSessionFault,
			PermissionDeniedFault, IllegalArgumentFault,
			ObjectAlreadyExistsFault, SystemFault {
		// Validating arguments
		this.validateString("fullName", fullName);
		this.validateString("description", description);

		try {
			checkAndSaveSessionId(sessionId);
			// This up-front check needs site-wide user-group CREATE. The group service can still
			// refuse with RBACPermissionDeniedException, which is mapped to the same
			// PermissionDeniedFault below.
			if (!hasSiteWidePermission(GroupType.CATEGORY_CREATE.CREATE)) {
				throw new PermissionDeniedFault(
						"Super-users or users with User Group create permission only can create new user groups.");
			}
			// The group methods fetch the group service straight from ServiceUtil, whereas the
			// project methods go through getCoreService().
			GroupDO groupDO = ServiceUtil.getGroupService().createGroup(
					fullName, description, getSessionKey());
			return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance()
					.rmiToSoap(groupDO);
		} catch (InvalidGroupnameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidGroupnameException: ", e);
			}
			// An invalid group name and an IllegalArgumentException both end as
			// IllegalArgumentFault, so the client cannot tell them apart.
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
	 * Requires site-wide user-group VIEW, loads the group by a GroupKey built from the raw id, and
	 * marshals the result.
	 */
	@Override
	public UserGroupSoapDO getUserGroupData(String sessionId, String groupId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		try {
			checkAndSaveSessionId(sessionId);
			if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW)) {
				throw new PermissionDeniedFault(
						"Only Super-user or users with User Group View permission can view user group data.");
			}
			GroupDO groupData = ServiceUtil.getGroupService().getGroupData(
					new GroupKey(groupId),
					getSessionKey());
			return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance()
					.rmiToSoap(groupData);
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
			// As in getUserGroupListForProject, the fault is built from the client's groupId
			// rather than from the exception.
			throw new NoSuchObjectFault(groupId);
		}
	}

	/**
	 * The full name is trimmed only for validation. The untrimmed value stays in groupData and is
	 * what soapToRmi passes on to the service.
	 */
	@Override
	public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
			throws InvalidSessionFault, NoSuchObjectFault,
			VersionMismatchFault, PermissionDeniedFault,
			ObjectAlreadyExistsFault, IllegalArgumentFault, SystemFault {

		// validate arguments
		this.validateString("fullName", groupData.getFullName().trim());
		try {
			checkAndSaveSessionId(sessionId);
			// Compares the name in the request, ignoring case, so "all users" and "ALL USERS" are
			// refused as well. It runs before the EDIT check, so this SystemFault wins over a
			// PermissionDeniedFault.
			if (groupData.getFullName().equalsIgnoreCase("All Users")) {
				throw new com.galroto.ce.soap60.fault.SystemFault(
						"System created user group cannot be modified.");
			}
			if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.EDIT)) {
				throw new PermissionDeniedFault(
						"Only Super-users can modify user group data.");
			}
			// The whole SOAP object is converted back to a GroupDO. A VersionMismatchException
			// from setGroupData becomes VersionMismatchFault, which is how a version conflict
			// reaches the client.
			GroupDO groupRmiData = (GroupDO) UserGroupSoapDOMarshaler
					.getInstance().soapToRmi(groupData);
			ServiceUtil.getGroupService().setGroupData(groupRmiData,
					getSessionKey());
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
	 * Needs site-wide user-group DELETE. The service's IllegalUserModificationException is passed
	 * on as IllegalUserModificationFault, which only this method declares.
	 */
	@Override
	public void deleteUserGroup(String sessionId, String groupId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalUserModificationFault {

		try {
			checkAndSaveSessionId(sessionId);
			if (!hasSiteWidePermission(GroupType.CATEGORY_DELETE.DELETE)) {
				throw new PermissionDeniedFault(
						"Only system administrators or users with User Group delete permissions are allowed to perform this operation");
			}
			ServiceUtil.getGroupService().deleteGroup(new GroupKey(groupId),
					getSessionKey());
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

	@Override
	public UserGroupSoapList getUserGroupList(String sessionId)
			throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
		// The session and LIST permission checks sit outside the try, so their faults propagate as
		// thrown, without the logging done in the catch blocks.
		checkAndSaveSessionId(sessionId);
		if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.LIST)) {
			throw new PermissionDeniedFault(
					"Only Super-users or users with user group view-list permission can list user groups");
		}
		try {
			// listGroups is called with null as its first argument. It still declares
			// SearchQuerySyntaxException, which is treated here as an unexpected system error.
			GroupList groupList = ServiceUtil.getGroupService().listGroups(null,
					getSessionKey());
			return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance()
					.rmiToSoap(groupList);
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
	 * Callers may list their own groups without any further permission. For another user they need
	 * site-wide VIEW on users or on user groups.
	 */
	@Override
	public UserGroupSoapList getUserGroupListForUser(String sessionId,
			String username) throws InvalidSessionFault, SystemFault,
			PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);
		// The comparison is exact and case-sensitive, and a null username never equals the
		// caller's name. For example, userA asking about userB with only user-group VIEW fails the
		// first two tests and passes the third, so the call proceeds.
		if (!getUserName().equals(username)
				&& !hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW)
				&& !hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW)) {
			throw new PermissionDeniedFault(
					"Only users with Users-View or UserGroups - View permission can list user groups for another user.");
		}
		try {
			GroupList groupList = ServiceUtil.getGroupService().getUserGroups(
					username, getSessionKey());
			return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance()
					.rmiToSoap(groupList);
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
			throw new SystemFault(e);
		}
	}

	/**
	 * The permission check precedes the try, so a denial here is thrown as is. A denial from the
	 * service inside the try is logged before it is rethrown.
	 */
	@Override
	public UserSoapList getUserGroupMembers(String sessionId, String groupId)
			throws InvalidSessionFault, SystemFault, PermissionDeniedFault,
			NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);
		if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW)) {
			throw new PermissionDeniedFault(
					"User does not have permission for retrieving user group members.");
		}
		try {
			// Only active members are fetched. Login info is then added and the returned list is
			// marshalled, the same sequence as in listProjectAdmins.
			UserList userList = ServiceUtil.getGroupService().getActiveGroupMembers(new GroupKey(groupId), getSessionKey());
			userList = getUserService().addUserLoginInfo(userList, getSessionKey());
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
	 * Checks the ADD_USER permission before the user's active status, the reverse order from the
	 * project member methods.
	 */
	@Override
	public void addUserGroupMember(String sessionId, String userGroupId,
			String userName) throws InvalidSessionFault, NoSuchObjectFault,
			SystemFault, PermissionDeniedFault, IllegalGroupMemberAddFault {
		checkAndSaveSessionId(sessionId);
		if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.ADD_USER)) {
			throw new PermissionDeniedFault(
					"User does not have permissions for adding members to user groups.");
		}
		try {
			// Because this call sits inside the try, its exceptions pass through the translations
			// below rather than propagating as thrown.
			this.checkUserActiveStatus(userName);
			ServiceUtil.getGroupService().addGroupMember(
					new GroupKey(userGroupId), userName, getSessionKey());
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

	/**
	 * Needs site-wide REMOVE_USER. Like removeProjectMember, it makes no active-status check, and
	 * an invalid user name is reported as NoSuchObjectFault.
	 */
	@Override
	public void removeUserGroupMember(String sessionId, String userGroupId,
			String userName) throws InvalidSessionFault, NoSuchObjectFault,
			SystemFault, PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);
		if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.REMOVE_USER)) {
			throw new PermissionDeniedFault(
					"User does not have permissions for removing members from user groups.");
		}
		try {
			ServiceUtil.getGroupService().removeGroupMember(
					new GroupKey(userGroupId), userName, getSessionKey());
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
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			smLogger.error("Invalid user name", e);
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			smLogger.error("Permission denied Exception", e);
			throw new PermissionDeniedFault(e);
		}
	}
}
