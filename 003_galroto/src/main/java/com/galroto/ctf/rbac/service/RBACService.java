/*
 * Declares the role-based access control service: roles at project or site level, their user and
 * group members, operation clusters and role paths attached to them, the role request workflow
 * (request, approve, reject), default user-class access, and queries for who holds access. Apart
 * from the three lifecycle hooks and the two find methods, every method ends in UserSessionKey
 * varargs, so a caller may pass one session key, several, or none. Types ending in DO, List or Key
 * come from the shared server packages, while Role and Project are this module's models. The
 * constants name the service and its JNDI bindings, and RBACServiceRemote extends this interface
 * as the remote lookup type.
 */
package com.galroto.ctf.rbac.service;

import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.model.Project;
import com.galroto.ctf.rbac.model.Role;
import com.jalvinex.sf.common.access.NoSuchOperationClusterException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.access.rbac.CannotRequestRoleException;
import com.jalvinex.sf.server.services.access.rbac.DuplicateRoleRequestException;
import com.jalvinex.sf.server.services.access.rbac.InvalidResourceException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupList;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleNotFoundException;
import com.jalvinex.sf.server.services.access.rbac.RoleNotRequestableException;
import com.jalvinex.sf.server.services.access.rbac.RolePathList;
import com.jalvinex.sf.server.services.access.rbac.RoleUserList;
import com.jalvinex.sf.server.services.core.RoleRequestDO;
import com.jalvinex.sf.server.services.core.RoleRequestList;
import com.jalvinex.sf.server.services.group.GroupMemberList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Interface for role management.
 */
public interface RBACService {
    /**
     * An interface field is implicitly public static final, so implementers and callers share this
     * one name.
     */
    String SERVICE_NAME = "RBACService";
    /**
     * Portable java:global lookup name; the text after "!" selects this local interface as the
     * type the lookup returns.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RBACServiceImpl!com.galroto.ctf.rbac.service.RBACService";
    /**
     * Remote lookup name in the "ejb:" form; the text after "!" points at RBACServiceRemote rather
     * than this interface.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/core/RBACServiceImpl!com.galroto.ctf.rbac.service.RBACServiceRemote";


    /**
     * Lifecycle hook that takes the service metadata and reports failure through
     * SfApplicationException, as do the other two hooks.
     */
    public void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException;


    /**
     * Takes the same ServiceMetaData type as initialize and has no session parameter.
     */
    public void start(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * Third lifecycle hook, with the same parameter and exception as initialize and start.
     */
    public void deinitialize(ServiceMetaData serviceMetaData) throws SfApplicationException;


    /**
     * Gets role. It is important to note that it will get role either at project/server level
     * depending on the roleKey. It cannot be used to get role at location other than mentioned by role key.
     *
     * @param serviceKey  key representing role
     * @param userSession user session
     */
    public RoleDO getRole(RoleKey serviceKey, UserSessionKey... userSession) throws RoleNotFoundException;

    /**
     * Gets role when only username, role title, and project path are known - it saves you from having to
     * use listRolesByUser for this, or provide project key.
     *
     * @param roleTitle      quickrole title to get
     * @param projectPath    project path, e.g. /Project1
     * @param userSessionKey user session key
     * @return roleDO The role data object for this particular quick role
     */
    public RoleDO getQuickRole(String roleTitle, ProjectPath projectPath, UserSessionKey... userSessionKey) throws InvalidUsernameException, RoleNotFoundException;

    /**
     * Lists requestable roles relevant to a project - i.e. project + site wide
     *
     * @param projectPath    project path, e.g. /Project1
     * @param userSessionKey user session key
     * @return the role list (table + field info) for only those roles considered requestable in this project
     */
    public RoleList listRequestableRolesByProject(ProjectPath projectPath, UserSessionKey... userSessionKey);

    /**
     * The boolean widens or narrows the listing by project, with no overload that leaves it out.
     */
    public RoleList listRolesByProject(ProjectPath project, boolean includeChildProject, UserSessionKey... userSession);

    public RoleList listInheritedRolesByProject(ProjectPath project, UserSessionKey... userSession);

    /**
     * userKeys is a raw List, so the compiler checks nothing about its elements and callers must
     * pass what the implementation expects.
     */
    public RoleList listRolesInheritedFromProject(List userKeys, String role, UserSessionKey... userSession);

    /**
     * Adds a Filter to the overload above, and only this form declares SearchQuerySyntaxException,
     * which a malformed filter query can raise.
     */
    public RoleList listRolesInheritedFromProject(List userKeys, String role, Filter filter, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    public RoleList listRolesByUser(String username, ProjectPath project, UserSessionKey... userSession);

    /**
     * Calling listRolesByUser(name, project, true) picks the overload with one boolean, because
     * this one needs a second boolean before the varargs.
     */
    public RoleList listRolesByUser(String username, ProjectPath project, boolean includeInheritedRoles, boolean includeGroups, UserSessionKey... userSession);

    public RoleList listRolesByUser(String username, ProjectPath project, boolean includeInheritedRoles, UserSessionKey... userSession);

    public RoleList listSitewideRolesByUser(String username, UserSessionKey... userSessionKeys);

    public RoleList listSitewideRolesByUser(String username, Filter filter, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    /**
     * This overload's third argument is includeSitewideRoles, while the others take
     * includeInheritedRoles in that position, so equal-looking calls mean different things.
     */
    public RoleList listRolesByUser(String username, ProjectPath project, boolean includeSitewideRoles, Filter filter, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    /**
     * With two arguments, listRolesByUser(name, null) resolves to this overload with a null
     * session array, because Java's first resolution phase treats the varargs as an array; a
     * project-less call needs a (ProjectPath) cast to reach the other.
     */
    public RoleList listRolesByUser(String username, UserSessionKey... userSession);

    /**
     * All three flags are plain booleans, so swapping them still compiles; only their order tells
     * them apart.
     */
    public RoleList listRolesByUser(String username, boolean includeGlobalRoles, boolean includeProjectRoles, boolean includeHiddenRoles, UserSessionKey... userSession);

    /**
     * quickRoles is a raw List, like userKeys above.
     */
    public RoleList getUserRoles(String username, List quickRoles, UserSessionKey... userSession);

    public boolean isUserInRole(UserKey user, RoleKey role, UserSessionKey... userSession);

    public RoleList listRolesByGroup(GroupKey group, ProjectPath project, UserSessionKey... userSession);

    public RoleList listRolesByType(String title, UserSessionKey... userSession);

    public RoleList listSystemRolesByType(String title, UserSessionKey... userSession);

    public RoleGroupList listGroupRolesByProject(ProjectPath project, UserSessionKey... userSession);

    /**
     * Returns a raw List and takes one, so the element types are fixed only by the implementation.
     */
    public List listProjectsByCluster(String title, String uri, List projects, UserSessionKey... userSessionKey);

    /**
     * Declares VersionMismatchException alongside not-found, duplicate-name and not-requestable
     * cases, so callers saving a RoleDO must handle each.
     */
    public void saveRole(RoleDO role, UserSessionKey... userSessionKey) throws VersionMismatchException, RoleNotFoundException, NameAlreadyExistsException, RoleNotRequestableException;

    public void removeUserFromAllRoles(String username, ProjectPath project, UserSessionKey... userSession);

    /**
     * Only the project-less form declares InvalidUsernameException; the project overload declares
     * no exceptions.
     */
    public void removeUserFromAllRoles(String username, UserSessionKey... userSession) throws InvalidUsernameException;

    public RoleDO createRole(String roleTitle, ProjectPath project, String tracker, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    /**
     * Same as the overload above plus an explicit requestable flag.
     */
    public RoleDO createRole(String roleTitle, ProjectPath project, String tracker, boolean requestable, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    public RoleDO createSiteWideRole(String title, String tracker, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    /**
     * Like createSiteWideRole, it takes a title and a tracker string but no ProjectPath.
     */
    public RoleDO createGlobalRole(String title, String tracker, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    public RoleDO createGlobalRole(String title, String tracker, boolean requestable, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    /**
     * Finds the role by title alone, with no project argument.
     */
    public void setBlockRecurse(String roleTitle, boolean blocked, UserSessionKey... userSession) throws RoleNotFoundException;

    /**
     * Takes a ProjectKey rather than the ProjectPath most other methods use, and it can fail with
     * RoleNotRequestableException.
     */
    public void makeRoleAutoGranted(String roleTitle, ProjectKey project, boolean autoGranted, UserSessionKey... userSession) throws RoleNotFoundException, RoleNotRequestableException;

    public boolean isRoleAutoGranted(String roleTitle, ProjectKey project, UserSessionKey... userSession) throws RoleNotFoundException;


    /**
     * Declares eight exceptions, covering user, role, duplicate-request and permission failures.
     */
    public void requestRole(RoleKey roleKey, ProjectPath tracker, UserSessionKey... userSession) throws InvalidUsernameException, ObjectAlreadyExistsException, RoleNotFoundException, RoleNotRequestableException, CannotRequestRoleException, DuplicateRoleRequestException, NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * The project is given by name as a plain String, and the result is a raw List.
     */
    public List listRequestedRolesByUserAndProject(String username, String trackerName, UserSessionKey... userSessionKey);

    public void addUser(String username, RoleKey role, ProjectPath tracker, UserSessionKey... userSession) throws InvalidUsernameException, ObjectAlreadyExistsException, RoleNotFoundException;

    /**
     * userRoles is a raw Map; the key and value types are not fixed by the signature.
     */
    public void addUserRoles(Map userRoles, ProjectPath project, UserSessionKey... userSessionKey) throws RoleNotFoundException, InvalidUsernameException, ObjectAlreadyExistsException;

    public void removeUser(String username, RoleKey role, ProjectPath tracker, UserSessionKey... userSession) throws RoleNotFoundException, NoSuchObjectException;

    /**
     * Bulk counterpart of removeUser, taking the same raw Map shape as addUserRoles.
     */
    public void removeUserRoles(Map userRoles, ProjectPath project, UserSessionKey... userSessionKey) throws RoleNotFoundException, NoSuchObjectException;

    public void addGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath tracker, UserSessionKey... userSessionKey) throws ObjectAlreadyExistsException, RoleNotFoundException;

    public void removeGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath project, UserSessionKey... userSessionKey) throws RoleNotFoundException, NoSuchObjectException;

    /**
     * Clusters are referred to by a String name; an unknown name is reported through
     * NoSuchOperationClusterException.
     */
    public void addCluster(RoleKey roleKey, String clusterName, Resource resourceKey, UserSessionKey... userSessionKey) throws InvalidResourceException, RoleNotFoundException, ObjectAlreadyExistsException, NoSuchOperationClusterException;

    public void removeCluster(RoleKey roleKey, String clusterName, Resource resourceKey, UserSessionKey... userSessionKey) throws RoleNotFoundException, NoSuchOperationClusterException, NoSuchObjectException;

    public Map listClusters(RoleKey roleKey, UserSessionKey... userSession);

    /**
     * The overload without the recursive flag returns the same raw Map type.
     */
    public Map listClusters(RoleKey roleKey, boolean recursive, UserSessionKey... userSession);

    public List listClusterForDefaultAccessPermissions(String userUri, UserSessionKey... userSession);

    public Map listInheritedRoleClusters(RoleKey roleKey, boolean recursive, UserSessionKey... userSession);

    public Map listOperations(RoleKey roleKey, boolean includeInherited, UserSessionKey... userSession);

    /**
     * Two booleans control inherited and descendant paths, and NoSuchObjectException is declared
     * for a missing repository or role.
     */
    public RolePathList listRolePaths(RoleKey roleKey, RepositoryKey repository, boolean includeInherited, boolean includeDescendants, UserSessionKey... userSession) throws NoSuchObjectException;

    public RolePathList listRootRolePaths(RoleKey roleKey, UserSessionKey... userSession);

    /**
     * Replaces paths for one role in one repository and declares no exceptions.
     */
    public void setRolePaths(RoleKey roleKey, RepositoryKey repository, RolePathList path, UserSessionKey... userSession);

    public void addOperation(RoleKey roleKey, Operation operationKey, Resource resourceKey, UserSessionKey... userSession) throws RoleNotFoundException, ObjectAlreadyExistsException, InvalidResourceException;

    public void removeOperation(RoleKey roleKey, Operation operationKey, Resource resourceKey, UserSessionKey... userSession) throws RoleNotFoundException, NoSuchObjectException;

    /**
     * sortKeys is typed as the concrete ArrayList, so a List of another kind must be copied before
     * the call.
     */
    public RoleGroupList getGroups(RoleKey roleKey, ProjectPath tracker, Filter filter, ArrayList sortKeys, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    public RoleGroupList getGroups(RoleKey roleKey, UserSessionKey... userSession);

    public RoleUserList getUsers(RoleKey roleKey, ProjectPath tracker, Filter filter, ArrayList sortKeys, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    public RoleUserList getUsers(RoleKey roleKey, UserSessionKey... userSession);

    public GroupMemberList getRoleGroupUsers(RoleKey roleKey, ProjectPath tracker, Filter filter, UserSessionKey... userSession) throws SearchQuerySyntaxException;

    public GroupMemberList getRoleGroupUsers(RoleKey roleKey, UserSessionKey... userSession);

    public void deleteRole(RoleKey roleKey, UserSessionKey... userSession) throws RoleNotFoundException;

    /**
     * userClass is a boxed Integer, so callers can pass null where an int would not allow it.
     */
    public RoleDO getUserClassRole(ProjectPath project, Integer userClass, UserSessionKey... userSession);

    public RoleDO createUserClassRole(ProjectPath project, Integer userClass, UserSessionKey... userSession) throws ObjectAlreadyExistsException;

    public void giveOperationToDefaultUserClass(ProjectKey project, Operation operationKey, Resource resourceKey, Integer userClass, UserSessionKey... userSession) throws NoSuchObjectException;

    public void giveClusterToDefaultUserClass(ProjectKey project, String clusterName, Resource resourceKey, Integer userClass, UserSessionKey... userSession) throws NoSuchObjectException, NoSuchOperationClusterException;

    /**
     * Overloaded by Operation versus a String cluster name; a null second argument is ambiguous
     * between the two unless it is cast.
     */
    public Integer getDefaultAccessLevel(ProjectKey project, Operation operation, Resource resource, UserSessionKey... userSession);

    public Integer getDefaultAccessLevel(ProjectKey project, String clusterName, Resource resource, UserSessionKey... userSession);

    public List getAllDefaultUserClasses(UserSessionKey... userSession);

    public void copyRoleContents(RoleKey fromKey, RoleKey toKey, UserSessionKey... userSession) throws RoleNotFoundException;

    /**
     * The result is a raw Hashtable whose key and value types are not declared.
     */
    public Hashtable listRoleRequestsAwaitingApprovalByUser(UserSessionKey... userSession) throws RBACPermissionDeniedException;

    /**
     * Counting counterpart of the listing methods; unlike the overload below, it takes a
     * ProjectPath.
     */
    public int countRoleRequestsAwaitingApprovalByUser(String username, ProjectPath projectPath, UserSessionKey... userSession) throws RBACPermissionDeniedException;

    public RoleRequestList listRoleRequestsAwaitingApprovalByUser(String username, UserSessionKey... userSession) throws RBACPermissionDeniedException, InvalidUsernameException, NoSuchObjectException, RoleNotFoundException;

    public int getPendingRoleRequestCount(String username, UserSessionKey... userSession);

    /**
     * Reject and approve both take a RequestKey, and both can fail with
     * InvalidRequestStateException.
     */
    public void rejectRoleRequest(RequestKey requestKey, UserSessionKey... userSession) throws NoSuchObjectException, InvalidRequestStateException, InvalidUsernameException, RoleNotFoundException;

    public void approveRoleRequest(RequestKey requestKey, UserSessionKey... userSession) throws NoSuchObjectException, InvalidRequestStateException, InvalidUsernameException, ObjectAlreadyExistsException, RoleNotFoundException, RoleNotRequestableException;

    /**
     * Unlike reject and approve, the request is identified here by a plain String.
     */
    public RoleRequestDO getRoleRequestData(String requestKey, UserSessionKey... userSession) throws NoSuchObjectException, InvalidUsernameException, RoleNotFoundException;

    /**
     * Takes no session key and returns this module's Role model rather than a RoleDO; a missing id
     * is reported as NoSuchObjectException.
     */
    public Role findById(String roleId) throws NoSuchObjectException;

    public Role findByTitle(String roleTitle, String tracker) throws NoSuchObjectException;

    /**
     * The final on the varargs parameter has no effect on implementing classes, which may leave it
     * off.
     */
    public void removeClustersWithFolderResource(FolderPath folderPath, final UserSessionKey... userSessionKey);

    public void removeRolePaths(RoleKey roleKey, UserSessionKey... userSessionKey);

    /**
     * Overloaded by key type: a RepositoryKey argument reaches this form, and a RoleKey reaches
     * the one above.
     */
    public void removeRolePaths(RepositoryKey repository, UserSessionKey... userSessionKey);

    public void removeAllGroups(RoleKey roleKey, UserSessionKey... userSessionKey);

    public void deleteRequestsByRole(String roleTitle, UserSessionKey... userSession);

    public void removeGroupFromAllRoles(GroupKey groupKey, UserSessionKey... userSession);

    /**
     * Every identifier here is a plain String, so argument order is not checked by the compiler.
     */
    public void deleteRequestsByUserAndRole(String roleTitle, String username, String trackerName, UserSessionKey... userSession);

    public void deleteRequestedRolesByUser(String userRole, UserSessionKey... userSession);

    public void grantAccess(Operation operationKey, Resource resourceKey, String roleTitle, ProjectPath tracker, UserSessionKey... userSession) throws ObjectAlreadyExistsException, InvalidUsernameException, InvalidResourceException;

    public void clearPermissionsFromRole(RoleKey roleKey, UserSessionKey... userSession) throws RoleNotFoundException;

    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath folderKey, Operation operation, UserSessionKey... userSession) throws NoSuchObjectException;

    /**
     * maxResults caps the list, and showHiddenUsers is the only difference from the overload two
     * below.
     */
    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath folderKey, Operation operation, int maxResults, Filter filter, boolean showHiddenUsers, UserSessionKey... userSession) throws NoSuchObjectException;

    /**
     * Adds startIndex and countIndex for paging on top of maxResults.
     */
    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath folderKey, Operation operation, int maxResults, Filter filter, boolean showHiddenUsers, int startIndex, int countIndex, UserSessionKey... userSession) throws NoSuchObjectException;

    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath folderKey, Operation operation, int maxResults, Filter filter, UserSessionKey... userSession) throws NoSuchObjectException;

    /**
     * Returns a boxed Integer, so callers should allow for null before unboxing.
     */
    public Integer getObjectVisibility(ProjectKey projectKey, FolderPath folderKey, Operation operation, UserSessionKey... userSession);

    public RoleList listRolesByCluster(ProjectPath projectPath, String clusterName, Resource resource, UserSessionKey... session);

    public RoleDO getProjectGroupAdminGlobalRole(UserSessionKey... userSessionKey);

    /**
     * Project path is passed as a String here, unlike the ProjectPath type used elsewhere.
     */
    public void deleteRequestedRolesByUserAndProject(String entityID, String projectPath, UserSessionKey... sessionKey);

    public void deleteRequestedRolesByProject(String projectPath, UserSessionKey... sessionKey);

    public RoleUserList listUserRolesByProject(ProjectPath projectPath, UserSessionKey... sessionKey);

    /**
     * Takes this module's Role model and returns its Project model.
     */
    public Project getCreatedInProjectLocal(Role role, UserSessionKey... userSession);

}
