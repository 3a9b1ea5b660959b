/*
 * Stands in for the RBAC SOAP client: each service method hands its operation name and an Object
 * array of its arguments to the inherited simulateCall instead of building a SOAP request itself.
 * It then returns whatever value was registered for that name and those arguments. Registration
 * happens through the paired prepare methods, which pass the same operation name and argument
 * order, plus a canned value, to addSimulatedResult, so a caller prepares first and calls
 * afterwards. Methods that return data cast the simulated result to their declared type. Void
 * methods expect the string marker "void" and throw StubNotFoundException for anything else, and
 * the prepare overloads taking an Exception register that exception in place of the marker.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Map;

/**
 * Each operation has up to three parts: a prepare method that registers a return value, an
 * optional prepare overload that registers an Exception instead, and the service method that
 * replays the registration. The lookup key is the operation name string plus the arguments in
 * declaration order.
 */
public class RbacAppSoapMockStub extends ClientSoapMockStub implements IRbacAppSoap {

    /**
     * Passes the URL straight to the base class; this class declares no fields of its own.
     */
    public RbacAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Registers returnValue for createRole with these seven arguments. The three flags are boxed
     * with Boolean.valueOf, which yields the same Boolean.TRUE or Boolean.FALSE instances that
     * autoboxing produces in createRole, so the two argument arrays hold equal elements; for
     * example, preventInheritance=true becomes Boolean.TRUE on both sides. returnValue is typed
     * Object, so any value can be registered here even though createRole casts it to RoleSoapDO.
     */
    public void prepareCreateRole(String sessionId, String projectOrProjectGroupId, String title, String description,
            boolean preventInheritance, boolean requestable, boolean autoGrant, Object returnValue) {
        addSimulatedResult("createRole", new Object[] {sessionId, projectOrProjectGroupId, title, description,
                Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable), Boolean.valueOf(autoGrant)},
                returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#createRole(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, boolean, boolean, boolean)
     */
    @Override
    public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title, String description,
            boolean preventInheritance, boolean requestable, boolean autoGrant) throws RemoteException {
        // The primitive booleans are autoboxed here, while the prepare side boxes them explicitly;
        // both routes go through Boolean.valueOf, so the arrays match element for element.
        Object result = simulateCall("createRole", new Object[] {sessionId, projectOrProjectGroupId, title,
                description, preventInheritance, requestable, autoGrant});
        // A null registration passes through this cast and is returned as null; a registered value
        // of another class fails here with ClassCastException.
        return (RoleSoapDO)result;
    }

    /**
     * Four-element key: session, title, description and the boxed preventInheritance flag, in the
     * same order that createSiteWideRole builds it.
     */
    public void prepareCreateSiteWideRole(String sessionId, String title, String description,
            boolean preventInheritance, Object returnValue) {
        addSimulatedResult("createSiteWideRole",
                new Object[] {sessionId, title, description, Boolean.valueOf(preventInheritance)}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#createSiteWideRole(java.lang.String, java.lang.String,
     * java.lang.String, boolean)
     */
    @Override
    public RoleSoapDO createSiteWideRole(String sessionId, String title, String description,
            boolean preventInheritance) throws RemoteException {
        // Keep this array order identical to prepareCreateSiteWideRole; swapping title and
        // description on one side makes the keys differ even for equal values.
        Object result = simulateCall("createSiteWideRole",
                new Object[] {sessionId, title, description, preventInheritance});
        return (RoleSoapDO)result;
    }

    /**
     * Registers the createGlobalRole result; two flags are boxed here, giving a five-element
     * argument array.
     */
    public void prepareCreateGlobalRole(String sessionId, String title, String description, boolean preventInheritance,
            boolean requestable, Object returnValue) {
        addSimulatedResult("createGlobalRole", new Object[] {sessionId, title, description,
                Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable)}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#createGlobalRole(java.lang.String, java.lang.String,
     * java.lang.String, boolean, boolean)
     */
    @Override
    public RoleSoapDO createGlobalRole(String sessionId, String title, String description, boolean preventInheritance,
            boolean requestable) throws RemoteException {
        // The result is whatever prepareCreateGlobalRole registered for equal arguments, cast
        // below to RoleSoapDO.
        Object result = simulateCall("createGlobalRole",
                new Object[] {sessionId, title, description, preventInheritance, requestable});
        return (RoleSoapDO)result;
    }

    /**
     * Void operations register the string "void" as their result; setRoleData compares against
     * that exact text, so this literal and the one in setRoleData must stay identical.
     */
    public void prepareSetRoleData(String sessionId, RoleSoapDO roleData) {
        String returnValue = "void";
        addSimulatedResult("setRoleData", new Object[] {sessionId, roleData}, returnValue);
    }

    /**
     * Uses the same key as the marker overload, but stores the Exception object where the "void"
     * marker would go, so the value linked to these arguments is the exception rather than the
     * marker.
     */
    public void prepareSetRoleData(String sessionId, RoleSoapDO roleData, Exception exception) {
        addSimulatedResult("setRoleData", new Object[] {sessionId, roleData}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#setRoleData(java.lang.String,
     * com.galroto.ce.soap60.webservices.rbac.RoleSoapDO)
     */
    @Override
    public void setRoleData(String sessionId, RoleSoapDO roleData) throws RemoteException {
        // For a void operation the result carries no data; it only signals whether the registered
        // marker came back.
        Object result = simulateCall("setRoleData", new Object[] {sessionId, roleData});

        // The literal sits on the left, so a null result takes the throw branch instead of raising
        // NullPointerException. Any non-marker value, such as a RoleSoapDO registered by mistake,
        // also ends in StubNotFoundException named after this operation.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setRoleData");
        }
    }

    /**
     * Registers what getRoleData returns for this session and role id; the value is stored untyped
     * and cast to RoleSoapDO at call time.
     */
    public void prepareGetRoleData(String sessionId, String roleId, Object returnValue) {
        addSimulatedResult("getRoleData", new Object[] {sessionId, roleId}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#getRoleData(java.lang.String, java.lang.String)
     */
    @Override
    public RoleSoapDO getRoleData(String sessionId, String roleId) throws RemoteException {
        // Builds the two-element key {sessionId, roleId}, matching the array in
        // prepareGetRoleData.
        Object result = simulateCall("getRoleData", new Object[] {sessionId, roleId});
        return (RoleSoapDO)result;
    }

    /**
     * This key holds a RoleDO, an Operation and a user name rather than a session id, so whatever
     * comparison the base class applies to argument arrays is applied to those objects too.
     */
    public void prepareCheckPermissionBasedOnSideWideOrProjectRole(RoleDO role, Operation operation,
            String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("checkPermissionBasedOnSideWideOrProjectRole", new Object[] {role, operation, loggedInUser},
                returnValue);
    }

    /**
     * Uses the same three-element key as the overload above but stores the exception as the value,
     * so the check for these arguments does not yield the marker.
     */
    public void prepareCheckPermissionBasedOnSideWideOrProjectRole(RoleDO role, Operation operation,
            String loggedInUser, Exception exception) {
        addSimulatedResult("checkPermissionBasedOnSideWideOrProjectRole", new Object[] {role, operation, loggedInUser},
                exception);
    }

    public void checkPermissionBasedOnSideWideOrProjectRole(RoleDO role, Operation operation, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("checkPermissionBasedOnSideWideOrProjectRole",
                new Object[] {role, operation, loggedInUser});

        // Returning normally is the success signal; a null or non-marker result surfaces as
        // StubNotFoundException carrying the operation name.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkPermissionBasedOnSideWideOrProjectRole");
        }
    }

    /**
     * Two-element key: the Operation first, then the user name, matching
     * checkSiteWideRolePermission.
     */
    public void prepareCheckSiteWideRolePermission(Operation operation, String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("checkSiteWideRolePermission", new Object[] {operation, loggedInUser}, returnValue);
    }

    /**
     * Stores the exception for {operation, loggedInUser} where the plain overload stores "void".
     */
    public void prepareCheckSiteWideRolePermission(Operation operation, String loggedInUser, Exception exception) {
        addSimulatedResult("checkSiteWideRolePermission", new Object[] {operation, loggedInUser}, exception);
    }

    public void checkSiteWideRolePermission(Operation operation, String loggedInUser) throws RemoteException {
        Object result = simulateCall("checkSiteWideRolePermission", new Object[] {operation, loggedInUser});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkSiteWideRolePermission");
        }
    }

    /**
     * The key order is userName, then loggedInUser; passing the two names in the opposite order to
     * the one used in the later call produces a different key.
     */
    public void prepareCheckUserActiveStatus(String userName, String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("checkUserActiveStatus", new Object[] {userName, loggedInUser}, returnValue);
    }

    /**
     * Exception form of the status-check registration, with the same two-element key.
     */
    public void prepareCheckUserActiveStatus(String userName, String loggedInUser, Exception exception) {
        addSimulatedResult("checkUserActiveStatus", new Object[] {userName, loggedInUser}, exception);
    }

    /**
     * Returns normally only when simulateCall yields the "void" marker registered by
     * prepareCheckUserActiveStatus.
     */
    public void checkUserActiveStatus(String userName, String loggedInUser) throws RemoteException {
        Object result = simulateCall("checkUserActiveStatus", new Object[] {userName, loggedInUser});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkUserActiveStatus");
        }
    }

    /**
     * Marker registration for deleteRole, keyed on the session and role id.
     */
    public void prepareDeleteRole(String sessionId, String roleId) {
        String returnValue = "void";
        addSimulatedResult("deleteRole", new Object[] {sessionId, roleId}, returnValue);
    }

    /**
     * Exception registration for deleteRole under the same key.
     */
    public void prepareDeleteRole(String sessionId, String roleId, Exception exception) {
        addSimulatedResult("deleteRole", new Object[] {sessionId, roleId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#deleteRole(java.lang.String, java.lang.String)
     */
    @Override
    public void deleteRole(String sessionId, String roleId) throws RemoteException {
        // Builds the same two-element key as both prepareDeleteRole overloads.
        Object result = simulateCall("deleteRole", new Object[] {sessionId, roleId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteRole");
        }
    }

    /**
     * The key is four strings in this order: session, role, operation cluster and folder id.
     */
    public void prepareAddCluster(String sessionId, String roleId, String operationCluster, String folderId) {
        String returnValue = "void";
        addSimulatedResult("addCluster", new Object[] {sessionId, roleId, operationCluster, folderId}, returnValue);
    }

    /**
     * Exception overload with the identical four-element key; only the stored value changes.
     */
    public void prepareAddCluster(String sessionId, String roleId, String operationCluster, String folderId,
            Exception exception) {
        addSimulatedResult("addCluster", new Object[] {sessionId, roleId, operationCluster, folderId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#addCluster(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void addCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws RemoteException {
        // The key order must track prepareAddCluster. removeCluster uses the same key shape under
        // a different operation name, so the two registrations stay apart.
        Object result = simulateCall("addCluster", new Object[] {sessionId, roleId, operationCluster, folderId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addCluster");
        }
    }

    /**
     * Marker registration for adding an integrated application permission; the key has four
     * strings.
     */
    public void prepareAddIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission) {
        String returnValue = "void";
        addSimulatedResult("addIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission}, returnValue);
    }

    /**
     * Exception variant, with the same key layout as the overload above.
     */
    public void prepareAddIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission, Exception exception) {
        addSimulatedResult("addIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#addIntegratedApplicationPermission(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission) throws RemoteException {
        // The operation name and argument order here must equal those in
        // prepareAddIntegratedApplicationPermission for the registration to apply.
        Object result = simulateCall("addIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addIntegratedApplicationPermission");
        }
    }

    /**
     * Registration for the removal counterpart; its argument layout matches the add operation, but
     * the distinct operation name keeps the two registrations apart.
     */
    public void prepareRemoveIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission) {
        String returnValue = "void";
        addSimulatedResult("removeIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission}, returnValue);
    }

    /**
     * Exception variant of the removal registration, with the same four-element key.
     */
    public void prepareRemoveIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission, Exception exception) {
        addSimulatedResult("removeIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#removeIntegratedApplicationPermission(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void removeIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
            String permission) throws RemoteException {
        // Replays the removal registration; a null or non-marker result ends in
        // StubNotFoundException.
        Object result = simulateCall("removeIntegratedApplicationPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeIntegratedApplicationPermission");
        }
    }

    /**
     * Five-element key whose last element is the boxed addPermission flag, so true and false are
     * separate registrations: preparing with true does not cover a later call with false.
     */
    public void prepareAddRemoveIAPermission(String sessionId, String roleId, String integratedAppName,
            String permission, boolean addPermission) {
        String returnValue = "void";
        addSimulatedResult("addRemoveIAPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission, Boolean.valueOf(addPermission)},
                returnValue);
    }

    /**
     * Exception overload with the same five-element key, including the boxed flag.
     */
    public void prepareAddRemoveIAPermission(String sessionId, String roleId, String integratedAppName,
            String permission, boolean addPermission, Exception exception) {
        addSimulatedResult("addRemoveIAPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission, Boolean.valueOf(addPermission)},
                exception);
    }

    public void addRemoveIAPermission(String sessionId, String roleId, String integratedAppName, String permission,
            boolean addPermission) throws RemoteException {
        Object result = simulateCall("addRemoveIAPermission",
                new Object[] {sessionId, roleId, integratedAppName, permission, addPermission});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addRemoveIAPermission");
        }
    }

    /**
     * Registers the link id string; unlike most keys here, this one starts with projectId rather
     * than a session id.
     */
    public void prepareGetLinkId(String projectId, String integratedAppName, String roleId, String loggedInUser,
            Object returnValue) {
        addSimulatedResult("getLinkId", new Object[] {projectId, integratedAppName, roleId, loggedInUser}, returnValue);
    }

    /**
     * Casts the result to String; a null registration returns null, and a non-String value throws
     * ClassCastException.
     */
    public String getLinkId(String projectId, String integratedAppName, String roleId, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("getLinkId", new Object[] {projectId, integratedAppName, roleId, loggedInUser});
        return (String)result;
    }

    /**
     * Three-element key: application name, permission and user name.
     */
    public void prepareGetIAPermissionId(String integratedAppName, String permission, String loggedInUser,
            Object returnValue) {
        addSimulatedResult("getIAPermissionId", new Object[] {integratedAppName, permission, loggedInUser},
                returnValue);
    }

    public String getIAPermissionId(String integratedAppName, String permission, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("getIAPermissionId", new Object[] {integratedAppName, permission, loggedInUser});
        return (String)result;
    }

    /**
     * Marker registration for removeCluster, with the same four-string layout as
     * prepareAddCluster.
     */
    public void prepareRemoveCluster(String sessionId, String roleId, String operationCluster, String folderId) {
        String returnValue = "void";
        addSimulatedResult("removeCluster", new Object[] {sessionId, roleId, operationCluster, folderId}, returnValue);
    }

    /**
     * Exception variant of the removeCluster registration.
     */
    public void prepareRemoveCluster(String sessionId, String roleId, String operationCluster, String folderId,
            Exception exception) {
        addSimulatedResult("removeCluster", new Object[] {sessionId, roleId, operationCluster, folderId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#removeCluster(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void removeCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws RemoteException {
        // The key has the same layout as the addCluster key and is told apart only by the
        // operation name string.
        Object result = simulateCall("removeCluster", new Object[] {sessionId, roleId, operationCluster, folderId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeCluster");
        }
    }

    /**
     * Registers the value that constructResource returns for these three strings; any Object is
     * accepted here.
     */
    public void prepareConstructResource(String operationCluster, String folderId, String loggedInUser,
            Object returnValue) {
        addSimulatedResult("constructResource", new Object[] {operationCluster, folderId, loggedInUser}, returnValue);
    }

    /**
     * Casts to Resource, a type from the server-side services package; a value of any other type
     * fails here with ClassCastException.
     */
    public Resource constructResource(String operationCluster, String folderId, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("constructResource", new Object[] {operationCluster, folderId, loggedInUser});
        return (Resource)result;
    }

    /**
     * Registers the cluster list for a session and role.
     */
    public void prepareListClusters(String sessionId, String roleId, Object returnValue) {
        addSimulatedResult("listClusters", new Object[] {sessionId, roleId}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#listClusters(java.lang.String, java.lang.String)
     */
    @Override
    public RoleClusterSoapList listClusters(String sessionId, String roleId) throws RemoteException {
        // Returns the prepared RoleClusterSoapList, or null if null was registered.
        Object result = simulateCall("listClusters", new Object[] {sessionId, roleId});
        return (RoleClusterSoapList)result;
    }

    /**
     * Registers the list for default access permissions, keyed on the session and project id.
     */
    public void prepareListClusterForDefaultAccessPermissions(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("listClusterForDefaultAccessPermissions", new Object[] {sessionId, projectId}, returnValue);
    }

    @Override
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId, String projectId)
            throws RemoteException {
        // The cast target is RoleCluster2SoapList, not the RoleClusterSoapList used by
        // listClusters, so a RoleClusterSoapList registered here would fail the cast.
        Object result = simulateCall("listClusterForDefaultAccessPermissions", new Object[] {sessionId, projectId});
        return (RoleCluster2SoapList)result;
    }

    /**
     * Marker registration for addUser, keyed on session, role id and user name.
     */
    public void prepareAddUser(String sessionId, String roleId, String username) {
        String returnValue = "void";
        addSimulatedResult("addUser", new Object[] {sessionId, roleId, username}, returnValue);
    }

    /**
     * Exception form, with the same three-element key.
     */
    public void prepareAddUser(String sessionId, String roleId, String username, Exception exception) {
        addSimulatedResult("addUser", new Object[] {sessionId, roleId, username}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#addUser(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void addUser(String sessionId, String roleId, String username) throws RemoteException {
        // Succeeds only on the "void" marker from prepareAddUser.
        Object result = simulateCall("addUser", new Object[] {sessionId, roleId, username});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addUser");
        }
    }

    /**
     * The userRolesSoapDOs array enters the key as a single element, giving a three-element key.
     * Java arrays inherit identity-based equals, so if the base class compares key elements with
     * equals, only the same array instance passed later will match.
     */
    public void prepareGrantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId) {
        String returnValue = "void";
        addSimulatedResult("grantRolesToMembers", new Object[] {sessionId, userRolesSoapDOs, projectId}, returnValue);
    }

    /**
     * Exception variant; the array is placed in the key the same way.
     */
    public void prepareGrantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId,
            Exception exception) {
        addSimulatedResult("grantRolesToMembers", new Object[] {sessionId, userRolesSoapDOs, projectId}, exception);
    }

    @Override
    public void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws RemoteException {
        // The key layout {sessionId, array, projectId} mirrors prepareGrantRolesToMembers.
        Object result = simulateCall("grantRolesToMembers", new Object[] {sessionId, userRolesSoapDOs, projectId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("grantRolesToMembers");
        }
    }

    /**
     * The array is wrapped in a new one-element Object[]. Passed directly, a UserRolesSoapDO[]
     * would itself be accepted as an Object[] through array covariance, turning each entry into a
     * separate key element.
     */
    public void prepareGetUserRolesMap(UserRolesSoapDO[] userRolesSoapDOs, Object returnValue) {
        addSimulatedResult("getUserRolesMap", new Object[] {userRolesSoapDOs}, returnValue);
    }

    public Map getUserRolesMap(UserRolesSoapDO[] userRolesSoapDOs) throws RemoteException {
        Object result = simulateCall("getUserRolesMap", new Object[] {userRolesSoapDOs});
        return (Map)result;
    }

    /**
     * Marker registration for removeUser, mirroring the prepareAddUser key layout under a
     * different name.
     */
    public void prepareRemoveUser(String sessionId, String roleId, String username) {
        String returnValue = "void";
        addSimulatedResult("removeUser", new Object[] {sessionId, roleId, username}, returnValue);
    }

    /**
     * Exception variant of the removeUser registration.
     */
    public void prepareRemoveUser(String sessionId, String roleId, String username, Exception exception) {
        addSimulatedResult("removeUser", new Object[] {sessionId, roleId, username}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#removeUser(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void removeUser(String sessionId, String roleId, String username) throws RemoteException {
        // Returns normally only on the "void" marker.
        Object result = simulateCall("removeUser", new Object[] {sessionId, roleId, username});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeUser");
        }
    }

    /**
     * Marker registration for revoking roles; the array goes in as one key element, as in
     * prepareGrantRolesToMembers.
     */
    public void prepareRevokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId) {
        String returnValue = "void";
        addSimulatedResult("revokeRolesFromMembers", new Object[] {sessionId, userRolesSoapDOs, projectId},
                returnValue);
    }

    /**
     * Exception variant for revokeRolesFromMembers.
     */
    public void prepareRevokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId,
            Exception exception) {
        addSimulatedResult("revokeRolesFromMembers", new Object[] {sessionId, userRolesSoapDOs, projectId}, exception);
    }

    @Override
    public void revokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws RemoteException {
        // Same three-element key shape as grantRolesToMembers, told apart by the operation name.
        Object result = simulateCall("revokeRolesFromMembers", new Object[] {sessionId, userRolesSoapDOs, projectId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("revokeRolesFromMembers");
        }
    }

    /**
     * Four-element key ending with the project or project group id.
     */
    public void prepareAddUserToProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId) {
        String returnValue = "void";
        addSimulatedResult("addUserToProjectRole", new Object[] {sessionId, roleId, username, projectOrProjectGroupId},
                returnValue);
    }

    /**
     * Exception variant of the project-role membership registration.
     */
    public void prepareAddUserToProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId, Exception exception) {
        addSimulatedResult("addUserToProjectRole", new Object[] {sessionId, roleId, username, projectOrProjectGroupId},
                exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#addUserToProjectRole(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addUserToProjectRole(String sessionId, String roleId, String username, String projectOrProjectGroupId)
            throws RemoteException {
        // Rebuilds the four-element key in the order used by the prepare methods.
        Object result = simulateCall("addUserToProjectRole",
                new Object[] {sessionId, roleId, username, projectOrProjectGroupId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addUserToProjectRole");
        }
    }

    /**
     * Marker registration for removing a user from a project role.
     */
    public void prepareRemoveUserFromProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId) {
        String returnValue = "void";
        addSimulatedResult("removeUserFromProjectRole",
                new Object[] {sessionId, roleId, username, projectOrProjectGroupId}, returnValue);
    }

    /**
     * Exception variant, with the same key.
     */
    public void prepareRemoveUserFromProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId, Exception exception) {
        addSimulatedResult("removeUserFromProjectRole",
                new Object[] {sessionId, roleId, username, projectOrProjectGroupId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#removeUserFromProjectRole(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void removeUserFromProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId) throws RemoteException {
        // Succeeds only when the "void" marker is returned.
        Object result = simulateCall("removeUserFromProjectRole",
                new Object[] {sessionId, roleId, username, projectOrProjectGroupId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeUserFromProjectRole");
        }
    }

    /**
     * Here groupId comes before roleId, unlike the user methods, where roleId precedes the user
     * name.
     */
    public void prepareAddGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) {
        String returnValue = "void";
        addSimulatedResult("addGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId}, returnValue);
    }

    /**
     * Exception variant with the same groupId-first key.
     */
    public void prepareAddGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId,
            Exception exception) {
        addSimulatedResult("addGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#addGroup(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws RemoteException {
        // The order {sessionId, groupId, roleId, projectOrProjectGroupId} must match
        // prepareAddGroup.
        Object result = simulateCall("addGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("addGroup");
        }
    }

    /**
     * Marker registration for removeGroup, again with groupId before roleId.
     */
    public void prepareRemoveGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) {
        String returnValue = "void";
        addSimulatedResult("removeGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId},
                returnValue);
    }

    /**
     * Exception variant of the removeGroup registration.
     */
    public void prepareRemoveGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId,
            Exception exception) {
        addSimulatedResult("removeGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId},
                exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#removeGroup(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws RemoteException {
        // Same marker check as the other void operations.
        Object result = simulateCall("removeGroup", new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeGroup");
        }
    }

    /**
     * Registers the role list for a session and a project or project group id.
     */
    public void prepareGetRoleList(String sessionId, String projectOrProjectGroupId, Object returnValue) {
        addSimulatedResult("getRoleList", new Object[] {sessionId, projectOrProjectGroupId}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#getRoleList(java.lang.String, java.lang.String)
     */
    @Override
    public RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId) throws RemoteException {
        // Casts the result to RoleSoapList; a null registration passes through.
        Object result = simulateCall("getRoleList", new Object[] {sessionId, projectOrProjectGroupId});
        return (RoleSoapList)result;
    }

    /**
     * Registers the inherited role list under its own operation name, separate from getRoleList
     * even for identical arguments.
     */
    public void prepareGetInheritedRoleList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getInheritedRoleList", new Object[] {sessionId, projectId}, returnValue);
    }

    @Override
    public RoleSoapList getInheritedRoleList(String sessionId, String projectId) throws RemoteException {
        // Uses the two-element key from prepareGetInheritedRoleList.
        Object result = simulateCall("getInheritedRoleList", new Object[] {sessionId, projectId});
        return (RoleSoapList)result;
    }

    /**
     * Registers the member list returned for a role.
     */
    public void prepareGetRoleMemberList(String sessionId, String roleId, Object returnValue) {
        addSimulatedResult("getRoleMemberList", new Object[] {sessionId, roleId}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#getRoleMemberList(java.lang.String, java.lang.String)
     */
    @Override
    public UserSoapList getRoleMemberList(String sessionId, String roleId) throws RemoteException {
        // Casts to the UserSoapList type from the cemain package.
        Object result = simulateCall("getRoleMemberList", new Object[] {sessionId, roleId});
        return (UserSoapList)result;
    }

    /**
     * Three-element key: session, role, and project or project group.
     */
    public void prepareGetProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId,
            Object returnValue) {
        addSimulatedResult("getProjectRoleMemberList", new Object[] {sessionId, roleId, projectOrProjectGroupId},
                returnValue);
    }

    @Override
    public UserSoapList getProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId)
            throws RemoteException {
        // Returns the UserSoapList prepared for these three arguments.
        Object result = simulateCall("getProjectRoleMemberList",
                new Object[] {sessionId, roleId, projectOrProjectGroupId});
        return (UserSoapList)result;
    }

    /**
     * The key order is session, project or project group id, then username; getUserRoleList builds
     * it the same way.
     */
    public void prepareGetUserRoleList(String sessionId, String projectOrProjectGroupId, String username,
            Object returnValue) {
        addSimulatedResult("getUserRoleList", new Object[] {sessionId, projectOrProjectGroupId, username},
                returnValue);
    }

    @Override
    public RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String username)
            throws RemoteException {
        // Casts to RoleSoapList.
        Object result = simulateCall("getUserRoleList", new Object[] {sessionId, projectOrProjectGroupId, username});
        return (RoleSoapList)result;
    }

    /**
     * Registers the site-wide role list of one user.
     */
    public void prepareGetUserSiteWideRoleList(String sessionId, String username, Object returnValue) {
        addSimulatedResult("getUserSiteWideRoleList", new Object[] {sessionId, username}, returnValue);
    }

    @Override
    public RoleSoapList getUserSiteWideRoleList(String sessionId, String username) throws RemoteException {
        // Two-element key of session and username.
        Object result = simulateCall("getUserSiteWideRoleList", new Object[] {sessionId, username});
        return (RoleSoapList)result;
    }

    /**
     * Single-element key holding only the session id, so one registration covers every call made
     * with that session.
     */
    public void prepareGetSiteWideRoleList(String sessionId, Object returnValue) {
        addSimulatedResult("getSiteWideRoleList", new Object[] {sessionId}, returnValue);
    }

    @Override
    public RoleSoapList getSiteWideRoleList(String sessionId) throws RemoteException {
        // Casts to RoleSoapList; any other registered type throws ClassCastException.
        Object result = simulateCall("getSiteWideRoleList", new Object[] {sessionId});
        return (RoleSoapList)result;
    }

    /**
     * Also keyed on the session alone, but under a different operation name from
     * getSiteWideRoleList.
     */
    public void prepareGetGlobalRoleList(String sessionId, Object returnValue) {
        addSimulatedResult("getGlobalRoleList", new Object[] {sessionId}, returnValue);
    }

    @Override
    public RoleSoapList getGlobalRoleList(String sessionId) throws RemoteException {
        // Returns the global role list prepared for the session.
        Object result = simulateCall("getGlobalRoleList", new Object[] {sessionId});
        return (RoleSoapList)result;
    }

    /**
     * Registers the roles available for assignment in a project or project group.
     */
    public void prepareGetGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId,
            Object returnValue) {
        addSimulatedResult("getGlobalRolesForAssignment", new Object[] {sessionId, projectOrProjectGroupId},
                returnValue);
    }

    @Override
    public RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId)
            throws RemoteException {
        // Two-element key; the result is cast below to RoleSoapList.
        Object result = simulateCall("getGlobalRolesForAssignment", new Object[] {sessionId, projectOrProjectGroupId});
        return (RoleSoapList)result;
    }

    /**
     * Three-element key: session, group id, and project or project group id.
     */
    public void prepareGetGroupRoleList(String sessionId, String groupId, String projectIdOrProjectGroupId,
            Object returnValue) {
        addSimulatedResult("getGroupRoleList", new Object[] {sessionId, groupId, projectIdOrProjectGroupId},
                returnValue);
    }

    @Override
    public RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectIdOrProjectGroupId)
            throws RemoteException {
        // The order here must match prepareGetGroupRoleList.
        Object result = simulateCall("getGroupRoleList", new Object[] {sessionId, groupId, projectIdOrProjectGroupId});
        return (RoleSoapList)result;
    }

    /**
     * Registers the user groups associated with a role.
     */
    public void prepareGetRoleGroupList(String sessionId, String roleId, Object returnValue) {
        addSimulatedResult("getRoleGroupList", new Object[] {sessionId, roleId}, returnValue);
    }

    @Override
    public UserGroupSoapList getRoleGroupList(String sessionId, String roleId) throws RemoteException {
        // Casts to UserGroupSoapList.
        Object result = simulateCall("getRoleGroupList", new Object[] {sessionId, roleId});
        return (UserGroupSoapList)result;
    }

    /**
     * Registers group-role pairs for a project.
     */
    public void prepareListGroupRolesByProject(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("listGroupRolesByProject", new Object[] {sessionId, projectId}, returnValue);
    }

    @Override
    public RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId) throws RemoteException {
        // Casts to RoleGroupSoapList; the project group variant further down uses the same type
        // under another operation name.
        Object result = simulateCall("listGroupRolesByProject", new Object[] {sessionId, projectId});
        return (RoleGroupSoapList)result;
    }

    /**
     * This key puts the project id before the role id, the reverse of getProjectRoleMemberList.
     */
    public void prepareGetRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, String roleId,
            Object returnValue) {
        addSimulatedResult("getRoleGroupUsers", new Object[] {sessionId, projectIdOrProjectGroupId, roleId},
                returnValue);
    }

    @Override
    public UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, String roleId)
            throws RemoteException {
        // Returns the user list prepared for this key.
        Object result = simulateCall("getRoleGroupUsers", new Object[] {sessionId, projectIdOrProjectGroupId, roleId});
        return (UserSoapList)result;
    }

    /**
     * Registers the role paths for a role in a repository.
     */
    public void prepareListRolePaths(String sessionId, String roleId, String repositoryId, Object returnValue) {
        addSimulatedResult("listRolePaths", new Object[] {sessionId, roleId, repositoryId}, returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#listRolePaths(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public SoapNamedValues listRolePaths(String sessionId, String roleId, String repositoryId) throws RemoteException {
        // Casts to SoapNamedValues.
        Object result = simulateCall("listRolePaths", new Object[] {sessionId, roleId, repositoryId});
        return (SoapNamedValues)result;
    }

    /**
     * Marker registration for setRolePaths; the SoapNamedValues object is a single key element.
     */
    public void prepareSetRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths) {
        String returnValue = "void";
        addSimulatedResult("setRolePaths", new Object[] {sessionId, roleId, repositoryId, rolePaths}, returnValue);
    }

    /**
     * Exception variant with the same four-element key.
     */
    public void prepareSetRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths,
            Exception exception) {
        addSimulatedResult("setRolePaths", new Object[] {sessionId, roleId, repositoryId, rolePaths}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#setRolePaths(java.lang.String, java.lang.String,
     * java.lang.String, com.galroto.ce.soap60.types.SoapNamedValues)
     */
    @Override
    public void setRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths)
            throws RemoteException {
        // Only the "void" marker lets this method return normally.
        Object result = simulateCall("setRolePaths", new Object[] {sessionId, roleId, repositoryId, rolePaths});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("setRolePaths");
        }
    }

    /**
     * Three-element key: session, operation string and user name.
     */
    public void prepareGetProjectsForAction(String sessionId, String operationString, String userName,
            Object returnValue) {
        addSimulatedResult("getProjectsForAction", new Object[] {sessionId, operationString, userName}, returnValue);
    }

    @Override
    public ProjectSoapList getProjectsForAction(String sessionId, String operationString, String userName)
            throws RemoteException {
        // Casts to ProjectSoapList.
        Object result = simulateCall("getProjectsForAction", new Object[] {sessionId, operationString, userName});
        return (ProjectSoapList)result;
    }

    /**
     * Marker registration for requestRole.
     */
    public void prepareRequestRole(String sessionId, String roleId, String projectId) {
        String returnValue = "void";
        addSimulatedResult("requestRole", new Object[] {sessionId, roleId, projectId}, returnValue);
    }

    /**
     * Exception variant for requestRole.
     */
    public void prepareRequestRole(String sessionId, String roleId, String projectId, Exception exception) {
        addSimulatedResult("requestRole", new Object[] {sessionId, roleId, projectId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#requestRole(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void requestRole(String sessionId, String roleId, String projectId) throws RemoteException {
        // Throws StubNotFoundException on any non-marker result.
        Object result = simulateCall("requestRole", new Object[] {sessionId, roleId, projectId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("requestRole");
        }
    }

    /**
     * The boxed autoGrant is the fourth key element, so preparing with true does not cover a call
     * with false.
     */
    public void prepareSetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId,
            boolean autoGrant) {
        String returnValue = "void";
        addSimulatedResult("setAutomaticallyGrantOnRequest",
                new Object[] {sessionId, roleId, projectId, Boolean.valueOf(autoGrant)}, returnValue);
    }

    /**
     * Exception variant with the same boxed flag.
     */
    public void prepareSetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId,
            boolean autoGrant, Exception exception) {
        addSimulatedResult("setAutomaticallyGrantOnRequest",
                new Object[] {sessionId, roleId, projectId, Boolean.valueOf(autoGrant)}, exception);
    }

    @Override
    public void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant)
            throws RemoteException {
        // autoGrant is autoboxed to the same Boolean instance that Boolean.valueOf produced during
        // preparation.
        Object result = simulateCall("setAutomaticallyGrantOnRequest",
                new Object[] {sessionId, roleId, projectId, autoGrant});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("setAutomaticallyGrantOnRequest");
        }
    }

    /**
     * The registered value must be a Boolean, because the getter below unboxes it.
     */
    public void prepareGetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId,
            Object returnValue) {
        addSimulatedResult("getAutomaticallyGrantOnRequest", new Object[] {sessionId, roleId, projectId}, returnValue);
    }

    @Override
    public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId)
            throws RemoteException {
        // The result is cast to Boolean and unboxed: a null registration raises
        // NullPointerException at booleanValue, and any other type raises ClassCastException.
        Object result = simulateCall("getAutomaticallyGrantOnRequest", new Object[] {sessionId, roleId, projectId});
        return ((Boolean)result).booleanValue();
    }

    /**
     * Registers the pending role requests for a project.
     */
    public void prepareGetPendingRequestedRoles(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getPendingRequestedRoles", new Object[] {sessionId, projectId}, returnValue);
    }

    @Override
    public RoleRequestSoapList getPendingRequestedRoles(String sessionId, String projectId) throws RemoteException {
        // Casts to RoleRequestSoapList.
        Object result = simulateCall("getPendingRequestedRoles", new Object[] {sessionId, projectId});
        return (RoleRequestSoapList)result;
    }

    /**
     * Marker registration; this key uses requestId rather than roleId.
     */
    public void prepareApproveRoleRequest(String sessionId, String requestId, String projectId) {
        String returnValue = "void";
        addSimulatedResult("approveRoleRequest", new Object[] {sessionId, requestId, projectId}, returnValue);
    }

    /**
     * Exception variant of the approval registration.
     */
    public void prepareApproveRoleRequest(String sessionId, String requestId, String projectId, Exception exception) {
        addSimulatedResult("approveRoleRequest", new Object[] {sessionId, requestId, projectId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#approveRoleRequest(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void approveRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException {
        // Returns normally only on "void".
        Object result = simulateCall("approveRoleRequest", new Object[] {sessionId, requestId, projectId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("approveRoleRequest");
        }
    }

    /**
     * Marker registration for rejectRoleRequest, with the same layout as approval under another
     * name.
     */
    public void prepareRejectRoleRequest(String sessionId, String requestId, String projectId) {
        String returnValue = "void";
        addSimulatedResult("rejectRoleRequest", new Object[] {sessionId, requestId, projectId}, returnValue);
    }

    /**
     * Exception variant of the rejection registration.
     */
    public void prepareRejectRoleRequest(String sessionId, String requestId, String projectId, Exception exception) {
        addSimulatedResult("rejectRoleRequest", new Object[] {sessionId, requestId, projectId}, exception);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#rejectRoleRequest(java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void rejectRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException {
        // Same marker check as the approval path.
        Object result = simulateCall("rejectRoleRequest", new Object[] {sessionId, requestId, projectId});

        if (!"void".equals(result)) {
            throw new StubNotFoundException("rejectRoleRequest");
        }
    }

    /**
     * Registers group-role pairs for a project group.
     */
    public void prepareListGroupRolesByProjectGroup(String sessionId, String projectGroupId, Object returnValue) {
        addSimulatedResult("listGroupRolesByProjectGroup", new Object[] {sessionId, projectGroupId}, returnValue);
    }

    @Override
    public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId)
            throws RemoteException {
        // Casts to RoleGroupSoapList.
        Object result = simulateCall("listGroupRolesByProjectGroup", new Object[] {sessionId, projectGroupId});
        return (RoleGroupSoapList)result;
    }

    /**
     * Three-element key: session, permission and application name.
     */
    public void prepareGetProjectsByIntegratedAppPermission(String sessionId, String perm, String integratedAppName,
            Object returnValue) {
        addSimulatedResult("getProjectsByIntegratedAppPermission", new Object[] {sessionId, perm, integratedAppName},
                returnValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap#getProjectsByIntegratedAppPermission(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public String[] getProjectsByIntegratedAppPermission(String sessionId, String perm, String integratedAppName)
            throws RemoteException {
        // Casts to String[]. A registered Object[] that merely holds strings fails this cast,
        // because array casts follow the runtime component type.
        Object result = simulateCall("getProjectsByIntegratedAppPermission",
                new Object[] {sessionId, perm, integratedAppName});
        return (String[])result;
    }

    /**
     * Registers the permission strings for a project and link id.
     */
    public void prepareGetIntegratedAppPermissionsForProject(String sessionId, String projectId, String linkId,
            Object returnValue) {
        addSimulatedResult("getIntegratedAppPermissionsForProject", new Object[] {sessionId, projectId, linkId},
                returnValue);
    }

    @Override
    public String[] getIntegratedAppPermissionsForProject(String sessionId, String projectId, String linkId)
            throws RemoteException {
        // The same String[] cast rule applies: the registered array must have been created as a
        // String[].
        Object result = simulateCall("getIntegratedAppPermissionsForProject",
                new Object[] {sessionId, projectId, linkId});
        return (String[])result;
    }

    /**
     * The projectIds array is a single key element, like the role arrays elsewhere in this class.
     */
    public void prepareGetIntegratedAppPermissions(String sessionId, String[] projectIds, String baseUrl,
            Object returnValue) {
        addSimulatedResult("getIntegratedAppPermissions", new Object[] {sessionId, projectIds, baseUrl}, returnValue);
    }

    public IntegratedAppProjectPermissionSoapList getIntegratedAppPermissions(String sessionId, String[] projectIds,
            String baseUrl) throws RemoteException {
        // No @Override; the result is cast to IntegratedAppProjectPermissionSoapList.
        Object result = simulateCall("getIntegratedAppPermissions", new Object[] {sessionId, projectIds, baseUrl});
        return (IntegratedAppProjectPermissionSoapList)result;
    }
}
