/*
 * SOAP endpoint methods for project groups, permission queries, session exchange, broadcast
 * messages and linked applications. Most public methods share one pattern: validate the SOAP
 * session id with checkAndSaveSessionId, check a permission, call a backend service with
 * getSessionKey(), marshal the returned RMI data object into its SOAP type, and translate backend
 * exceptions into SOAP faults. The token methods trade a one-time token for a SOAP session id, a
 * web session id or both, and control when the token is removed. Linked-application creation
 * funnels through createLinkedApp, where a null project id selects the site-level path.
 */
package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.UserSessionKey;

public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Shared by every method here; the catch blocks write the stack trace at error level only when
     * debug logging is on, and add a separate error line only for unexpected failures.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    /**
     * Operation passed to verifyLinkedAppPermission; in this class only create and view are used.
     */
    protected enum LinkedAppOperation {
        create, delete, edit, view
    };

    /**
     * Requires a valid session, a normal project and VIEW on that project's path before the
     * project groups are read. The result is marshalled to a ProjectGroupSoapList, and an unknown
     * project id becomes a NoSuchObjectFault.
     */
    public ProjectGroupSoapList getProjectGroupsForProject1(
            String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Runs before the permission lookup, so a project of the wrong kind fails here without
            // a permission check.
            assertNormalProject(projectId);
            checkPermission(getProjectPath(projectId),
                    ProjectType.CATEGORY_VIEW.VIEW);

            // get the project group list
            DetailedProjectList projectGroupList = getCoreService()
                    .getProjectGroupsForProject(projectId, true,
                            new UserSessionKey[] {getSessionKey()});

            // marshal it to a soap do
            ProjectGroupSoapListMarshaler marshaler = ProjectGroupSoapListMarshaler
                    .getInstance();
            return (ProjectGroupSoapList)marshaler.rmiToSoap(projectGroupList);

        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            // Unexpected runtime exception
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Rethrown unchanged after logging, so callers see the original runtime exception
            // rather than a SOAP fault.
            throw e;
        }
    }

    /**
     * Deletes a project group after checking the general DELETE permission on its path; the force
     * flag is passed straight to the core service.
     */
    public void deleteProjectGroup(String sessionId, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, ChildProjectsFoundFault {
        try {
            checkAndSaveSessionId(sessionId);
            // throws PermissionDeniedFault
            checkGeneralPermission(getProjectPath(projectGroupId),
                    ProjectGroupType.CATEGORY_DELETE.DELETE);
            // call app service
            getCoreService().deleteProjectGroup(
                    new ProjectKey(projectGroupId),
                    forceDeleteEvenIfMemberProjectFound, getSessionKey());

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            // A parent role still used in child projects has no dedicated fault, so it is reported
            // as a generic SystemFault.
            throw new SystemFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            // Child projects blocking the delete get their own fault type, which keeps this case
            // distinct from the SystemFault above.
            throw new ChildProjectsFoundFault(e);
        }
    }

    /**
     * Lists users who hold an operation on an object, with flag choosing which superusers and
     * group members are included. The session and VIEW checks run outside the try, so their faults
     * reach the caller directly.
     */
    public UserSoapList listUsersWithPermissionOnObject(String sessionId, String operationString, String objectId, int flag)
    throws InvalidSessionFault,
    NoSuchObjectFault, IllegalArgumentFault, SystemFault,
    PermissionDeniedFault {

        checkAndSaveSessionId(sessionId);
        // The object id is turned into an object path and then a project path, so VIEW is checked
        // on the project that contains the object.
        checkPermission(getProjectPath(getObjectPath(objectId)), ProjectType.CATEGORY_VIEW.VIEW);
        try {

            Operation operation = getOperation(operationString, objectId, getSessionKey());

            ObjectKey objectKey = getObjectKey(objectId);

            // The operation must act on the same object type as the object. This fault is not
            // caught below, so it reaches the caller as is.
            if (!objectKey.getObjectType().equals(
                    operation.getObjectType()))
                throw new IllegalArgumentFault(
                        "Operation object type does not match type of objectId");

            boolean includeMemberSuperusers = false;
            boolean includeAllSuperusers = false;
            boolean includeAssignedGroupmembers = false;
            boolean includeAllGroupmembers = false;
            // Always true and never changed by the switch.
            boolean includeAllGroupusers = true;
            // Flag mapping, traced through the cases: 0 gives all group members only; 1 adds all
            // superusers; 2 adds member superusers instead; 3 gives assigned group members only.
            // Any other value falls to default and leaves every include flag false except
            // includeAllGroupusers.
            switch (flag) {
            case 0:
                includeMemberSuperusers = false;
                includeAllSuperusers = false;
                includeAssignedGroupmembers = false;
                includeAllGroupmembers = true;
                break;
            case 1:
                includeMemberSuperusers = false;
                includeAllSuperusers = true;
                includeAssignedGroupmembers = false;
                includeAllGroupmembers = true;
                break;
            case 2:
                includeMemberSuperusers = true;
                includeAllSuperusers = false;
                includeAssignedGroupmembers = false;
                includeAllGroupmembers = true;
                break;
            case 3:
                // assigned group members only, Tracker and TaskMgr objects only
                if (operation.getObjectType().getApplicationName().equals(
                        TrackerApplication.getName()) || operation.getObjectType().getApplicationName().equals(
                                TaskMgrApplication.getName())) {
                    includeMemberSuperusers = false;
                    includeAllSuperusers = false;
                    includeAssignedGroupmembers = true;
                    includeAllGroupmembers = false;
                } else {
                    throw new IllegalArgumentFault(
                            "WITH_ASSIGNED_GROUP_MEMBERS is for Tracker and TaskMgr only.");
                }
                break;
            default:
                break;
            }

            // Receives the five include flags worked out above along with the operation and object
            // key.
            UserList userList = getAccessControlService().listUsersWithPermissionOnObject(
                    getObjectKey(objectId), operation, includeMemberSuperusers,
                    includeAllSuperusers, includeAllGroupusers, includeAssignedGroupmembers,
                    includeAllGroupmembers, true, new UserSessionKey[] { getSessionKey() });

            // Login info is added to the RMI list before marshalling, so the SOAP list is built
            // from the enriched data.
            userList = getUserService().addUserLoginInfo(userList, getSessionKey());

            UserSoapListMarshaler userMarshaler = UserSoapListMarshaler.getInstance();
            UserSoapList soapList = (UserSoapList) userMarshaler.rmiToSoap(userList);
            // Applied to the marshalled list after conversion, just before it is returned.
            setPartialOrFullUserData(soapList);

            return soapList;

        } catch (NoSuchObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectTypeException: ", e);
            }
            // Unknown object types, operations or applications in the request all come back as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (NoSuchOperationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchApplicationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchApplicationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Unexpected exception
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Public entry that removes the one-time token once the SOAP session is created.
     */
    public String getSessionId(String oneTimeToken)
            throws LoginFault, SystemFault {
        return getSessionId(oneTimeToken, true);
    }

    /**
     * Resolves the token to a user session key under the system session, loads the current user's
     * data into a new WebServiceSession, registers it with the session manager and returns its id.
     * The token is removed only after registration succeeds and only when invalidateToken is true;
     * a failure earlier leaves the token in place.
     */
    private String getSessionId(String oneTimeToken, boolean invalidateToken)
            throws LoginFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager
                    .getInstance();
            WebServiceSession session = new WebServiceSession(false);
            UserSessionKey webServiceSessionKey = this.getAuthenticationService()
                        .getSessionByOneTimeToken(
                            oneTimeToken, UserConstants.SYSTEM_USERSESSION_KEY);
            session.setSessionKey(webServiceSessionKey);

            UserDO userData = getAuthenticationService().getCurrentUserData(
                    new UserSessionKey[] { session.getSessionKey() });
            session.setUserData(userData);
            sessionManager.addSession(session);

            if (invalidateToken) {
                this.getAuthenticationService().removeOneTimeToken(oneTimeToken,
                    webServiceSessionKey, UserConstants.SYSTEM_USERSESSION_KEY);
            }

            return session.getSessionId();

        } catch (InvalidTokenException e) {
            if (smLogger.isDebugEnabled()) {
                // Stack trace for debug purposes only
                smLogger.error("InvalidTokenException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            // A bad token is reported here as a SystemFault, not a LoginFault.
            throw new SystemFault(e);
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            // An invalid session during setup is turned into a LoginFault.
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Unexpected failure...
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            // Unexpected runtime exception
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Public entry that removes the token after resolving it.
     */
    public String getJSessionId(String oneTimeToken)
            throws SystemFault {
        return getJSessionId(oneTimeToken, true);
    }


    /**
     * Returns null at once for a null token, without calling any service. Otherwise the token
     * becomes a session key, the token may be removed, and the web session id is looked up from
     * the key's guid.
     */
    private String getJSessionId(String oneTimeToken, boolean invalidateToken)
    throws SystemFault {

        if (oneTimeToken != null) {
            try {
                UserSessionKey userSessionKey = getAuthenticationService()
                 .getSessionByOneTimeToken(
                    oneTimeToken, UserConstants.SYSTEM_USERSESSION_KEY);

                // Removal happens before the web session id lookup, so a lookup failure can leave
                // the token already removed.
                if (invalidateToken) {
                    this.getAuthenticationService().removeOneTimeToken(oneTimeToken,
                    userSessionKey, UserConstants.SYSTEM_USERSESSION_KEY);
                }

                String jSessionId = this.getAuthenticationService()
                    .getJSessionId(userSessionKey.getGuid(), userSessionKey);

                return jSessionId;
            } catch (InvalidTokenException e) {
                // INVALID TOKEN
                if (smLogger.isDebugEnabled()) {
                    // Stack trace for debug purposes only
                    smLogger.error("InvalidTokenException: ", e);
                }
                smLogger.info("login(): " + e.toString());
                throw new SystemFault(e);
            } catch (SfSystemException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("SfSystemException: ", e);
                }
                // Unexpected failure...
                smLogger.error("Unexpected System Exception", e);
                throw new SystemFault(e);
            } catch (RuntimeException e) {
                // Unexpected runtime exception
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("RuntimeException: ", e);
                }
                smLogger.error("Unexpected Runtime Exception", e);
                throw e;
            }
        }

        return null;
    }

    /**
     * Builds both ids from a single token. Both helpers run with invalidateToken false, so the
     * token is still valid for the second call; it is then resolved once more and removed here.
     * For a web id J and a SOAP id S the result is "J&S".
     */
    public String getWebAndSoapSessionId(String oneTimeToken)
            throws SystemFault, LoginFault {
        // Merge the two session ids into one '&'-delimited String.
        String sessionIds = getJSessionId(oneTimeToken, false) + '&'
        + getSessionId(oneTimeToken, false);

        UserSessionKey userSessionKey = null;
        try {
            userSessionKey = this.getAuthenticationService().getSessionByOneTimeToken(
                    oneTimeToken, UserConstants.SYSTEM_USERSESSION_KEY);
        } catch (InvalidTokenException ite) {
            // An invalid token at this last lookup becomes a LoginFault, whereas the helpers above
            // report it as a SystemFault.
            throw new LoginFault(ite);
        }
        this.getAuthenticationService().removeOneTimeToken(oneTimeToken,
                userSessionKey, UserConstants.SYSTEM_USERSESSION_KEY);

        return sessionIds;
    }

    public String getBroadCastMessage(String sessionId)
    throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Reads the message stored under the fixed key BROADCAST_MESSAGE, after the session has
        // been checked.
        return getCoreService().getBroadcastMessage("BROADCAST_MESSAGE", getSessionKey());
    }


    /**
     * Looks up the session key directly in the session manager, with no checkAndSaveSessionId
     * call, then asks for the web session id matching the key's guid.
     */
    public String getJSessionBySoapId(String soapId) throws InvalidSessionFault {
        UserSessionKey key = WebServiceSessionManager.getSessionKey(soapId);
        return this.getAuthenticationService().getJSessionId(key.getGuid(), key);
    }

    public String getUserSessionBySoapId(String soapId)
    throws InvalidSessionFault {
        // Returns the guid of the user session behind a SOAP session id.
        UserSessionKey key = WebServiceSessionManager.getSessionKey(soapId);
        return key.getGuid();
    }

    public String createSiteWideLinkedApp(String sessionId, String title, String applicationUrl,
            String applicationType, boolean singleSignon)
    throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        // A null project id sends createLinkedApp down the site-level path; the icon arguments and
        // tool id do not apply there, so they are null.
        return createLinkedApp(sessionId, null, title, applicationUrl, null,
                null, null, singleSignon, applicationType, null);
    }

    public String createProjectLinkedApp(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon)
    throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        // Project-level creation without a tool id, so no tool mapping is made.
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, null);
    }

    public String createProjectLinkedApp2(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon,
            String toolId) throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        // Same as createProjectLinkedApp, but a non-empty toolId also registers a tool mapping for
        // the new application.
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, toolId);
    }

    /**
     * Checks the session, validates title, URL and type, and verifies create permission for the
     * project or, when projectId is null, for the site. Then it creates a site or project linked
     * application and returns the new application's guid.
     */
    private String createLinkedApp(String sessionId, String projectId, String title, String applicationUrl,
            String iconKey, String iconFileName, String iconMimeType, boolean singleSignon, String applicationType, String toolId)
    throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateLinkedAppData(title, applicationUrl, applicationType);

            // multiple check: do we have required permissions ?
            LinkedApplicationDO linkedAppData = null;
            verifyLinkedAppPermission(projectId, LinkedAppOperation.create);

            // all requirements are satisfied, call app service
            LinkedApplicationService linkedApplications = ServiceUtil
                    .getLinkedApplicationService();
            PluggableService pluggableService = ServiceUtil
                    .getPluggableService();
            // Site-level SSO is granted only to a superuser who asks for it; the configuration
            // flag read by shouldEnableSSO plays no part here.
            if (projectId == null) {
                // site level
                boolean ssoEnabled = getAuthenticationService().getCurrentUserData(false,
                        new UserSessionKey[] { getSessionKey() }).getIsSuperUser()
                        && singleSignon;
                linkedAppData = linkedApplications.createSiteLinkedApplication(
                        title, applicationUrl, applicationType, ssoEnabled, this.getSessionKey());
            } else {
                // project level
                StoredFileDO iconFileDO = getIconFile(iconKey, iconFileName,
                        iconMimeType);
                ProjectKey projectKey = (ProjectKey) ServiceUtil
                        .getApplicationRegistryService().getObjectKey(projectId);
                boolean ssoEnabled = shouldEnableSSO(singleSignon);

                // A non-empty tool id must not already be mapped: a successful lookup throws
                // ObjectAlreadyExistsException, which is reported as a SystemFault, and
                // NoSuchObjectException from the lookup means the id is free.
                if (!StringUtil.isEmpty(toolId)) {
                    try {
                        pluggableService.findToolMappingByToolId(toolId, getSessionKey());
                        throw new ObjectAlreadyExistsException(toolId);
                    } catch (NoSuchObjectException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("NoSuchObjectException: ", e);
                        }
                    }
                }
                linkedAppData = linkedApplications.createLinkedApplication(projectKey, title, applicationUrl,
                        iconFileDO, ssoEnabled, getSessionKey());
                // The mapping is created only after the application exists and uses the string
                // form of its id, so a failure here leaves the application already created.
                if (!StringUtil.isEmpty(toolId)) {
                    pluggableService.createToolMapping(linkedAppData.getId().toString(), toolId, getSessionKey());
                }
            }
            return linkedAppData.getId().getGuid();
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (final ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Should SSO be enabled
     * @param singleSignon Given SSO value
     * @return SSO is enabled and possible
     * @throws InvalidSessionFault
     */
    private boolean shouldEnableSSO(boolean singleSignon)
    throws InvalidSessionFault {
        final boolean isSiteAdmin = getAuthenticationService()
        .getCurrentUserData(false, new UserSessionKey[] { getSessionKey() })
        .getIsSuperUser();
        final boolean onlySiteAdminCanEditSSO = SfConfiguration.getConfiguration().getOnlySiteAdminCanEditSingleSignOn();
        if ((isSiteAdmin || !onlySiteAdminCanEditSSO) && singleSignon) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads the linked application first and then checks view permission on its project, or on the
     * site when it belongs to the root project. It is returned as a LinkedApplicationSoapDO.
     */
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
            String linkedAppId) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil
                    .getLinkedApplicationService();
            LinkedApplicationDO rmiDO = linkedApp.getLinkedApplicationData(
                    new LinkedApplicationKey(linkedAppId), getSessionKey());

            // The project id comes from the loaded record, so the permission check cannot run
            // until the fetch has succeeded.
            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId()
                    .getGuid());
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view);

            LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) LinkedApplicationSoapDOMarshaler
                    .getInstance().rmiToSoap(rmiDO);
            return soapDO;
        } catch (final NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (final InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Follows the same fetch-then-check order as getLinkedApplicationData, but marshals to the
     * LinkedApplication2SoapDO type.
     */
    public LinkedApplication2SoapDO getLinkedApplicationData2(String sessionId,
            String linkedAppId) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil
                    .getLinkedApplicationService();
            LinkedApplicationDO rmiDO = linkedApp.getLinkedApplicationData(
                    new LinkedApplicationKey(linkedAppId), getSessionKey());

            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId()
                    .getGuid());
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view);

            LinkedApplication2SoapDO soapDO = (LinkedApplication2SoapDO) LinkedApplication2SoapDOMarshaler
                    .getInstance().rmiToSoap(rmiDO);
            return soapDO;
        } catch (final NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (final InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Maps a project id to the form verifyLinkedAppPermission expects: null when the id resolves
     * to the root project path, meaning site level, as in createLinkedApp, and the id itself
     * otherwise. The id is validated before its path is resolved.
     */
    private String getProjectIdForLinkedApp(String projectId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault {

        validateString("projectId", projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        return ProjectPath.ROOT_PROJECT_PATH.equals(projectPath) ? null
                : projectId;

    }

}
