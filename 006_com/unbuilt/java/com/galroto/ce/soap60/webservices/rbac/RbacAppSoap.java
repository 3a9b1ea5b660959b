/*
 * Exposes role-based access control over SOAP: creating and editing roles, managing their
 * operation clusters and resource paths, assigning users and groups, handling role requests, and
 * reporting which projects or integrated-app permissions a user holds. Each public method takes
 * string ids and a session id, calls checkAndSaveSessionId, and only then makes calls that pass
 * getSessionKey(), so the key stored by that call is state that every later step relies on. Most
 * methods then pick a permission branch from the project path. A path that is a project group
 * needs group admin. Other paths take a project-level or role-level check, or a site-wide one.
 * After the checks pass, the work is delegated to getRbac() or another service, and the result is
 * converted by a SOAP marshaler. Checked service exceptions are caught and re-thrown as the
 * matching SOAP fault.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.OperationClusterConstants;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapListMarshaler;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapListMarshaler;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapListMarshaler;
import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.NoSuchOperationClusterException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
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
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectRow;
import com.jalvinex.sf.server.services.core.RoleRequestList;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableLinkType;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.RoleType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All the checks called here without a definition in this class (checkPermission,
 * checkGeneralPermission, checkSiteWidePermission, validateString, getProjectPath and the service
 * getters) are inherited from WebService. Among the private helpers,
 * checkPermissionBasedOnSideWideOrProjectRole is the shared decision point between a role-level
 * check and a site-wide check.
 */
public class RbacAppSoap extends WebService implements IRbacAppSoap {

    /**
     * Every catch block in this class logs through this logger at error level, but only inside an
     * isDebugEnabled guard. With debug logging off, an exception is converted to a fault and
     * leaves no log entry, except for the unconditional log line in
     * getIntegratedAppPermissionsForProject.
     */
    private static final Logger smLogger = Logger.getLogger(RbacAppSoap.class);

    /**
     * Resource value used by constructResource when no folder narrows the cluster: always for
     * star-star clusters, and for other clusters when folderId is null or empty.
     */
    private final static String RESOURCE_STAR = "*";

    /**
     * The permission branch depends on whether the id resolves to a project group. After creation,
     * three more rbac calls run in a fixed order: create, set block-recurse, set auto-grant. The
     * role is then read back, so the returned object reflects all three calls.
     */
    public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title,
            String description, boolean preventInheritance, boolean requestable, boolean autoGrant)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        // The argument checks run before checkAndSaveSessionId, so a missing id or title is
        // reported even when the session is not valid. The label passed here is "projectId" even
        // though the argument may also be a project group id.
        validateString("projectId", projectOrProjectGroupId);
        validateString("title", title);

        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);

        // if project Group -- set requestable and autograntable to 'false'
        if(projectPath.isProjectGroup()) {
            // The caller's flags are overwritten for project groups. For example, requestable=true
            // and autoGrant=true on a group id still create a non-requestable role, and
            // makeRoleAutoGranted below receives false.
            requestable = false;
            autoGrant = false;
            // check if the user has admin permission in project group
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }
        else {
            // check if the user has create role permission in project
            checkPermission(projectPath, ProjectType.CATEGORY_CREATE.CREATE_ROLE);
        }
        try {
            // The session key is passed wrapped in a one-element array, which is the form this
            // createRole overload takes.
            RoleDO roleDO = (RoleDO) getRbac().createRole(title,
               projectPath, description, requestable, new UserSessionKey[]{ getSessionKey() } );

            // createRole has no inheritance parameter, so preventInheritance is applied by this
            // separate call on the new role's guid.
            getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance, getSessionKey());

            // makeRoleAutoGranted runs on every create, even when autoGrant is false. The
            // ProjectKey is built from the raw id string rather than from projectPath.
            getRbac().makeRoleAutoGranted(roleDO.key().getGuid(), new ProjectKey(projectOrProjectGroupId), autoGrant, getSessionKey());
            // The role is re-read because the object returned by createRole was taken before the
            // block-recurse and auto-grant updates. Marshalling it directly could report stale
            // values.
            roleDO = (RoleDO)getRbac().getRole(roleDO.key(), getSessionKey());
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(roleDO);
            return roleSoapDO;

        } catch (ObjectAlreadyExistsException  e) {
            // Each catch block maps one service exception to a fault. Here: an existing role
            // becomes ObjectAlreadyExistsFault, a role missing during the follow-up calls becomes
            // NoSuchObjectFault, and a role that cannot be made requestable or auto-granted
            // becomes IllegalArgumentFault.
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RoleNotRequestableException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Unlike createRole, neither title nor description is validated here. Authorisation is a
     * single site-wide check with no project involved. The role is created, has its block-recurse
     * flag set, and is re-read so the result carries that flag.
     */
    public RoleSoapDO createSiteWideRole(String sessionId, String title,
            String description, boolean preventInheritance)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        // check if the user has site wide create role permission
        checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE);
        // This is initialised to null only so it can be reassigned by the re-read below. It is
        // never returned as null, because each failure path throws.
        RoleDO roleDO = null;
        try {
            roleDO = (RoleDO) getRbac().createSiteWideRole(title, description, getSessionKey());
            getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance, getSessionKey());
            roleDO = (RoleDO)getRbac().getRole(roleDO.key(), getSessionKey());
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(roleDO);
            return roleSoapDO;

        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Global roles are authorised by the same site-wide CREATE check as site-wide roles. Unlike
     * createSiteWideRole, this method accepts a requestable flag and passes the session key as an
     * array. Title and description are not validated.
     */
    public RoleSoapDO createGlobalRole(String sessionId, String title,
            String description, boolean preventInheritance, boolean requestable)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        // check if the user has site wide create role permission
        checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE);
        RoleDO roleDO = null;
        try {
            roleDO = (RoleDO) getRbac().createGlobalRole(title, description, requestable
                    ,new UserSessionKey[]{ getSessionKey() });
            getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance, getSessionKey());
            roleDO = (RoleDO)getRbac().getRole(roleDO.key(), getSessionKey());
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(roleDO);
            return roleSoapDO;

        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * The permission branch is chosen from the project the stored role was created in. A role not
     * created in a project group takes the site-wide edit check.
     */
    public void setRoleData(String sessionId, RoleSoapDO roleData)
            throws InvalidSessionFault, VersionMismatchFault, PermissionDeniedFault,
            IllegalArgumentFault, NoSuchObjectFault, SystemFault {

         // The session must be stored before soapToRmi below, because the marshaler is obtained
         // with getSessionKey().
         checkAndSaveSessionId(sessionId);

        try {
            // Only the key of the converted role is used for the lookup. The permission branch
            // therefore follows the role as stored, not any project value carried inside roleData.
            RoleDO roleRmiData = (RoleDO) RoleSoapDOMarshaler.getInstance(getSessionKey()).soapToRmi(roleData);

            // Site wide or Project role
            ProjectPath roleCreatedInProjectPath = getRbac().getRole(roleRmiData.key(), getSessionKey()).getCreatedInProject();
            if(roleCreatedInProjectPath.isProjectGroup()) {

                // Project Group Role
                // check if user has admin permission in the project group
                checkGeneralPermission(roleCreatedInProjectPath,ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {

                // check if user has edit role permission at site wide
                checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT);
            }
            // saveRole persists the incoming fields. Block-recurse is then applied by a separate
            // call, using the value from the converted roleData. A save that throws skips the
            // block-recurse update.
            getRbac().saveRole(roleRmiData, getSessionKey());
            getRbac().setBlockRecurse(roleRmiData.key().getGuid(), roleRmiData.getBlockRecurse(), getSessionKey());
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A role that has disappeared becomes NoSuchObjectFault, and a stale version becomes
            // VersionMismatchFault. A clashing name and a non-requestable role both surface as
            // IllegalArgumentFault.
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NameAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (RoleNotRequestableException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * A group-created role requires group admin. Any other role goes through
     * checkPermissionBasedOnSideWideOrProjectRole with VIEW, which picks a role-level or a
     * site-wide check. The role is fetched before any permission check, so an unknown id yields
     * NoSuchObjectFault even for a caller who could not view it.
     */
    public RoleSoapDO getRoleData(String sessionId, String roleId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault {

        validateString("roleId", roleId);

        checkAndSaveSessionId(sessionId);
        try {
            RoleDO roleDO = getRbac().getRole(new RoleKey(roleId), getSessionKey());
            // check if the user has listRole/viewRole permission
            ProjectPath roleCreatedInProjectPath = roleDO.getCreatedInProject();

            // check the permissions based on sidewide or project role
            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(roleDO, RoleType.CATEGORY_VIEW.VIEW);
            }

            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(roleDO);
            return roleSoapDO;
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    // Private methods


    private void checkPermissionBasedOnSideWideOrProjectRole(RoleDO role,
            Operation operation) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {

        if(role.getRoleType().equals("Project")) {
            checkPermission(role.key(), operation, role.getCreatedInProject());
        }
        else {
            checkSiteWideRolePermission(operation);
        }
    }

    /**
     * Passes the current user's name to the access-control service. A false answer becomes
     * PermissionDeniedFault with the operation appended to the message. A user name the service
     * rejects is reported as InvalidSessionFault, carrying the session key's string form.
     */
    private void checkSiteWideRolePermission(Operation operation)
            throws PermissionDeniedFault, InvalidSessionFault {

        try {
            if (!getAccessControlService()
                    .hasPermissionInSiteWideCluster(getUserName(), operation, getSessionKey())) {
                throw new PermissionDeniedFault("Permission denied " + operation);
            }
        }catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new InvalidSessionFault(getSessionKey().toString());
        }
    }
    /**
     * check user active status and throw exception if the user status is not active
     * @param userName
     * @throws InvalidUsernameException
     * @throws InvalidSessionFault
     */
    private void checkUserActiveStatus(String userName) throws InvalidUsernameException, InvalidSessionFault {
        // check the user status
        UserDO userData = getUserService().getUserData(userName, getSessionKey());
        // Starts from the empty string so that a null status still fails the comparison below
        // instead of throwing. For example, a null status produces the message "<userName> " with
        // a trailing space.
        String userStatus = "";
        if(userData.getStatus() != null) {
            userStatus = userData.getStatus().getValue();
        }
        // Only the exact, case-sensitive value "Active" passes. Callers such as addUser catch the
        // resulting InvalidUsernameException and return IllegalArgumentFault.
        if(!userStatus.equals("Active")) {
            throw new InvalidUsernameException(userName+" "+userStatus, true);
        }
    }

    /**
     * roleId is not validated here; a bad id surfaces from getRole as NoSuchObjectFault.
     * Group-created roles need group admin; other roles go through the role/site-wide helper with
     * DELETE. Deletion happens only after the check passes.
     */
    public void deleteRole(String sessionId, String roleId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check if the user has delete permission
            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_DELETE.DELETE);
            }
            getRbac().deleteRole(role.key(), getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * The cluster name is validated before the role lookup, so an unknown cluster fails without
     * touching the role. constructResource repeats the validity check when it builds the resource.
     */
    public void addCluster(String sessionId, String roleId,
            String operationCluster, String folderId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);

        checkAndSaveSessionId(sessionId);
        // validate the operation cluster
        if(!OperationClusterConstants.isValidClusterName(operationCluster)) {
            throw new IllegalArgumentFault("Illegal operation cluster: "+operationCluster);
        }
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check if the user has add Operation Cluster permission
            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.ADD_OPERATION);
            }
            // The resource is built only after the permission check. This means the folder lookup,
            // and any fault it raises, happens only for callers who passed the check.
            Resource resource = constructResource(operationCluster, folderId);

            // A cluster-and-resource pair that is already on the role becomes
            // ObjectAlreadyExistsFault. A resource or cluster the rbac service rejects becomes
            // IllegalArgumentFault.
            getRbac().addCluster(role.key(), operationCluster, resource, getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidResourceException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidResourceException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchOperationClusterException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Unlike addCluster, the resource here comes from the integrated app's link, not from a folder
     * id. The cluster name is derived from the app permission instead of being supplied by the
     * caller.
     */
    public void addIntegratedApplicationPermission(String sessionId, String roleId,
            String integratedAppName, String permission)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("integratedAppName", integratedAppName);
        validateString("permission", permission);

        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // The link is looked up in the project the role was created in. An app that is not
            // linked there ends the call with NoSuchObjectFault.
            String prplId = getLinkId(role.getCreatedInProjectId().getGuid(),
                    integratedAppName, roleId);

            // The link id and permission id are resolved before the permission check. A missing
            // app or permission is therefore reported as NoSuchObjectFault before the caller's
            // rights are checked.
            String iaPermissionId = getIAPermissionId(integratedAppName, permission);
            
            // check if the user has add Operation Cluster permission
            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_EDIT.ADD_OPERATION);
            }

            // The cluster name is the permission's guid with "pluggable_" in front. This name does
            // not pass through OperationClusterConstants.isValidClusterName.
            String operationCluster = "pluggable_" + iaPermissionId;

	    // The resource type is fixed to "folder" with the link id as value, and constructResource
	    // is not used.
	    Resource resource = new Resource("folder",prplId);
	    getRbac().addCluster(role.key(), operationCluster, resource, getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } 
        catch (InvalidResourceException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidResourceException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchOperationClusterException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Returns the link id of the named integrated app in the given project.
     */
    private String getLinkId(String projectId, String integratedAppName,
            String roleId) throws InvalidSessionFault, NoSuchObjectFault {

        String prplId = null;
        try {
            // A NoSuchObjectException is only logged, which leaves prplId null. The empty-contents
            // test below then turns both a missing link and an empty id into the same
            // NoSuchObjectFault, naming the app and the role.
            prplId = getPluggableComponent().getLinkIdByPlugName(projectId, integratedAppName, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
        }
        if (StringUtil.isEmptyContents(prplId)) {
            throw new NoSuchObjectFault("Integrated Application '" + integratedAppName
                    + "' is not available in role '" + roleId + "'");
        }
        return prplId;
    }

    /**
     * Resolves the app name to a plug id, then looks up the named permission on it and returns
     * that permission's id guid. The two failures produce different faults: the first wraps the
     * service exception, and the second builds a message naming the permission and the app.
     */
    private String getIAPermissionId(String integratedAppName, String permission)
            throws InvalidSessionFault, NoSuchObjectFault {
        String plugId = null;
        try {
            plugId = getPluggableComponent().getPlugIdByPlugName(integratedAppName, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);

            }
            throw new NoSuchObjectFault(e);
        }
        try {
            return getPluggableComponent().getPluggablePermission(plugId, permission, getSessionKey()).getId().getGuid();
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault("No such permission '" + permission + "' for '"
                    + integratedAppName + "'");
        }
    }

    /**
     * Mirrors addCluster, but without the early cluster-name check. An invalid cluster is
     * therefore caught inside constructResource, after the role lookup and permission check have
     * run.
     */
    public void removeCluster(String sessionId, String roleId,
            String operationCluster, String folderId)
            throws InvalidSessionFault, IllegalArgumentFault,
                PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);

        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check if the user has remove Operation Cluster permission
            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.REMOVE_OPERATION);
            }

            Resource resource = constructResource(operationCluster, folderId);

            // Removing a cluster-and-resource pair the role does not hold surfaces as
            // NoSuchObjectException and becomes NoSuchObjectFault.
            getRbac().removeCluster(role.key(), operationCluster, resource, getSessionKey());
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchOperationClusterException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * create Resource from folderId and Operation Cluster
     *
     * @param folderId: could be null or 0 length
     * @param operationCluster:
     * @return
     * @throws IllegalArgumentFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     */
    private Resource constructResource(String operationCluster,
            String folderId) throws IllegalArgumentFault, NoSuchObjectFault, InvalidSessionFault {

        // Both of these are overwritten below. The string value starts as "*" and changes only for
        // a non-star-star cluster with a folder id.
        boolean isSpecified = false;
        Resource resource = null;
        String value = RESOURCE_STAR; // for OperationClusterConstants.STAR_STAR_CLUSTER

        // A folder counts as specified only when folderId is non-null and non-empty. This flag
        // also selects the resource type returned by getClusterResource below.
        isSpecified = (folderId == null || folderId.length() == 0) ? false : true;

        // always sets folder to "*" (RESOURCE_STAR)
        // for STAR_STAR_CLUSTER, the folderId must be null or empty string
        if(OperationClusterConstants.isStarStarCluster(operationCluster)) {

            // Star-star clusters reject any non-empty folder id, so their value always stays "*".
            if(folderId != null && folderId.length() != 0) {
                throw new IllegalArgumentFault("folderId", "must be empty");
            }
        }
        else {
            // other clusters
            if(isSpecified) {
                // For example, a non-star-star cluster with folderId "" keeps "*" with isSpecified
                // false. A real folder id is replaced by its folder path string, and getFolderPath
                // may throw its own NoSuchObjectFault.
                value = getFolderPath(folderId).getFolderPathString();
            }
        }
        // construct the resource path
        if(OperationClusterConstants.isValidClusterName(operationCluster)) {
            resource = new Resource(OperationClusterConstants.getClusterResource(operationCluster, isSpecified), value);
        }
        else {
            throw new IllegalArgumentFault("Illegal operation cluster: "+operationCluster);
        }
        return resource;
    }

    /**
     * Same permission branches as getRoleData with VIEW. The cluster map from the rbac service is
     * marshalled with the role's created-in project, which the marshaler receives together with
     * the session key.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("roleId", roleId);

        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check user has listRole permission
            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
            // project group permissions
            if(roleCreatedInProjectPath.isProjectGroup()) {
                checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_VIEW.VIEW);
            }

            Map clusterMap = getRbac().listClusters(role.key(), new UserSessionKey[]{getSessionKey()});

            SoapMarshaler marshaler = RoleClusterSoapListMarshaler.getInstance(getSessionKey(),role.getCreatedInProject());
            return (RoleClusterSoapList)marshaler.rmiToSoap(clusterMap);

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Project groups are refused with PermissionDeniedFault rather than IllegalArgumentFault. The
     * id is resolved to a path three times in this method. The rbac call itself receives the raw
     * project id string.
     */
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId,
            String projectId) throws InvalidSessionFault, IllegalArgumentFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);
        if(projectPath.isProjectGroup()) {
            throw new PermissionDeniedFault("Operation cluster list will not be available for project group id");
        }
        checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);

        List clusterList = getRbac().listClusterForDefaultAccessPermissions(projectId, getSessionKey());

        SoapMarshaler marshaler = RoleCluster2SoapListMarshaler.getInstance(getSessionKey(),getProjectPath(projectId));
        return (RoleCluster2SoapList)marshaler.rmiToSoap(clusterList);
    }

    /**
     * The steps run in this order: role lookup, then the active-status check on the target user,
     * then the permission check. An inactive user is therefore reported as IllegalArgumentFault
     * before the caller's rights are tested. There is no project-group branch, and the user is
     * added in the role's own created-in project.
     */
    public void addUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check user status
            checkUserActiveStatus(username);

            // check user has add user permission
            checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_EDIT.ADD_USER);

            getRbac().addUser(username, role.key(), role.getCreatedInProject(), getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * assertNormalProject runs before the try block, and the project admin check happens before
     * the input array is examined. Any malformed entry aborts the call before addUserRoles runs,
     * so nothing is granted partially by this method.
     */
    public void grantRolesToMembers(String sessionId,
            UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        assertNormalProject(projectId);

        try {
            // check the permission
            ProjectPath projectPath = getProjectPath(projectId);
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
            // An empty array gives an empty map, and the rbac call is skipped, so the method
            // returns having changed nothing.
            if(!userRolesMap.keySet().isEmpty()) {
                getRbac().addUserRoles(userRolesMap, projectPath , getSessionKey());
            }
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     *
     * @param userRolesSoapDOs
     * @return Map: userName is key, and array of roleIds is the value
     * @throws IllegalArgumentFault
     */
    private Map getUserRolesMap(UserRolesSoapDO[] userRolesSoapDOs) throws IllegalArgumentFault {

        Map userRolesMap = new HashMap();
        UserRolesSoapDO userRolesSoapDO = null;
        for(int i=0; i<userRolesSoapDOs.length; i++) {
            userRolesSoapDO = userRolesSoapDOs[i];
            validateString("userName", userRolesSoapDO.getUserName());
            if(userRolesSoapDO.getRoleIds() == null || userRolesSoapDO.getRoleIds().length <= 0) {
                throw new IllegalArgumentFault("roles");
            }
            validateStringArray("role", userRolesSoapDO.getRoleIds());
            userRolesMap.put(userRolesSoapDO.getUserName(), userRolesSoapDO.getRoleIds());
        }
        return userRolesMap;
    }

    /**
     * Global roles are refused up front. This IllegalArgumentFault is not caught by the handlers
     * below, so it propagates unchanged. Unlike addUser, this method has a project-group branch
     * and no active-status check on the target user.
     */
    public void removeUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());
            if (role.getRoleType().equals("Global")){
                throw new IllegalArgumentFault("removeUser is not applicable for Global Roles.");}

            // check user has remove user permission
            if (role.getCreatedInProject().isProjectGroup()){
               checkGeneralPermission(role.getCreatedInProject(), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
               }
            else{ checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_EDIT.REMOVE_USER);}
            // remove users from role is ignoring the user status
            getRbac().removeUser(username, role.key(), role.getCreatedInProject(), getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Mirrors grantRolesToMembers with removeUserRoles. A role or user that the rbac service
     * cannot find becomes NoSuchObjectFault.
     */
    public void revokeRolesFromMembers(String sessionId,
            UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, IllegalArgumentFault {

        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        assertNormalProject(projectId);

        try {
            ProjectPath projectPath = getProjectPath(projectId);
            // check the permission
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
            if(!userRolesMap.keySet().isEmpty()) {
                getRbac().removeUserRoles(userRolesMap, projectPath, getSessionKey());
            }
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Unlike addUser, the project path comes from the caller. The group branch depends on that
     * path, not on where the role was created. Site-wide roles are refused, but only after the
     * active-status check, so an inactive user is reported first.
     */
    public void addUserToProjectRole(String sessionId, String roleId,
            String username, String projectOrProjectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("username", username);
        validateString("projectOrProjectGroupId", projectOrProjectGroupId);
        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            // check user status
            checkUserActiveStatus(username);

            // site wide roles can't be assigned
            if ("Site".equals(role.getType().getTypeString())) {
                throw new IllegalArgumentFault("Site wide roles not supported.");
            }

            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
            if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                // check user has add user permission
                checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_EDIT.ADD_USER);
            }
            // The path is resolved again from the id rather than reusing projectPath.
            getRbac().addUser(username, role.key(), getProjectPath(projectOrProjectGroupId), getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Unlike addUserToProjectRole, this method has no active-status check and does not reject
     * site-wide roles. The user is removed from the role in the caller-given project or group.
     */
    public void removeUserFromProjectRole(String sessionId, String roleId,
            String username, String projectOrProjectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("username", username);
        validateString("projectOrProjectGroupId", projectOrProjectGroupId);

        checkAndSaveSessionId(sessionId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
            if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                // check user has remove user permission
                checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_EDIT.REMOVE_USER);
            }

            getRbac().removeUser(username, role.key(), getProjectPath(projectOrProjectGroupId), getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * The project path is resolved before the try block, so a bad project id fails before the role
     * lookup. For non-group paths, the role/site-wide helper is called with the role ADMIN
     * operation.
     */
    public void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault {

        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectOrProjectGroupId);        
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());

            if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                // check user has admin permission
                checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_ADMIN.ADMIN);
            }


            getRbac().addGroup(new GroupKey(groupId), role.key(), projectPath, getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * The non-group branch calls checkPermission directly with the role's created-in project,
     * rather than going through the role/site-wide helper. A non-"Project" role therefore still
     * gets a role-level check here.
     */
    public void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectOrProjectGroupId);
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());
            if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                // check user has admin permission
                checkPermission(role.key(), RoleType.CATEGORY_ADMIN.ADMIN, role.getCreatedInProject());
            }

            getRbac().removeGroup(new GroupKey(groupId), role.key(), projectPath, getSessionKey());

        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * There are three branches. A project group needs group admin. The top projects branch path
     * needs the site-wide LIST permission. Any other project needs project admin. The false flag
     * passed to listRolesByProject is fixed for this call.
     */
    public RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {

        validateString("projectId", projectOrProjectGroupId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
        if (projectPath.isProjectGroup()) {
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }
        else if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)) {
            checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);
        } else {
            // check if the user has admin permission in the project
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }

        RoleList roleList = getRbac().listRolesByProject(projectPath, false, getSessionKey());
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * There is no project-group branch, so a group id here takes the project admin check.
     */
    public RoleSoapList getInheritedRoleList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, IllegalArgumentFault {

        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);
        if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)) {
            checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);
        } else {
            // check if the user has admin permission in the project
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }
        RoleList roleList = getRbac().listInheritedRolesByProject(projectPath,  getSessionKey());

        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    // role ==> user assignments
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
                NoSuchObjectFault, SystemFault {

        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        UserList userList = null;
        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());
            ProjectPath projectPath = role.getCreatedInProject();
            if(role.getRoleType().equals("Global"))
            { throw new IllegalArgumentFault("getRoleMemberList is not applicable for Global Roles");
            }
            else if(projectPath.isProjectGroup()) {
                // check the permission for Project Group
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else if (getAccessControlService()
                .hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_INFO.VIEW, getSessionKey())){
                //do not need to check View Role Permission
            }
            else {

                // check the permission for Project Role
                checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_VIEW.VIEW);
            }

            // The user list gets login info added before marshalling, and setPartialOrFullUserData
            // then adjusts the SOAP list that is returned.
            userList = getRbac().getUsers(role.key(), getSessionKey());
            userList = getUserService().addUserLoginInfo(userList, getSessionKey());

        } catch (RoleNotFoundException e) {
             if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
             }
             // This fault carries only the role id, not the wrapped exception.
             throw new NoSuchObjectFault(roleId);
        }
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        setPartialOrFullUserData(soapList);
        return soapList;
    }

    // project role ==> user assignments
    public UserSoapList getProjectRoleMemberList(String sessionId, String roleId,
            String projectOrProjectGroupId) throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        UserList userList = null;

        try {
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);

            if ( getAccessControlService()
                .hasGeneralPermissionIgnoringLicense(projectPath, RoleType.CATEGORY_VIEW.VIEW, getSessionKey())) {
                //do not need to check View Role Permission
            }
            else if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else if (getAccessControlService()
                .hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_INFO.VIEW, getSessionKey())){
                //do not need to check View Role Permission
            }
            else {
                // retrieve the role
                RoleDO role = getRbac().getRole(new RoleKey(roleId), getSessionKey());
                checkPermissionBasedOnSideWideOrProjectRole(role,RoleType.CATEGORY_VIEW.VIEW);
            }

            // The two null arguments are passed through as given; both this lookup and
            // addUserLoginInfo run inside the try block.
            userList = getRbac().getUsers(new RoleKey(roleId), projectPath, null, null, getSessionKey());
            userList = getUserService().addUserLoginInfo(userList, getSessionKey());
        
        } catch (RoleNotFoundException e) {
             if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
             }
             throw new NoSuchObjectFault(roleId);
         } catch (SearchQuerySyntaxException e) { 
              if (smLogger.isDebugEnabled()) {         
                smLogger.error("SearchQuerySyntaxException: ", e);
              }
              throw new SystemFault(e); 
         } catch  (PermissionDeniedFault e) {
              if(smLogger.isDebugEnabled()) {
                  smLogger.error("PermissionDeniedFault: ", e);
              }
              throw new PermissionDeniedFault("Permission Denied");
			  }
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        setPartialOrFullUserData(soapList);
        return soapList;

    }

    /**
     * A caller asking about their own roles needs only VIEW on the project or group. Asking about
     * someone else needs group admin for a group. For a project, it needs INFO VIEW ignoring
     * licence, or else project admin. The name comparison is case-sensitive.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String username)
              throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
        if (getUserName().equals(username)) {
            if(projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_VIEW.VIEW);
            }
            else {
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            }
        }
        else if(projectPath.isProjectGroup()) {
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }
        else if(getAccessControlService()
              .hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_INFO.VIEW, getSessionKey())) {
            //do not need to check View Role Permission
        }
        else {
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }

        RoleList roleList = getRbac().listRolesByUser(username, projectPath, new UserSessionKey[]{getSessionKey()});
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Roles are always listed at ROOT_PROJECT_PATH. The permission test uses the boolean
     * hasSiteWidePermission and throws its own message instead of calling checkSiteWidePermission.
     */
    public RoleSoapList getUserSiteWideRoleList(String sessionId, String username)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = ProjectPath.ROOT_PROJECT_PATH;
                
        if(!hasSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW)) {
            throw new PermissionDeniedFault("User does not have Role view permission to get site wide role list ");
        }                

        RoleList roleList = getRbac().listRolesByUser(username, projectPath, new UserSessionKey[]{getSessionKey()});
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Both this method and getGlobalRoleList need the same site-wide LIST permission. They differ
     * only in the role type string passed to listRolesByType.
     */
    public RoleSoapList getSiteWideRoleList(String sessionId) throws
            InvalidSessionFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        // check if the user has site wide roles list permission
        checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);

        RoleList roleList = getRbac().listRolesByType("Site", getSessionKey());
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    public RoleSoapList getGlobalRoleList(String sessionId) throws
            InvalidSessionFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        // check if the user has site wide roles list permission
        checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);

        RoleList roleList = getRbac().listRolesByType("Global", getSessionKey());
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Admin on the given project or group grants the list. The list itself is every "Global" role
     * and is not filtered by that project.
     */
    public RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
        if(projectPath.isProjectGroup()) {
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }
        else {
            // check if the user has admin permission in the project
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }
        RoleList roleList = getRbac().listRolesByType("Global", getSessionKey());
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * A group path needs group admin. A project path passes with INFO VIEW or project ADMIN, both
     * ignoring licence. The second test is evaluated only when the first fails, and a caller with
     * neither gets PermissionDeniedFault.
     */
    public RoleSoapList getGroupRoleList(String sessionId, String groupId,
            String projectIdOrProjectGroupId) 
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                NoSuchObjectFault, IllegalArgumentFault {

        validateString("groupId", groupId); //$NON-NLS-1$
        validateString("projectIdOrProjectGroupId", projectIdOrProjectGroupId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId);
        if ( projectPath.isProjectGroup()){
            checkGeneralPermission(projectPath,ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }

        else
        if (getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, 
                ProjectType.CATEGORY_INFO.VIEW,getSessionKey())||((getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,getSessionKey())))){
                    // do nothing
                }
              else {
                  throw new PermissionDeniedFault("User does not have permissions to perform the operation");
              }
        

        RoleList roleList = getRbac().listRolesByGroup(new GroupKey(groupId), projectPath,
                getSessionKey());
        
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Permission follows the role's created-in project, using the same rules as getGroupRoleList.
     * The groups are fetched by a second key built from roleId after the try block, not from the
     * role object.
     */
    public UserGroupSoapList getRoleGroupList(String sessionId, String roleId) 
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
                SystemFault, NoSuchObjectFault {     

        validateString("roleId", roleId); //$NON-NLS-1$
        checkAndSaveSessionId(sessionId);

        try {
            // retrieve the role
            RoleDO role = getRbac().getRole(new RoleKey(roleId),getSessionKey());            
            ProjectPath projectPath = role.getCreatedInProject();
            if ( projectPath.isProjectGroup()){
                checkGeneralPermission(projectPath,ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }

            else
            if (getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, 
                    ProjectType.CATEGORY_INFO.VIEW,getSessionKey())||((getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,getSessionKey())))){
                        // do nothing
                    }
                  else {
                      throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                  }
            
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
               smLogger.error("RoleNotFoundException: ", e); //$NON-NLS-1$
            }
            throw new NoSuchObjectFault(roleId);            
        }
        
        GroupList groupList = getRbac().getGroups(new RoleKey(roleId),
                getSessionKey());
        // Lists of zero or one row skip the duplicate scan. For larger lists, the first row seen
        // for each full name is kept.
        if (groupList.isEmpty() == false && groupList.size() > 1) {
            Iterator it = groupList.iterator();
            Map checkGroupMap = new HashMap();
            boolean duplicate = false;
            while (it.hasNext()) {
                GroupRow dataRow = (GroupRow) it.next();
                if (checkGroupMap.containsKey(dataRow.getFullName()) == false) {                  
                    checkGroupMap.put(dataRow.getFullName(), dataRow);
                } else {
                    duplicate = true;
                }
            }
            // The list is rebuilt only when a duplicate was found, and in HashMap iteration order.
            // For example, rows A, B, A become two rows whose order is not guaranteed. A list
            // without duplicates keeps its original order.
            if (duplicate == true) {
                groupList = new GroupList();
                for (Iterator i = checkGroupMap.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    GroupRow groupRow = (GroupRow) entry.getValue();
                    groupList.add(groupRow);
                }
            }
        }
        return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
    }

    /**
     * A project group id is reported as NoSuchObjectFault; listGroupRolesByProjectGroup serves
     * groups. Projects pass with INFO VIEW or ADMIN, ignoring licence.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId,
            String projectId) 
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
                SystemFault, NoSuchObjectFault {

        validateString("projectId", projectId); //$NON-NLS-1$
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        if ( (projectPath.isProjectGroup())){
            throw new NoSuchObjectFault(projectId);
        }            
        
        else
            if (getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, 
                    ProjectType.CATEGORY_INFO.VIEW,getSessionKey())||((getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,getSessionKey())))){
                        // do nothing
                    }
                  else {
                      throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                  }

        RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(projectPath, getSessionKey());
        return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance().rmiToSoap(roleGroupList);
    }

    /**
     * Admin is checked on the given project or group, but the rbac call receives only the role
     * key. The project id therefore affects the permission check, not which users are returned.
     */
    public UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, 
            String roleId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, 
                NoSuchObjectFault, SystemFault {
        
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId);    
        if ( projectPath.isProjectGroup()){
            checkGeneralPermission(projectPath,ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        }
        else            
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);

        UserList userList = getRbac().getRoleGroupUsers(new RoleKey(roleId), getSessionKey());
        userList = getUserService().addUserLoginInfo(userList, getSessionKey());
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        setPartialOrFullUserData(soapList);
        return soapList;
    }

    /**
     * The role is loaded first, so an unknown role id fails before the permission check. Admin is
     * then checked on the role's created-in project without a group branch. The two false flags
     * passed to listRolePaths are fixed.
     */
    public SoapNamedValues listRolePaths(String sessionId, String roleId,
            String repositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {

        validateString("roleId", roleId); 
        validateString("repositoryId", repositoryId);
        checkAndSaveSessionId(sessionId);
        RoleDO roleDO = null;

        try {
            roleDO = (RoleDO)getRbac().getRole(new RoleKey(roleId),getSessionKey());
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
                   
        this.checkPermission(roleDO.getCreatedInProject(),ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            RolePathList rolePathList = (RolePathList) getRbac().listRolePaths(roleDO.key(),
                    new RepositoryKey(repositoryId), false, false, getSessionKey());
            return (SoapNamedValues) RolePathSoapListMarshaler.getInstance().rmiToSoap(rolePathList);
        }
        catch(NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } 
        catch (Exception e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("Exception: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same lookup and admin check as listRolePaths.
     */
    public void setRolePaths(String sessionId, String roleId, String repositoryId,
            SoapNamedValues rolePaths) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {

        validateString("roleId", roleId);
        validateString("repositoryId", repositoryId);
        checkAndSaveSessionId(sessionId);
        RoleDO roleDO = null;

        try {
            roleDO = getRbac().getRole(new RoleKey(roleId),getSessionKey());
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
       
        checkPermission(roleDO.getCreatedInProject(),ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            RolePathList rolePathList = (RolePathList) RolePathSoapListMarshaler.getInstance().soapToRmi(rolePaths);
            getRbac().setRolePaths(roleDO.key(), new RepositoryKey(repositoryId), rolePathList, getSessionKey());
        } catch (Exception e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("Exception: ", e);
            }
            throw new SystemFault(e);
        }
    }

    public ProjectSoapList getProjectsForAction(String sessionId,
	    String operationString, String userName) throws InvalidSessionFault,
	    PermissionDeniedFault, IllegalArgumentFault, SystemFault,
	    NoSuchObjectFault {
	checkAndSaveSessionId(sessionId);
	// The super-user check comes before argument validation, so non-super users get
	// PermissionDeniedFault even with empty arguments.
	if (!isSuperUser()){	
            
	    throw new PermissionDeniedFault("Only super user can access getProjectsForAction");
	}
	validateString("operationString", operationString);
	validateString("userName", userName);

	try {
	    Operation operation = getOperation(operationString, null, null);
	    String objectId = null;
            // For pluggable-link operations, the second dot-separated token is passed on as the
            // object id. For example, "a.b.c" splits into [a, b, c] and gives objectId "b". Other
            // operations pass null.
            if (operation.getObjectType() instanceof PluggableLinkType) {
                String[] tokens = operationString.split("\\.");
                objectId = tokens[1];
            }
	    ProjectList projectList = getCoreService().getProjectsForOperation(
		    userName, operation, objectId, getSessionKey());
	    return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
		    .rmiToSoap(projectList);
	} catch (InvalidUsernameException ie) {
	    if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", ie);
	    }
            throw new NoSuchObjectFault(ie);	    
	} catch (SfSystemException e) {
	    if(smLogger.isDebugEnabled()) {                
                smLogger.error("SfSystemException: ", e);
	    }
	    throw new SystemFault(e);
	}
        catch (IllegalArgumentException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Neither id is validated. The project id must name a project rather than a group, and the
     * caller must be a member of that project before the request is passed to the rbac service.
     */
    public void requestRole(String sessionId, String roleId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            if(!isProjectId(projectId)) {
                throw new IllegalArgumentFault("Only Project roles are requestable");
            }
            if(!getCoreService().isProjectMember(new ProjectKey(projectId), getUserName(), getSessionKey())) {
                throw new IllegalArgumentFault("Only project members can request for the role");
            }

            getRbac().requestRole(new RoleKey(roleId), getProjectPath(projectId), getSessionKey());
        } 
        catch(RBACPermissionDeniedException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }	
        catch (RoleNotRequestableException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CannotRequestRoleException e) {
            if(smLogger.isDebugEnabled()) {            
                smLogger.error("CannotRequestRoleException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch(DuplicateRoleRequestException e) {
            if(smLogger.isDebugEnabled()) {
                smLogger.error("DuplicateRoleRequestException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Site roles need site-wide EDIT. Group ids are refused. For a project, the check depends on
     * whether the role was created in that same project. For example, a role created in project P1
     * and set for P2 is treated as inherited, so general EDIT on P2 is checked rather than
     * role-level EDIT.
     */
    public void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant)
        throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault {
        
        checkAndSaveSessionId(sessionId);
        RoleDO role = null;
        try {
            role = getRbac().getRole(new RoleKey(roleId), getSessionKey());
            
            if("Site".equals(role.getType().getTypeString())) {
                // for Site roles, check only cluster at site level
                checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT);
            }
            else {
                if(isProjectGroup(projectId)) {
                    // for Project Group roles
                    throw new IllegalArgumentFault("Project group roles cannot be marked auto grant.");
                }
                boolean directRole = role.getCreatedInProjectId().getGuid().equals(projectId);
                if(directRole) {
                    // for direct role, check cluster at role Level
                    checkPermission(role.key(), RoleType.CATEGORY_EDIT.EDIT, getProjectPath(projectId));
                }
                else {
                    // for inherited role, check cluster at project level
                    checkGeneralPermission(getProjectPath(projectId), RoleType.CATEGORY_EDIT.EDIT);
                }
            }            
            
            // The role id string is passed directly; a role that cannot be requestable becomes
            // IllegalArgumentFault.
            getRbac().makeRoleAutoGranted(roleId, new ProjectKey(projectId), autoGrant, getSessionKey());
        
        } catch(RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch(RoleNotRequestableException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }    

    }
    
    /**
     * The permission checks match the setter, using VIEW. For a project group id no permission is
     * checked. The false set in that branch is overwritten by the isRoleAutoGranted call below, so
     * the returned value always comes from the rbac service.
     */
    public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId)
        throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault {

        boolean isRoleAutoGranted = false;
        checkAndSaveSessionId(sessionId);
        RoleDO role = null;
        try {
            role = getRbac().getRole(new RoleKey(roleId), getSessionKey());            
            if("Site".equals(role.getType().getTypeString())) {
                // for Site roles, check only cluster at site level
                checkSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW);
            }
            else if(isProjectGroup(projectId)) {
                // for Project Group roles
                isRoleAutoGranted = false;
            }
            else {
                boolean directRole = role.getCreatedInProjectId().getGuid().equals(projectId);
                if(directRole) {
                    // for direct role, check cluster at role Level
                    checkPermission(role.key(), RoleType.CATEGORY_VIEW.VIEW, getProjectPath(projectId));
                }
                else {
                    // for inherited role, check cluster at project level
                    checkGeneralPermission(getProjectPath(projectId), RoleType.CATEGORY_VIEW.VIEW);
                }
            }            
            isRoleAutoGranted = getRbac().isRoleAutoGranted(roleId, new ProjectKey(projectId), getSessionKey());
        
        } catch(RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }    
        return isRoleAutoGranted;
    }
        
    /**
     * The project id is not validated, and project admin is checked inside the try block. A
     * missing role is reported as IllegalArgumentFault here, not NoSuchObjectFault.
     */
    public RoleRequestSoapList getPendingRequestedRoles(String sessionId,
        String projectId) throws InvalidSessionFault, IllegalArgumentFault,
        PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            RoleRequestList roleRequestList = getRbac().listRoleRequestsAwaitingApprovalByUser(projectId, getSessionKey());
            return (RoleRequestSoapList) RoleRequestSoapListMarshaler.getInstance().rmiToSoap(roleRequestList);
        } 
        catch (RBACPermissionDeniedException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Admin is checked on the given project, but the request is identified by its key alone and is
     * not matched against that project in this method. A request in the wrong state, an existing
     * assignment and a missing role all become IllegalArgumentFault.
     */
    public void approveRoleRequest(String sessionId, String requestId, String projectId)
            throws InvalidSessionFault, IllegalArgumentFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            getRbac().approveRoleRequest(new RequestKey(requestId), getSessionKey());
        } catch (InvalidRequestStateException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidRequestStateException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RoleNotRequestableException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }

    }

    /**
     * Same authorisation as approveRoleRequest, but there is no existing-assignment or
     * non-requestable case to map.
     */
    public void rejectRoleRequest(String sessionId, String requestId, String projectId)
            throws InvalidSessionFault, IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            getRbac().rejectRoleRequest(new RequestKey(requestId), getSessionKey());
        } catch (InvalidRequestStateException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidRequestStateException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (RoleNotFoundException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if(smLogger.isDebugEnabled()) {                
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

     /**
      * A project id that is not a group is reported as NoSuchObjectFault. The admin check goes
      * through checkPermission with the group admin operation, not checkGeneralPermission as in
      * the other group branches.
      */
     public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {

         validateString("projectGroupId", projectGroupId); //$NON-NLS-1$
         checkAndSaveSessionId(sessionId);
         ProjectPath projectGroupPath = getProjectPath(projectGroupId);

         if(!projectGroupPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectGroupId);
         }
         // check permission 
         checkPermission(projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);

         RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(projectGroupPath, getSessionKey());

         return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance().rmiToSoap(roleGroupList);
     }

     /*
      * Returns the ids of the projects in which the current user has the given
      * integrated application permission.
      * perm has the form "<objectType>.<permission>"; the operation looked up on
      * that object type is "<integratedAppId>.<permission>".
      */
    public String[] getProjectsByIntegratedAppPermission(String sessionId, String perm,
        String integratedAppName) throws InvalidSessionFault, SystemFault,
        NoSuchObjectFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        UserSessionKey sessionKey = getSessionKey();

        String integratedAppId = null;
        List resultsProjectList = new ArrayList();
        try {

            // The plug id is resolved through ServiceUtil's pluggable service rather than
            // getPluggableComponent. An unknown app name surfaces as NoSuchObjectException and
            // becomes NoSuchObjectFault.
            integratedAppId = ServiceUtil.getPluggableService().getPlugIdByPlugName(integratedAppName, sessionKey);

            // Projects are computed for the current session's user, taken from the authentication
            // service, not for a caller-supplied name.
            UserDO userDO = getAuthenticationService().getCurrentUserData(false, new UserSessionKey[] { sessionKey });

            int indexOfDot = perm.indexOf(".");
            // A perm with no dot (index -1) or a leading dot (index 0) is rejected. This
            // IllegalArgumentException has no matching catch below, so it leaves the method
            // unwrapped.
            if (indexOfDot <= 0) {
                throw new IllegalArgumentException("Invalid permission: " + perm);
            }

            String objectTypeStr = perm.substring(0, indexOfDot);
            ObjectType objectType = ObjectType.findObjectType(objectTypeStr);

            // The object-type prefix is replaced by the app id and the rest is kept. For example,
            // perm "X.read" with app id "P" looks up type "X" and operation "P.read".
            Operation operation = objectType.findOperationByName(integratedAppId + perm.substring(indexOfDot));

            ProjectList projectList = getCoreService().getProjectsForOperation(userDO.getUsername(), operation, integratedAppId, getSessionKey());
            // Only each project row's id guid is collected, in the order the core service returns
            // them.
            for (Iterator row = projectList.iterator(); row.hasNext();) {
                resultsProjectList.add(((ProjectRow)row.next()).getId().getGuid());

            }
        }
        catch (NoSuchObjectException noe) {
            if(smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", noe);
                }
        throw new NoSuchObjectFault(noe);
    }
        catch (NoSuchObjectTypeException nsote){
            if(smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectTypeException: ", nsote); 
            }
        throw new IllegalArgumentFault(nsote);
        }
        catch (NoSuchOperationException nsoe){
            if(smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationException: ", nsoe); 
                }
        throw new IllegalArgumentFault(nsoe);
        }

        catch (InvalidUsernameException e) {
                if(smLogger.isDebugEnabled()) {
            smLogger.error("InvalidUsernameException: ", e);
        	}
            throw new NoSuchObjectFault(e);
            }
        // No matching project gives a zero-length array rather than null.
        return (resultsProjectList == null || resultsProjectList.isEmpty()) ? new String[0]
                : (String[]) resultsProjectList.toArray(new String[resultsProjectList.size()]);
            }

     /**
      * Returns the permissions of the integrated application behind the given link
      * that the current user holds in the given project.
      * If projectId is null, the returned array is empty.
      */
    public String[] getIntegratedAppPermissionsForProject( String sessionId, String projectId,
            String linkId) throws InvalidSessionFault, NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);

        UserSessionKey sessionKey = getSessionKey();

        String plugId = null;
        try {
            // An unknown link id is logged at error level even with debug off, and becomes
            // NoSuchObjectFault.
            plugId = ServiceUtil.getPluggableService().findIntegratedAppIdByLinkId(linkId, sessionKey);
        } catch (NoSuchObjectException e1) {
            if(smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", null);
                }
            smLogger.error("Integrated app. does not exist: " + linkId, e1);
            throw new NoSuchObjectFault(e1);
        }

        ArrayList allowedPermissionList = new ArrayList();

        // A null projectId, or a null plug id, skips all checks and returns an empty array.
        if ((projectId != null) && (plugId != null)) {
            ProjectPath projectPath = getProjectPath(projectId);
            // Permissions are checked against the link's folder inside the project, not only at
            // project level.
            FolderPath folderPath = new FolderPath(projectPath, linkId);
            PluggableLinkType pluggableLinkType = new PluggableLinkType();
            HashMap plugMap = new HashMap();
            plugMap.put(plugId, plugId);
            Map projPermMap = ServiceUtil.getPluggableService().getPluggablePermission(plugMap, sessionKey);
            Map adminPermMap = ServiceUtil.getPluggableService().getAdminPluggablePermission(plugMap, sessionKey);
            // Project-level and admin permission lists are merged into the list held by
            // projPermMap. A name present in both can be checked, and added to the result, twice.
            ArrayList permList = (ArrayList)projPermMap.get(plugId);
            if (adminPermMap != null && !adminPermMap.isEmpty())
                permList.addAll((ArrayList)adminPermMap.get(plugId));

            for (Iterator i = permList.iterator(); i.hasNext();) {
                TreeMap permMap = (TreeMap)i.next();

                // Each entry is a TreeMap whose values are permission names, so names are visited
                // in key order within each map.
                for (Iterator it = permMap.values().iterator(); it.hasNext();) {
                    String permName = (String)it.next();

                    // The operation name repeats the permission name. For example, plug id "P" and
                    // name "read" give "P.read.read". Only names for which hasGeneralPermission
                    // returns true are returned.
                    Operation operation =
                        pluggableLinkType.findOperationByName(plugId + "." + permName + "." + permName);
                    boolean hasPermission =
                        getAccessControlService().hasGeneralPermission(projectPath, operation, folderPath, getSessionKey());

                    if (hasPermission) {
                        allowedPermissionList.add(permName);
                    }
                }
            }
        }
        return (String[])allowedPermissionList.toArray(new String[allowedPermissionList.size()]);
    }
}
