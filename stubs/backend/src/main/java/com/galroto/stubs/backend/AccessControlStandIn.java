// Stand-in for the backend's host side: AccessControlService, the licence check and the permission checks.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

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

    /**
     * The permission rule: the site administrator passes. Else, in a project, an operation of the
     * "admin" category needs the user among the project's admins (set "admins:" + project id), any
     * other operation among its members (set "members:" + project id; admins are members too).
     * Outside a project (the root path, or none) only the site administrator passes.
     *
     * @throws InvalidUsernameException if no user has the name
     */
    static boolean allowed(String username, ProjectPath projectPath, Operation operation)
            throws InvalidUsernameException {
        if (Users.get(username).getIsSuperUser()) {
            return true;
        }
        ProjectDO project = projectPath == null ? null : CoreStandIn.find(projectPath, ProjectDO.class);
        if (project == null) {
            return false;
        }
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
    private static boolean allowedIfUser(String username, ProjectPath projectPath, Operation operation) {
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
}
