package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.user.service.UserService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.authentication.PasswordExpiredException;
import com.jalvinex.sf.server.services.authentication.UserEulaLoginException;
import com.jalvinex.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.jalvinex.sf.server.services.authentication.ValidCredentialsUnknownUserException;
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

/**
 * SOAP web service for session handling, login and logout, password changes,
 * permission checks and project listing.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    //application type
    private static final String SAME_APP_TYPE = "same";
    private static final String NEW_APP_TYPE = "new";
    private static final String IFRAME_APP_TYPE = "iframe";
    private static final List<String> TOOL_TYPE =
            Arrays.asList("other", "jira", "gerrit", "jenkins", "crucible", "teamCity", "externalGit", "externalSubversion");

    /**
     * Returns a string containing the version of software installed.
     *
     * @param sessionId A unique session id.
     *
     * @return A string containing the version number of the system.
     * @throws InvalidSessionFault If the session is invalid.
     */
    public String getVersion(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Strip surrounding double or single quotes from the stored version.
        String rawVersion = getConfigurationService().getConfiguration(getSessionKey()).getVersion();
        // A null version is returned as null, not as an empty string.
        if (rawVersion == null) {
            return null;
        } else if (rawVersion.startsWith("\"") && rawVersion.endsWith("\"")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        } else if (rawVersion.startsWith("'") && rawVersion.endsWith("'")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        }
        return rawVersion;
    }

    /**
     * Returns a string containing the API version of SOAP.
     *
     * @return A string containing "platform.major.minor.micro".
     */
    public String getApiVersion() {
        // This is a fixed API level and does not depend on the installed version that getVersion
        // reports.
        return "6.8.0.0";
    }

    /**
     * Refreshes a session (does not change the session id)
     *
     * @param sessionId The unique session id
     * @throws InvalidSessionFault If the session is invalid
     */
    public void keepAlive(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
    }

    /**
     * Allows a person to login without a username/password The person logging
     * in must know the shared secret.
     *
     * @param anonSharedSecret A key that must match a key in the default
     *                         configuration.  This key prevents an unauthorized user from being allowed
     *                         access to the system.
     * @return The unique session id
     * @throws LoginFault If things go wrong
     */
    public String loginAnonymous(String anonSharedSecret)
            throws LoginFault, SystemFault {
        String sharedSecret = SfConfiguration.getConfiguration().getSoapSharedSecret();
        // An unset or empty secret turns anonymous login off completely, whatever the caller
        // sends.
        if (StringUtil.isEmpty(sharedSecret)) {
            smLogger.warn("loginAnonymous(...): shared secret not set, disabled");
            throw new LoginFault("Disabled");
        }
        // equals() is called on the configured secret, so a null argument gives an invalid login
        // and not a NullPointerException.
        if (!sharedSecret.equals(anonSharedSecret)) {
            smLogger.error("loginAnonymous(...): invalid login");
            throw new LoginFault("Invalid Login");
        }
        smLogger.info("loginAnonymous(...)");
        try {
            // Create a new session to hold the key.
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession(true);
            // Anonymous sessions all share the fixed anonymous key; no new server-side session is
            // created for them.
            session.setSessionKey(UserConstants.ANONYMOUS_USERSESSION_KEY);
            UserService userService = ServiceUtil.getUserService();
            session.setUserData(userService.getNobodyUserData(UserConstants.ANONYMOUS_USERSESSION_KEY));
            sessionManager.addSession(session);
            // The response names the fixed anonymous user, not anything the caller sent.
            setUserNameToResponse("nobody");
            return session.getSessionId();
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }


    /**
     * Authenticates the username and password.  Returns the sessionId for the
     * valid session
     *
     * @param userName The user's personal token
     * @param password The user's password
     * @return The unique session id
     * @throws LoginFault If things go wrong
     */
    public String login(String userName, String password) throws LoginFault, SystemFault {
        return login(userName, password, false);
    }

    /**
     * Authenticates the username and password.  Returns the sessionId for the
     * valid session
     *
     * @param userName           The user's personal token
     * @param password           The user's password
     * @param ignorePasswordExpiredException Ignore password expired exception if set to true
     * @return The unique session id
     * @throws LoginFault If things go wrong
     */
    private String login(String userName, String password, boolean ignorePasswordExpiredException) throws LoginFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();

            // Create a new session to hold the key.
            WebServiceSession session = new WebServiceSession(true);

            // The server-side session is created under the SOAP session's own id, which ties the
            // returned key to this web service session.
            UserSessionKey userSessionKey =
                    getAuthenticationService().createUserSession(sessionManager.getSoapServerKey(),
                            session.getSessionId(),
                            userName.toCharArray(),
                            password.toCharArray(),
                            new String[]{"SOAP"}, false, ignorePasswordExpiredException, true);


            // The key must be set before the session is registered and before user data is
            // fetched, because the lookup below uses session.getSessionKey().
            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);
            setUserNameToResponse(userName);

            // Save all the user data (for easy access) for later.
            UserDO userData = getUserService().getUserData(userName, session.getSessionKey());
            session.setUserData(userData);
            smLogger.debug(userName + " logged in via soap");

            // A failure to record the login time is swallowed, even an Error, so it never fails a
            // login that has already succeeded. It is logged only when debug is on.
            try {
                UserService userService = ServiceUtil.getUserService();
                userService.updateLoginTime(userData.getUsername());
            } catch (Throwable t) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("Failed at updateLoginTime - username: " + userData.getUsername(), t);
                }
            }
            return session.getSessionId();
        } catch (UserEulaLoginException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserEulaLoginException: ", e);
            }
            throw new LoginFault(e.getMessage());
        } catch (PasswordExpiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PasswordExpiredException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            // An expired password is reported with its own message; doMandatoryPasswordChange
            // avoids this case by passing true.
            throw new LoginFault("Please change your password. Your password was set by an admin and it needs to be changed before you can access the site.");
        } catch (UserLoginException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLoginException: ", e);
            }
            smLogger.info("login(): ", e);
            // Login, unknown-user and credential failures all return this same message, so the
            // fault does not tell the cases apart.
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionKeyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionKeyException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            // A bad session key at login is treated as a server problem, not a wrong password.
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (ValidCredentialsUnknownUserException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ValidCredentialsUnknownUserException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (ValidCredentialsNoDBException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ValidCredentialsNoDBException: ", e);
            }
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and then rethrown unchanged, not wrapped in a fault.
            throw e;
        }
    }

    /**
     * Authenticates the username and the one time token.
     * Returns the session id for the valid session.
     *
     * @param username     The username
     * @param oneTimeToken The one time token
     * @return The unique session id
     * @throws LoginFault If things go wrong
     */
    public String loginWithToken(String username, String oneTimeToken) throws LoginFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();

            // Create a new session to hold the key.
            WebServiceSession session = new WebServiceSession(false);
            // The token login creates a session from a one-time token; the username is passed as
            // given and not converted to a char array.
            UserSessionKey userSessionKey =
                    getAuthenticationService().createUserSessionWithToken(
                            sessionManager.getSoapServerKey(),
                            session.getSessionId(),
                            username, oneTimeToken, new String[]{"SOAP"});

            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);
            setUserNameToResponse(username);
            // User data is read through the new session key, not looked up by username as in the
            // password login.
            UserDO userData = getAuthenticationService().getCurrentUserData(new UserSessionKey[]{session.getSessionKey()});
            session.setUserData(userData);

            try {
                UserService userService = ServiceUtil.getUserService();
                // As in the password login, a failure to update the login time does not fail the
                // token login.
                userService.updateLoginTime(username);
            } catch (Throwable t) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("Failed at updateLoginTime - username: " + username, t);
                }
            }

            return session.getSessionId();
        } catch (UserLoginException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLoginException: ", e);
            }
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionKeyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionKeyException: ", e);
            }
            throw new SystemFault(e);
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
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ValidCredentialsUnknownUserException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ValidCredentialsUnknownUserException: ", e);
            }
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
    }


    /**
     * Logoff the current user from the session.
     *
     * @param userName  The user's personal token
     * @param sessionId The unique session id
     * @throws InvalidSessionFault If the session is invalid
     */
    public void logoff(String userName, String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = sessionManager.getSession(sessionId, true);
            UserDO userData = session.getUserData();
            setUserNameToResponse(userName);
            // When the session holds user data, the name given must match it. A mismatch raises
            // InvalidSessionFault and leaves the session open. Sessions without user data skip
            // this check.
            if (userData != null && !userData.getUsername().equals(userName)) {
                throw new InvalidSessionFault(sessionId);
            }
            // The local session is ended before the server-side key is deleted. If the delete
            // fails, the caller gets a SystemFault, but the local session has already ended.
            session.endSession();
            getAuthenticationService().deleteUserSession(sessionManager.getSoapServerKey(), session.getSessionKey());
        } catch (InvalidSessionKeyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionKeyException: ", e);
            }
            smLogger.error("Unexpected Invalid Sesssion Key Exception", e);
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Performs mandatory password change.
     *
     * @param userName    The login name of the user
     * @param oldPassword Old password
     * @param newPassword New password
     * @return The unique session id
     * @throws LoginFault             If old password is wrong.
     * @throws SystemFault            A System exception occurs.
     * @throws InvalidSessionFault    InvalidSession exception
     * @throws InvalidOperationFault  Operation invalid (password was already changed)
     * @throws InvalidPasswordFault   New password does not comply with strong password rules.
     * @throws PermissionDeniedFault  Permission is not given to set the password
     * @throws IllegalArgumentFault   Argument passed in is not valid
     */
    public String doMandatoryPasswordChange(String userName, String oldPassword, String newPassword)
            throws LoginFault, InvalidOperationFault, SystemFault, InvalidSessionFault,
            InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {

        // Log in with expired-password errors ignored, so a user whose password must be changed
        // can still get the session needed to change it. Through the public login, the same user
        // would get a LoginFault instead.
        String sessionId = login(userName, oldPassword, true);
        // Binds the session just created, so getSession() and getSessionKey() below refer to this
        // user's new session and not to any earlier one.
        checkAndSaveSessionId(sessionId);
        // The mandatory change is allowed only while no earlier password change is recorded. A
        // user who has changed the password before is refused here even though the old password
        // was accepted.
        if (getSession().getUserData().getLastPasswordChange() != null) {
            throw new InvalidOperationFault("You have already changed your password. Operation denied.");
        }
        try {
            getAuthenticationService().setPassword(userName, newPassword.toCharArray(),
                    new UserSessionKey[]{getSessionKey()});
            return sessionId;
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
            // The fault text lists the current password requirements so the caller can choose a
            // valid password.
            throw new InvalidPasswordFault("The password is not valid. " +
                    "Please choose a password that satisfies all the following requirements: \n" + getPasswordRequirements());
        }
    }

    /**
     * Changes the password of a user account.
     *
     * @param sessionId   The unique session ID
     * @param userName    The user whose password is being changed
     * @param newPassword New password
     * @throws SystemFault            A System exception occurs
     * @throws InvalidSessionFault    InvalidSession exception
     * @throws InvalidPasswordFault   Invalid new password
     * @throws PermissionDeniedFault  Permission is not given to set the password
     * @throws IllegalArgumentFault   Argument passed in is not valid (e.g. username does not exist)
     */
    public boolean changePassword(String sessionId, String userName, String newPassword) throws SystemFault, InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        try {
            // first we need to check permission of the current user that executed the operation
            checkPermissionsToChangePassword(userName);
            getAuthenticationService().setPassword(userName, newPassword.toCharArray(),
                    new UserSessionKey[]{getSessionKey()});
            return true;
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Here an unknown user is the caller's input error. In doMandatoryPasswordChange the
            // same exception becomes a SystemFault, because the user has just logged in.
            throw new IllegalArgumentFault("Please verify the user name.");
        } catch (InvalidPasswordException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPasswordException: ", e);
            }
            throw new InvalidPasswordFault("The password is not valid. " +
                    "Please choose a password that satisfies all the following requirements: \n" + getPasswordRequirements());
        }

    }

    private void checkPermissionsToChangePassword(String userName) throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault {
        UserService userService = ServiceUtil.getUserService();

        boolean setPasswordAllowed = false;
        // Changing one's own password, or any change by a super user, is allowed at once. Anyone
        // else needs the admin general permission on the root project, and even then may not
        // change a super user's password.
        if (!getUserName().equals(userName) && !isSuperUser()) {
            AccessControlService accessControlService = ServiceUtil.getAccessControlService();
            try {
                boolean hasPermissionToAdministerUsers = accessControlService.hasGeneralPermission(
                        getUserName(), ProjectPath.ROOT_PROJECT_PATH,
                        UserType.CATEGORY_ADMIN.ADMIN, getSessionKey());
                // An admin without super-user rights can reset ordinary users only. A target that
                // is a super user leaves setPasswordAllowed false, which ends in a
                // PermissionDeniedFault.
                if (hasPermissionToAdministerUsers && !(userService.getUserData(userName, getSessionKey()).getIsSuperUser())) {
                    setPasswordAllowed = true;
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new IllegalArgumentFault("Please verify the user name.");
            }
        } else {
            setPasswordAllowed = true;
        }
        if (setPasswordAllowed) {
            //scmadmin and scmviewer password change is not allowed
            if ("scmviewer".equals(userName) || "scmadmin".equals(userName)) {
                throw new PermissionDeniedFault("Not allowed to change password for "
                        + userName);
            }
        } else {
            throw new PermissionDeniedFault("User " + getUserName()
                    + " does not have permissions to set password for user "
                    + userName);
        }

    }

    /**
     * Lists the user groups with a given general permission.
     *
     * @param sessionId        The unique session id
     * @param projectId        The project id
     * @param operationString  The operation string name
     * @param folderId         The folder id to check
     * @param includeInherited Flag indicating if checks for inherited permissions
     * @return A List of UserGroup objects
     * @throws InvalidSessionFault    The session is invalid
     * @throws IllegalArgumentFault   Invalid argument
     * @throws NoSuchObjectFault      Corresponding object is not found
     * @throws SystemFault            System error
     */
    public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId, String projectId,
                                                             String operationString, String folderId, boolean includeInherited) throws
            InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
            PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        // Project groups are reported as not found, even when the id resolved to a project path
        // above.
        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        try {
            Operation operation = getOperation(operationString, folderId, getSessionKey());
            ObjectKey objectKey;
            // With no folderId, the groups are listed for the root folder that the operation's
            // application has in this project.
            if (folderId == null) {
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                        getApplicationRootFolderName(operation.getObjectType().getApplicationName(), getSessionKey());
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, getSessionKey());
            } else {
                objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[]{getSessionKey()});
            }
            // The folder path is built from the resolved object's guid, so a folderId and an
            // application root lead to the same kind of path.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
            GroupList groupList = getAccessControlService().listGroupsWithGeneralPermission(
                    operation, folderPath, includeInherited, new UserSessionKey[]{getSessionKey()});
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
    }

    /**
     * Checks if the user has the given general permission.
     *
     * @param sessionId       The unique session id
     * @param username        The user name
     * @param projectId       The project id
     * @param operationString The operation string
     * @param objectId        The object id
     * @return True if the given user has the permission, false otherwise
     * @throws InvalidSessionFault    An invalid session
     * @throws IllegalArgumentFault   Argument passed in is not valid (e.g. objectId
     *                                does not match/is not valid for the input operation)
     * @throws NoSuchObjectFault      Object is not found
     * @throws SystemFault            System error
     */
    public boolean hasPermission(String sessionId, String username,
                                 String projectId, String operationString,
                                 String objectId) throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            try {
                // This view check is made for the caller of the session, not for the username
                // argument. A caller who cannot view the project gets false rather than a fault.
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            } catch (PermissionDeniedFault e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                return false;
            }
            Operation operation = getOperation(operationString, objectId, getSessionKey());
            ObjectKey objectKey;
            // With no objectId, the check runs against the root folder that the operation's
            // application has in this project.
            if (objectId == null) {
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                        getApplicationRootFolderName(operation.getObjectType().getApplicationName(), getSessionKey());
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, getSessionKey());
            } else {
                objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            }
            // The operation must apply to the kind of object given. For example, an operation on
            // one object type checked against an id of another type is rejected, not answered
            // false.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            // The permission itself is checked for the username argument, so a caller can ask
            // about another user once it can view the project.
            return getAccessControlService().hasPermission(username, projectPath,
                    operation, objectKey, getSessionKey());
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
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Checks if the current user has the given general permission.
     *
     * @param sessionId       The unique session id
     * @param projectId       The project id
     * @param operationString The operation string
     * @param objectId        The object id
     * @return True if the current user has the permission, false otherwise
     * @throws InvalidSessionFault    An invalid session
     * @throws IllegalArgumentFault   Argument passed in is not valid (e.g. objectId
     *                                does not match/is not valid for the input operation)
     * @throws NoSuchObjectFault      Object is not found
     * @throws SystemFault            System error
     */
    public boolean hasPermission2(String sessionId, String projectId, String operationString,
                                  String objectId) throws
            InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // The session is saved first so getUserName() returns the session's own user.
        // hasPermission then checks the same session id again before it uses that name.
        return hasPermission(sessionId, getUserName(), projectId, operationString, objectId);
    }

	/**
     * Gets a list of all visible projects and groups.
     *
     * @param sessionId          The unique session id
     * @param fetchHierarchyPath Whether to fetch the hierarchy path of each project
     * @return A List of ProjectSOAPObject objects corresponding to project data
     * @throws SystemFault         System error
     * @throws InvalidSessionFault InvalidSession exception
     */
    public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath) throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectList projectList = getCoreService().getProjectList(null, fetchHierarchyPath, new UserSessionKey[]{getSessionKey()});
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
            // A query syntax error while listing projects is reported as a SystemFault, because
            // the caller supplied no query.
            smLogger.info("getProjectList(): " + e.toString());
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and then propagate unchanged to the SOAP layer.
            throw e;
        }
    }


}
