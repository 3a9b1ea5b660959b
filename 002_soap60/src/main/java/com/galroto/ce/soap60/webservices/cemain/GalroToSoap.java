package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.oauth.OAuthSoapTokenGenerator;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.idp.IdpException;
import com.galroto.ctf.user.service.UserService;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.util.Arrays;
import java.util.List;

import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.CDI;

/**
 * SOAP entry points for sessions, login, password changes, permission queries and project lists.
 * Every call that takes a session token validates it before any other work. Service exceptions are
 * turned into SOAP faults, with stack traces logged only when debug logging is on.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    private final static Logger smLogger = Logger.getLogger(GalroToSoap.class);
    private static final String SAME_APP_TYPE = "same";
    private static final String NEW_APP_TYPE = "new";
    private static final String IFRAME_APP_TYPE = "iframe";
    private static final List<String> TOOL_TYPE = Arrays.asList("other", "jira", "gerrit", "jenkins",
            "crucible", "teamCity", "externalGit", "externalSubversion");

    /**
     * Returns the version of the server
     *
     * @throws InvalidSessionFault
     *
     * @param sessionId           Session token
     * @return the version of the server
     */
    @Override
    public String getVersion(String sessionId) throws InvalidSessionFault {
        // The token is validated before the configuration is read, so an invalid session gets a
        // fault and never sees the version.
        validateTokenAndExactUsername(sessionId);
        String rawVersion = SfConfiguration.getConfiguration().getVersion();
        // A missing version is passed through as null instead of being stripped.
        if(rawVersion == null) {
            return rawVersion;
        }//if
        // One matching pair of surrounding double quotes is removed, so a configured value of
        // "6.9" is returned as 6.9. Mixed quotes such as "6.9' fail both checks and are returned
        // unchanged.
        if(rawVersion.startsWith("\"") && rawVersion.endsWith("\"")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        }//if
        // Single quotes are handled the same way, so '6.9' becomes 6.9. Only the outer pair is
        // removed.
        if(rawVersion.startsWith("'") && rawVersion.endsWith("'")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        }//if
        return rawVersion;
    }//getVersion

    /**
     * Returns the version of the soap API
     *
     * @return the version of the soap API
     */
    @Override
    public String getApiVersion() {
        // This is a fixed string for the SOAP interface and is independent of the server version
        // read in getVersion.
        return "6.9.3.0";
    }//getApiVersion

    /**
     * Validates the given session token, keeping the session alive.
     *
     * @throws InvalidSessionFault
     *
     * @param sessionId           Session token
     */
    @Override
    public void keepAlive(String sessionId)
        throws InvalidSessionFault {
        // Validating the token is the whole effect of this call; an invalid token surfaces as
        // InvalidSessionFault.
        validateTokenAndExactUsername(sessionId);
    }//keepAlive

    /**
     * Anonymous login given the configured soap shared secret.
     * Returns a valid sessionId that can be used in subsequent calls.
     *
     * @param anonSharedSecret Anonymous user shared secret
     * @return SessionId that can be used in subsequent calls.
     * @throws LoginFault
     * @throws SystemFault
     */
    @Override
    public String loginAnonymous(String anonSharedSecret)
        throws LoginFault, SystemFault {
        String sharedSecret = SfConfiguration.getConfiguration().getSoapSharedSecret();
        // Anonymous login stays disabled until a shared secret is configured. This check comes
        // first so the comparison below never runs against an unset secret.
        if(StringUtil.isEmpty(sharedSecret)) {
            smLogger.warn("loginAnonymous(...): shared secret not set, disabled");
            throw new LoginFault("Disabled");
        }
        // equals is called on the configured secret, so a null argument fails the comparison and
        // gives "Invalid Login" rather than an exception.
        if(!sharedSecret.equals(anonSharedSecret)) {
            smLogger.error("loginAnonymous(...): invalid login");
            throw new LoginFault("Invalid Login");
        }
        // The generator is looked up from CDI on each call and released in the finally block, so
        // it is destroyed on success and on every failure path.
        Instance<OAuthSoapTokenGenerator> instance = CDI.current().select(OAuthSoapTokenGenerator.class);
        OAuthSoapTokenGenerator oAuthSoapTokenGenerator = instance.get();
        smLogger.info("loginAnonymous(...)");

        try {
            String anonymousToken = oAuthSoapTokenGenerator.createAnonymousToken();
            // The license is checked only after the token exists because the check takes the
            // token. A failure there arrives as InvalidSessionFault and is reported to the caller
            // as a LoginFault.
            verifyLicense(anonymousToken);

            // The anonymous session is reported in the response under the user name "nobody".
            setUserNameToResponse("nobody");
            return anonymousToken;
        } catch (IdpException e) {
            // Stack traces are logged only at debug level; otherwise the LoginFault alone carries
            // the cause.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IdpException: ", e);
            }
            throw new LoginFault(e);
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } finally {
            instance.destroy(oAuthSoapTokenGenerator);
        }
    }//loginAnonymous

    /**
     * Log on to the server with the given username and password.
     * Returns a valid sessionId that can be used in subsequent calls.
     *
     * @param userName Username for login
     * @param password Password for login
     * @return SessionId that can be used in subsequent calls.
     * @throws LoginFault
     * @throws SystemFault
     */
    @Override
    public String login(String userName, String password)
        throws LoginFault, SystemFault {
        return login(userName, password, false);
    }//login

    /**
     * The flag goes straight to the token generator. The public login passes false; only
     * doMandatoryPasswordChange passes true.
     */
    private String login(String userName, String password, boolean ignorePasswordExpiry)
            throws LoginFault, SystemFault {
        Instance<OAuthSoapTokenGenerator> instance = CDI.current().select(OAuthSoapTokenGenerator.class);
        OAuthSoapTokenGenerator oAuthSoapTokenGenerator = instance.get();
        // As in loginAnonymous, the CDI generator is destroyed in the finally block on every path.
        try {
            String accessToken = oAuthSoapTokenGenerator.generateToken(userName, password, ignorePasswordExpiry);

            smLogger.debug(userName + " logged in via soap");
            verifyLicense(accessToken);
            setUserNameToResponse(userName);
            return accessToken;
        } catch (IdpException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IdpException: ", e);
            }
            // The failure reason is logged at info level whether or not debug is on.
            smLogger.info("login(): " + e.toString());
            throw new LoginFault(e);
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } finally {
            instance.destroy(oAuthSoapTokenGenerator);
        }
    }

    /**
     * Log on to the server with the given username and one time token.
     * Returns a valid sessionId that can be used in subsequent calls.
     *
     * @param username     Username for login
     * @param oneTimeToken One time token for the user
     * @return SessionId that can be used in subsequent calls.
     * @throws LoginFault
     * @throws SystemFault
     */
    @Override
    public String loginWithToken(String username, String oneTimeToken)
        throws LoginFault, SystemFault {
        try {
            // The system session key is used because the caller has no session yet at this point.
            String token = getAuthenticationService().loginWithOneTimeToken(username, oneTimeToken,
                                                                        new UserSessionKey[]{UserConstants.SYSTEM_USERSESSION_KEY});
            verifyLicense(token);
            setUserNameToResponse(username);
            return token;
        } catch (UserLoginException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLoginException: ", e);
            }
            // UserLoginException and InvalidTokenException produce the same generic message, so
            // the caller cannot tell which credential was rejected.
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidTokenException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidTokenException: ", e);
            }
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }//loginWithToken

    /**
     * Logoff of the server.
     * After calling this method sessionId should not be used for subsequent operations.
     *
     * @param userName  Username
     * @param sessionId Session token
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    @Override
    public void logoff(String userName, String sessionId)
        throws InvalidSessionFault, SystemFault {
        try {
            // The token must be valid and must belong to the named user. A token issued to someone
            // else is reported as an invalid session.
            ReadOnlyJWTClaimsSet readOnlyJWTClaimsSet = validateTokenAndExactUsername(sessionId, false);
            if(!readOnlyJWTClaimsSet.getSubject().equals(userName)) {
                throw new InvalidSessionFault(sessionId);
            }//if
            setUserNameToResponse(userName);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }//logoff

    @Override
    public String doMandatoryPasswordChange(String userName, String oldPassword, String newPassword)
            throws LoginFault, InvalidOperationFault, SystemFault,
                   InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {
        // The old password is verified through a login that passes true for password expiry, and
        // that happens before anything is changed. A wrong old password therefore fails with a
        // LoginFault.
        String sessionId = login(userName, oldPassword, true);
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // A recorded last password change means this user has already changed the password once.
        // This mandatory path is allowed only while no change is recorded.
        if (getUserData(loggedInUser).getLastPasswordChange() != null) {
            throw new InvalidOperationFault("You have already changed your password. Operation denied.");
        }

        try {
            getAuthenticationService().setPassword(userName, newPassword.toCharArray(),
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.error("Unexpected Exception", e);
            throw new SystemFault(e);
        } catch (InvalidPasswordException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPasswordException: ", e);
            }
            // The fault message lists the password requirements that apply to the logged-in user.
            throw new InvalidPasswordFault("The password is not valid. Please choose a password that satisfies all the following requirements: \n" + getPasswordRequirements(loggedInUser));
        }
        // The caller gets back the session created from the old password, not a new login.
        return sessionId;
    }

    @Override
    public boolean changePassword(String sessionId, String userName, String newPassword)
            throws SystemFault, InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            // Permission is checked before setPassword, so a denied request never reaches the
            // authentication service.
            checkPermissionsToChangePassword(userName, loggedInUser);

            getAuthenticationService().setPassword(userName, newPassword.toCharArray(),
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault("Please verify the user name.");
        } catch (InvalidPasswordException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPasswordException: ", e);
            }
            throw new InvalidPasswordFault("The password is not valid. Please choose a password that satisfies all the following requirements: \n" + getPasswordRequirements(loggedInUser));
        }
        return true;
    }

    private void checkPermissionsToChangePassword(String userName, String loggedInUser)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault {

        UserService userService = ServiceUtil.getUserService();
        boolean setPasswordAllowed = false;
        // Users may always set their own password, and super users may set anyone's. Everyone else
        // goes through the admin check below.
        if (loggedInUser.equals(userName) || isSuperUser(loggedInUser)) {
            setPasswordAllowed = true;
        } else {
            AccessControlService accessControlService = ServiceUtil.getAccessControlService();

            try {
                boolean hasPermissionToAdministerUsers = accessControlService.hasGeneralPermission(
                        loggedInUser,
                        ProjectPath.ROOT_PROJECT_PATH,
                        UserType.CATEGORY_ADMIN.ADMIN,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                // A user with the admin permission on the root project may set passwords only for
                // users who are not super users. Because of the short-circuit, the target user is
                // looked up only when that permission is present.
                if (hasPermissionToAdministerUsers &&
                        !userService.getUserData(userName,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)}).getIsSuperUser()) {
                    setPasswordAllowed = true;
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // An unknown target user name becomes an IllegalArgumentFault.
                throw new IllegalArgumentFault("Please verify the user name.");
            }
        }
        if (!setPasswordAllowed) {
            throw new PermissionDeniedFault("User " + loggedInUser + " does not have permissions to set password for user "
                    + userName);
        }
        // These two accounts are refused even for a super user or the account itself. The general
        // permission denial is checked first, so it takes precedence in the message.
        if ("scmviewer".equals(userName) || "scmadmin".equals(userName)) {
            throw new PermissionDeniedFault("Not allowed to change password for " + userName);
        }
    }

    /**
     * List of groups with the given permission on the project or on the entity specified by folderId.
     * If folderId is null, the application root folder of the operation is used.
     *
     * @param sessionId                Session token
     * @param projectId                Project id
     * @param operationString          Operation string
     * @param folderId                 Object id of the folder that you want the list of groups for
     * @param includeInheritedGrouping Whether to include inherited group assignments
     * @return List of groups with the given permission on the project or entity specified by folderId
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     */
    @Override
    public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId,
                                                             String projectId, String operationString, String folderId, boolean includeInheritedGrouping)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // The project path is resolved first. A project id that refers to a project group is then
        // reported as if the object did not exist.
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

        if (isProjectGroup(projectId, loggedInUser)) {
            throw new NoSuchObjectFault(projectId);
        }//if

        // The caller needs view permission on the project; otherwise PermissionDeniedFault is
        // thrown.
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

        try {
            Operation operation = getOperation(operationString, folderId, createUserSessionKey(loggedInUser));

            ObjectKey objectKey;

            // With no folder id, the check targets the root folder of the operation's application
            // inside this project.
            if (folderId == null) {

                // if folder id is null, then it is operation on application root folder
                String rootFolderName =
                    ServiceUtil.getApplicationRegistryService().
                        getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                                                     new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath,
                                                          new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } else {
                objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            }

            // The folder path is built from the project path and the GUID of the resolved object
            // key. This holds both for the root folder and for an explicit folder id.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());

            GroupList groupList =
                getAccessControlService().
                    listGroupsWithGeneralPermission(operation, folderPath, includeInheritedGrouping,
                                                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // The marshaler converts the service group list to the SOAP row format.
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        } catch (NoSuchObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectTypeException: ", e);
            }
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
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }//listGroupsWithGeneralPermission

    /**
     * Check if a given user has a specific permission for a specific project or entity.
     * If objectId is null, the application root folder of the operation is used.
     * Returns false if the calling user cannot view the project.
     *
     * @param sessionId       Session token
     * @param username        Username
     * @param projectId       Project id
     * @param operationString Operation string
     * @param objectId        Object id
     * @return true/false based on whether or not a given user has a specific permission for a specific project or entity.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     */
    @Override
    public boolean hasPermission(String sessionId,
                                 String username, String projectId, String operationString, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        // The permission checked is that of the username argument, not that of the caller. The
        // caller only needs view access to the project.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

            try {
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            } catch (PermissionDeniedFault e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // If the caller cannot view the project, the method returns false instead of
                // throwing.
                return false;
            }

            Operation operation = getOperation(operationString, objectId, createUserSessionKey(loggedInUser));

            ObjectKey objectKey;

            if (objectId == null) {

                // if object id is null, then it is operation on application root folder
                String rootFolderName =
                    ServiceUtil.getApplicationRegistryService().
                        getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                                                     new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath,
                                                          new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } else {
                objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            }

            // An explicit object id must have the same object type as the operation. For example,
            // an operation on one application's objects cannot be checked against an object from
            // another application.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            return getAccessControlService().
                hasPermission(username, projectPath, operation, objectKey,
                              new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (NoSuchApplicationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchApplicationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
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
            // A username that does not exist is reported as a missing object, not as an illegal
            // argument.
            throw new NoSuchObjectFault(e);
        }
    }//hasPermission

    /**
     * Check if the logged in user has a specific permission for a specific project or entity.
     *
     * @param sessionId       Session token
     * @param projectId       Project id
     * @param operationString Operation string
     * @param objectId        Object id
     * @return true/false based on whether or not the logged in user has a specific permission for a specific project or entity.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     */
    @Override
    public boolean hasPermission2(String sessionId, String projectId, String operationString, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {

        // The caller's own user name is passed on as the user to check. hasPermission validates
        // the same token a second time.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        return hasPermission(sessionId, loggedInUser, projectId, operationString, objectId);
    }//hasPermission2

    /**
     * Retrieve a row data set of information about the Projects that are accessible by the caller's sessionId.
     *
     * @param sessionId         Session token
     * @param fetchHierarchyPath Whether or not to fetch the project hierarchy path
     * @return a row data set of information about the Projects that are accessible by the caller's sessionId
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    @Override
    public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath)
        throws InvalidSessionFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ProjectList projectList = getCoreService().getProjectList(null, fetchHierarchyPath,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A search syntax error is also logged at info level and returned as a SystemFault.
            smLogger.info("getProjectList(): " + e.toString());
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }//getProjectList

    /**
     * Retrieve a row data set of information about the Projects of the given user.
     * In hosted mode only the caller's own project list can be retrieved.
     *
     * @param sessionId                Session token
     * @param username                 Username
     * @param fetchHierarchyPath       Whether or not to fetch the project hierarchy path
     * @param includeGroupMembership   Whether or not to take the user's group memberships into account
     * @return a row data set of information about the Projects of the given user
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    @Override
    public ProjectSoapList getProjectListForUser(String sessionId,
                                                 String username, boolean fetchHierarchyPath, boolean includeGroupMembership)
        throws InvalidSessionFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // The user is looked up first, so an unknown name becomes a SystemFault. The stored
            // username from the record is what is compared with the caller and passed to the
            // project query.
            UserDO userDO = getUserService().getUserData(username, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            String userName = userDO.getUsername();

            String currentUserName = loggedInUser;
            boolean isViewingSelf = currentUserName.equals(userName);

            ConfigurationDO configuration = SfConfiguration.getConfiguration();

            // In hosted mode, asking for another user's projects is refused with a SystemFault
            // before any project query runs.
            if (configuration.getIsHostedMode()) {
                // Check to see if the user is only getting the project list for himself/herself.
                if (!isViewingSelf) {
                    throw new SystemFault("You can get only your own list of projects in Hosted Mode");
                }
            }

            ProjectList projectList =
                getCoreService().
                    getProjectListForUser(currentUserName, userName, fetchHierarchyPath, null,
                                          includeGroupMembership, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            // A failed permission check yields an empty project list.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // The result is a list with zero rows, not null, so clients can read the rows without
            // a null check.
            ProjectSoapList projectSoapList = new ProjectSoapList();
            ProjectSoapRow[] projectSoapRows = new ProjectSoapRow[0];
            projectSoapList.setDataRows(projectSoapRows);
            return projectSoapList;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }//getProjectListForUser

}//class GalroToSoap
