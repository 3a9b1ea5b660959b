// Stand-in for the backend's host side: RBACService, the roles, their clusters, grants and requests.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.DuplicateRoleRequestException;
import com.jalvinex.sf.server.services.access.rbac.OperationClusterList;
import com.jalvinex.sf.server.services.access.rbac.OperationClusterRow;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupList;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupRow;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleNotFoundException;
import com.jalvinex.sf.server.services.access.rbac.RoleNotRequestableException;
import com.jalvinex.sf.server.services.access.rbac.RolePathList;
import com.jalvinex.sf.server.services.access.rbac.RolePathRow;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;
import com.jalvinex.sf.server.services.access.rbac.RoleUserList;
import com.jalvinex.sf.server.services.core.CoreServiceConstants;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.RoleRequestDO;
import com.jalvinex.sf.server.services.core.RoleRequestList;
import com.jalvinex.sf.server.services.core.RoleRequestRow;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupMemberList;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RequestType;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.RoleType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * How roles and their grants are kept in the store (what permission checks read):
 * <ul>
 * <li>a RoleDO under its id, below the id of the project or project group it was created in; site-wide
 * ("Site") and global ("Global") roles have no parent and are created in the root project path ".";</li>
 * <li>"roleUsers:" + role id + ":" + project path string: the ids of the users granted the role in that
 * project (site-wide roles are granted in "."); "roleGroups:" + role id + ":" + project path string: the
 * ids of the groups granted it there (their users are the GroupStandIn's "groupMembers:" + group id);</li>
 * <li>"roleClusters:" + role id: the role's operation clusters, each as cluster name, resource name and
 * resource value, separated by a space;</li>
 * <li>"roleAutoGrant:" + role id: the ids of the projects that grant the role on request;
 * "rolePaths:" + role id + ":" + repository id: the role's paths, each as type and value, separated by a
 * space;</li>
 * <li>a RoleRequestDO under its id, below its project's id.</li>
 * </ul>
 */
public class RBACStandIn extends StandIn {

    /** The role types RoleDO.getRoleType gives. */
    static final String PROJECT = "Project";
    static final String SITE = "Site";
    static final String GLOBAL = "Global";

    public RoleDO createRole(String roleTitle, ProjectPath project, String description, boolean requestable,
            UserSessionKey... userSession) throws ObjectAlreadyExistsException {
        ProjectDO projectDO = project(project);
        return create(roleTitle, description, PROJECT, project, (ProjectKey) projectDO.getId(), requestable,
                userSession);
    }

    public RoleDO createSiteWideRole(String title, String description, UserSessionKey... userSession)
            throws ObjectAlreadyExistsException {
        return create(title, description, SITE, ProjectPath.ROOT_PROJECT_PATH, null, false, userSession);
    }

    public RoleDO createGlobalRole(String title, String description, boolean requestable,
            UserSessionKey... userSession) throws ObjectAlreadyExistsException {
        return create(title, description, GLOBAL, ProjectPath.ROOT_PROJECT_PATH, null, requestable, userSession);
    }

    public RoleDO getRole(RoleKey serviceKey, UserSessionKey... userSession) throws RoleNotFoundException {
        return Dos.copy(role(serviceKey.getGuid()));
    }

    /** Keeps the title, description, status and flags given; the role stays of its type and place. */
    public void saveRole(RoleDO role, UserSessionKey... userSession)
            throws VersionMismatchException, RoleNotFoundException, NameAlreadyExistsException {
        RoleDO stored = role(role.getId().getGuid());
        if (titleTaken(role.getTitle(), stored.getRoleType(), stored.getCreatedInProject(), stored)) {
            throw new NameAlreadyExistsException(role.getTitle());
        }
        role.setRoleType(stored.getRoleType());
        role.setCreatedInProject(stored.getCreatedInProject());
        role.setCreatedInProjectId(stored.getCreatedInProjectId());
        try {
            Dos.set(role, RoleDO.class, userSession);
        } catch (NoSuchObjectException e) {
            throw new RoleNotFoundException(e.getMessage());
        }
    }

    /** The role is named by its id. */
    public void setBlockRecurse(String roleTitle, boolean blocked, UserSessionKey... userSession)
            throws RoleNotFoundException {
        role(roleTitle).setBlockRecurse(blocked);
    }

    /** Only a requestable role can be granted on request. */
    public void makeRoleAutoGranted(String roleTitle, ProjectKey project, boolean autoGranted,
            UserSessionKey... userSession) throws RoleNotFoundException, RoleNotRequestableException {
        RoleDO role = role(roleTitle);
        Set<String> projects = STORE.set("roleAutoGrant:" + roleTitle);
        if (!autoGranted) {
            projects.remove(project.getGuid());
        } else if (!role.getRequestable()) {
            throw new RoleNotRequestableException(roleTitle);
        } else {
            projects.add(project.getGuid());
        }
    }

    public boolean isRoleAutoGranted(String roleTitle, ProjectKey project, UserSessionKey... userSession)
            throws RoleNotFoundException {
        role(roleTitle);
        return STORE.set("roleAutoGrant:" + roleTitle).contains(project.getGuid());
    }

    public void deleteRole(RoleKey roleKey, UserSessionKey... userSession) throws RoleNotFoundException {
        STORE.remove(role(roleKey.getGuid()).getId().getGuid());
    }

    public void addCluster(RoleKey roleKey, String clusterName, Resource resourceKey, UserSessionKey... userSessionKey)
            throws RoleNotFoundException, ObjectAlreadyExistsException {
        role(roleKey.getGuid());
        if (!STORE.set("roleClusters:" + roleKey.getGuid()).add(cluster(clusterName, resourceKey))) {
            throw new ObjectAlreadyExistsException(clusterName);
        }
    }

    public void removeCluster(RoleKey roleKey, String clusterName, Resource resourceKey,
            UserSessionKey... userSessionKey) throws RoleNotFoundException, NoSuchObjectException {
        role(roleKey.getGuid());
        if (!STORE.set("roleClusters:" + roleKey.getGuid()).remove(cluster(clusterName, resourceKey))) {
            throw new NoSuchObjectException(roleKey.getGuid() + " cluster: " + clusterName);
        }
    }

    /** @return the role's clusters: cluster name to the sorted set of its resources */
    public Map listClusters(RoleKey roleKey, UserSessionKey... userSession) {
        Map<String, TreeSet<Resource>> clusters = new TreeMap<String, TreeSet<Resource>>();
        for (String[] cluster : clusters(roleKey.getGuid())) {
            if (!clusters.containsKey(cluster[0])) {
                clusters.put(cluster[0], new TreeSet<Resource>());
            }
            clusters.get(cluster[0]).add(new Resource(cluster[1], cluster[2]));
        }
        return clusters;
    }

    /** The clusters of the project's default user class roles (titled "Default User Class Role For " and the class). */
    public List listClusterForDefaultAccessPermissions(String userUri, UserSessionKey... userSession) {
        OperationClusterList list = new OperationClusterList();
        for (RoleDO role : STORE.children(userUri, RoleDO.class)) {
            if (role.getTitle().startsWith("Default User Class Role For ")) {
                for (String[] cluster : clusters(role.getId().getGuid())) {
                    OperationClusterRow row = new OperationClusterRow();
                    row.setClusterName(cluster[0]);
                    row.setResourceValue(cluster[2]);
                    row.setRoleId(role.key());
                    row.setRoleTitle(role.getTitle());
                    list.add(row);
                }
            }
        }
        return list;
    }

    public void addUser(String username, RoleKey role, ProjectPath tracker, UserSessionKey... userSession)
            throws InvalidUsernameException, ObjectAlreadyExistsException, RoleNotFoundException {
        role(role.getGuid());
        if (!STORE.set(users(role.getGuid(), tracker)).add(Users.get(username).getId().getGuid())) {
            throw new ObjectAlreadyExistsException(username);
        }
    }

    public void removeUser(String username, RoleKey role, ProjectPath tracker, UserSessionKey... userSession)
            throws RoleNotFoundException, NoSuchObjectException {
        role(role.getGuid());
        UserDO user = Users.find(username, false);
        if (user == null || !STORE.set(users(role.getGuid(), tracker)).remove(user.getId().getGuid())) {
            throw new NoSuchObjectException(username);
        }
    }

    /** Grants each user (the keys) the roles of the ids given (an array of them). */
    public void addUserRoles(Map userRoles, ProjectPath project, UserSessionKey... userSessionKey)
            throws RoleNotFoundException, InvalidUsernameException, ObjectAlreadyExistsException {
        for (Object entry : userRoles.entrySet()) {
            for (String roleId : (String[]) ((Map.Entry) entry).getValue()) {
                addUser((String) ((Map.Entry) entry).getKey(), new RoleKey(roleId), project, userSessionKey);
            }
        }
    }

    public void removeUserRoles(Map userRoles, ProjectPath project, UserSessionKey... userSessionKey)
            throws RoleNotFoundException, NoSuchObjectException {
        for (Object entry : userRoles.entrySet()) {
            for (String roleId : (String[]) ((Map.Entry) entry).getValue()) {
                removeUser((String) ((Map.Entry) entry).getKey(), new RoleKey(roleId), project, userSessionKey);
            }
        }
    }

    public void addGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath tracker, UserSessionKey... userSessionKey)
            throws ObjectAlreadyExistsException, RoleNotFoundException {
        role(roleKey.getGuid());
        if (!STORE.set(groups(roleKey.getGuid(), tracker)).add(groupKey.getGuid())) {
            throw new ObjectAlreadyExistsException(groupKey.getGuid());
        }
    }

    public void removeGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath project, UserSessionKey... userSessionKey)
            throws RoleNotFoundException, NoSuchObjectException {
        role(roleKey.getGuid());
        if (!STORE.set(groups(roleKey.getGuid(), project)).remove(groupKey.getGuid())) {
            throw new NoSuchObjectException(groupKey.getGuid());
        }
    }

    /** The roles created in the project (and, if asked, in the projects below it). */
    public RoleList listRolesByProject(ProjectPath project, boolean includeChildProject,
            UserSessionKey... userSession) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (project.equals(role.getCreatedInProject())
                    || includeChildProject && project.isSubProject(role.getCreatedInProject())) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    /** The project roles of the projects above the project that do not block inheritance. */
    public RoleList listInheritedRolesByProject(ProjectPath project, UserSessionKey... userSession) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (PROJECT.equals(role.getRoleType()) && role.getCreatedInProject().isSubProject(project)
                    && !role.getBlockRecurse()) {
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

    /** The groups granted roles in the project, a row per role and group. */
    public RoleGroupList listGroupRolesByProject(ProjectPath project, UserSessionKey... userSession) {
        RoleGroupList list = new RoleGroupList();
        ProjectDO projectDO = CoreStandIn.find(project, ProjectDO.class);
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            for (String groupId : snapshot(groups(role.getId().getGuid(), project))) {
                list.add(row(role, groupId, projectDO == null ? null : projectDO.getId().getGuid()));
            }
        }
        return list;
    }

    /** The groups granted the role in any project. */
    public RoleGroupList getGroups(RoleKey roleKey, UserSessionKey... userSession) {
        RoleGroupList list = new RoleGroupList();
        RoleDO role = STORE.get(roleKey.getGuid(), RoleDO.class);
        for (Map.Entry<ProjectPath, String> place : places().entrySet()) {
            for (String groupId : snapshot(groups(roleKey.getGuid(), place.getKey()))) {
                list.add(row(role, groupId, place.getValue()));
            }
        }
        return list;
    }

    /** The users granted the role in any project (each once). */
    public RoleUserList getUsers(RoleKey roleKey, UserSessionKey... userSession) {
        Set<String> userIds = new LinkedHashSet<String>();
        for (ProjectPath place : places().keySet()) {
            userIds.addAll(snapshot(users(roleKey.getGuid(), place)));
        }
        return Users.list(usersOf(userIds), new RoleUserList());
    }

    /** The users granted the role in the project; no filter or sorting comes from the SOAP layer. */
    public RoleUserList getUsers(RoleKey roleKey, ProjectPath tracker, Filter filter, ArrayList sortKeys,
            UserSessionKey... userSession) {
        return Users.list(usersOf(snapshot(users(roleKey.getGuid(), tracker))), new RoleUserList());
    }

    /** The users of the groups granted the role in any project (each once). */
    public GroupMemberList getRoleGroupUsers(RoleKey roleKey, UserSessionKey... userSession) {
        Set<String> userIds = new LinkedHashSet<String>();
        for (Iterator<?> i = getGroups(roleKey, userSession).iterator(); i.hasNext();) {
            userIds.addAll(snapshot("groupMembers:" + ((RoleGroupRow) i.next()).getId().getGuid()));
        }
        return Users.list(usersOf(userIds), new GroupMemberList());
    }

    public RolePathList listRolePaths(RoleKey roleKey, RepositoryKey repository, boolean includeInherited,
            boolean includeDescendants, UserSessionKey... userSession) throws NoSuchObjectException {
        if (STORE.get(roleKey.getGuid(), RoleDO.class) == null) {
            throw new NoSuchObjectException(roleKey.getGuid());
        }
        RolePathList list = new RolePathList();
        for (String path : snapshot("rolePaths:" + roleKey.getGuid() + ":" + repository.getGuid())) {
            RolePathRow row = new RolePathRow();
            row.setRoleId(roleKey);
            row.setRepositoryId(repository);
            row.setType(path.substring(0, path.indexOf(' ')));
            row.setValue(path.substring(path.indexOf(' ') + 1));
            list.add(row);
        }
        return list;
    }

    /** The role's paths in the repository become those given. */
    public void setRolePaths(RoleKey roleKey, RepositoryKey repository, RolePathList path,
            UserSessionKey... userSession) {
        Set<String> paths = STORE.set("rolePaths:" + roleKey.getGuid() + ":" + repository.getGuid());
        synchronized (STORE) {
            paths.clear();
            for (Object row : path) {
                paths.add(((RolePathRow) row).getType() + " " + ((RolePathRow) row).getValue());
            }
        }
    }

    /**
     * The caller asks for a requestable role in the project: granted at once where the project
     * grants it on request, else kept as a pending request.
     */
    public void requestRole(RoleKey roleKey, ProjectPath tracker, UserSessionKey... userSession)
            throws InvalidUsernameException, ObjectAlreadyExistsException, RoleNotFoundException,
            RoleNotRequestableException, DuplicateRoleRequestException {
        RoleDO role = role(roleKey.getGuid());
        ProjectDO project = project(tracker);
        UserDO user = Users.caller(userSession);
        if (!role.getRequestable()) {
            throw new RoleNotRequestableException(role.getTitle());
        }
        if (STORE.set(users(roleKey.getGuid(), tracker)).contains(user.getId().getGuid())) {
            throw new ObjectAlreadyExistsException(role.getTitle());
        }
        for (RoleRequestDO request : STORE.children(project.getId().getGuid(), RoleRequestDO.class)) {
            if (request.getRoleId().equals(roleKey.getGuid())
                    && user.getUsername().equals(request.getCreatedByUsername())
                    && CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_PENDING.equals(request.getStatus())) {
                throw new DuplicateRoleRequestException(role.getTitle());
            }
        }
        if (STORE.set("roleAutoGrant:" + roleKey.getGuid()).contains(project.getId().getGuid())) {
            addUser(user.getUsername(), roleKey, tracker, userSession);
            return;
        }
        RoleRequestDO request = new RoleRequestDO();
        String id = STORE.newId(RequestType.getType());
        Date now = new Date();
        request.setId(new RequestKey(id));
        request.setRoleId(roleKey.getGuid());
        request.setRoleTitle(role.getTitle());
        request.setRoleType(role.getRoleType());
        request.setProjectId(project.getId().getGuid());
        request.setProjectPathString(tracker.getPathString());
        request.setProjectTitle(project.getTitle());
        request.setCreatedByUsername(user.getUsername());
        request.setCreatedByFullName(user.getFullName());
        request.setDateCreated(now);
        request.setLastModifiedByUsername(user.getUsername());
        request.setLastModifiedByFullName(user.getFullName());
        request.setDateLastModified(now);
        request.setStatus(CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_PENDING);
        STORE.put(id, project.getId().getGuid(), request);
    }

    /** The pending role requests of the project whose id is given. */
    public RoleRequestList listRoleRequestsAwaitingApprovalByUser(String username, UserSessionKey... userSession) {
        RoleRequestList list = new RoleRequestList();
        for (RoleRequestDO request : STORE.children(username, RoleRequestDO.class)) {
            if (CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_PENDING.equals(request.getStatus())) {
                RoleRequestRow row = new RoleRequestRow();
                row.setId(request.getId());
                row.setRoleId(request.getRoleId());
                row.setRoleTitle(request.getRoleTitle());
                row.setRoleType(request.getRoleType());
                row.setProjectId(request.getProjectId());
                row.setProjetPath(request.getProjectPathString());
                row.setProjetTitle(request.getProjectTitle());
                row.setCreatedByUsername(request.getCreatedByUsername());
                row.setCreatedByFullName(request.getCreatedByFullName());
                row.setCreatedDate(request.getDateCreated());
                row.setLastModifiedDate(request.getDateLastModified());
                row.setLastModifiedUsername(request.getLastModifiedByUsername());
                row.setLastModifiedUserFullName(request.getLastModifiedByFullName());
                row.setStatus(request.getStatus());
                list.add(row);
            }
        }
        return list;
    }

    /** Grants the requester the role in the request's project. */
    public void approveRoleRequest(RequestKey requestKey, UserSessionKey... userSession)
            throws NoSuchObjectException, InvalidRequestStateException, InvalidUsernameException,
            ObjectAlreadyExistsException, RoleNotFoundException {
        RoleRequestDO request = decide(requestKey, CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_APPROVED,
                userSession);
        addUser(request.getCreatedByUsername(), new RoleKey(request.getRoleId()),
                new ProjectPath(request.getProjectPathString()), userSession);
    }

    public void rejectRoleRequest(RequestKey requestKey, UserSessionKey... userSession) throws NoSuchObjectException,
            InvalidRequestStateException, InvalidUsernameException {
        decide(requestKey, CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_DENIED, userSession);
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

    /** @return the role's clusters as cluster name, resource name and resource value */
    static List<String[]> clusters(String roleId) {
        List<String[]> clusters = new ArrayList<String[]>();
        for (String cluster : snapshot("roleClusters:" + roleId)) {
            clusters.add(cluster.split(" ", 3));
        }
        return clusters;
    }

    private static RoleRequestDO decide(RequestKey requestKey, String status, UserSessionKey... userSession)
            throws NoSuchObjectException, InvalidRequestStateException, InvalidUsernameException {
        RoleRequestDO request = STORE.get(requestKey.getGuid(), RoleRequestDO.class);
        if (request == null) {
            throw new NoSuchObjectException(requestKey.getGuid());
        }
        if (!CoreServiceConstants.MEMBERSHIP_REQUEST_STATUS_PENDING.equals(request.getStatus())) {
            throw new InvalidRequestStateException(requestKey.getGuid());
        }
        UserDO user = Users.caller(userSession);
        request.setStatus(status);
        request.setLastModifiedByUsername(user.getUsername());
        request.setLastModifiedByFullName(user.getFullName());
        request.setDateLastModified(new Date());
        return request;
    }

    private static RoleDO create(String title, String description, String roleType, ProjectPath project,
            ProjectKey projectId, boolean requestable, UserSessionKey... userSession)
            throws ObjectAlreadyExistsException {
        if (titleTaken(title, roleType, project, null)) {
            throw new ObjectAlreadyExistsException(title);
        }
        RoleDO role = new RoleDO();
        role.setTitle(title);
        role.setDescription(description);
        role.setRoleType(roleType);
        role.setCreatedInProject(project);
        role.setCreatedInProjectId(projectId);
        role.setRequestable(requestable);
        return Dos.copy(Dos.create(role, new RoleKey(STORE.newId(RoleType.getType())),
                projectId == null ? null : projectId.getGuid(), userSession));
    }

    /** @return true if another role of the type has the title where it is created */
    private static boolean titleTaken(String title, String roleType, ProjectPath project, RoleDO other) {
        for (RoleDO role : STORE.children(null, RoleDO.class)) {
            if (role != other && role.getTitle().equals(title) && role.getRoleType().equals(roleType)
                    && role.getCreatedInProject().equals(project)) {
                return true;
            }
        }
        return false;
    }

    private static RoleDO role(String id) throws RoleNotFoundException {
        RoleDO role = STORE.get(id, RoleDO.class);
        if (role == null) {
            throw new RoleNotFoundException(id);
        }
        return role;
    }

    private static ProjectDO project(ProjectPath path) {
        return Stored.found(path, ProjectDO.class);
    }

    /** @return the places where roles are granted: the root project path, then each project's path, with their ids */
    private static Map<ProjectPath, String> places() {
        Map<ProjectPath, String> places = new LinkedHashMap<ProjectPath, String>();
        places.put(ProjectPath.ROOT_PROJECT_PATH, null);
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            places.put(project.getPath(), project.getId().getGuid());
        }
        return places;
    }

    private static String users(String roleId, ProjectPath project) {
        return "roleUsers:" + roleId + ":" + project.getPathString();
    }

    private static String groups(String roleId, ProjectPath project) {
        return "roleGroups:" + roleId + ":" + project.getPathString();
    }

    private static String cluster(String clusterName, Resource resource) {
        return clusterName + " " + resource.getResourceName() + " " + resource.getResourceValue();
    }

    private static List<String> snapshot(String setName) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set(setName));
        }
    }

    private static List<UserDO> usersOf(Iterable<String> userIds) {
        List<UserDO> users = new ArrayList<UserDO>();
        for (String userId : userIds) {
            UserDO user = STORE.get(userId, UserDO.class);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    private static RoleList list(List<RoleDO> roles) {
        RoleList list = new RoleList();
        for (RoleDO role : roles) {
            ProjectDO project = CoreStandIn.find(role.getCreatedInProject(), ProjectDO.class);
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

    private static RoleGroupRow row(RoleDO role, String groupId, String projectId) {
        GroupDO group = STORE.get(groupId, GroupDO.class);
        RoleGroupRow row = new RoleGroupRow();
        row.setId(new GroupKey(groupId));
        row.setFullName(group == null ? null : group.getFullName());
        row.setDescription(group == null ? null : group.getDescription());
        row.setRole(role.key());
        row.setScope(projectId);
        row.setTitle(role.getTitle());
        return row;
    }
}
