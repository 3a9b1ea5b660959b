// Stand-in for the backend's host side: AccessControlService, the licence check and the permission checks.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

/**
 * Every check answers by {@link #allowed}, the one permission rule here. Checks without a user
 * name are those of the caller (the session key's user); checks without a project path take the
 * project of the object.
 */
public class AccessControlStandIn extends StandIn {

    /**
     * The licence check stays in force: no licence can be had here, so there is never a valid one.
     */
    public boolean isLicenseValid(UserSessionKey... systemSessionKeys) {
        return false;
    }

    /** The access levels of a project, as the SOAP layer numbers them. */
    static final int PUBLIC = 1;
    static final int GATED = 3;
    static final int PRIVATE = 4;

    /**
     * The permission rule: the site administrator passes; else {@link #granted}, or for an
     * operation of the "view" category, the project being public.
     *
     * @throws InvalidUsernameException if no user has the name
     */
    static boolean allowed(String username, ProjectPath projectPath, Operation operation)
            throws InvalidUsernameException {
        if (Users.get(username).getIsSuperUser()) {
            return true;
        }
        ProjectDO project = projectPath == null ? null : CoreStandIn.find(projectPath, ProjectDO.class);
        return project != null && (granted(username, project, operation)
                || "view".equals(operation.getCategoryName()) && project.getAccessLevel() == PUBLIC);
    }

    /**
     * The grants held in the store: an operation of the "admin" category needs the user among
     * the project's admins (set "admins:" + project id), any other operation among its members
     * (set "members:" + project id; admins are members too). Outside a project (the root path, or
     * none) nothing is granted.
     */
    static boolean granted(String username, ProjectDO project, Operation operation) {
        String role = "admin".equals(operation.getCategoryName()) ? "admins:" : "members:";
        return STORE.set(role + project.getId().getGuid()).contains(username);
    }

    /** @return the path of the project of the stored object (itself, or the first project above it), or null */
    static ProjectPath projectPathOf(ObjectKey objectKey) {
        for (String id = objectKey.getGuid(); id != null; id = STORE.parentOf(id)) {
            ProjectDO project = STORE.get(id, ProjectDO.class);
            if (project != null) {
                return project.getPath();
            }
        }
        ObjectDO object = STORE.get(objectKey.getGuid(), ObjectDO.class);
        return object == null ? null : projectPathOf(CoreStandIn.pathOf(object));
    }

    /** @return the project path of a project, folder or item path */
    static ProjectPath projectPathOf(Path path) {
        if (path instanceof ProjectPath) {
            return (ProjectPath) path;
        } else if (path instanceof FolderPath) {
            return ((FolderPath) path).getProjectPath();
        } else if (path instanceof ItemPath) {
            return ((ItemPath) path).getProjectPath();
        }
        return null;
    }

    /** @return allowed, with an unknown user (who has no permission) read as false */
    static boolean allowedIfUser(String username, ProjectPath projectPath, Operation operation) {
        try {
            return allowed(username, projectPath, operation);
        } catch (InvalidUsernameException e) {
            return false;
        }
    }

    private static void check(String username, ProjectPath projectPath, Operation operation)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        if (!allowed(username, projectPath, operation)) {
            throw new RBACPermissionDeniedException(operation);
        }
    }

    public void checkPermission(String username, ProjectPath path, Operation operation, Path extendedData,
            UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, InvalidUsernameException {
        check(username, path, operation);
    }

    public void checkPermission(String username, ProjectPath path, Operation operation, ObjectKey objectKey,
            UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, InvalidUsernameException {
        check(username, path, operation);
    }

    public void checkGeneralPermission(ProjectPath path, Operation operation, UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        check(Dos.username(sessionKeys), path, operation);
    }

    public boolean hasPermission(String username, Operation operation, ObjectKey objectKey,
            UserSessionKey... sessionKeys) throws InvalidUsernameException {
        return allowed(username, projectPathOf(objectKey), operation);
    }

    public boolean hasPermission(String username, ProjectPath path, Operation operation, ObjectKey objectKey,
            UserSessionKey... sessionKeys) throws InvalidUsernameException {
        return allowed(username, path, operation);
    }

    public boolean hasPermission(String username, ProjectPath path, Operation operation, Path extendedData,
            UserSessionKey... sessionKeys) throws InvalidUsernameException {
        return allowed(username, path, operation);
    }

    public boolean hasPermission(ProjectPath projectPath, Operation operation, Path extendedData,
            UserSessionKey... sessionKeys) {
        return allowedIfUser(Dos.username(sessionKeys), projectPath, operation);
    }

    /** @return whether the user may view the object: the rule for its project's view operation */
    public boolean hasViewPermission(String username, ObjectKey objectKey, UserSessionKey... sessionKeys)
            throws InvalidUsernameException, NoSuchObjectException {
        CoreStandIn.object(objectKey.getGuid());
        return allowed(username, projectPathOf(objectKey), ProjectType.CATEGORY_VIEW.VIEW);
    }

    public boolean hasGeneralPermission(String username, ProjectPath projectPath, Operation generalOperation,
            UserSessionKey... sessionKeys) throws InvalidUsernameException {
        return allowed(username, projectPath, generalOperation);
    }

    public boolean hasGeneralPermission(String username, ProjectPath projectPath, Operation generalOperation,
            FolderPath foldersPath, UserSessionKey... sessionKeys) throws InvalidUsernameException {
        return allowed(username, projectPath, generalOperation);
    }

    public boolean hasGeneralPermission(ProjectPath projectPath, Operation generalOperation,
            UserSessionKey... sessionKeys) {
        return allowedIfUser(Dos.username(sessionKeys), projectPath, generalOperation);
    }

    public boolean hasGeneralPermission(ProjectPath projectPath, Operation generalOperation, FolderPath foldersPath,
            UserSessionKey... sessionKeys) {
        return allowedIfUser(Dos.username(sessionKeys), projectPath, generalOperation);
    }

    public boolean hasGeneralPermissionIgnoringLicense(ProjectPath projectPath, Operation generalOperation,
            UserSessionKey... sessionKeys) {
        return allowedIfUser(Dos.username(sessionKeys), projectPath, generalOperation);
    }

    // project access, project group admins, and who holds a permission

    /** @return the project's access level, or null if there is no such project */
    public Integer getProjectAccessLevel(ProjectKey projectKey, UserSessionKey... sessionKeys) {
        ProjectDO project = STORE.get(projectKey.getGuid(), ProjectDO.class);
        return project == null ? null : Integer.valueOf(project.getAccessLevel());
    }

    /**
     * Sets the access level; only the site administrator may, unless the configuration's
     * PROJECT_ACCESS_EDITABLE is true.
     */
    private static void setAccessLevel(ProjectKey projectKey, int accessLevel, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        ProjectDO project = CoreStandIn.project(projectKey);
        UserDO caller = Users.find(Dos.username(sessionKeys), false);
        if (!SfConfiguration.getConfiguration().getProjectAccessEditable()
                && (caller == null || !caller.getIsSuperUser())) {
            throw new CannotEditProjectAccessException();
        }
        project.setAccessLevel(accessLevel);
    }

    public void makeProjectPublic(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setAccessLevel(projectKey, PUBLIC, sessionKeys);
    }

    public void makeProjectPrivate(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setAccessLevel(projectKey, PRIVATE, sessionKeys);
    }

    public void makeProjectGatedCommunity(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setAccessLevel(projectKey, GATED, sessionKeys);
    }

    /** @return the project group at the path */
    private static ProjectDO projectGroup(ProjectPath path) throws NoSuchObjectException {
        ProjectDO group = CoreStandIn.find(path, ProjectDO.class);
        if (group == null || !path.isProjectGroup()) {
            throw new NoSuchObjectException(path.getPathString());
        }
        return group;
    }

    /** Makes the user (the SOAP layer passes a user name) an admin and member of the project group. */
    public void makeProjectGroupAdmin(String groupName, ProjectPath path, UserSessionKey... sessionKeys)
            throws InvalidUsernameException, ObjectAlreadyExistsException, NoSuchObjectException {
        String username = Users.get(groupName).getUsername();
        String id = projectGroup(path).getId().getGuid();
        if (!STORE.set("admins:" + id).add(username)) {
            throw new ObjectAlreadyExistsException(username);
        }
        STORE.set("members:" + id).add(username);
    }

    public void removeProjectGroupAdmin(String groupName, ProjectPath path, UserSessionKey... sessionKeys)
            throws InvalidUsernameException, NoSuchObjectException {
        STORE.set("admins:" + projectGroup(path).getId().getGuid()).remove(Users.get(groupName).getUsername());
    }

    /** @return whether the caller's licence is SCM */
    public boolean isUserInScmMode(UserSessionKey... sessionKeys) {
        UserDO caller = Users.find(Dos.username(sessionKeys), false);
        return caller != null && LicenseType.SCM.equals(caller.getLicenseType());
    }

    /** @return the users the project of the path grants the operation (no site administrator as such) */
    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, FolderPath folderPath,
            UserSessionKey... sessionKeys) {
        ProjectDO project = CoreStandIn.find(folderPath.getProjectPath(), ProjectDO.class);
        List<UserDO> users = new ArrayList<UserDO>();
        for (UserDO user : STORE.children(null, UserDO.class)) {
            if (project != null && granted(user.getUsername(), project, operation)) {
                users.add(user);
            }
        }
        return Users.list(users);
    }

    /**
     * @return the user groups of the project of the path (set "groups:" + project id), which hold
     *         what its members hold, for an operation outside the "admin" category
     */
    public GroupList listGroupsWithGeneralPermission(Operation operation, FolderPath pathOfDoc, boolean onlyActive,
            UserSessionKey... sessionKeys) {
        ProjectDO project = CoreStandIn.find(pathOfDoc.getProjectPath(), ProjectDO.class);
        List<GroupDO> groups = new ArrayList<GroupDO>();
        if (project != null && !"admin".equals(operation.getCategoryName())) {
            for (String groupId : CoreStandIn.snapshot("groups:" + project.getId().getGuid())) {
                GroupDO group = STORE.get(groupId, GroupDO.class);
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        return GroupStandIn.list(groups);
    }

    /**
     * @return the users that pass the operation on the object's project; site administrators only
     *         if they are members and memberSuperusers, or if allSuperusers (the SOAP layer's first
     *         two flags; the others change nothing here)
     */
    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, Operation operation, boolean memberSuperusers,
            boolean allSuperusers, boolean getAdmins, boolean assignedGroupMembers, boolean allGroupMembers,
            boolean minimal, UserSessionKey... sessionKeys) throws NoSuchObjectException {
        CoreStandIn.object(objKey.getGuid());
        ProjectDO project = CoreStandIn.find(projectPathOf(objKey), ProjectDO.class);
        List<UserDO> users = new ArrayList<UserDO>();
        for (UserDO user : STORE.children(null, UserDO.class)) {
            boolean member = project != null && granted(user.getUsername(), project, operation);
            if (user.getIsSuperUser() ? allSuperusers || memberSuperusers && member : member) {
                users.add(user);
            }
        }
        return Users.list(users);
    }

    /**
     * The site administrator passes; another user passes who is granted, in the root project path,
     * a site-wide role with the operation's cluster: "sitewide_" + object type (lower case, words
     * joined by "_") + "_" + the operation's category, or + "_admin" for every category.
     */
    public boolean hasPermissionInSiteWideCluster(String username, Operation operation, UserSessionKey... sessionKeys)
            throws InvalidUsernameException {
        UserDO user = Users.get(username);
        if (user.getIsSuperUser()) {
            return true;
        }
        String type = "sitewide_" + operation.getObjectType().getObjectTypeName().replaceAll("(.)([A-Z])", "$1_$2")
                .toLowerCase() + "_";
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (RBACStandIn.SITE.equals(role.getRoleType())
                    && RBACStandIn.holds(user.getId().getGuid(), role.getId().getGuid(),
                            ProjectPath.ROOT_PROJECT_PATH)) {
                for (String[] cluster : RBACStandIn.clusters(role.getId().getGuid())) {
                    if (cluster[0].equals(type + operation.getCategoryName()) || cluster[0].equals(type + "admin")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** @return the operation strings of those operations the caller holds site-wide (see above) */
    public Set<String> hasPermissionsInSiteWideClusterIgnoringLicense(Operation[] operations,
            UserSessionKey... sessionKeys) {
        Set<String> held = new HashSet<String>();
        for (Operation operation : operations) {
            try {
                if (hasPermissionInSiteWideCluster(Dos.username(sessionKeys), operation, sessionKeys)) {
                    held.add(operation.getOperationString());
                }
            } catch (InvalidUsernameException e) {
                return held;
            }
        }
        return held;
    }
}
