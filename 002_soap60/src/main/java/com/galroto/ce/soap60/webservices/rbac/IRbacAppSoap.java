package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;

/**
 *
 * This interface holds the CEE RBAC APIs for SOAP
 */
public interface IRbacAppSoap {

    /**
     * Creates a new role within a project.
     * 
     * @param sessionId
     * @param projectId
     * @param roleName
     * @param description
     * @param isInheritable whether or not this project role can be inherited by
     *            subprojects
     * @param isDefault
     * @param status activates the role
     * @return the new role
     */
    public RoleSoapDO createRole(String sessionId, String projectId,
            String roleName, String description, boolean isInheritable,
            boolean isDefault, boolean status) throws RemoteException;

    /**
     * Creates a new site-wide role.
     * 
     * @param sessionId
     * @param roleName
     * @param description
     * @param status activates the role
     * @return the new role
     */
    public RoleSoapDO createSiteWideRole(String sessionId, String roleName,
            String description, boolean status) throws RemoteException;
    
    /**
     * Creates a new global role.
     * 
     * @param sessionId
     * @param roleName
     * @param description
     * @param status activates the role
     * @param autoSpace
     * @return the new role
     */
    public RoleSoapDO createGlobalRole(String sessionId, String roleName,
            String description, boolean status, boolean autoSpace)
            throws RemoteException;

    /**
     * Sets the data on a role
     * 
     * @param sessionId
     * @param roleData
     */
    public void setRoleData(String sessionId, RoleSoapDO roleData)
            throws RemoteException;

    /**
     * Retrieves the data from a role object
     * 
     * @param sessionId
     * @param roleId
     * @return the role data
     */
    public RoleSoapDO getRoleData(String sessionId, String roleId)
            throws RemoteException;

    /**
     * deletes a role and cleans up
     * 
     * @param sessionId an active session id
     * @param roleId the role id
     */
    public void deleteRole(String sessionId, String roleId)
            throws RemoteException;

    /**
     * binds an operation cluster to a resource, for this role. The resource id
     * is actually the GUID of the object in the core system which should be
     * unique, but since the SOAP API is an abstraction of this, clients should
     * treat this as a string.
     * 
     * @param sessionId an active session id
     * @param roleId the desired role
     * @param clusterName
     * @param resourceId "*" Indicates any/all resources, Otherwise the id of
     *            the desired resource.
     */
    
    
	public void addCluster(String sessionId, String roleId,String clusterName, String resourceId)
            throws RemoteException;

	
	/**
	 * Add Integrated Application permission to role
	 * @param sessionId
	 * @param roleId
	 * @param projectId - can be null or of the form projectId:appname or projectId:*   
	 *            ( '*' indicates all applications )
	 * @param permissionName  - Permission Name as Defined in any Integrated Application
	 */
	
	public void addIntegratedApplicationPermission(String sessionId, String roleId, String projectId,
			String permissionName) throws RemoteException;

	public void removeIntegratedApplicationPermission(String sessionId, String roleId, String projectId,
			String permissionName) throws RemoteException;
    /**
     * removes a binding a operation cluster to a resource, for this role. The
     * resource id is actually the GUID of the object in the core system which
     * should be unique, but since the SOAP API is an abstraction of this,
     * clients should treat this as a string.
     * 
     * @param sessionId an active session id
     * @param roleId the desired role
     * @param operationClusterName
     * @param resourceId "*" Indicates any/all resources, Otherwise the id of
     *            the desired resource.
     */
    public void removeCluster(String sessionId, String roleId,
            String operationClusterName, String resourceId)
            throws RemoteException;

    /**
     * Lists what clusters are bound to which resources, for this role.
     * 
     * @param sessionId an active session id
     * @param roleId the desired role
     * @return the clusters and folder ids.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws RemoteException;

    /**
     * Lists what clusters and roles are bound to the default roles.
     * 
     * @param sessionId an active session id
     * @param projectId the desired project
     * @return the clusters, folder ids, role ids and user classes.
     */
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(
            String sessionId, String projectId) throws RemoteException;

    /**
     * Grants a user a role, in the Role's scope.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @param userId the id of the user to be granted the role.
     */
    public void addUser(String sessionId, String roleId, String userId)
            throws RemoteException;

    /**
     * Assign roles to project members
     * 
     * @param sessionId
     * @param desiredMemberships
     * @param projectId
     * @throws RemoteException
     */
    public void grantRolesToMembers(String sessionId,
            UserRolesSoapDO[] desiredMemberships, String projectId)
            throws RemoteException;

    /**
     * Revokes a users role, in the role's scope.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @param userId the user to remove from the role.
     */
    public void removeUser(String sessionId, String roleId, String userId)
            throws RemoteException;

    /**
     * Revoke roles from users
     * 
     * @param sessionId
     * @param desiredMemberships
     * @param projectId
     * @throws RemoteException
     */
    public void revokeRolesFromMembers(String sessionId,
            UserRolesSoapDO[] desiredMemberships, String projectId)
            throws RemoteException;

    /**
     * Assigns the passed user id to the role of the specified project
     * 
     * @param sessionId an active session id
     * @param projectId the project id
     * @param roleName the role name, for the body of the operation
     * @param userId the user to add to the role.
     */
    public void addUserToProjectRole(String sessionId, String projectId,
            String roleName, String userId) throws RemoteException;

    /**
     * Unassigns the passed user id from the role of the specified project
     * 
     * @param sessionId an active session id
     * @param projectId the project id
     * @param roleName the role name, for the body of the operation
     * @param userId the user to remove from the role.
     */
    public void removeUserFromProjectRole(String sessionId, String projectId,
            String roleName, String userId) throws RemoteException;

    /**
     * grants a group a role, scoped to a project.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @param groupId the id of the group to add to the role.
     * @param projectId the scoping project
     */
    public void addGroup(String sessionId, String roleId, String groupId,
            String projectId) throws RemoteException;

    /**
     * Revokes a groups role, in the role's scope.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @param groupId the id of the group to remove to the role.
     * @param projectId the scoping project
     */
    public void removeGroup(String sessionId, String roleId, String groupId,
            String projectId) throws RemoteException;

    /**
     * Lists all of the Roles in a given project.
     * 
     * @param sessionId
     * @param projectId
     * @return a list of roles
     */
    public RoleSoapList getRoleList(String sessionId, String projectId)
            throws RemoteException;
 
    
    /**
     * Lists all of the roles that are inherited by the given project
     * 
     * @param sessionId
     * @param projectId
     * @return a list of roles
     */
    public RoleSoapList getInheritedRoleList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * returns the list of users (project members) which have a given role.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @return list of users that belong to this role.
     */
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws RemoteException;

    /**
     * Returns the list of users (project members) which have a given role in a
     * project.
     * 
     * @param sessionId an active session id
     * @param projectId the desired project
     * @param roleId the role id, for the body of the operation
     * @return list of users that belong to this role.
     */
    public UserSoapList getProjectRoleMemberList(String sessionId,
            String projectId, String roleId) throws RemoteException;

    /**
     * returns the list of roles of which this user is a member.
     * 
     * @param sessionId an active session id
     * @param projectId the project's id
     * @param userId the user's id
     * @return list of roles of which this user is member.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectId,
            String userId) throws RemoteException;

    /**
     * returns the list of site-wide roles of which this user is a member.
     * 
     * @param sessionId an active session id
     * @param userId the user's id
     * @return list of roles of which this user is member.
     */
    public RoleSoapList getUserSiteWideRoleList(String sessionId, String userId)
            throws RemoteException;

    /**
     * Returns the list of site-wide roles.
     * 
     * @param sessionId an active session id
     * @return list of roles
     */
    public RoleSoapList getSiteWideRoleList(String sessionId)
            throws RemoteException;

    /**
     * Returns the list of global roles within this system
     * 
     * @param sessionId an active session id
     * @return list of roles
     */
    public RoleSoapList getGlobalRoleList(String sessionId)
            throws RemoteException;

    /**
     * Returns the list of possible global roles that can be assigned to a user.
     * 
     * @param sessionId an active session id
     * @param userId
     * @return list of roles
     */
    public RoleSoapList getGlobalRolesForAssignment(String sessionId,
            String userId) throws RemoteException;

    /**
     * returns the list of roles of which this group is a member.
     * 
     * @param sessionId an active session id
     * @param projectId the project's id
     * @param groupId the group's id
     * @return list of roles of which this group is member.
     */
    public RoleSoapList getGroupRoleList(String sessionId, String projectId,
            String groupId) throws RemoteException;

    /**
     * returns the list of groups which have a given role.
     * 
     * @param sessionId an active session id
     * @param roleId the role id, for the body of the operation
     * @return list of groups that belong to this role.
     */
    public UserGroupSoapList getRoleGroupList(String sessionId, String roleId)
            throws RemoteException;
    
    /**
     * returns the complete list of group role assignments for a given project,
     * across all of it's roles.
     * 
     * @param sessionId an active session id
     * @param projectId the desired project
     * @return complete list of group role assignments.
     * 
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId,
            String projectId) throws RemoteException;

    /**
     * Returns the list of users within groups that have the given role, scoped
     * to the project matching the given Project Id
     * 
     * @param sessionId an active session id
     * @param roleId the role the groups belong to
     * @param projectId the project to use in the scope
     * @return list of users
     */
    public UserSoapList getRoleGroupUsers(String sessionId, String roleId,
            String projectId) throws RemoteException;

    /**
     * Returns the paths associated with the given roleId.
     * 
     * @param sessionId
     *            An active session id for the account.
     * @param roleId
     *            The project role for which to list paths.
     * @param projectId
     *            The project ID for which a particular path applies
     * @return the paths of the role
     */
    public SoapNamedValues listRolePaths(String sessionId, String roleId,
            String projectId) throws RemoteException;

    /**
     * Sets the paths associated with the given roleId & the given projectId.
     * 
     * @param sessionId
     *            An active session id for the account.
     * @param roleId
     *            The project role for which to set paths.
     * @param projectId
     *            The project ID for which a particular path applies
     * @param paths
     *            The paths to set.
     * @throws RemoteException
     */
    public void setRolePaths(String sessionId, String roleId, String projectId,
            SoapNamedValues paths) throws RemoteException;

    /**
     * Retrieves the list of projects in which a member is allowed to perform an
     * given action.
     * 
     * @param sessionId An active session id for the account.
     * @param actionId The actionId
     * @param projectId
     * @return A list of projects
     */
    public ProjectSoapList getProjectsForAction(String sessionId,
            String actionId, String projectId) throws RemoteException;

    /**
     * Requests the assignment of the roleName in the specified project to the
     * session user.
     * 
     * @param sessionId
     * @param projectId
     * @param roleName
     * @throws RemoteException
     */
    public void requestRole(String sessionId, String projectId, String roleName)
            throws RemoteException;

    /**
     * Sets the ability to automatically grant a role request.
     * 
     * @param sessionId
     * @param projectId
     * @param roleName
     * @param automaticallyGrant
     * @throws RemoteException
     */
    public void setAutomaticallyGrantOnRequest(String sessionId,
            String projectId, String roleName, boolean automaticallyGrant)
            throws RemoteException;

    /**
     * Returns the ability to automatically grant a role request.
     * 
     * @param sessionId
     * @param projectId
     * @param roleName
     * @return true if roleRequests automatically granted
     * @throws RemoteException
     */
    public boolean getAutomaticallyGrantOnRequest(String sessionId,
            String projectId, String roleName) throws RemoteException;

    /**
     * Returns a list of pending requests
     * 
     * @param sessionId
     * @param projectId
     * @return the pending requests
     * @throws RemoteException
     */
    public RoleRequestSoapList getPendingRequestedRoles(String sessionId,
            String projectId) throws RemoteException;

    /**
     * Approves a pending request
     * 
     * @param sessionId
     * @param projectId
     * @param pendingRequestId
     * @throws RemoteException
     */
    public void approveRoleRequest(String sessionId, String projectId,
            String pendingRequestId) throws RemoteException;

    /**
     * Rejects a pending request
     * 
     * @param sessionId
     * @param projectId
     * @param pendingRequestId
     * @throws RemoteException
     */
    public void rejectRoleRequest(String sessionId, String projectId,
            String pendingRequestId) throws RemoteException;

    /**
     * Get role-group assignment based on project and group ID
     * 
     * @param sessionKey
     * @param projectId
     * @return the role-group assignments
     * @throws RemoteException
     */
    public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionKey,
            String projectId) throws RemoteException;

    
    /**
     * Get The list of projects for which the given user has been granted the given permission
     * in an integrated application
     * @param sessionId
     * @param userId
     * @param permissionName
     * @return string[] projectIds
     */
    
    public String[] getProjectsByIntegratedAppPermission(String sessionId, String userId,
			String permissionName) throws RemoteException;
    
    /**
     * Get the  Integrated Application permissions granted to a user for a given project
     * @param sessionId
     * @param projectId
     * @param userId
     * @return string[] permissionNames
     */
    public String[] getIntegratedAppPermissionsForProject(String sessionId, String projectId, String userId) throws RemoteException;
}
