/*
 * Client-side proxy that turns each role-based access control call on the Java interface into one
 * remote SOAP operation through Apache Axis. Every method follows the same steps: it builds a
 * positional argument list, gets an Axis Call for the operation by its name string, registers the
 * serializers for any complex request or result type on that Call, invokes it, and casts the
 * returned Object to the declared result type. String arguments go through the inherited soapParam
 * helper, while booleans are boxed and data objects or arrays are passed as they are. No state is
 * kept between calls apart from what the inherited ClientSoapStub holds, so each method stands
 * alone and can be called in any order.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Each override mirrors the matching IRbacAppSoap operation; the order of the values added to the
 * parameter list is the wire order, so adding, removing or reordering an argument here must match
 * the server's operation signature exactly.
 */
public class RbacAppSoapStub extends ClientSoapStub implements IRbacAppSoap {
    /**
     * The server URL is handed to the base stub, which is where getServiceCall gets its endpoint
     * for every operation below.
     */
    public RbacAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Sends seven positional arguments, for example ("s", "p", "t", "d", true, false, true)
     * becomes an Object[7] in exactly that order, and returns the role the server created.
     */
    @Override
    public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title,
            String description, boolean preventInheritance,
            boolean requestable, boolean autoGrant)
            throws RemoteException {
        // A raw List is used and later turned into Object[] because Call.invoke takes a plain
        // object array of arguments.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectOrProjectGroupId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        // Primitive flags are boxed with Boolean.valueOf because an Object array cannot hold
        // primitives; they are not passed through soapParam like the strings.
        paramList.add(Boolean.valueOf(preventInheritance));
        paramList.add(Boolean.valueOf(requestable));
        paramList.add(Boolean.valueOf(autoGrant));
        Call call = getServiceCall("createRole");
        // The RoleSoapDO mapping must be registered on this Call before invoke, or Axis cannot
        // deserialize the returned role into that class.
        RoleSoapDO.registerTypeMappings(call);
        // Call.invoke throws RemoteException on transport or server faults, which propagates
        // unchanged to the caller.
        Object soapResult = call.invoke(paramList.toArray());
        // The cast fails with ClassCastException if the server answers with a different type, so
        // the registered mapping and the declared return type must agree.
        return (RoleSoapDO) soapResult;
    }

    /**
     * Same shape as createRole but with no project argument and only the preventInheritance flag,
     * giving four arguments in total.
     */
    @Override
    public RoleSoapDO createSiteWideRole(String sessionId, String title,
            String description, boolean preventInheritance)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(Boolean.valueOf(preventInheritance));
        Call call = getServiceCall("createSiteWideRole");
        RoleSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapDO) soapResult;
    }

    /**
     * Five arguments: session, title, description, then preventInheritance before requestable;
     * swapping the two booleans would still compile but send them to the wrong parameters.
     */
    @Override
    public RoleSoapDO createGlobalRole(String sessionId, String title,
            String description, boolean preventInheritance, boolean requestable)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(Boolean.valueOf(preventInheritance));
        paramList.add(Boolean.valueOf(requestable));
        Call call = getServiceCall("createGlobalRole");
        RoleSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapDO) soapResult;
    }

    /**
     * Sends an existing role object back to the server; nothing is returned, so success is
     * signalled only by the absence of a RemoteException.
     */
    @Override
    public void setRoleData(String sessionId, RoleSoapDO roleData)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The data object is added without soapParam; its serialization comes from the mapping
        // registered below, which is needed here for the request rather than a result.
        paramList.add(roleData);
        Call call = getServiceCall("setRoleData");
        RoleSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Fetches one role by id and needs the RoleSoapDO mapping to decode the answer.
     */
    @Override
    public RoleSoapDO getRoleData(String sessionId, String roleId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("getRoleData");
        RoleSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapDO) soapResult;
    }

    /**
     * Only strings go out and nothing comes back, so no type mapping is registered for this
     * operation.
     */
    @Override
    public void deleteRole(String sessionId, String roleId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("deleteRole");
        // The return value of invoke is ignored because the operation has no result.
        call.invoke(paramList.toArray());
    }

    /**
     * Argument order is session, role, operation cluster, folder; removeCluster uses the same
     * order so the two stay symmetric.
     */
    @Override
    public void addCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(operationCluster));
        paramList.add(soapParam(folderId));
        Call call = getServiceCall("addCluster");
        call.invoke(paramList.toArray());
    }

    /**
     * Adds a named permission for an integrated application to a role; all four arguments are
     * strings, so no mapping is registered.
     */
    @Override
    public void addIntegratedApplicationPermission(String sessionId,
            String roleId, String integratedAppName, String permission)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(integratedAppName));
        paramList.add(soapParam(permission));
        Call call = getServiceCall("addIntegratedApplicationPermission");
        call.invoke(paramList.toArray());
    }

    /**
     * Exact counterpart of addIntegratedApplicationPermission with the same four-argument order.
     */
    @Override
    public void removeIntegratedApplicationPermission(String sessionId,
            String roleId, String integratedAppName, String permission)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(integratedAppName));
        paramList.add(soapParam(permission));
        Call call = getServiceCall("removeIntegratedApplicationPermission");
        call.invoke(paramList.toArray());
    }

    /**
     * Undoes addCluster and must receive the same role, cluster and folder values to match the
     * earlier grant.
     */
    @Override
    public void removeCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(operationCluster));
        paramList.add(soapParam(folderId));
        Call call = getServiceCall("removeCluster");
        call.invoke(paramList.toArray());
    }

    /**
     * Lists the operation clusters attached to one role, decoded through the RoleClusterSoapList
     * mapping.
     */
    @Override
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("listClusters");
        RoleClusterSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleClusterSoapList) soapResult;
    }

    /**
     * Unlike listClusters this is keyed by project rather than role and returns the
     * RoleCluster2SoapList type, which needs its own mapping.
     */
    @Override
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(
            String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("listClusterForDefaultAccessPermissions");
        RoleCluster2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleCluster2SoapList) soapResult;
    }

    /**
     * Order here is role then username, which differs from addGroup where the group id comes
     * before the role id.
     */
    @Override
    public void addUser(String sessionId, String roleId, String username)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(username));
        Call call = getServiceCall("addUser");
        call.invoke(paramList.toArray());
    }

    /**
     * Bulk variant that grants many user-role pairs in one call for a single project.
     */
    @Override
    public void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs,
            String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The whole array is passed as one argument, not spread into separate parameters, so the
        // argument count stays at three whatever the array length.
        paramList.add(userRolesSoapDOs);
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("grantRolesToMembers");
        // Registering UserRolesSoapDO lets Axis serialize each element of the outgoing array.
        UserRolesSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Counterpart of addUser with the same role-then-username order.
     */
    @Override
    public void removeUser(String sessionId, String roleId, String username)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(username));
        Call call = getServiceCall("removeUser");
        call.invoke(paramList.toArray());
    }

    /**
     * Counterpart of grantRolesToMembers; the same array and project shape is sent to the revoke
     * operation.
     */
    @Override
    public void revokeRolesFromMembers(String sessionId,
            UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(userRolesSoapDOs);
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("revokeRolesFromMembers");
        UserRolesSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Four strings with role, user, then project or project group last; the last value can name
     * either a project or a project group.
     */
    @Override
    public void addUserToProjectRole(String sessionId, String roleId,
            String username, String projectOrProjectGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(username));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("addUserToProjectRole");
        call.invoke(paramList.toArray());
    }

    /**
     * Reverses addUserToProjectRole and takes its arguments in the same order.
     */
    @Override
    public void removeUserFromProjectRole(String sessionId, String roleId,
            String username, String projectOrProjectGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(username));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("removeUserFromProjectRole");
        call.invoke(paramList.toArray());
    }

    /**
     * Note the order: group id first, then role id, then project or project group, for example
     * ("s", "g1", "r1", "p1").
     */
    @Override
    public void addGroup(String sessionId, String groupId, String roleId,
            String projectOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // Group id is sent before role id here; swapping them would not be caught at compile time
        // since both are strings.
        paramList.add(soapParam(groupId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("addGroup");
        call.invoke(paramList.toArray());
    }

    @Override
    public void removeGroup(String sessionId, String groupId, String roleId,
            String projectOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(groupId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("removeGroup");
        call.invoke(paramList.toArray());
    }

    /**
     * Returns the roles defined for a project or project group, decoded through the RoleSoapList
     * mapping that several later methods share.
     */
    @Override
    public RoleSoapList getRoleList(String sessionId,
            String projectOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("getRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Same result type as getRoleList but the operation is keyed by project id only.
     */
    @Override
    public RoleSoapList getInheritedRoleList(String sessionId, String projectId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("getInheritedRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Lists users holding a role; UserSoapList comes from a different package and registers its
     * own mapping.
     */
    @Override
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("getRoleMemberList");
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (UserSoapList) soapResult;
    }

    /**
     * Narrows getRoleMemberList to one project or project group, sent as the third argument.
     */
    @Override
    public UserSoapList getProjectRoleMemberList(String sessionId, String roleId,
            String projectOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("getProjectRoleMemberList");
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (UserSoapList) soapResult;
    }

    /**
     * Project or project group comes before the username here, the reverse of the
     * user-then-project order in addUserToProjectRole.
     */
    @Override
    public RoleSoapList getUserRoleList(String sessionId,
            String projectOrProjectGroupId, String username)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // Keep this position: the server reads the second argument as the project and the third as
        // the username.
        paramList.add(soapParam(projectOrProjectGroupId));
        paramList.add(soapParam(username));
        Call call = getServiceCall("getUserRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Two arguments only, session and username, with no project scope.
     */
    @Override
    public RoleSoapList getUserSiteWideRoleList(String sessionId, String username)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(username));
        Call call = getServiceCall("getUserSiteWideRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Takes only the session id, so the returned list depends solely on the server side.
     */
    @Override
    public RoleSoapList getSiteWideRoleList(String sessionId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getSiteWideRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Same single-argument shape as getSiteWideRoleList but calls a different operation name.
     */
    @Override
    public RoleSoapList getGlobalRoleList(String sessionId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getGlobalRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Scoped by project or project group, returning RoleSoapList like the other role listings.
     */
    @Override
    public RoleSoapList getGlobalRolesForAssignment(String sessionId,
            String projectOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectOrProjectGroupId));
        Call call = getServiceCall("getGlobalRolesForAssignment");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Group id precedes the project scope, consistent with addGroup and removeGroup.
     */
    @Override
    public RoleSoapList getGroupRoleList(String sessionId, String groupId,
            String projectIdOrProjectGroupId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(groupId));
        paramList.add(soapParam(projectIdOrProjectGroupId));
        Call call = getServiceCall("getGroupRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleSoapList) soapResult;
    }

    /**
     * Returns the user groups attached to a role, decoded through the UserGroupSoapList mapping.
     */
    @Override
    public UserGroupSoapList getRoleGroupList(String sessionId, String roleId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("getRoleGroupList");
        UserGroupSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (UserGroupSoapList) soapResult;
    }

    /**
     * Returns group-role pairs for one project; listGroupRolesByProjectGroup is the project-group
     * counterpart with the same result type.
     */
    @Override
    public RoleGroupSoapList listGroupRolesByProject(String sessionId,
            String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("listGroupRolesByProject");
        RoleGroupSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleGroupSoapList) soapResult;
    }

    /**
     * The project scope is second and the role id third, the reverse of getProjectRoleMemberList.
     */
    @Override
    public UserSoapList getRoleGroupUsers(String sessionId,
            String projectIdOrProjectGroupId, String roleId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // Order matters: swapping this with the role id sends both values to the wrong parameters
        // without any local error.
        paramList.add(soapParam(projectIdOrProjectGroupId));
        paramList.add(soapParam(roleId));
        Call call = getServiceCall("getRoleGroupUsers");
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (UserSoapList) soapResult;
    }

    /**
     * Reads the paths tied to a role in one repository as name-value pairs.
     */
    @Override
    public SoapNamedValues listRolePaths(String sessionId, String roleId,
            String repositoryId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(repositoryId));
        Call call = getServiceCall("listRolePaths");
        SoapNamedValues.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (SoapNamedValues) soapResult;
    }

    /**
     * Write counterpart of listRolePaths using the same role and repository arguments.
     */
    @Override
    public void setRolePaths(String sessionId, String roleId, String repositoryId,
            SoapNamedValues rolePaths) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(repositoryId));
        // The name-value object is passed as is, and its mapping below is registered for
        // serializing the request, not for a result.
        paramList.add(rolePaths);
        Call call = getServiceCall("setRolePaths");
        SoapNamedValues.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Asks which projects allow a given operation for a named user; the result needs the
     * ProjectSoapList mapping.
     */
    @Override
    public ProjectSoapList getProjectsForAction(String sessionId, String operationString,
            String userName) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(operationString));
        paramList.add(soapParam(userName));
        Call call = getServiceCall("getProjectsForAction");
        ProjectSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ProjectSoapList) soapResult;
    }

    /**
     * One-way request for a role in a project; nothing is returned.
     */
    @Override
    public void requestRole(String sessionId, String roleId, String projectId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("requestRole");
        call.invoke(paramList.toArray());
    }

    /**
     * The flag is boxed and sent as the fourth argument after role and project.
     */
    @Override
    public void setAutomaticallyGrantOnRequest(String sessionId, String roleId,
            String projectId, boolean autoGrant)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectId));
        paramList.add(Boolean.valueOf(autoGrant));
        Call call = getServiceCall("setAutomaticallyGrantOnRequest");
        call.invoke(paramList.toArray());
    }

    /**
     * No mapping is registered because the result is a plain boolean.
     */
    @Override
    public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId,
            String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(roleId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("getAutomaticallyGrantOnRequest");
        Object soapResult = call.invoke(paramList.toArray());
        // The cast to Boolean is unboxed to the primitive return type, so this step depends on the
        // server returning a non-null Boolean; a null would throw NullPointerException here.
        return (Boolean) soapResult;
    }

    /**
     * Lists pending role requests for one project through the RoleRequestSoapList mapping.
     */
    @Override
    public RoleRequestSoapList getPendingRequestedRoles(String sessionId,
            String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("getPendingRequestedRoles");
        RoleRequestSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleRequestSoapList) soapResult;
    }

    /**
     * Takes a request id, not a role id, together with the project that scopes it.
     */
    @Override
    public void approveRoleRequest(String sessionId, String requestId,
            String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(requestId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("approveRoleRequest");
        call.invoke(paramList.toArray());
    }

    /**
     * Same argument shape as approveRoleRequest but calls the reject operation.
     */
    @Override
    public void rejectRoleRequest(String sessionId, String requestId,
        String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(requestId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("rejectRoleRequest");
        call.invoke(paramList.toArray());
    }
    
    /**
     * Project-group counterpart of listGroupRolesByProject with the same result mapping.
     */
    @Override
  public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectGroupId));
        Call call = getServiceCall("listGroupRolesByProjectGroup");
        RoleGroupSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (RoleGroupSoapList) soapResult;
  }

    /**
     * The result is cast straight to String[] without registering a mapping, unlike the
     * list-returning methods above.
     */
    @Override
    public String[] getProjectsByIntegratedAppPermission(String sessionId,
            String perm, String integratedAppName) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(perm));
        paramList.add(soapParam(integratedAppName));
        Call call = getServiceCall("getProjectsByIntegratedAppPermission");
        Object soapResult = call.invoke(paramList.toArray());
        return (String[]) soapResult;
    }

    /**
     * Also returns a String[] with no mapping; the third argument is a link id rather than an
     * application name.
     */
    @Override
    public String[] getIntegratedAppPermissionsForProject(String sessionId,
            String projectId, String linkId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(linkId));
        Call call = getServiceCall("getIntegratedAppPermissionsForProject");
        Object soapResult = call.invoke(paramList.toArray());
        return (String[]) soapResult;
    }

    /**
     * Sends several project ids in one call and returns their integrated application permissions
     * in one list.
     */
    public IntegratedAppProjectPermissionSoapList getIntegratedAppPermissions(
        String sessionId, String[] projectIds, String baseUrl) 
        throws RemoteException
    {
          List paramList = new ArrayList();
          paramList.add(soapParam(sessionId));
          // The id array travels as a single argument without soapParam, the same way the
          // UserRolesSoapDO array does in grantRolesToMembers.
          paramList.add(projectIds);
          paramList.add(soapParam(baseUrl));
          Call call = getServiceCall("getIntegratedAppPermissions");
          // The mapping is registered before invoke so the response can be decoded into
          // IntegratedAppProjectPermissionSoapList before the cast.
          IntegratedAppProjectPermissionSoapList.registerTypeMappings(call);
          Object soapResult = call.invoke(paramList.toArray());
          return (IntegratedAppProjectPermissionSoapList) soapResult;        
    }

}
