/*
 * Exposes role-based access control as SOAP operations: creating, editing, listing and deleting
 * roles, attaching operation clusters and integrated-application permissions, assigning users and
 * groups, role paths, and role requests with auto grant. Most public methods follow one sequence:
 * validate string arguments, resolve the caller with validateTokenAndExactUsername, choose a
 * permission check, call the RBAC service from getRbac(), and convert the result with a marshaler
 * singleton. The permission check depends on the path involved: project group admin for a project
 * group, otherwise a project, role-scoped or site-wide check. Checked service exceptions are
 * caught per method and rethrown as the SOAP faults the interface declares. The class's own fields
 * are a static logger and a constant, and every service call gets a fresh UserSessionKey array
 * built from the caller's user name.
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
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.access.NoSuchOperationClusterException;
import com.jalvinex.sf.common.access.rbac.Operation;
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
 * Provides Role Based Access Control (rbac) management.
 */
public class RbacAppSoap extends WebService implements IRbacAppSoap
{
    /**
     * Shared by every catch block; each caught exception is written at error level only when debug
     * logging is enabled, then replaced by a SOAP fault.
     */
    private final static Logger smLogger = Logger.getLogger(RbacAppSoap.class);

    /**
     * Resource value meaning every folder; constructResource returns it for star-star clusters and
     * when no folderId is given.
     */
    private final static String RESOURCE_STAR = "*";

    /**
     * Creates a role under a project or project group, then applies inheritance blocking and auto
     * grant as two more RBAC calls keyed by the new role's guid, and returns the role read back
     * from the service. Permission is checked before any write, so a denied caller causes no
     * change. The sequence of three writes followed by a reload means the returned object reflects
     * all three settings.
     */
    public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title, String description,
            boolean preventInheritance, boolean requestable, boolean autoGrant)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
    	// Arguments are validated before the session token, so an argument fault is raised ahead
    	// of any session fault.
    	validateString("projectId",projectOrProjectGroupId);
    	validateString("title",title);

        // This user name is the caller's identity for every permission check below and is wrapped
        // into a new UserSessionKey for each service call.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // The resolved path decides both the permission category and where the role is created;
        // the raw id is still used later for makeRoleAutoGranted.
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);

        // check if the path is a project group or not, then do permission checks accordingly
        if ( projectPath.isProjectGroup() ) {
        	//	project group roles are never requestable or auto granted
        	requestable = false;
        	// Because the flags are forced false rather than the calls skipped, createRole and
        	// makeRoleAutoGranted still run for a project group, with false values.
        	autoGrant = false;
            // A project group role needs the project group ADMIN operation, not the project
            // CREATE_ROLE operation.
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        } else {
            // For a plain project path the caller needs CREATE_ROLE in that project.
            checkPermission(projectPath, ProjectType.CATEGORY_CREATE.CREATE_ROLE, loggedInUser);
        }

        try
        {
            // createRole receives title, path, description and requestable; preventInheritance and
            // autoGrant are applied by the next two calls once the role has a key.
            RoleDO roleDO = getRbac().createRole(title, projectPath, description, requestable,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Inheritance blocking is written even when preventInheritance is false, so the stored
            // flag always matches the argument.
            getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Auto grant is keyed by the id the caller sent rather than the resolved path; for a
            // project group autoGrant is already false at this point.
            getRbac().makeRoleAutoGranted(roleDO.key().getGuid(), new ProjectKey(projectOrProjectGroupId), autoGrant,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Reload the role from the service
            roleDO = getRbac().getRole(roleDO.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The role is read back after the two extra writes so the returned SOAP object carries
            // the stored block-recurse and auto-grant state; the marshaler is obtained with the
            // caller's session key.
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser))
                    .rmiToSoap(roleDO);
            return roleSoapDO;
        }
        catch (ObjectAlreadyExistsException e)
        {
            // Logging here is gated by isDebugEnabled even though it writes at error level, so in
            // normal operation the exception is converted without a log entry.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from any of the service calls becomes
            // ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A RoleNotFoundException from any call keyed by the new role becomes
            // NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (RoleNotRequestableException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotRequestableException: ", e);
            }
            // A RoleNotRequestableException is reported to the SOAP caller as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Creates a site-wide role after a site-wide role CREATE check, sets inheritance blocking, and
     * returns the role read back from the service. There is no path, requestable or auto-grant
     * step, unlike createRole.
     */
    public RoleSoapDO createSiteWideRole(String sessionId, String title, String description,
            boolean preventInheritance) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The permission is checked before the try block, so its faults propagate unchanged and no
        // role is created for a denied caller.
        checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE, loggedInUser);
        RoleDO roleDO = null;

        try
        {
            // The service call takes only title and description besides the session; the role's
            // key comes from the returned object.
            roleDO = getRbac().createSiteWideRole(title, description,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Inheritance blocking is applied as a second write using the new role's guid.
            getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Reload the role from the service
            roleDO = getRbac().getRole(roleDO.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The role is reloaded first so the converted object shows the block-recurse value
            // just written.
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser))
                    .rmiToSoap(roleDO);
            return roleSoapDO;
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Creates a global role. The flow matches createSiteWideRole, including the same site-wide
     * role CREATE check, but the service call also receives requestable.
     */
    public RoleSoapDO createGlobalRole(String sessionId, String title, String description,
            boolean preventInheritance, boolean requestable)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
        NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE, loggedInUser);
        RoleDO roleDO = null;

        try {
            // requestable is stored at creation; there is no auto-grant call for global roles
            // here.
            roleDO = getRbac().createGlobalRole(title, description, requestable,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
             // Inheritance blocking is written as a separate call after creation, keyed by the new
             // role's guid.
             getRbac().setBlockRecurse(roleDO.key().getGuid(), preventInheritance,
                     new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Reload the role from the service
           roleDO = getRbac().getRole(roleDO.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
           // The returned object comes from the reloaded role, so it reflects both writes.
           RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser))
                    .rmiToSoap(roleDO);
           return roleSoapDO;
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Saves edited role data, then writes the role's block-recurse flag. The SOAP object is
     * converted first because the role key used to look up the stored role comes from it, and the
     * stored role's created-in project picks the permission check.
     */
    public void setRoleData(String sessionId, RoleSoapDO roleData) throws InvalidSessionFault, VersionMismatchFault,
            PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault
    {
        // The session is validated before conversion, so an invalid session fails before any
        // marshaling work.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try
        {
            // Conversion uses the caller's session key and yields the role key and the
            // block-recurse value used below.
            RoleDO roleRmiData = (RoleDO) RoleSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser))
                    .soapToRmi(roleData);

            //The stored role's created-in project, not the one sent, decides: a project group or site wide.
            ProjectPath projectPath = getRbac().getRole(roleRmiData.key(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) }).getCreatedInProject();
            // Any path that is not a project group, including a plain project, is checked with the
            // site-wide role EDIT operation rather than a project or role-scoped check.
            if(projectPath.isProjectGroup())
            	checkGeneralPermission(projectPath,ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            else
            	checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT, loggedInUser);

            // saveRole runs before setBlockRecurse, so a version mismatch or name clash from the
            // save ends the method before the block flag is written.
            getRbac().saveRole(roleRmiData, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // The block-recurse value comes from the submitted data and is written by its own call
            // keyed by the role guid.
            getRbac().setBlockRecurse(roleRmiData.key().getGuid(), roleRmiData.getBlockRecurse(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A stale version in the submitted role becomes VersionMismatchFault so the client can
            // reload and retry.
            throw new VersionMismatchFault(e);
        }
        catch (NameAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            // A name clash on save is reported as IllegalArgumentFault, not as
            // ObjectAlreadyExistsFault as in the create methods.
            throw new IllegalArgumentFault(e);
        }
        catch (RoleNotRequestableException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotRequestableException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Returns one role if the caller may view it. The role is fetched before the check because the
     * check depends on where it was created, so an unknown id yields NoSuchObjectFault before any
     * permission decision.
     */
    public RoleSoapDO getRoleData(String sessionId, String roleId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault,IllegalArgumentFault
    {
    	validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The role key is built from the validated id string; the lookup runs with the
            // caller's session key.
            RoleDO roleDO = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // The created-in project decides which permission check applies.
            ProjectPath roleCreatedInProjectPath = roleDO.getCreatedInProject();

            //if the path is project group use project group category, otherwise
            //check permission through the project or site wide
            if ( roleCreatedInProjectPath.isProjectGroup() ) {
            	// Roles created in a project group need project group ADMIN to be read.
            	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// Other roles are checked by role type: role-scoped VIEW for project roles,
            	// site-wide VIEW for others.
            	checkPermissionBasedOnSideWideOrProjectRole(roleDO, RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
            }
            // Conversion happens only after the permission check has passed.
            RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser))
                    .rmiToSoap(roleDO);

            return roleSoapDO;
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Chooses the check by the role type string: only the exact value "Project" gets a check
     * scoped to the role key and its created-in project; any other type, such as "Site" or
     * "Global", falls to the site-wide cluster check. Example: a Global role with DELETE goes to
     * checkSiteWideRolePermission with DELETE.
     */
    private void checkPermissionBasedOnSideWideOrProjectRole(RoleDO role, Operation operation, String loggedInUser)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault
    {
        if (role.getRoleType().equals("Project"))
        {
            // The check is scoped to this role and its created-in project, so a permission held on
            // this role can satisfy it.
            checkPermission(role.key(), operation, role.getCreatedInProject(), loggedInUser);
        }
        else
        {
            // Non-project roles have no project scope, so the site-wide cluster decides.
            checkSiteWideRolePermission(operation, loggedInUser);
        }
    }

    /**
     * Asks the access control service whether the user holds the operation in the site-wide
     * cluster and throws PermissionDeniedFault naming the operation when not.
     */
    private void checkSiteWideRolePermission(Operation operation, String loggedInUser) throws PermissionDeniedFault,
            InvalidSessionFault
    {
        try
        {
            // The boolean result is inverted; a false answer is the only path to the denial below.
            if (!getAccessControlService().hasPermissionInSiteWideCluster(loggedInUser, operation,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) }))
            {
                // The operation's string form is appended to the message, so the client sees which
                // operation was denied.
                throw new PermissionDeniedFault("Permission denied " + operation);
            }
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown user name during the check is reported as an invalid session, with the
            // session key's string form as the message.
            throw new InvalidSessionFault(createUserSessionKey(loggedInUser).toString());
        }
    }

    /**
     * Loads the target user and throws InvalidUsernameException unless the status value equals
     * "Active". A null status is treated as an empty string and fails the same way. Example: user
     * "u1" with status "Disabled" gives the message "u1 Disabled"; with no status it gives "u1 "
     * with a trailing space.
     */
    private void checkUserActiveStatus(String userName, String loggedInUser) throws InvalidUsernameException,
            InvalidSessionFault
    {
        // The target user is read with the caller's session key, not the target's.
        UserDO userData = getUserService().getUserData(userName,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        // Starting from the empty string lets the equals test below run without a separate null
        // check.
        String userStatus = "";
        if (userData.getStatus() != null)
        {
            userStatus = userData.getStatus().getValue();
        }
        // The literal is the receiver of equals is not used here; userStatus is never null at this
        // point because of the default above.
        if (!userStatus.equals("Active"))
        {
            // Callers in this class catch this and rethrow it as IllegalArgumentFault.
            throw new InvalidUsernameException(userName + " " + userStatus, true);
        }
    }

    /**
     * Deletes a role after a check chosen by where it was created: project group ADMIN for a
     * project group, otherwise a DELETE check by role type. The role is read first, so an unknown
     * id yields NoSuchObjectFault.
     */
    public void deleteRole(String sessionId, String roleId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The lookup doubles as an existence check and supplies the created-in project for the
            // permission decision.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

            // Project group roles are governed by the group's ADMIN operation rather than a role
            // operation.
            if ( roleCreatedInProjectPath.isProjectGroup() ) {
            	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// For other roles, role type picks a role-scoped or site-wide DELETE check.
            	checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_DELETE.DELETE, loggedInUser);
            }
            // The key from the fetched role is passed to the delete, not a new key built from
            // roleId.
            getRbac().deleteRole(role.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Grants an operation cluster to a role, optionally limited to one folder. The cluster name is
     * checked against OperationClusterConstants before the role lookup, so an unknown name fails
     * without any service call. Then the role is read, permission checked, the resource built, and
     * the cluster added.
     */
    public void addCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault
    {
    	// roleId and operationCluster are required; folderId is optional and handled by
    	// constructResource.
    	validateString("roleId", roleId);
    	validateString("operationCluster", operationCluster);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Unknown cluster names are rejected here as IllegalArgumentFault naming the cluster.
        if (!OperationClusterConstants.isValidClusterName(operationCluster))
            throw new IllegalArgumentFault("Illegal operation cluster: " + operationCluster);
        try
        {
            // The role lookup supplies the key and created-in project used below.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

            if ( roleCreatedInProjectPath.isProjectGroup() ) {
            	// Roles created in a project group need the group's ADMIN operation.
            	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// Other roles need ADD_OPERATION, checked by role type.
            	checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.ADD_OPERATION, loggedInUser);
            }

            // The resource is built after the permission check, so folder resolution happens only
            // for a permitted caller.
            Resource resource = constructResource(operationCluster, folderId, loggedInUser);
            // The cluster name from the caller is passed to the service together with the resource
            // built from it.
            getRbac().addCluster(role.key(), operationCluster, resource, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidResourceException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidResourceException: ", e);
            }
            // An invalid resource is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from the service becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchOperationClusterException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            // A cluster name that passed the local check but is unknown to the service is also
            // reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Entry point for adding; all validation, lookups and permission logic are shared with removal
     * through addRemoveIAPermission with true.
     */
    public void addIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName, String permission)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
    		ObjectAlreadyExistsFault, IllegalArgumentFault {

    	addRemoveIAPermission(sessionId, roleId, integratedAppName, permission, true);
    }

    /**
     * Entry point for removing; passing false selects REMOVE_OPERATION and removeCluster in the
     * shared helper.
     */
    public void removeIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName, String permission)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
    			ObjectAlreadyExistsFault, IllegalArgumentFault {

    	addRemoveIAPermission(sessionId, roleId, integratedAppName, permission, false);
    }

    /**
     * Adds or removes one integrated-application permission on a role. It reads the role, finds
     * the app's link id in the role's created-in project, finds the permission's id, checks edit
     * permission, and then adds or removes the cluster "pluggable_" plus that id on a folder
     * resource whose value is the link id. The two lookups run before the permission check, so an
     * unknown app or permission yields NoSuchObjectFault ahead of any permission decision.
     */
    private void addRemoveIAPermission(String sessionId, String roleId, String integratedAppName, String permission, boolean addPermission) 
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
    	
        // All three strings are validated before the session token.
        validateString("roleId", roleId);
    	validateString("integratedAppName", integratedAppName);
    	validateString("permission", permission);
        // From here on the caller's name drives every lookup and check.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
    	
    	try {
			// The role supplies both the project where the link is looked up and the permission
			// scope.
			RoleDO role = getRbac().getRole( new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) } );

			//	find the link id from the project id and the integrated application name
			String prplId = getLinkId( role.getCreatedInProjectId().getGuid(), integratedAppName, roleId, loggedInUser );
			
			//	find the id of the permission, which names the operation cluster
			String iaPermissionId = getIAPermissionId( integratedAppName, permission, loggedInUser );
			
	        // Same created-in-project branch as the other role edit methods.
	        ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

	        if ( roleCreatedInProjectPath.isProjectGroup() ) {
	        	// Project group roles need the group's ADMIN operation for either direction.
	        	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
	        } else {
	        	// addPermission picks ADD_OPERATION or REMOVE_OPERATION, matching the service call
	        	// chosen below.
	        	checkPermissionBasedOnSideWideOrProjectRole( role, 
	        				addPermission ? RoleType.CATEGORY_EDIT.ADD_OPERATION : RoleType.CATEGORY_EDIT.REMOVE_OPERATION, 
	        				loggedInUser );
	        }
	        
	        // Example: a permission id "abc" gives the cluster name "pluggable_abc"; the
	        // NoSuchObjectException handler below looks for this prefix in the message.
	        String opCluster = "pluggable_" + iaPermissionId;
            // The resource type is fixed to "folder" and its value is the link id, unlike
            // constructResource, which uses a folder path string or "*".
            Resource resource = new Resource("folder" /*asResourceType*/, prplId);
            // Add and remove use the same role key, cluster name and resource, so a removal
            // matches exactly what an add with the same arguments created.
            if ( addPermission ) {
            	getRbac().addCluster(role.key(), opCluster, resource, new UserSessionKey[] { createUserSessionKey(loggedInUser) });            	
            } else {
            	getRbac().removeCluster(role.key(), opCluster, resource, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }
		}
		catch (NoSuchObjectException e) {
			// When the exception message contains "cluster: pluggable_" the exception is only
			// logged and the method returns normally; any other NoSuchObjectException becomes
			// NoSuchObjectFault.
			if (smLogger.isDebugEnabled()) {
		        smLogger.error("NoSuchObjectException: ", e);
			}
			//	A missing pluggable cluster is only logged; any other missing object is reported.
			if (e.getMessage().indexOf("cluster: pluggable_") == -1) {
		        // Reached only when the message lacks the pluggable cluster text.
		        throw new NoSuchObjectFault(e);
			}			
		}
        catch (RoleNotFoundException e)		{
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidResourceException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidResourceException: ", e);
            }
            // An invalid resource is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from addCluster becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchOperationClusterException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            // An unknown cluster at the service is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException se) {
        	if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", se);
            }
            // Service system errors from this flow are reported as IllegalArgumentFault rather
            // than SystemFault.
            throw new IllegalArgumentFault(se);        	
        }
    }
    
    /**
     * Returns the integrated app's link id in the given project. A NoSuchObjectException from the
     * lookup is only logged; that case and a null or empty result both end in one
     * NoSuchObjectFault naming the app and role. roleId is used only in that message.
     */
    private String getLinkId(String projectId, String integratedAppName, String roleId, String loggedInUser) 
    throws InvalidSessionFault, NoSuchObjectFault {
        
    	// Stays null if the lookup throws, which the emptiness test below then catches.
    	String prplId = null;
    	try {
			// The link is found by project id and plug name with the caller's session key.
			prplId = getPluggableComponent().getLinkIdByPlugName(projectId, integratedAppName, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
		} catch (NoSuchObjectException e) {
        	if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
		}
    	// isEmptyContents covers both the swallowed exception and a blank returned id.
    	if (StringUtil.isEmptyContents(prplId)) {
    		throw new NoSuchObjectFault("Integrated Application '" + integratedAppName + "' is not available in role '" + roleId + "'");
    	}
    	return prplId;
    }
    
    /**
     * Resolves a permission id in two steps: app name to plug id, then plug id and permission name
     * to a permission whose id guid is returned. A missing app rethrows the service exception as
     * NoSuchObjectFault; a missing permission gets a message naming both the permission and the
     * app.
     */
    private String getIAPermissionId(String integratedAppName, String permission, String loggedInUser) 
    throws InvalidSessionFault, NoSuchObjectFault {
    	
    	// Assigned only by the first lookup; the second lookup is reached only when that lookup
    	// returned.
    	String plugId = null;
    	try {
			// First step: the plug id for the application name.
			plugId = getPluggableComponent().getPlugIdByPlugName(integratedAppName, new UserSessionKey[] {(createUserSessionKey(loggedInUser))});
		} catch (NoSuchObjectException e) {
        	if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
			// A missing application stops the method here, before the permission lookup.
			throw new NoSuchObjectFault(e);
		}

		try {
			// Second step: the permission found for the plug id and name; only its id guid is
			// returned.
			return getPluggableComponent().getPluggablePermission(plugId, permission, new UserSessionKey[] { createUserSessionKey(loggedInUser) } ).getId().getGuid();
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
			// The message names the permission and application instead of carrying the service
			// exception.
			throw new NoSuchObjectFault("No such permission '" + permission + "' for '"+ integratedAppName + "'");
		}
    }
    
	/**
	 * Removes an operation cluster from a role, mirroring addCluster with REMOVE_OPERATION. The
	 * cluster name is not checked up front here; constructResource checks it after the role lookup
	 * and permission check.
	 */
	public void removeCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
		// roleId and operationCluster are required; folderId is optional.
		validateString("roleId", roleId);
    	validateString("operationCluster", operationCluster);
        // The caller's name is taken after argument validation, as in addCluster.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            // The role lookup supplies the key and created-in project.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

            if ( roleCreatedInProjectPath.isProjectGroup() ) {
            	// Roles created in a project group need the group's ADMIN operation.
            	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// Other roles need REMOVE_OPERATION, checked by role type.
            	checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.REMOVE_OPERATION, loggedInUser);
            }
            // constructResource validates the cluster name, so an unknown cluster fails here with
            // IllegalArgumentFault after the permission check has passed.
            Resource resource = constructResource(operationCluster, folderId, loggedInUser);
            // The resource must be built the same way as in addCluster for the removal to match
            // the stored grant.
            getRbac().removeCluster(role.key(), operationCluster, resource, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchOperationClusterException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationClusterException: ", e);
            }
            // A cluster unknown to the service is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException from removal becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Builds the resource for a cluster grant. folderId counts as given when it is non-null and
     * non-empty. Star-star clusters refuse a folder and use "*"; other clusters use the folder's
     * path string when a folder is given and "*" otherwise. The resource type comes from
     * OperationClusterConstants using the cluster name and whether a folder was given. Example: a
     * non-star-star cluster with folderId "" gives isSpecified false, value "*", and the resource
     * type for the no-folder case.
     */
    private Resource constructResource(String operationCluster, String folderId, String loggedInUser) throws IllegalArgumentFault,
    		NoSuchObjectFault, InvalidSessionFault {
        // Null and the empty string are treated alike as no folder.
        boolean isSpecified = folderId != null && folderId.length() != 0;
        String value;
        // Star-star clusters are identified by name through OperationClusterConstants.
        if (OperationClusterConstants.isStarStarCluster(operationCluster))
        {
            // A star-star cluster takes no folder and its value is always "*"
            if (isSpecified)
                throw new IllegalArgumentFault("folderId", "must be empty");
            // No folder lookup is made for a star-star cluster.
            value = RESOURCE_STAR;
        }
        else
        {
            // The folder id is resolved with the caller's identity, so any fault from that lookup
            // is thrown before the RBAC service is called.
            value = isSpecified ? this.getFolderPath(folderId, loggedInUser).getFolderPathString()
                    : RESOURCE_STAR;
        }

        // The name is checked again here so removeCluster, which has no earlier check, rejects
        // unknown clusters too.
        if (!OperationClusterConstants.isValidClusterName(operationCluster))
            throw new IllegalArgumentFault("Illegal operation cluster: " + operationCluster);
        // isSpecified is passed as well, so the same cluster can map to different resource types
        // with and without a folder.
        return new Resource(OperationClusterConstants.getClusterResource(operationCluster, isSpecified), value);
    }

    /**
     * Returns the clusters granted to a role after a view check chosen by the role's created-in
     * project. The cluster map from the service is converted with a marshaler that also receives
     * that project path.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId) throws InvalidSessionFault,
            IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
    	// roleId is validated before the session token.
    	validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try
        {
            // The lookup supplies the key and the created-in project used for both the check and
            // the marshaler.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();

            if ( roleCreatedInProjectPath.isProjectGroup() ) {
            	// Roles created in a project group need the group's ADMIN operation even to be
            	// viewed.
            	checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// Other roles need VIEW, checked by role type.
            	checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
            }


            // The service returns a raw Map, which the marshaler below turns into the SOAP list.
            Map clusterMap = getRbac().listClusters(role.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // The marshaler gets the session key and the created-in project, so conversion of the
            // map depends on both.
            SoapMarshaler marshaler = RoleClusterSoapListMarshaler.getInstance(createUserSessionKey(loggedInUser),
                    role.getCreatedInProject());
            return (RoleClusterSoapList) marshaler.rmiToSoap(clusterMap);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists the clusters used for default access permissions in a plain project. Project group ids
     * are refused with PermissionDeniedFault before any admin check. getProjectPath is called
     * three times with the same id: for the group test, the permission check and the marshaler.
     */
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId, String projectId)
        throws InvalidSessionFault, IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
    	// projectId is validated before the session token.
    	validateString("projectId", projectId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = getProjectPath( projectId, loggedInUser);
         // Refusal for project groups comes before the admin check, so even a group admin is
         // denied here.
         if (projectPath.isProjectGroup()) {
            throw new PermissionDeniedFault("Operation cluster list will not be available for project group id");
        }

        // Project ADMIN is required in the project itself.
        checkPermission(getProjectPath(projectId , loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        // The service takes the raw project id string, not the resolved path.
        List clusterList = getRbac().listClusterForDefaultAccessPermissions(projectId,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        // The marshaler is given the resolved project path as well as the session key.
        SoapMarshaler marshaler = RoleCluster2SoapListMarshaler.getInstance(createUserSessionKey(loggedInUser),
                getProjectPath(projectId , loggedInUser));

        return (RoleCluster2SoapList) marshaler.rmiToSoap(clusterList);

    }

    /**
     * Adds an active user to a role in the role's own created-in project. Order: role lookup,
     * target user status, then permission, so an inactive user is rejected as IllegalArgumentFault
     * before the caller's permission is considered. There is no project group branch; the check is
     * always chosen by role type.
     */
    public void addUser(String sessionId, String roleId, String username) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault
    {
    	// Both ids are validated before the session token.
    	validateString("roleId", roleId);
    	validateString("username", username);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The role supplies the key, the type for the permission check and the project for the
            // membership.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Throws InvalidUsernameException for a user whose status is not "Active", mapped
            // below.
            checkUserActiveStatus(username, loggedInUser);
            // ADD_USER is checked role-scoped for project roles and site-wide for others.
            checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.ADD_USER, loggedInUser);
            // Membership is scoped to the role's created-in project; addUserToProjectRole takes an
            // explicit project instead.
            getRbac().addUser(username, role.key(), role.getCreatedInProject(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Both an unknown user and a non-active status end here as IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from addUser becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Assigns roles to several users in one normal project with a single service call. After the
     * project test and the project ADMIN check, the SOAP array is turned into a map from user name
     * to role-id array; an empty map returns without calling the service.
     */
    public void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId) 
    throws InvalidSessionFault,
    		PermissionDeniedFault, SystemFault, NoSuchObjectFault, 
    		ObjectAlreadyExistsFault, IllegalArgumentFault {

		// projectId is validated before the session token.
		validateString("projectId", projectId);
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// assertNormalProject runs outside the try block, so its faults propagate unchanged.
		assertNormalProject(projectId, loggedInUser);
		
		try {
			
			// The same id is resolved to the path used for both the check and the service call.
			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
			// Project ADMIN is the only permission needed for the whole batch.
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
			// Every entry is validated while the map is built, so one bad entry rejects the whole
			// batch before addUserRoles runs.
			Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
			
			// An empty input array gives an empty map and ends the call with no change.
			if (userRolesMap.keySet().isEmpty()) {
				return;
			}
			// The whole map is sent in one call with the resolved project path.
			getRbac().addUserRoles(userRolesMap, projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			
		} catch (RoleNotFoundException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RoleNotFoundException: ", e);
			}
			// A missing role in any entry becomes NoSuchObjectFault for the whole call.
			throw new NoSuchObjectFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			// An unknown user name is reported as an illegal argument.
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("ObjectAlreadyExistsException: ", e);
			}
			// An ObjectAlreadyExistsException from the batch becomes ObjectAlreadyExistsFault.
			throw new ObjectAlreadyExistsFault(e);
		}
    }
    
    /**
     * Converts the SOAP entries into a map keyed by user name with each value the entry's role-id
     * array. Each entry needs a user name and a non-empty role-id array whose items are validated.
     * A user name that appears twice keeps only the later entry's role ids, because put replaces
     * the earlier value.
     */
    private Map getUserRolesMap(UserRolesSoapDO[] userRolesSoapDOs) throws IllegalArgumentFault {
        
    	// A HashMap is used, so iteration order of users is not the order of the input array.
    	Map userRolesMap = new HashMap();
		UserRolesSoapDO userRolesSoapDO = null;
		
    	// Entries are processed in array order; the first invalid entry throws and stops the loop.
    	for (int i = 0; i < userRolesSoapDOs.length; i++) {
    		userRolesSoapDO = userRolesSoapDOs[i];
    		// The user name is validated under the label "userName".
    		validateString("userName",userRolesSoapDO.getUserName());
    		
    		// Example: an entry whose getRoleIds() is null or has length 0 raises
    		// IllegalArgumentFault with "roles".
    		if (userRolesSoapDO.getRoleIds() == null || userRolesSoapDO.getRoleIds().length <= 0) {
				throw new IllegalArgumentFault("roles");
			}
    		// Each role id is validated under the label "role".
    		validateStringArray("role",userRolesSoapDO.getRoleIds());
    		// The array from the SOAP object is stored as is.
    		userRolesMap.put(userRolesSoapDO.getUserName(), userRolesSoapDO.getRoleIds());
    	}
    	return userRolesMap;
    }

    /**
     * Removes a user from a role in the role's created-in project. Global roles are refused with
     * IllegalArgumentFault after the lookup; other roles are checked by project group ADMIN or by
     * REMOVE_USER through the role type.
     */
    public void removeUser(String sessionId, String roleId, String username) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,IllegalArgumentFault
    {
    	// Both ids are validated before the session token.
    	validateString("roleId", roleId);
    	validateString("username", username);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The lookup gives the type tested below and the project for removal.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            
            // The type comparison is exact, so only "Global" is refused here.
            if (role.getRoleType().equals("Global")) {
            	throw new IllegalArgumentFault("removeUser is not applicable for Global Roles.");
            }

            // Roles created under a project group are checked with the project group admin permission.
            if (role.getCreatedInProject().isProjectGroup()) {
            	checkGeneralPermission(role.getCreatedInProject(), ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
            	// REMOVE_USER is checked role-scoped for project roles and site-wide for others.
            	checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_EDIT.REMOVE_USER, loggedInUser);
            }
            
            // Removal is scoped to the role's created-in project, matching what addUser uses.
            getRbac().removeUser(username, role.key(), role.getCreatedInProject(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException from removal becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Revokes roles from several users in one normal project with a single service call. Project
     * test, ADMIN check, map building and the empty-map return work exactly as in
     * grantRolesToMembers; the service call is removeUserRoles.
     */
    public void revokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws InvalidSessionFault,PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault
    {
		// projectId is validated before the session token.
		validateString("projectId", projectId);
    	String loggedInUser = validateTokenAndExactUsername(sessionId);
		// Runs outside the try block, so its faults propagate unchanged.
		assertNormalProject(projectId, loggedInUser);
		
		try {
			// The resolved path is used for both the check and the service call.
			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
			// Project ADMIN covers the whole batch.
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
			// The same helper as for granting, so the same per-entry rules and duplicate-name
			// behavior apply.
			Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
			
			// An empty input array ends the call with no service call.
			if (userRolesMap.keySet().isEmpty()) {
				return;
			}
			// The whole map is removed in one call with the resolved path.
			getRbac().removeUserRoles(userRolesMap, projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		
		} catch (RoleNotFoundException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RoleNotFoundException: ", e);
			}
			// A missing role becomes NoSuchObjectFault.
			throw new NoSuchObjectFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			// A NoSuchObjectException from the batch becomes NoSuchObjectFault.
			throw new NoSuchObjectFault(e);
		}
    }

    /**
     * Adds a user to a role within a named project or project group, which may differ from the
     * role's created-in project. Order: strings, session, role lookup, target user status, role
     * type, then permission. Site roles are refused. A project group path needs group ADMIN; a
     * project role needs ADD_USER scoped to the role and its created-in project; any other type on
     * a project needs ADD_USER site-wide, ignoring license.
     */
    public void addUserToProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
        // All three strings are validated before the session token.
        validateString("roleId", roleId);
    	validateString("username", username);
    	validateString("projectOrProjectGroupId",projectOrProjectGroupId);
    	String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The role supplies its key, type and created-in project.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            
            // An inactive target user fails before the role type or permission is considered.
            checkUserActiveStatus(username, loggedInUser);
            // Comparing from the literal side means a null role type does not throw here.
            if ("Site".equals(role.getRoleType())) {
            	throw new IllegalArgumentFault("Site wide roles not supported.");
            }
            // ADD_USER is used for both the role-scoped and the site-wide branch.
            Operation operation = RoleType.CATEGORY_EDIT.ADD_USER;
            // The path the caller names is where membership is added.
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
            // For a project group path the group's ADMIN operation decides, whatever the role
            // type.
            if ( projectPath.isProjectGroup() ) {
                checkGeneralPermission(projectPath,
                        ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else if("Project".equals(role.getRoleType())) {
                // The role-scoped check uses the role's created-in project, not the target path.
                checkPermission(role.key(), operation , role.getCreatedInProject(),loggedInUser);
            } else {
                // Any other role type, such as "Global", needs ADD_USER site-wide; an empty result
                // from the license-ignoring query is treated as denial.
                if (getAccessControlService().hasPermissionsInSiteWideClusterIgnoringLicense(new Operation[]{
                        operation
                }, new UserSessionKey[] { createUserSessionKey(loggedInUser) }).isEmpty()) {
                    // The message names the denied operation.
                    throw new PermissionDeniedFault("Permission denied " + operation);
                }
            }
            
            // The target path is resolved again here from the same id used above.
            getRbac().addUser(username, role.key(), getProjectPath(projectOrProjectGroupId, loggedInUser),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown or non-active user is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from addUser becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Removes a user from a role within a named project or project group. Permission branches
     * match addUserToProjectRole with REMOVE_USER, but there is no active-status test and no
     * refusal of site roles, so a "Site" role on a project reaches the site-wide branch.
     */
    public void removeUserFromProjectRole(String sessionId, String roleId, String username,
            String projectOrProjectGroupId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault
    {
    	// All three strings are validated before the session token.
    	validateString("roleId", roleId);
    	validateString("username", username);
    	validateString("projectOrProjectGroupId",projectOrProjectGroupId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The role is read before the path is resolved, so an unknown role id fails first.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // REMOVE_USER is used for both the role-scoped and the site-wide branch.
            Operation operation = RoleType.CATEGORY_EDIT.REMOVE_USER;
            // The caller's path decides the project group branch and the removal scope.
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
            if ( projectPath.isProjectGroup() ) {
                // For a project group path the group's ADMIN operation decides.
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else if("Project".equals(role.getRoleType())) {
                // The role-scoped check uses the role's created-in project.
                checkPermission(role.key(), operation , role.getCreatedInProject(),loggedInUser);
            } else {
                // Other role types need REMOVE_USER site-wide; an empty result is treated as
                // denial.
                if (getAccessControlService().hasPermissionsInSiteWideClusterIgnoringLicense(new Operation[]{
                        operation
                }, new UserSessionKey[] { createUserSessionKey(loggedInUser) } ).isEmpty()) {
                    throw new PermissionDeniedFault("Permission denied " + operation);
                }
            }
            // Removal is scoped to the path the caller named, resolved again from the same id.
            getRbac().removeUser(username, role.key(), getProjectPath(projectOrProjectGroupId, loggedInUser),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException from removal becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Assigns a user group to a role in a project or project group. The path is resolved before
     * the try block, so its faults propagate unchanged. Permission mirrors the project-role user
     * methods but uses the role ADMIN operation for both the role-scoped and the site-wide branch.
     */
    public void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
        throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault
    {
    	// All three strings are validated before the session token.
    	validateString("groupId", groupId);
    	validateString("roleId", roleId);
    	validateString("projectId",projectOrProjectGroupId);
    	String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Resolved once and reused for the check and the assignment.
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
        try
        {
        	// Role ADMIN, not an edit operation, governs group assignment.
        	Operation operation = RoleType.CATEGORY_ADMIN.ADMIN;
        	// The role supplies its key, type and created-in project.
        	RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        	if ( projectPath.isProjectGroup() ) {
        		// For a project group path the group's ADMIN operation decides.
        		checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        	} else if("Project".equals(role.getRoleType())) {
        		// Project roles are checked against the role and its created-in project.
        		checkPermission(role.key(), operation , role.getCreatedInProject(),loggedInUser);
        	} else {
        		// Other role types need role ADMIN site-wide; an empty result is treated as
        		// denial.
        		if (getAccessControlService().hasPermissionsInSiteWideClusterIgnoringLicense(new Operation[]{ operation }, new UserSessionKey[] { createUserSessionKey(loggedInUser) } ).isEmpty()) {
        			throw new PermissionDeniedFault("Permission denied " + operation);
        		}
        	}
        	// The group is assigned within the caller's path, not the role's created-in project.
        	getRbac().addGroup(new GroupKey(groupId), role.key(), projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException from addGroup becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Removes a group from a role in a project or project group, mirroring addGroup's path
     * resolution and permission branches and calling removeGroup.
     */
    public void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault
    {
        // All three strings are validated before the session token.
        validateString("groupId", groupId);
    	validateString("roleId", roleId);
    	validateString("projectId",projectOrProjectGroupId);
    	String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Resolved once before the try block and reused.
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
        try
        {
        	// Role ADMIN governs group removal, as it does assignment.
        	Operation operation = RoleType.CATEGORY_ADMIN.ADMIN;
        	// The role supplies its key, type and created-in project.
        	RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        	if ( projectPath.isProjectGroup() ) {
        		// For a project group path the group's ADMIN operation decides.
        		checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        	} else if("Project".equals(role.getRoleType())) {
        		// Project roles are checked against the role and its created-in project.
        		checkPermission(role.key(), operation , role.getCreatedInProject(),loggedInUser);
        	} else {
        		// Other role types need role ADMIN site-wide; an empty result is treated as
        		// denial.
        		if (getAccessControlService().hasPermissionsInSiteWideClusterIgnoringLicense(new Operation[]{ operation }, new UserSessionKey[] { createUserSessionKey(loggedInUser) } ).isEmpty()) {
        			throw new PermissionDeniedFault("Permission denied " + operation);
        		}
        	}
        	// Removal is scoped to the caller's path, matching addGroup.
        	getRbac().removeGroup(new GroupKey(groupId), role.key(), projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException from removal becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists roles for a project, project group or the projects branch. Three permission branches:
     * group ADMIN for a project group, site-wide role LIST when the path equals
     * ProjectPath.PROJECTS_BRANCH, and project ADMIN otherwise.
     */
    public RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault , NoSuchObjectFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault
    {
    	// The id is validated under the label "projectId" even when it names a project group.
    	validateString("projectId",projectOrProjectGroupId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The resolved path picks the permission branch and is passed to the listing.
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
        if ( projectPath.isProjectGroup() ) {
            // Project group roles need the group's ADMIN operation to be listed.
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        } else if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)){
            // The projects branch is checked site-wide, not per project.
            checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST, loggedInUser);
        } else {
            // Any other path needs project ADMIN.
            checkPermission(projectPath , ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        }

        // The listing uses the resolved path, so a project group id lists that group's roles.
        RoleList roleList = getRbac().listRolesByProject(projectPath, false,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        // The list marshaler is obtained without a session key, unlike the single-role marshaler.
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists roles inherited by a project. The checks match getRoleList without the project group
     * branch, so a project group path goes to checkPermission with the project ADMIN operation.
     */
    public RoleSoapList getInheritedRoleList(String sessionId, String projectId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault , NoSuchObjectFault, IllegalArgumentFault
    {
    	// projectId is validated before the session token.
    	validateString("projectId",projectId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)) {
            // The projects branch needs site-wide role LIST.
            checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST, loggedInUser);
        } else {
            // Any other path, including a project group, needs project ADMIN.
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        }

        // Only the path and session are passed to the inherited-role listing.
        RoleList roleList = getRbac().listInheritedRolesByProject(projectPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
        // Converted with the same list marshaler as getRoleList.
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists users directly in a role, adds login info, converts, and post-processes the SOAP list
     * with setPartialOrFullUserData for the caller. Global roles are refused. For project-created
     * roles a caller with project INFO VIEW passes without the role check; otherwise VIEW is
     * checked by role type.
     */
    public UserSoapList getRoleMemberList(String sessionId, String roleId) throws IllegalArgumentFault,InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault
    {
    	// roleId is validated before the session token.
    	validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Assigned inside the try block and used after it.
        UserList userList = null;
        try
        {
            // The role supplies its key, type and created-in project.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            ProjectPath projectPath = role.getCreatedInProject();
            // Refusal of global roles comes before any permission check.
            if (role.getRoleType().equals("Global")) {
            	throw new IllegalArgumentFault("getRoleMemberList is not applicable for Global Roles");
            }
            if (projectPath.isProjectGroup()) {
                // Project group roles need the group's ADMIN operation.
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                // Project INFO VIEW in the created-in project is enough on its own; the role check
                // below runs only without it.
                if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                        ProjectType.CATEGORY_INFO.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {
                    // Falls back to VIEW checked role-scoped or site-wide by role type.
                    checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
                }
            }

            // Members come from the role key alone, with no project scope.
            userList = getRbac().getUsers(role.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Login info is added as a second service call before conversion.
            userList = getUserService().addUserLoginInfo(userList,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // The fault carries only the role id rather than the exception.
            throw new NoSuchObjectFault(roleId);
        }
        // Reaching this line means both service calls returned, so userList holds their result.
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        // Post-processing runs on the converted list with the caller's name.
        setPartialOrFullUserData(soapList, loggedInUser);
        return soapList;
    }

    /**
     * Lists a role's users within a given project or project group. Permission cascades: role VIEW
     * on the path passes at once; otherwise a project group needs group ADMIN; a project passes
     * with INFO VIEW; failing that the role is loaded and VIEW checked by role type. The role is
     * read only in that last branch.
     */
    public UserSoapList getProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
    	// Only roleId is validated before the session token.
    	validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Assigned in the try block and converted after it.
        UserList userList = null;
        try
        {
            // The path decides both the permission checks and the scope of the member lookup.
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
            //First check if user has permissions to view role users
            if (!getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                    RoleType.CATEGORY_VIEW.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {

                // Reached only without role VIEW on the path; a project group then needs group
                // ADMIN.
                if (projectPath.isProjectGroup()) {
                    checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
                }

                else {
                    // Project INFO VIEW on the path skips the role-based check.
                    if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                            ProjectType.CATEGORY_INFO.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {

                        // The role is loaded only here, where its type is needed for the last
                        // check.
                        RoleDO role = getRbac().getRole(new RoleKey(roleId),
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) });

                        // VIEW checked role-scoped for project roles, site-wide for others.
                        checkPermissionBasedOnSideWideOrProjectRole(role, RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
                    }
                }
            }

            // Members are scoped to the path; the two null arguments are passed through unchanged.
            userList = getRbac().getUsers(new RoleKey(roleId), projectPath, null, null, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Login info is added before conversion, as in getRoleMemberList.
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }

        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // The fault carries only the role id.
            throw new NoSuchObjectFault(roleId);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A SearchQuerySyntaxException is reported as SystemFault.
            throw new SystemFault(e);
        }
        catch (PermissionDeniedFault e1)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedFault: ", e1);
            }
            // Any PermissionDeniedFault from the checks in the try block is replaced by one with
            // the fixed message "Permission Denied", so the client cannot tell which check failed.
            throw new PermissionDeniedFault("Permission Denied");
        }
        // Conversion and post-processing match getRoleMemberList.
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        setPartialOrFullUserData(soapList, loggedInUser);
        return soapList;
    }

    /**
     * Lists the roles a user holds in a project or project group. A caller asking about a
     * different user needs group ADMIN for a project group, or INFO VIEW on a project, or project
     * ADMIN when INFO VIEW is missing.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String username)
            throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
    	// username is validated; projectOrProjectGroupId is passed to getProjectPath as is.
    	validateString("username", username);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The path picks the permission category and scopes the listing.
        ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
        //Users asking for their own roles only need view permission.
        if(loggedInUser.equals(username)){
            // Project groups use the group's VIEW operation, projects the project VIEW operation.
            if(projectPath.isProjectGroup())
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_VIEW.VIEW, loggedInUser);
            else
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            
        } else {
            // Asking about another user in a project group needs the group's ADMIN operation.
            if (projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                // INFO VIEW in the project is enough; the admin check runs only without it.
                if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                        ProjectType.CATEGORY_INFO.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {
                    // Fallback for callers without INFO VIEW.
                    checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
                }
            }
        }

        // The listing is by the requested user name within the resolved path.
        RoleList roleList = getRbac().listRolesByUser(username, projectPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        // Converted with the shared role list marshaler.
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists a user's roles at the root project path, requiring site-wide role VIEW.
     * hasSiteWidePermission returns a boolean here, so the denial message is set locally.
     */
    public RoleSoapList getUserSiteWideRoleList(String sessionId, String username) throws IllegalArgumentFault,
    	InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault{

    	// username is validated before the session token.
    	validateString("username", username);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The root path is the scope passed to listRolesByUser.
        ProjectPath projectPath = ProjectPath.ROOT_PROJECT_PATH;

        // Denial comes before any listing call.
        if (!hasSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW, loggedInUser)) {
            throw new PermissionDeniedFault("User does not have Role view permission to get site wide role list ");
        }
            // Same service method as getUserRoleList, with the root path as scope.
            RoleList roleList = getRbac().listRolesByUser(username,
                    projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists every role of type "Site" after a site-wide role LIST check.
     */
    public RoleSoapList getSiteWideRoleList(String sessionId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault
    {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The only permission needed is site-wide role LIST.
        checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST, loggedInUser);
        // The type string selects site-wide roles.
        RoleList roleList = getRbac().listRolesByType("Site", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists every role of type "Global" after a site-wide role LIST check.
     */
    public RoleSoapList getGlobalRoleList(String sessionId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault
	{
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Same permission as getSiteWideRoleList.
        checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST, loggedInUser);
        // The type string selects global roles.
        RoleList roleList = getRbac().listRolesByType("Global", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
	}

    /**
     * Lists global roles for assignment in a project or project group. The path only governs the
     * admin check; the list itself is the same for every path.
     */
    public RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId)
    throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

	    // No argument is validated before the session token here.
	    String loggedInUser = validateTokenAndExactUsername(sessionId);
		// Resolved only to choose and run the permission check.
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);

		if ( projectPath.isProjectGroup() ) {
			// Project group admins may list global roles for their group.
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		} else {
			// Project admins may list global roles for their project.
			checkPermission(projectPath , ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		}

	    // Listed by type alone, with no path scope.
	    RoleList roleList = getRbac().listRolesByType("Global", new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	    return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
	}

    /**
     * Lists the roles a group holds in a project or project group. For a plain project the caller
     * is denied only when both INFO VIEW and ADMIN are missing.
     */
    public RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectIdOrProjectGroupId)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault ,NoSuchObjectFault, IllegalArgumentFault
    {
    	// Both ids are validated before the session token.
    	validateString("groupId",groupId);
		validateString("projectIdOrProjectGroupId",projectIdOrProjectGroupId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The path picks the check and scopes the listing.
        ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId, loggedInUser);

        if (projectPath.isProjectGroup()) {
            // Project groups need the group's ADMIN operation.
            checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        } else {
            // Either project INFO VIEW or project ADMIN is enough; both false means denial.
            if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                    ProjectType.CATEGORY_INFO.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) }) &&
                    !this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                            ProjectType.CATEGORY_ADMIN.ADMIN, new UserSessionKey[] { createUserSessionKey(loggedInUser) }) ) {
            	throw new PermissionDeniedFault("User does not have permissions to perform the operation");
            }
        }

        // Roles are listed for the group key within the resolved path.
        RoleList roleList = getRbac().listRolesByGroup(new GroupKey(groupId), projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(roleList);
    }

    /**
     * Lists the groups assigned to a role, with duplicates by full name collapsed. Permission
     * matches getGroupRoleList but uses the role's created-in project. The role is read only for
     * the check; getGroups uses a new key built from roleId.
     */
    public UserGroupSoapList getRoleGroupList(String sessionId, String roleId) throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault
    {
    	// roleId is validated before the session token.
    	validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The lookup doubles as an existence check and supplies the created-in project.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            ProjectPath projectPath = role.getCreatedInProject();
            //	This API should be accessible by either project role user with VIEW permission or by
            //	a project role user with ADMIN permission or by a project/PG user with ADMIN permission
            if (projectPath.isProjectGroup()) {
                // Project group roles need the group's ADMIN operation.
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                // For project roles either INFO VIEW or ADMIN in the created-in project is enough.
                if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                        ProjectType.CATEGORY_INFO.VIEW, new UserSessionKey[] { createUserSessionKey(loggedInUser) }) &&
                        !this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath,
                                ProjectType.CATEGORY_ADMIN.ADMIN, new UserSessionKey[] { createUserSessionKey(loggedInUser) }) ) {
                	throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                }
            }
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // The fault carries only the role id.
            throw new NoSuchObjectFault(roleId);
        }

        // The listing runs after the try block, so any exception it throws is not mapped here.
        GroupList groupList = getRbac().getGroups(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        //	Drop groups that are listed more than once.
        if (!groupList.isEmpty() && groupList.size() > 1) {

	        // Each row is keyed by getFullName and the first row with a name is kept. Example:
	        // rows A, B, A leave the map holding the first A and B, and duplicate becomes true.
	        Iterator it = groupList.iterator();
	        Map checkGroupMap = new HashMap();
	        GroupRow dataRow = null;
	        boolean duplicate = false;
	        while (it.hasNext()) {
	        	dataRow = (GroupRow)it.next();
	        	if (!checkGroupMap.containsKey(dataRow.getFullName())) {
	        		checkGroupMap.put(dataRow.getFullName(), dataRow);
	        	} else {
	        		duplicate = true;
	        	}
	        }
	        // The list is rebuilt only when a duplicate was seen; otherwise the service's list is
	        // returned with its order.
	        if (duplicate) {
	        	// A rebuilt list is filled from a HashMap, so its order need not match the service
	        	// list.
	        	groupList = new GroupList();
	        	Map.Entry entry;
			    // The update clause runs after the body, so each entry is assigned by next() and
			    // then added; every kept row is added once.
			    for (Iterator i = checkGroupMap.entrySet().iterator(); i.hasNext(); groupList.add((GroupRow) entry.getValue()))
			        entry = (Map.Entry) i.next();
	        }
        }
        // Converted with the user group list marshaler.
        return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
    }
    
    /**
     * Lists role and group pairings in a plain project. Project group ids are reported as
     * NoSuchObjectFault. The caller needs project INFO VIEW or project ADMIN.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId) 
    throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    	
    	// projectId is validated before the session token.
    	validateString("projectId", projectId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
    	
        // Resolved first so project groups can be refused.
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        if (projectPath.isProjectGroup()) {
        	// The group id is reported as not found rather than denied.
        	throw new NoSuchObjectFault(projectId);            	
        }
        //	This API should be accessible by either project role user with VIEW permission or by 
        //	a project role user with ADMIN permission or by a project/PG user with ADMIN permission
        if (!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_INFO.VIEW, 
            	new UserSessionKey[] { createUserSessionKey(loggedInUser) }) &&
          		!this.getAccessControlService().hasGeneralPermissionIgnoringLicense(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, 
               			new UserSessionKey[] { createUserSessionKey(loggedInUser) }) ) {
        	// Reached only when both INFO VIEW and ADMIN are missing.
        	throw new PermissionDeniedFault("User does not have permissions to perform the operation");
        }
        // Listing is by the resolved project path.
        RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(projectPath, 
        	new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        
        // Converted with the role group list marshaler.
        return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance().rmiToSoap(roleGroupList);    	
    }
    
    /**
     * Lists users returned by getRoleGroupUsers for the role, adds login info, and post-processes
     * them like the other member lists. The path only governs the admin check; the service call
     * takes only the role key.
     */
    public UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, String roleId) 
    throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    	
        // Only roleId is validated before the session token.
        validateString("roleId", roleId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);

		// Resolved solely to pick and run the permission check.
		ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId, loggedInUser);
		
		if (projectPath.isProjectGroup()) {
			// Project groups need the group's ADMIN operation.
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		} 
		else {
			// Projects need project ADMIN.
			checkPermission(projectPath , ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		}
 
		// The listing has no path scope; it takes only the role key.
		UserList userList = getRbac().getRoleGroupUsers(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		// Login info is added before conversion.
		userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
		// Post-processed with the caller's name, as in the other member lists.
		setPartialOrFullUserData(soapList, loggedInUser);
		return soapList;    	
    }


    /**
     * Reads the role's path entries for a repository. The role is fetched, then project ADMIN on
     * its created-in project is required. A NoSuchObjectException from the listing becomes
     * NoSuchObjectFault; any other exception, runtime ones included, becomes SystemFault.
     */
    public SoapNamedValues listRolePaths(String sessionId, String roleId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,IllegalArgumentFault
    {
    	// Both ids are validated before the session token.
    	validateString("roleId", roleId);
    	validateString("repositoryId", repositoryId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        RoleDO roleDO;
        try
        {
            // The lookup supplies the created-in project for the check and the key for the
            // listing.
            roleDO = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        // The same project ADMIN check is used whatever kind of path the role was created in.
        checkPermission(roleDO.getCreatedInProject(), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        try
        {
            // The repository key is built from the validated repositoryId string.
            RolePathList rolePathList = getRbac().listRolePaths(roleDO.key(), new RepositoryKey(repositoryId), false,
                    false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // The path list is converted to SoapNamedValues.
            return (SoapNamedValues) RolePathSoapListMarshaler.getInstance().rmiToSoap(rolePathList);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Caught before the general handler, so a missing object keeps its own fault.
            throw new NoSuchObjectFault(e);
        }
        catch (Exception e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            // Every other exception from listing or conversion becomes SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Writes the role's path entries for a repository. Role lookup and the project ADMIN check
     * match listRolePaths; any exception from conversion or the service call becomes SystemFault,
     * so malformed rolePaths input is reported as SystemFault.
     */
    public void setRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,IllegalArgumentFault
    {
		// Both ids are validated before the session token.
		validateString("roleId", roleId);
    	validateString("repositoryId", repositoryId);
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        RoleDO roleDO;
        try
        {
            // The lookup supplies the created-in project and key.
            roleDO = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        // Project ADMIN on the created-in project is required before any write.
        checkPermission(roleDO.getCreatedInProject(), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        try
        {
            // The SOAP named values are converted before the write, inside the same catch-all.
            RolePathList rolePathList = (RolePathList) RolePathSoapListMarshaler.getInstance().soapToRmi(rolePaths);
            // The converted list is sent with the role key and repository key.
            getRbac().setRolePaths(roleDO.key(), new RepositoryKey(repositoryId), rolePathList,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (Exception e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            // Every failure here, including NoSuchObjectException, becomes SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Lists projects where a named user may perform an operation; only super users may call it.
     * The session and super-user check come before argument validation, so a non-super user gets
     * PermissionDeniedFault even for blank arguments. For pluggable link operations the second
     * dot-separated token of the operation string is passed as the object id.
     */
    public ProjectSoapList getProjectsForAction(String sessionId, String operationString, String userName) throws InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault
    {
        // The caller is resolved before anything else.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Super-user status is the only permission test here.
        if(!isSuperUser(loggedInUser))
        	throw new PermissionDeniedFault("Only super user can access getProjectsForAction");
    	// Arguments are validated only after the super-user check.
    	validateString("operationString", operationString);
    	validateString("userName", userName);
        try
        {
            // Only operationString selects the operation; the two other arguments are null.
            Operation operation = getOperation(operationString, null, null);
            String objectId = null;
            // Only pluggable link operations get an object id; others pass null.
            if(operation.getObjectType() instanceof PluggableLinkType){
            	// split takes a regular expression, so the dot is escaped. Example: "a.b.c" gives
            	// tokens a, b, c and objectId "b".
            	String[] tokens = operationString.split("\\.");
            	objectId = tokens[1];
            }
            // The query is for the named user, run with the caller's session key.
            ProjectList projectList = getCoreService().getProjectsForOperation(userName,
                        operation, objectId,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);

        }
        catch (InvalidUsernameException ie)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", ie);
            }
            // An unknown user name is reported as not found.
            throw new NoSuchObjectFault(ie);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Service system errors become SystemFault.
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // An IllegalArgumentException from resolving the operation or querying becomes
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Lets the caller request a role for themselves in a project. Only project ids are accepted,
     * and the caller must already be a project member. Most service exceptions, including a role
     * that exists already or a duplicate request, are reported as IllegalArgumentFault.
     */
    public void requestRole(String sessionId, String roleId, String projectId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // Ids that isProjectId rejects, such as project group ids, are refused before any
            // membership lookup.
            if (!isProjectId(projectId))
            {
                throw new IllegalArgumentFault("Only Project roles are requestable");
            }
            // Membership is checked for the caller, not for another user.
            if (!getCoreService().isProjectMember(new ProjectKey(projectId), loggedInUser,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) } ))
            {
                throw new IllegalArgumentFault("Only project members can request for the role");
            }
            // The request is recorded for the caller within the resolved project path.
            getRbac().requestRole(new RoleKey(roleId), getProjectPath(projectId, loggedInUser),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // An RBAC permission denial becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
        catch (RoleNotRequestableException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotRequestableException: ", e);
            }
            // A role that cannot be requested is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (CannotRequestRoleException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotRequestRoleException: ", e);
            }
            // A refused request is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException is reported as an illegal argument here, not as
            // ObjectAlreadyExistsFault.
            throw new IllegalArgumentFault(e);
        }
        catch (DuplicateRoleRequestException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DuplicateRoleRequestException: ", e);
            }
            // A duplicate request is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Sets whether requests for a role in a project are granted automatically. Site roles need
     * site-wide role EDIT. Otherwise a project group id is refused; a role created in projectId
     * needs role-scoped EDIT there; a role inherited into projectId needs general EDIT on its
     * path. Example: a role created in p1 with projectId p2 is not direct and goes to
     * checkGeneralPermission on p2.
     */
    public void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault,IllegalArgumentFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // The role supplies its type and created-in project for the branch choice.
            RoleDO role = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Site roles are checked site-wide regardless of projectId.
            if ("Site".equals(role.getRoleType()))
                checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT, loggedInUser);
            else
            {
                // Auto grant on a project group is refused before any permission check.
                if(isProjectGroup(projectId, loggedInUser))
                    throw new IllegalArgumentFault("Project group roles cannot be marked auto grant.");
                else
                {
                    // Compares the role's created-in project guid with the raw projectId string.
                    boolean directRole = role.getCreatedInProjectId().getGuid().equals(projectId);
                    // A direct role is checked against the role itself; an inherited one against
                    // the project only.
                    if(directRole)
                        checkPermission(role.key(), RoleType.CATEGORY_EDIT.EDIT, getProjectPath(projectId, loggedInUser), loggedInUser);
                    else
                        checkGeneralPermission(getProjectPath(projectId, loggedInUser), RoleType.CATEGORY_EDIT.EDIT, loggedInUser);
                }
            }

            // The raw roleId string and a key built from projectId are passed, so auto grant is
            // stored per role and project.
            getRbac().makeRoleAutoGranted(roleId, new ProjectKey(projectId), autoGrant,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (RoleNotRequestableException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotRequestableException: ", e);
            }
            // A role that cannot be requested is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Reports whether requests for a role in a project are granted automatically. Permission
     * branches match setAutomaticallyGrantOnRequest with VIEW instead of EDIT, except that a
     * project group id returns false without a permission check or a service call.
     */
    public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault,IllegalArgumentFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // Starts false; it is overwritten only by the service answer below.
            boolean isRoleAutoGranted = false;
            // The role is read even when the answer will be the fixed false for a project group.
            RoleDO role  = getRbac().getRole(new RoleKey(roleId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Site roles need site-wide role VIEW.
            if ("Site".equals(role.getRoleType()))
                checkSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
            else
            {
                // Project groups return false here, before any check.
                if(isProjectGroup(projectId, loggedInUser))
                {
                    // project group roles are never auto granted
                    isRoleAutoGranted = false;
                    return isRoleAutoGranted;
                }
                else
                {
                    // Same created-in guid comparison as in the setter.
                    boolean directRole = role.getCreatedInProjectId().getGuid().equals(projectId);
                    // Direct roles are checked role-scoped; inherited roles against the project
                    // only.
                    if(directRole)
                        checkPermission(role.key(), RoleType.CATEGORY_VIEW.VIEW, getProjectPath(projectId, loggedInUser), loggedInUser);
                    else
                        checkGeneralPermission(getProjectPath(projectId, loggedInUser), RoleType.CATEGORY_VIEW.VIEW, loggedInUser);
                }
            }

            // The service is asked with the raw role id and a key built from projectId, matching
            // how the setter stores it.
            isRoleAutoGranted = getRbac().isRoleAutoGranted(roleId, new ProjectKey(projectId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return isRoleAutoGranted;
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists role requests awaiting approval in a project after a project ADMIN check. A
     * RoleNotFoundException is reported here as IllegalArgumentFault, unlike most methods in this
     * class.
     */
    public RoleRequestSoapList getPendingRequestedRoles(String sessionId, String projectId)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // Runs inside the try block; its PermissionDeniedFault is not among the exceptions
            // caught below, so it propagates unchanged.
            checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // The service receives the raw project id string.
            RoleRequestList roleRequestList = getRbac().listRoleRequestsAwaitingApprovalByUser(projectId,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
            // Converted with the role request list marshaler.
            return (RoleRequestSoapList) RoleRequestSoapListMarshaler.getInstance().rmiToSoap(roleRequestList);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // An RBAC permission denial becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown user name is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Approves a role request after a project ADMIN check. projectId is used only for the check;
     * the service call receives just the request key.
     */
    public void approveRoleRequest(String sessionId, String requestId, String projectId)
            throws InvalidSessionFault, IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try
        {
            // Permission is checked on the project named by the caller.
            checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // The request is addressed by its own key built from requestId.
            getRbac().approveRoleRequest(new RequestKey(requestId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
        }
        catch (InvalidRequestStateException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRequestStateException: ", e);
            }
            // A request in a state that cannot be approved is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An ObjectAlreadyExistsException is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown user name is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (RoleNotRequestableException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotRequestableException: ", e);
            }
            // A role that cannot be requested is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Rejects a role request after a project ADMIN check; as with approval, projectId is used only
     * for the check and the service call takes only the request key.
     */
    public void rejectRoleRequest(String sessionId, String requestId, String projectId)
            throws InvalidSessionFault, IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        // No argument is validated before the session token here.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try
        {
            // Permission is checked on the project named by the caller.
            checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // The request is addressed by its own key.
            getRbac().rejectRoleRequest(new RequestKey(requestId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) } );
        }
        catch (InvalidRequestStateException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRequestStateException: ", e);
            }
            // A request in a state that cannot be rejected is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (RoleNotFoundException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RoleNotFoundException: ", e);
            }
            // A missing role is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown user name is reported as an illegal argument.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A NoSuchObjectException becomes NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }
    
	/**
	 * Lists role and group pairings in a project group; ids that do not resolve to a project group
	 * are reported as NoSuchObjectFault. The check is group ADMIN through checkPermission, and the
	 * listing uses the same service method as listGroupRolesByProject.
	 */
	public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId) 
	throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
	    	
		// projectGroupId is validated before the session token.
		validateString("projectGroupId", projectGroupId);
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		// Resolved first so plain projects can be refused.
		ProjectPath projectGroupPath = getProjectPath( projectGroupId, loggedInUser );
		if (! projectGroupPath.isProjectGroup() ) {
			// A plain project id is reported as not found.
			throw new NoSuchObjectFault(projectGroupId);            	
		}

		// The group ADMIN operation is checked with checkPermission rather than
		// checkGeneralPermission.
		checkPermission( projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser );		
				
		// Same service method as for projects, given the group path.
		RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(projectGroupPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	        
		// Converted with the role group list marshaler.
		return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance().rmiToSoap(roleGroupList);    	
	}
    
	/**
	 * Returns an array of project IDs for which the integrated application is enabled and the current user
	 * has the permission specified.
	 * @param sessionId session id
	 * @param perm permission for which the project list should be searched
	 * @param integratedAppName integrated application name
	 * @return String[] project IDs
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 * @throws NoSuchObjectFault
	 * @throws IllegalArgumentFault
	 */
	public String[] getProjectsByIntegratedAppPermission(String sessionId,
			String perm, String integratedAppName) throws InvalidSessionFault,
			SystemFault, NoSuchObjectFault, IllegalArgumentFault {

		// The caller's name is resolved first; the perm string is split at its first dot, the part
		// before naming the object type and the operation name being the app id followed by the
		// rest including the dot. Example: app id "P" and perm "x.y" give type "x" and operation
		// "P.y".
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// This key is reused for the first two service calls; later calls build new ones.
		UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
		// Collects project id guids in the order the service returns projects.
		List resultsProjectList = new ArrayList();
		String integratedAppId = null;
		UserDO userDO = null;
		try {
			// An unknown application name surfaces as NoSuchObjectException, mapped to
			// NoSuchObjectFault below.
			integratedAppId = ServiceUtil.getPluggableService()
					.getPlugIdByPlugName(integratedAppName,
							new UserSessionKey[] { sessionKey });
			// The user name for the query comes from the authentication service's current user.
			userDO = getAuthenticationService().getCurrentUserData(false,
					new UserSessionKey[] { sessionKey });

			// Construct the operation
			int indexOfDot = perm.indexOf(".");
			// indexOfDot is -1 with no dot and 0 when the string starts with a dot; both are
			// refused with an IllegalArgumentException, which the catch blocks below do not
			// convert.
			if (indexOfDot <= 0) {
				throw new IllegalArgumentException("Invalid permission: "
						+ perm);
			}
			// The text before the first dot names the object type.
			String objectTypeStr = perm.substring(0, indexOfDot);
			// An unknown type name raises NoSuchObjectTypeException, mapped to
			// IllegalArgumentFault.
			ObjectType objectType = ObjectType.findObjectType(objectTypeStr);
			// The operation is looked up under the app id joined to the remainder of perm; an
			// unknown name raises NoSuchOperationException, mapped to IllegalArgumentFault.
			Operation operation = objectType
					.findOperationByName(integratedAppId
							+ perm.substring(indexOfDot));

			// The app id is passed as the object id for the project query.
			ProjectList projectList = getCoreService()
					.getProjectsForOperation(userDO.getUsername(), operation,
							integratedAppId,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// Only each project's id guid is kept.
			Iterator row = projectList.iterator();
			while (row.hasNext()) {
				resultsProjectList.add(((ProjectRow) row.next()).getId()
						.getGuid());
			}
		} catch (NoSuchObjectException noe) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", noe);
			}
			// A missing application or other object becomes NoSuchObjectFault.
			throw new NoSuchObjectFault(noe);
		} catch (NoSuchObjectTypeException nsote) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectTypeException: ", nsote);
			}
			// An unknown object type is reported as an illegal argument.
			throw new IllegalArgumentFault(nsote);
		} catch (NoSuchOperationException nsoe) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchOperationException: ", nsoe);
			}
			// An unknown operation is reported as an illegal argument.
			throw new IllegalArgumentFault(nsoe);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			// An unknown user name is reported as not found.
			throw new NoSuchObjectFault(e);
		}
		// Convert the list into an array and return
		return resultsProjectList == null || resultsProjectList.isEmpty() ? new String[] {}
				: (String[]) resultsProjectList
						.toArray(new String[resultsProjectList.size()]);
	}

	/**
	 * Returns the integrated application permissions available for a project and link.
	 * @param sessionId session id
	 * @param projectId ID of the project
	 * @param linkId ID of the integrated application link
	 * @return String[] list of permission names
	 * @throws InvalidSessionFault
	 * @throws NoSuchObjectFault
	 */
	public String[] getIntegratedAppPermissionsForProject(String sessionId,
			String projectId, String linkId) throws InvalidSessionFault,
			NoSuchObjectFault {
		
		// Resolves the integrated app from the link id, gathers its project and admin permission
		// names, and keeps each name the caller holds on a folder path made of the project path
		// and the link id. With a null projectId or plug id the loop is skipped and an empty array
		// is returned.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// One key is reused for the lookup calls; the permission checks build new ones.
		UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
		// Stays null only if the lookup returns null; a thrown NoSuchObjectException leaves the
		// method.
		String plugId = null;
		try {
			// The link id identifies the app; a missing link raises NoSuchObjectException.
			plugId = ServiceUtil.getPluggableService()
					.findIntegratedAppIdByLinkId(linkId,
							new UserSessionKey[] { sessionKey });
		} catch (NoSuchObjectException e1) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", null);
			}
			// This error log is written whether or not debug is enabled, with the link id in the
			// message.
			smLogger.error("Integrated app. does not exist: "+linkId,e1);
			// A missing app becomes NoSuchObjectFault.
			throw new NoSuchObjectFault(e1);
		}

		// Permission names are added in the order the maps yield them.
		ArrayList allowedPermissionList = new ArrayList();
		// Both a project and a plug id are needed; otherwise the result is an empty array.
		if (projectId != null && plugId != null) {
			// The project path scopes every permission check below.
			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
			// The folder path combines the project path with the link id, so checks apply to this
			// link.
			FolderPath folderPath = new FolderPath(projectPath, linkId);
			// Used only to look up operations by name.
			PluggableLinkType pluggableLinkType = new PluggableLinkType();

			// Get the permission(s) for the integrated app

			HashMap plugMap = new HashMap();
			// The plug id is used as both key and value of the query map.
			plugMap.put(plugId, plugId);
			// Project-level permissions for the plug id.
			Map projPermMap = ServiceUtil.getPluggableService()
					.getPluggablePermission(plugMap,
							new UserSessionKey[] { sessionKey });

			// Admin permissions for the plug id, merged below when present.
			Map adminPermMap = ServiceUtil.getPluggableService()
					.getAdminPluggablePermission(plugMap,
							new UserSessionKey[] { sessionKey });

			// The list for this plug id from the project permission map is the one the loop walks.
			ArrayList permList = (ArrayList) projPermMap.get(plugId);

			// Admin names are appended only when the admin map is non-null and non-empty; a name
			// listed in both maps is checked twice and can appear twice in the result.
			if (adminPermMap != null && !adminPermMap.isEmpty()) {
				permList.addAll((ArrayList) adminPermMap.get(plugId));
			}

			// For each permission name check if the current user has this
			// permission
			for (Iterator i = permList.iterator(); i.hasNext();) {
				// Each element is a TreeMap whose values are permission names; its keys are not
				// used.
				TreeMap permMap = (TreeMap) i.next();

				for (Iterator it = permMap.values().iterator(); it.hasNext();) {

					// Each value is treated as one permission name.
					String permName = (String) it.next();

					// The operation name is the plug id, then the permission name twice, joined by
					// dots. Example: plug id "P" and name "read" give "P.read.read".
					Operation operation = pluggableLinkType
							.findOperationByName(plugId + "." + permName + "."
									+ permName);

					// Ask the Access Control Service whether the current user
					// has this permission
					boolean hasPermission = getAccessControlService()
							.hasGeneralPermission(
									projectPath,
									operation,
									folderPath,
									new UserSessionKey[] { createUserSessionKey(loggedInUser) });

					// Only names the caller holds on the link's folder path are returned.
					if (hasPermission) {
						allowedPermissionList.add(permName);
					}
				}
			}
		}
		// An empty list gives an empty array.
		return (String[]) allowedPermissionList
				.toArray(new String[allowedPermissionList.size()]);	
	}
}
