// Stand-in for the backend's host side: RBACService, the roles, their clusters, grants and requests.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A RoleDO is kept under its id; "roleUsers:" + role id + ":" + project path string holds the ids of
 * the users granted it there, "roleGroups:" + role id + ":" + project path string the ids of the
 * groups (their users are in "groupMembers:" + group id).
 */
public class RBACStandIn extends StandIn {

    // tracker: the role lists TrackerAppSoap reads (the same as branch rbactask's)

    /** The roles created in the project (and, if asked, in the projects below it). */
    public RoleList listRolesByProject(ProjectPath project, boolean includeChildProject, UserSessionKey... userSession) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (project.equals(role.getCreatedInProject())
                    || includeChildProject && project.isSubProject(role.getCreatedInProject())) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    /** The roles the user is granted in the project, themselves or through a group. */
    public RoleList listRolesByUser(String username, ProjectPath project, UserSessionKey... userSession) {
        UserDO user = Users.find(username, false);
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (user != null && holds(user.getId().getGuid(), role.getId().getGuid(), project)) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    public RoleList listRolesByGroup(GroupKey group, ProjectPath project, UserSessionKey... userSession) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (STORE.set(groups(role.getId().getGuid(), project)).contains(group.getGuid())) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    /** The roles of the type: "Project", "Site" or "Global". */
    public RoleList listRolesByType(String title, UserSessionKey... userSession) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (title.equals(role.getRoleType())) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    /** @return true if the user, or a group of theirs, is granted the role in the project */
    static boolean holds(String userId, String roleId, ProjectPath project) {
        if (STORE.set(users(roleId, project)).contains(userId)) {
            return true;
        }
        for (String groupId : snapshot(groups(roleId, project))) {
            if (STORE.set("groupMembers:" + groupId).contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /** @return the project or project group at the path, or null */
    static ProjectDO findProject(ProjectPath path) {
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (path.equals(project.getPath())) {
                return project;
            }
        }
        return null;
    }

    private static String users(String roleId, ProjectPath project) {
        return "roleUsers:" + roleId + ":" + project.getPathString();
    }

    private static String groups(String roleId, ProjectPath project) {
        return "roleGroups:" + roleId + ":" + project.getPathString();
    }

    private static List<String> snapshot(String setName) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set(setName));
        }
    }

    private static RoleList list(List<RoleDO> roles) {
        RoleList list = new RoleList();
        for (RoleDO role : roles) {
            ProjectDO project = findProject(role.getCreatedInProject());
            RoleRow row = new RoleRow();
            row.setId(role.key());
            row.setProjectId(role.getCreatedInProjectId());
            row.setProjectTitle(project == null ? null : project.getTitle());
            row.setProjectPathString(role.getCreatedInProject().getPathString());
            row.setTitle(role.getTitle());
            row.setDescription(role.getDescription());
            row.setStatus(role.getStatus());
            row.setBlockRecurse(role.getBlockRecurse());
            row.setType(role.getRoleType());
            row.setRequestable(role.getRequestable());
            list.add(row);
        }
        return list;
    }
}
