/*
 * Exposes project, project-group, user, user-group, permission, association, attachment,
 * linked-application and session operations as SOAP calls, built on the WebService base class and
 * its SOAP interface. Nearly every public method follows one path: validate the session token to
 * get the caller's user name, check RBAC or site-wide permission through inherited helpers, call a
 * backend service with a one-element UserSessionKey array built for that caller, and convert the
 * returned data object to its SOAP form through a marshaler singleton. Checked backend exceptions
 * are caught per type and rethrown as SOAP faults, usually after logging the stack trace only when
 * debug logging is on. The class keeps no per-call state: its fields are static constants and a
 * shared logger. Login methods borrow a token generator from CDI and destroy it in a finally
 * block.
 */
package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.ChangeParentNotAllowedFault;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IllegalGroupMemberAddFault;
import com.galroto.ce.soap60.fault.IllegalUserModificationFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LastSuperUserFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.ProjectAlreadyLockedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.UserLimitExceededFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.oauth.OAuthSoapTokenGenerator;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidLicenseException;
import com.galroto.ctf.common.exceptions.InvalidOrganizationNameException;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUserEmailException;
import com.galroto.ctf.common.exceptions.InvalidUserFullNameException;
import com.galroto.ctf.common.exceptions.InvalidUserHostEmailException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.LastSuperUserException;
import com.galroto.ctf.common.exceptions.MessagingException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.galroto.ctf.idp.IdpException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.oauth.SoapAccessTokenParseException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.user.service.UserService;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChangeParentNotAllowedException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.InvalidParentProjectException;
import com.jalvinex.sf.common.InvalidParentProjectIdException;
import com.jalvinex.sf.common.InvalidProjectGroupMemberException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentProjectPermissionDeniedException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SelfParentException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryListFilter;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectListFilter;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.IlLegalGroupMemberAddException;
import com.jalvinex.sf.server.services.group.InvalidGroupnameException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.IntegratedAppObjectKey;
import com.jalvinex.sf.server.types.IntegrationType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;
import com.jalvinex.sf.server.types.UserType;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.CDI;

public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Shared static logger. The pattern repeated below logs a caught exception's stack trace at
     * error level only when debug logging is enabled, then converts it to a fault, so expected
     * faults leave no trace in normal logs while unexpected system errors are always logged.
     */
    private final static Logger smLogger = Logger.getLogger(GalroToSoap.class);
    /**
     * Application-type value for a linked app. validateLinkedAppData compares against the literal
     * strings "same", "new" and "iframe" rather than these constants, so a change here must be
     * repeated there.
     */
    private static final String SAME_APP_TYPE = "same";
    private static final String NEW_APP_TYPE = "new";
    private static final String IFRAME_APP_TYPE = "iframe";
    /**
     * Tool types a project linked app may be given when it has none yet; validateToolType checks
     * membership with List.contains, so a match must be exact and case-sensitive ("Jira" is
     * refused, "jira" accepted). Arrays.asList gives a fixed-size list, so adding at runtime would
     * throw.
     */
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
        // The token is checked before the configuration is read, so an invalid session gets
        // InvalidSessionFault and never sees the version.
        validateTokenAndExactUsername(sessionId);
        String rawVersion = SfConfiguration.getConfiguration().getVersion();
        // A null configured version is passed through unchanged rather than turned into an empty
        // string.
        if(rawVersion == null) {
            return rawVersion;
        }//if
        // Strips one pair of surrounding double quotes: a configured value written as "abc" with
        // the quotes comes back as abc. Only one layer is removed, and a value quoted on one side
        // only is returned as it stands.
        if(rawVersion.startsWith("\"") && rawVersion.endsWith("\"")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        }//if
        // The same stripping for single quotes; both tests run, but since the double-quote branch
        // returns first, only one pair of either kind is ever removed.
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
        // A fixed literal compiled into the endpoint, not read from configuration, and no session
        // is needed, so clients can check API compatibility before logging in.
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
        // The validation call is the whole body: a valid token returns normally and anything else
        // surfaces as InvalidSessionFault.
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
        // Anonymous login is gated by a configured shared secret; the secret is read on every
        // call, so a configuration change takes effect without a restart of this endpoint.
        String sharedSecret = SfConfiguration.getConfiguration().getSoapSharedSecret();
        // An unset secret disables the feature outright, and the test comes before the comparison,
        // so an empty configured secret can never be matched by an empty argument.
        if(StringUtil.isEmpty(sharedSecret)) {
            smLogger.warn("loginAnonymous(...): shared secret not set, disabled");
            throw new LoginFault("Disabled");
        }
        // sharedSecret is known to be non-empty here, so calling equals on it handles a null
        // argument by simply failing the match.
        if(!sharedSecret.equals(anonSharedSecret)) {
            smLogger.error("loginAnonymous(...): invalid login");
            throw new LoginFault("Invalid Login");
        }
        // The token generator is obtained from the CDI container per call; the matching destroy in
        // the finally block releases it whether the login succeeds or throws.
        Instance<OAuthSoapTokenGenerator> instance = CDI.current().select(OAuthSoapTokenGenerator.class);
        OAuthSoapTokenGenerator oAuthSoapTokenGenerator = instance.get();
        smLogger.info("loginAnonymous(...)");

        try {
            // The anonymous token is created first and the license is checked against it; if
            // verifyLicense rejects it the method throws and the token is never handed to the
            // caller.
            String anonymousToken = oAuthSoapTokenGenerator.createAnonymousToken();
            verifyLicense(anonymousToken);

            // The response user name is set to "nobody" only after the license check passes, so a
            // failed login leaves it unset.
            setUserNameToResponse("nobody");
            return anonymousToken;
        } catch (IdpException e) {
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
            // Runs on every exit path, including the rethrown faults above, so the CDI instance
            // never outlives the call.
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
        // Normal login never ignores password expiry; only doMandatoryPasswordChange uses the
        // private overload with true.
        return login(userName, password, false);
    }//login

    /**
     * Shared by login and doMandatoryPasswordChange. The ignorePasswordExpiry flag lets a user
     * whose password has expired still obtain a token, which the mandatory change path needs in
     * order to set a new password.
     */
    private String login(String userName, String password, boolean ignorePasswordExpiry)
            throws LoginFault, SystemFault {
        Instance<OAuthSoapTokenGenerator> instance = CDI.current().select(OAuthSoapTokenGenerator.class);
        OAuthSoapTokenGenerator oAuthSoapTokenGenerator = instance.get();
        try {
            // generateToken authenticates the user name and password and returns the access token
            // that serves as the session id for later calls.
            String accessToken = oAuthSoapTokenGenerator.generateToken(userName, password, ignorePasswordExpiry);

            smLogger.debug(userName + " logged in via soap");
            // The license is checked after authentication, so a valid user on an unlicensed server
            // gets LoginFault rather than a session.
            verifyLicense(accessToken);
            setUserNameToResponse(userName);
            return accessToken;
        } catch (IdpException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IdpException: ", e);
            }
            // Besides the debug stack trace, the exception text is always logged at info level,
            // giving a one-line record of each failed login.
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
            // No user session exists yet, so the one-time-token login runs under the system
            // session key.
            String token = getAuthenticationService().loginWithOneTimeToken(username, oneTimeToken,
                                                                        new UserSessionKey[]{UserConstants.SYSTEM_USERSESSION_KEY});
            verifyLicense(token);
            setUserNameToResponse(username);
            return token;
        } catch (UserLoginException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLoginException: ", e);
            }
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
            // The two-argument validation returns the token's claims rather than the bare user
            // name, so the subject can be compared with the name the caller supplied.
            ReadOnlyJWTClaimsSet readOnlyJWTClaimsSet = validateTokenAndExactUsername(sessionId, false);
            // The subject must equal userName exactly (String.equals, case-sensitive); a token
            // presented with someone else's name is answered with InvalidSessionFault for that
            // token.
            if(!readOnlyJWTClaimsSet.getSubject().equals(userName)) {
                throw new InvalidSessionFault(sessionId);
            }//if
            // After the subject check, recording the user name on the response is the only further
            // step this method takes.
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
        // Authenticates the old password through the private login with password expiry ignored; a
        // wrong old password ends the call with LoginFault before anything changes.
        String sessionId = login(userName, oldPassword, true);
        // The token just issued is validated to get the user name in the form the server stores
        // it, which may differ from the argument when logins are case-insensitive.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Only a user who has never changed their password (last change is null) may use this
        // path; anyone else must use changePassword with a session.
        if (getUserData(loggedInUser).getLastPasswordChange() != null) {
            throw new InvalidOperationFault("You have already changed your password. Operation denied.");
        }

        try {
            // The password is set under the user's own fresh session, so no separate permission
            // check is made here as it is in changePassword.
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
            // The message lists the site's current password rules, built by
            // getPasswordRequirements, so the client can show the user what to fix in their input.
            throw new InvalidPasswordFault("The password is not valid. Please choose a password that satisfies all the following requirements: \n" + getPasswordRequirements(loggedInUser));
        }
        // Returns the session from the initial login, which stays usable after the change, so the
        // client need not log in again.
        return sessionId;
    }

    @Override
    public boolean changePassword(String sessionId, String userName, String newPassword)
            throws SystemFault, InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {
        // The caller's identity comes from the token, while userName names the account to change;
        // the two may differ when an administrator changes someone else's password.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            // Must run before setPassword: it throws PermissionDeniedFault or IllegalArgumentFault
            // for callers who may not change this account, and nothing is written in that case.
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
        // The result is always true; every failure is reported by a fault instead.
        return true;
    }

    /**
     * Decides whether loggedInUser may set userName's password. Allowed: the user themselves, a
     * super user, or a holder of the site-wide user admin permission when the target is not a
     * super user. For example, a user admin may reset an ordinary user's password but not a super
     * user's. Two named accounts are refused afterwards for everyone.
     */
    private void checkPermissionsToChangePassword(String userName, String loggedInUser)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault {

        UserService userService = ServiceUtil.getUserService();
        boolean setPasswordAllowed = false;
        // Self and super user are decided without any backend call; String.equals makes the self
        // test case-sensitive.
        if (loggedInUser.equals(userName) || isSuperUser(loggedInUser)) {
            setPasswordAllowed = true;
        } else {
            AccessControlService accessControlService = ServiceUtil.getAccessControlService();

            try {
                // The user admin permission is checked at the root project path, which makes it a
                // site-wide permission rather than a per-project one.
                boolean hasPermissionToAdministerUsers = accessControlService.hasGeneralPermission(
                        loggedInUser,
                        ProjectPath.ROOT_PROJECT_PATH,
                        UserType.CATEGORY_ADMIN.ADMIN,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                // Short-circuit: the target's data is fetched only when the caller holds the
                // permission, and a target who is a super user is never granted through this
                // route.
                if (hasPermissionToAdministerUsers &&
                        !userService.getUserData(userName,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)}).getIsSuperUser()) {
                    setPasswordAllowed = true;
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new IllegalArgumentFault("Please verify the user name.");
            }
        }
        // The denial message names both the caller and the target account.
        if (!setPasswordAllowed) {
            throw new PermissionDeniedFault("User " + loggedInUser + " does not have permissions to set password for user "
                    + userName);
        }
        // Checked after the permission decision, so even a super user or the account itself is
        // refused for these two names.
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
        // Order matters: the token, then the project path (which fails for an unknown project),
        // then the project-group check, then view permission; a caller who cannot view the project
        // learns nothing about its groups.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

        // Project groups are deliberately reported as not found, so this call works only on
        // ordinary projects.
        if (isProjectGroup(projectId, loggedInUser)) {
            throw new NoSuchObjectFault(projectId);
        }//if

        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

        try {
            // folderId is passed so the operation string can be resolved against that object's
            // type; a null folderId means the operation's own object type is used.
            Operation operation = getOperation(operationString, folderId, createUserSessionKey(loggedInUser));

            ObjectKey objectKey;

            // With no folder given, the target is the root folder of the application the operation
            // belongs to, found by name under the project.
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
                // With a folder given, its id is resolved directly; an unknown id raises
                // NoSuchObjectException, reported as NoSuchObjectFault.
                objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            }

            // The permission path is built from the project path and the object's GUID, not its
            // name, so it identifies the same folder whichever branch produced the key.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());

            // includeInheritedGrouping is passed through unchanged; the access control service
            // decides whether inherited group assignments appear.
            GroupList groupList =
                getAccessControlService().
                    listGroupsWithGeneralPermission(operation, folderPath, includeInheritedGrouping,
                                                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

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
        try {
            // Both the session check and everything below sit in one try block, so
            // InvalidUsernameException from any step becomes NoSuchObjectFault.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

            try {
                // If the caller cannot view the project, the answer is false rather than a fault,
                // so the call never reveals more than a plain no.
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            } catch (PermissionDeniedFault e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                return false;
            }

            // The operation is resolved against objectId's type when one is given, as in
            // listGroupsWithGeneralPermission.
            Operation operation = getOperation(operationString, objectId, createUserSessionKey(loggedInUser));

            ObjectKey objectKey;

            // A null objectId targets the application root folder of the operation, the same
            // default as listGroupsWithGeneralPermission.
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

            // Guards against asking about an operation on an object of a different type, for
            // example a tracker operation against a document id; the fault thrown here is not
            // caught below and reaches the client directly.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            // The permission asked about is the named user's, not the caller's; the caller's
            // session key only authorizes the lookup.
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

        // Resolves the caller's own name from the token and asks about that user; hasPermission
        // validates the same token a second time.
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
            // The session is validated inside the try, so a runtime failure during validation is
            // also logged before it propagates.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // A null filter is passed, so the list is limited only by what the service lets the
            // caller see.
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

            // Looking the user up first turns the argument into the stored user name and fails
            // early for an unknown user, before any project query runs.
            UserDO userDO = getUserService().getUserData(username, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            String userName = userDO.getUsername();

            String currentUserName = loggedInUser;
            // Compares the caller with the stored name using case-sensitive equals; in hosted mode
            // a mismatch blocks the call.
            boolean isViewingSelf = currentUserName.equals(userName);

            ConfigurationDO configuration = SfConfiguration.getConfiguration();

            // Hosted mode limits this call to the caller's own projects; elsewhere any user's list
            // may be requested, subject to the service's own checks.
            if (configuration.getIsHostedMode()) {
                // Check to see if the user is only getting the project list for himself/herself.
                if (!isViewingSelf) {
                    throw new SystemFault("You can get only your own list of projects in Hosted Mode");
                }
            }

            // The caller's name is passed as well as the target's, so the service can limit the
            // result to projects the caller may see; includeGroupMembership is passed through
            // unchanged.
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
            // A permission failure produces an empty list with a zero-length row array rather than
            // a fault, so clients can treat it like a user with no projects.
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

    @Override
    public ProjectSoapList getSubprojectList(String sessionId, String projectId, boolean fetchHierarchyPath)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The inherited assertNormalProject check runs before the service call, so this only
            // accepts ids that pass it.
            assertNormalProject(projectId, loggedInUser);
            ProjectList projectList = getCoreService()
                    .getSubprojectList(new ProjectKey(projectId), fetchHierarchyPath,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault names the requested id rather than wrapping the exception, matching the
            // other project lookups in this class.
            throw new NoSuchObjectFault(projectId);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO createProject(String sessionId, String name, String title,
            String description) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The site-wide project-create permission is checked before the inputs are validated,
            // so an unauthorized caller gets PermissionDeniedFault whatever else is wrong.
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) Project Create permisions" +
                                "to create a project.");
            }
            // Title and description are validated with trimming here, while the project name is
            // left to the service, which reports a bad name as InvalidNameException.
            validateStringWithTrim("title", title);
            validateStringWithTrim("description", description);
            ProjectDO projectDO = getCoreService()
                    .createProject(name, title, description,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Runs only after the project exists; its failures are logged and swallowed, so a
            // created project is returned even if this step fails.
            enableOrchestrateComponent(projectDO, loggedInUser);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (BadParameterException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("BadParameterException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new IllegalArgumentFault("project URL name.");
        }
    }

    /**
     * Enables the pluggable component registered as "EventQ" on a project. Called after project
     * creation and when unlocking a project that has no such link. Each backend failure is logged
     * at error level and dropped so the calling operation still succeeds; only InvalidSessionFault
     * from building the session key can escape.
     */
    private void enableOrchestrateComponent(ProjectDO projectDO, String loggedInUser) throws InvalidSessionFault {
        try {
            ServiceUtil.getPluggableService().enablePluggableComponent(projectDO.key(), "EventQ",
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        }
    }

    @Override
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId,
            String title, String description, String[] contentChoices, String templateId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        // Argument checks run before the session is validated, so malformed input is rejected even
        // with an invalid token.
        validateString("projectId", projectId);
        validateString("title", title);
        validateString("description", title);
        // A null contentChoices array is refused here; an empty array is allowed through to the
        // service.
        if (contentChoices == null) {
            throw new IllegalArgumentFault("contentChoices must not be null");
        }

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Only super users may create or replace templates; site-wide permissions alone are
            // not enough, unlike project creation.
            if (!isSuperUser(loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator to create or replace a template.");
            }

            // The template service receives the source project, the chosen content kinds and an
            // optional existing templateId.
            ProjectDO projectDO = getTemplate()
                    .createOrReplaceProjectTemplate(new ProjectKey(projectId), title,
                            description, contentChoices, templateId, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ApplicationTemplatingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ApplicationTemplatingException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId,
            String name, String title, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The same site-wide create permission as createProject applies, since a project is
            // created from the template.
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or)Project create permissions" +
                                " to create a project");
            }
            validateStringWithTrim("title", title);
            validateStringWithTrim("description", description);
            // The template is addressed by its project key; an unknown template id is left to the
            // service to report.
            ProjectDO projectDO = getTemplate()
                    .createProjectFromTemplate(new ProjectKey(templateId), name, title,
                            description, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The component is enabled after creation, as in createProject.
            enableOrchestrateComponent(projectDO, loggedInUser);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (ApplicationTemplatingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ApplicationTemplatingException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new IllegalArgumentFault("project URL name.");
        }
    }

    @Override
    public ProjectSoapList listTemplates(String sessionId) throws InvalidSessionFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Only templates whose status equals the ACTIVE value are listed, so deleted or
            // inactive templates are hidden.
            Filter filter = StringFilter
                    .newEqualsFilter(ProjectListFilter.STATUS, ProjectStatus.ACTIVE.getValue());
            ProjectList templateList = getTemplate().listTemplates(filter,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(templateList);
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
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapList findProjects(String sessionId, String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        // queryString is validated before the session, so an empty query fails without touching
        // the search service.
        validateString("queryString", queryString);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The cast goes through Object, which compiles even where a direct cast between the
            // declared types would be refused; at runtime the result must still be a ProjectList
            // or a ClassCastException is thrown.
            ProjectList projectList = (ProjectList) (Object) getSearch().findSomething(
                    queryString, ProjectType.getType(), null, true, true, true, true, true,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO lockProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            ProjectAlreadyLockedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // A project-group id is reported as not found, so lock and unlock act only on ordinary
            // projects.
            if (isProjectGroup(projectId, loggedInUser)) {
                throw new NoSuchObjectFault(projectId);
            }
            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The current lock state is read before the admin permission check, and an already
            // locked project is refused with its own fault.
            if (projectData.getLocked()) {
                throw new ProjectAlreadyLockedFault("Project already locked");
            }
            // Project admin permission is required to lock; the check uses the project path, so an
            // unknown id fails inside getProjectPath.
            checkPermission(
                    getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // The lock flag is changed on the data object just loaded and saved back; if the
            // project changed in between, the save throws VersionMismatchException, reported as
            // SystemFault.
            projectData.setLocked(true);
            getCoreService().setProjectData(projectData,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The project is read again after the save so the returned object reflects the stored
            // state, including the new version.
            projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId), true, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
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
            throw new NoSuchObjectFault(projectId);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO unLockProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if (isProjectGroup(projectId, loggedInUser)) {
                throw new NoSuchObjectFault(projectId);
            }

            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Unlock needs both project admin permission checked while ignoring the license and a
            // separately checked valid license; failing either gives the same denial.
            if (!getAccessControlService().hasGeneralPermissionIgnoringLicense
                    (projectData.getPath(), ProjectType.CATEGORY_ADMIN.ADMIN,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)})
                    ||
                    !getAccessControlService().isLicenseValid(
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)})) {
                throw new PermissionDeniedFault("Only Admins can unlock project");
            }
            // Cleared and saved like lockProject; no check is made that the project was locked
            // before.
            projectData.setLocked(false);
            getCoreService().setProjectData(projectData,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Looks up the "EventQ" link for the project only to see whether it exists; the
            // returned id is not used.
            try {
                ServiceUtil.getPluggableService().getLinkIdByPlugName(projectData.getId().getGuid(), "EventQ",
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException ne) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", ne);
                }
                enableOrchestrateComponent(projectData, loggedInUser);
            }
            // Read again so the returned data shows the saved lock state.
            projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId), true, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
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
            throw new NoSuchObjectFault(projectId);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO getProjectData(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // getProjectPath fails for unknown ids, so the project-group test and the permission
            // check below always have a path to work on.
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // Project groups are hidden from this call; getProjectGroupData serves them.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            // View permission is checked on the path before the data is read, so a caller without
            // access never causes the full load.
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                                    true, true, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Any status other than ACTIVE, such as a deleted project or template, is reported as
            // not found and logged at error level.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project/template status is not active");
                throw new NoSuchObjectFault(projectId);
            }
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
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
            throw new NoSuchObjectFault(projectId);
        }
    }

    @Override
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The project-group check runs before the permission check, so a project group's id
            // yields the check's fault before any permission question.
            assertNormalProject(projectId, loggedInUser);
            checkPermission(
                    getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            // The false flag is passed unchanged to the service; the member list is then converted
            // as is.
            ProjectMemberList memberList = getCoreService()
                    .getProjectMembers(new ProjectKey(projectId), false,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectMemberSoapList) ProjectMemberSoapListMarshaler.getInstance()
                    .rmiToSoap(memberList);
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
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#listProjectAdmins(java.lang.String, java.lang.String)
     */
    @Override
    public UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Unlike getProjectData, no project-group test is made here, so any id getProjectPath
            // accepts can be used.
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            checkPermission(projectPath,
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            // Admins are the users holding the project admin permission on the project's root
            // folder; the NoDefaultAccess variant is used for this listing.
            UserList adminList = getAccessControlService()
                .listUsersWithGeneralPermissionNoDefaultAccess(
                        ProjectType.CATEGORY_ADMIN.ADMIN,
                        projectPath.getRootFolderPath(),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // add login and user status info to the admin list
            adminList = getUserService().addUserLoginInfo(adminList,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
                .getInstance().rmiToSoap(adminList);
            // Contact details in the list are stripped for callers who may not see full user
            // details, using the same rule as getUserData.
            setPartialOrFullUserData(soapList, loggedInUser);
            return soapList;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e); //$NON-NLS-1$
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupListForProject(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupListForProject(
            String sessionId, String projectOrProjectGroupId)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId, loggedInUser);
            // Project groups and ordinary projects need different permissions: group admin for a
            // group, and for a project either info view or project admin.
            if (projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath,
                        ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                // Both checks must fail for a denial, and the second runs only if the first fails.
                if (!getAccessControlService().hasGeneralPermission(
                        projectPath, ProjectType.CATEGORY_INFO.VIEW,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)})
                        &&
                        !getAccessControlService().hasGeneralPermission(
                                projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
                                new UserSessionKey[] {createUserSessionKey(loggedInUser)})
                        ) {
                    throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                }
            }
            // Both kinds of id are served by the same service call once permission has been
            // settled.
            GroupList groupList = getCoreService().getProjectGroups(
                    new ProjectKey(projectOrProjectGroupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.
                getInstance().rmiToSoap(groupList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(projectOrProjectGroupId);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addProjectMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addProjectMember(String sessionId, String projectId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Checked first: an inactive or unknown user is refused before the project is even
            // resolved, and the resulting InvalidUsernameException becomes NoSuchObjectFault.
            checkUserActiveStatus(userName, loggedInUser);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // Project groups have their own member call, addProjectGroupMember, so here they are
            // treated as not found.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            // Adding members needs the project's manage-membership permission rather than full
            // project admin.
            checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP, loggedInUser);
            getCoreService().addProjectMember(new ProjectKey(projectId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addProjectGroupMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addProjectGroupMember(String sessionId, String projectGroupId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The same active-user rule as addProjectMember applies before any project-group
            // check.
            checkUserActiveStatus(userName, loggedInUser);
            // The inherited assertProjectGroup check turns this method into the group-only
            // counterpart of addProjectMember.
            assertProjectGroup(projectGroupId, loggedInUser);
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // Group membership uses the same service call as project membership; only the checks
            // before it differ.
            getCoreService().addProjectMember(new ProjectKey(projectGroupId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#removeProjectMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void removeProjectMember(
            String sessionId, String projectId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault,
                NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // No active-status check here, so users who are no longer active can still be removed.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP, loggedInUser);
            getCoreService().removeProjectMember(new ProjectKey(projectId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RemoveOnlyProjectAdminException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RemoveOnlyProjectAdminException: ", e);
            }
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#createUserGroup(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapDO createUserGroup(
            String sessionId, String fullName, String description)
            throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {
        // Both inputs are validated before the session, so blank values fail fast.
        validateString("fullName", fullName);
        validateString("description", description);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for user group create access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_CREATE.CREATE, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Super-users or users with User Group create permission only can create new user groups.");
            }
            GroupDO groupDO = ServiceUtil.getGroupService().createGroup(
                    fullName, description,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser) });
            return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().rmiToSoap(groupDO);
        } catch (InvalidGroupnameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidGroupnameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupData(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapDO getUserGroupData(String sessionId, String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for user group view access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Only Super-user or users with User Group View permission " +
                        "can view user group data.");
            }
            GroupDO groupData = ServiceUtil.getGroupService().getGroupData(new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().
                rmiToSoap(groupData);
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
            // The fault carries the requested group id rather than the exception.
            throw new NoSuchObjectFault(groupId);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#setUserGroupData(java.lang.String, UserGroupSoapDO)
     */
    @Override
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
            throws InvalidSessionFault, NoSuchObjectFault, VersionMismatchFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault, SystemFault {
        // The trimmed full name must pass validation before the session is even checked.
        validateString("fullName", groupData.getFullName().trim());
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The built-in group named "All Users" is refused, matched case-insensitively against
            // the name sent by the client.
            if (groupData.getFullName().equalsIgnoreCase("All Users")) {
                throw new SystemFault("System created user group cannot be modified.");
            }
            // check for user group edit access.
            if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.EDIT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "Only Super-users can modify user group data.");
            }
            // The SOAP object is converted in full and the backend is left to detect stale data,
            // reporting it as VersionMismatchException.
            GroupDO groupRmiData = (GroupDO) UserGroupSoapDOMarshaler.getInstance().
                soapToRmi(groupData);
            ServiceUtil.getGroupService().setGroupData(groupRmiData,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (InvalidGroupnameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidGroupnameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#deleteUserGroup(java.lang.String, java.lang.String)
     */
    @Override
    public void deleteUserGroup(String sessionId, String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                SystemFault, IllegalUserModificationFault {
        try {
            // First check that the session is valid.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // check for site_wide delete access
            if (!hasSiteWidePermission(GroupType.CATEGORY_DELETE.DELETE, loggedInUser)) {
                throw new PermissionDeniedFault(
                "Only system administrators or users with User Group " +
                "delete permissions are allowed to perform this operation");
            }
            ServiceUtil.getGroupService().deleteGroup(new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IllegalUserModificationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupList(java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupList(String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Checked outside the try, so a permission failure is never wrapped as SystemFault.
        if (!hasSiteWidePermission(
                GroupType.CATEGORY_VIEW.LIST, loggedInUser)) {
            throw new PermissionDeniedFault(
        "Only Super-users or users with user group view-list permission " +
        "can list user groups");
        }
        try {
            // A null filter lists every group the service lets this caller see.
            GroupList groupList = ServiceUtil.getGroupService().listGroups(null,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().
                rmiToSoap(groupList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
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
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupListForUser(java.lang.String, java.lang.String)
     */
    @Override
    public UserGroupSoapList getUserGroupListForUser(
            String sessionId, String username)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Allowed for the user's own groups, or with site-wide user view or group view permission;
        // the permission lookups run only when the caller asks about someone else.
        if (!loggedInUser.equals(username) &&
                !hasSiteWidePermission(UserType.
                        CATEGORY_VIEW.VIEW, loggedInUser) &&
                !hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW,
                        loggedInUser)) {
            throw new PermissionDeniedFault(
                    "Only users with Users-View or UserGroups - View " +
                    "permission can list user groups for another user.");
        }
        try {
            // username is passed as supplied; an unknown name ends as SystemFault, not
            // NoSuchObjectFault.
            GroupList groupList = ServiceUtil.getGroupService().getUserGroups(username,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().
                rmiToSoap(groupList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserGroupMembers(java.lang.String, java.lang.String)
     */
    @Override
    public UserSoapList getUserGroupMembers(String sessionId, String groupId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault,
            NoSuchObjectFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Group view permission is checked before the group is looked up, so an unknown group id
        // is only reported to callers who may view groups.
        if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW, loggedInUser)) {
            throw new PermissionDeniedFault(
                    "User does not have permission for retrieving user group members.");
        }
        try {
            // Only active group members are fetched, then login information is added before
            // conversion.
            UserList userList = ServiceUtil.getGroupService().getActiveGroupMembers(
                    new GroupKey(groupId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error("Permission denied", e);
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#addUserGroupMember(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void addUserGroupMember(String sessionId, String userGroupId, String userName)
            throws InvalidSessionFault, NoSuchObjectFault,
               SystemFault, PermissionDeniedFault, IllegalGroupMemberAddFault {
        // First check that the session is valid.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The site-wide add-user permission on groups is checked before the user's status, so an
        // unauthorized caller learns nothing about the user.
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.ADD_USER, loggedInUser)) {
            throw new PermissionDeniedFault(
                    "User does not have permissions for adding members to user groups.");
        }
        try {
            // An inactive user raises InvalidUsernameException, which is reported below as
            // NoSuchObjectFault like an unknown name.
            checkUserActiveStatus(userName, loggedInUser);
            ServiceUtil.getGroupService().addGroupMember(new GroupKey(userGroupId), userName,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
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
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        } catch (IlLegalGroupMemberAddException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IlLegalGroupMemberAddException: ", e);
            }
            smLogger.error("Illegal user group member add", e);
            throw new IllegalGroupMemberAddFault(e);
        }
    }

    @Override
    public void removeUserGroupMember(java.lang.String sessionId, java.lang.String userGroupId, java.lang.String userName) throws InvalidSessionFault, NoSuchObjectFault, com.galroto.ce.soap60.fault.SystemFault, com.galroto.ce.soap60.fault.PermissionDeniedFault {
        // The fully qualified fault names in this method refer to the same fault classes imported
        // at the top.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Permission to remove the user with this username from the user group
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.REMOVE_USER, loggedInUser)) {
            throw new PermissionDeniedFault("User does not have permissions for removing members from user groups.");
        }

        try {
            // Removal does not check that the user is active, so former members who are no longer
            // active can be removed.
            ServiceUtil.getGroupService().removeGroupMember(new GroupKey(userGroupId), userName, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new com.galroto.ce.soap60.fault.SystemFault(e);

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new com.galroto.ce.soap60.fault.NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.error("Invalid user name", e);
            throw new com.galroto.ce.soap60.fault.NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        }
    }

    @Override
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String organization,
            String locale, String timeZone, String licenseType, boolean isSuperUser, boolean isRestrictedUser,
            String password) throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
            ObjectAlreadyExistsFault, UserLimitExceededFault, SystemFault {

        // validate the user name, email and full name
        validateString("userName", userName);
        // Required fields are validated before anything else; organization, time zone and password
        // may be left empty.
        validateString("fullName", fullName);
        validateString("email", email);

        validateString("locale", locale);

        // convert to the internal data types
        String[] licenseArray = licenseType.split(",");

        // licenseType is a comma-separated list split without trimming: "ALM,SCM" gives two names,
        // while "ALM, SCM" keeps a leading space on the second, which LicenseType.getInstance then
        // has to accept or reject.
        List<String> licenses = Arrays.asList(licenseArray);
        List<LicenseType> userLicenseType;

        try {
        	// An unknown license name is reported as IllegalArgumentFault before the session is
        	// looked at.
        	userLicenseType = LicenseType.getInstance(licenses);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // A null password stays null so the service can create a user without one, subject to
            // the external-authentication rules below.
            char[] passwordCA = null;
            if (password != null) {
                passwordCA = password.toCharArray();
            }
            // The create permission is checked before the external password verification, so a
            // caller who cannot create users learns nothing about the password.
            if (!hasSiteWidePermission(UserType.CATEGORY_CREATE.CREATE, loggedInUser)) {
                throw new PermissionDeniedFault("Only users having Create permission can create new users.");
            }
            // Verify the password against external authentication, if it is used.
            ConfigurationDO config = SfConfiguration.getConfiguration();
            boolean isUsingExternalUserAuthentication = config.getIsUsingExternalUserAuthentication();
            // With external authentication, a password must match the external directory for that
            // user name; a missing password is allowed only when the configuration permits it.
            if (isUsingExternalUserAuthentication) {
                if (passwordCA == null) {
                    if (!config.getIsAllowNoPasswordOnUserCreation()) {
                        throw new PermissionDeniedFault("Unable to create a user without a password.");
                    }
                } else {
                    // The check uses the new user's name and password, so the account must already
                    // exist externally with that password.
                    if (!getAuthenticationService().verifyUserPassword(userName.toCharArray(), passwordCA,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {
                        throw new PermissionDeniedFault("The username or password does not match the "
                                + "external authentication information.");
                    }
                }
            }
            // The server's default time zone is used unless one is given; TimeZone.getTimeZone
            // returns GMT for an unrecognized id instead of failing.
            TimeZone tz = TimeZone.getDefault();
            if (timeZone != null && timeZone.length() != 0) {
                tz = TimeZone.getTimeZone(timeZone);
            }
            // The locale string was validated as non-empty above; getLocale turns it into a
            // Locale, and an invalid one is reported as a fault.
            Locale lc = getLocale(locale);

            // Users are always created ACTIVE; the service returns a wrapper from which only the
            // user data object is used.
            UserDO userDO = getUserService().createUser(userName, email, fullName, organization, lc, tz,
                    UserStatus.ACTIVE, userLicenseType, isSuperUser, isRestrictedUser, passwordCA,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) }).getUserDO();

            return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (MessagingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("MessagingException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
        	if(smLogger.isDebugEnabled())
        		smLogger.error("IllegalArgumentException: ", e);
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);

        } catch (InvalidPasswordException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPasswordException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (UserLimitExceededException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            throw new UserLimitExceededFault(e);
        } catch (InvalidUserEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUserHostEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidUserFullNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidOrganizationNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidLicenseException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidLicenseException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserSoapDO getUserData(String sessionId, String username) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            com.galroto.ce.soap60.fault.SystemFault {
        // The name is validated before the session is checked.
        validateString("username", username);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            // Whether the lookup ignores case follows the same configuration flag as login.
            UserDO userData = getUserService().getViewableUserData(username, config.getAllowCaseInsensitiveLogin(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);

            // Strips email addresses, organization and the super-user flag when the caller may not
            // see full details of this user.
            setPartialOrFullUserData(userData, userSoapDO, loggedInUser);

            return userSoapDO;
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */   
    @Override
    public User2SoapDO getUserData2(String sessionId, String username) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            com.galroto.ce.soap60.fault.SystemFault {
        // Same as getUserData, but converted with the User2SoapDO marshaler and stripped with its
        // matching helper.
        validateString("username", username);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            UserDO userData = getUserService().getViewableUserData(username, config.getAllowCaseInsensitiveLogin(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            User2SoapDO user2SoapDO = (User2SoapDO) User2SoapDOMarshaler.getInstance().rmiToSoap(userData);

            setPartialOrFullUserData2(userData, user2SoapDO, loggedInUser);

            return user2SoapDO;
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get user data by user email.
     */
	@Override
	public UserSoapDO getUserByEmail(String sessionId, String email) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, com.galroto.ce.soap60.fault.SystemFault {
        // Looks a user up by email address; an unknown address is reported as NoSuchObjectFault.
        validateString("email", email);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            UserDO userData = getUserService().getUserDataForEmail(email, new UserSessionKey[] {
                    createUserSessionKey(loggedInUser) });

            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);

            setPartialOrFullUserData(userData, userSoapDO, loggedInUser);

            return userSoapDO;
        } catch (InvalidUserEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
	}

    /**
     * Get user data by full name.
     */
    @Override
    public UserSoapDO getUserByName(String sessionId, String fullname) throws com.galroto.ce.soap60.fault.IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, com.galroto.ce.soap60.fault.SystemFault {
        // Looks a user up by full name; what happens when two users share a name is left to the
        // service.
        validateString("fullname", fullname);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            UserDO userData = getUserService().getUserDataForFullname(fullname, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);

            setPartialOrFullUserData(userData, userSoapDO, loggedInUser);

            return userSoapDO;
        } catch (InvalidUsernameException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserSoapDO getCurrentUserData(String sessionId) throws InvalidSessionFault {

    	String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The current user is read from the authentication service, and no field stripping is
        // applied to the result.
        UserDO userDO = getAuthenticationService().getCurrentUserData(
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserData2(String sessionId, User2SoapDO userData) throws InvalidSessionFault, NoSuchObjectFault,
            VersionMismatchFault, LastSuperUserFault, IllegalUserModificationFault, PermissionDeniedFault,
            SystemFault, UserLimitExceededFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        
        // Site-wide user edit permission is required even to edit one's own record, and it is
        // checked outside the try.
        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT, loggedInUser)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }

        try {
            // validate the full name, locale, user name and id
            validateStringWithTrim("fullName", userData.getFullName());
            validateStringWithTrim("locale", userData.getLocale());
            validateStringWithTrim("username", userData.getUsername());
            validateStringWithTrim("id", userData.getId());

            // The result is discarded: the call is made only so an invalid locale throws before
            // anything is written.
            getLocale(userData.getLocale());
            // The stored user is loaded by name and updated from the SOAP object, rather than
            // replaced by a freshly built one.
            UserDO originalDO = getUserService().getUserData(userData.getUsername(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            UserDO userRmiData = (com.jalvinex.sf.server.services.user.UserDO) User2SoapDOMarshaler.getInstance().updateRmiObjectWithSoapObject(
                    userData, originalDO);

            // The merged object is saved; LastSuperUserException and the other backend refusals
            // are mapped below.
            getUserService().setUserData(userRmiData, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (LastSuperUserException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("LastSuperUserException: ", e);
            }
            throw new LastSuperUserFault(e);
        } catch (IllegalUserModificationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (UserLimitExceededException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            throw new UserLimitExceededFault(e);
        } catch (InvalidUserEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUserHostEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUserFullNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidOrganizationNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (IllegalArgumentFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentFault: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidLicenseException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidLicenseException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void setUserData(String sessionId, UserSoapDO userData) throws InvalidSessionFault,
            com.galroto.ce.soap60.fault.NoSuchObjectFault, com.galroto.ce.soap60.fault.VersionMismatchFault,
            com.galroto.ce.soap60.fault.LastSuperUserFault,
            com.galroto.ce.soap60.fault.IllegalUserModificationFault,
            com.galroto.ce.soap60.fault.PermissionDeniedFault,
            com.galroto.ce.soap60.fault.SystemFault,
            com.galroto.ce.soap60.fault.UserLimitExceededFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Email domains are checked before the edit permission, so an address under the server's
        // own domain is refused even for callers without edit rights.
        validateEmails(userData, loggedInUser);

        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT, loggedInUser)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }

        try {
            // Unlike setUserData2, the whole SOAP object is converted and saved without merging
            // with the stored record.
            UserDO userRmiData = (UserDO) UserSoapDOMarshaler.getInstance().soapToRmi(userData);
            getUserService().setUserData(userRmiData, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (LastSuperUserException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("LastSuperUserException: ", e);
            }
            throw new LastSuperUserFault(e);
        } catch (IllegalUserModificationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (UserLimitExceededException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            throw new UserLimitExceededFault(e);
        } catch (InvalidUserEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUserHostEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUserFullNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidOrganizationNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidLicenseException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidLicenseException: ", e);
            }
            throw new SystemFault(e);
        }
    }

	/**
	 * This method validates the user-provided email values, user-provided as part of User-Detials DO.
	 *  
	 * @param userData - <code>UserSoapDO</code> 
	 * 		User-provided UserSoapDO
	 * @param loggedInUser - <code>String</code> 
	 * 		logged in user 
	 * @throws InvalidSessionFault - thrown if session ID is invalid
	 * @throws NoSuchObjectFault - thrown if email addresses belong to TeamForge's FQDN
	 */
	private void validateEmails(UserSoapDO userData, String loggedInUser)
			throws InvalidSessionFault, NoSuchObjectFault {
		ConfigurationDO config = SfConfiguration.getConfiguration();
		String domain = config.getEmailFqdn();
		String host = config.getApplicationHost();

		// Each address is checked only when non-empty, so blank alternates are allowed.
		if (!isStrEmpty(userData.getEmail())
				&& (userData.getEmail().endsWith(domain) || userData
						.getEmail().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getEmail());
		if (!isStrEmpty(userData.getAlternateEmail1())
				&& (userData.getAlternateEmail1().endsWith(domain) || userData
						.getAlternateEmail1().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail1());
		if (!isStrEmpty(userData.getAlternateEmail2())
				&& (userData.getAlternateEmail2().endsWith(domain) || userData
						.getAlternateEmail2().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail2());
		if (!isStrEmpty(userData.getAlternateEmail3())
				&& (userData.getAlternateEmail3().endsWith(domain) || userData
						.getAlternateEmail3().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail3());
	}

	@Override
	public UserSoapList findUsers(java.lang.String sessionID,
			java.lang.String queryString) throws InvalidSessionFault,
			SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault,
			NoSuchObjectFault {

        // The query is validated before the session, as in findProjects.
        validateString("queryString", queryString);

		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);

			// The search results get login information added and are stripped of contact details
			// per user, as in listProjectAdmins.
			UserList userList = (UserList) getSearch()
					.findSomething(queryString, UserType.getType(), null, true,
							true, true, true,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			userList = getUserService()
					.addUserLoginInfo(
							userList,
							new UserSessionKey[]{(createUserSessionKey(loggedInUser))});
			UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
					.getInstance().rmiToSoap(userList);
			setPartialOrFullUserData(soapList, loggedInUser);
			return soapList;
		} catch (SearchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchException: ", e);
			}
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (UnsearchableObjectTypeException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("UnsearchableObjectTypeException: ", e);
			}
			throw new SystemFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public UserSoapList getUserList(java.lang.String sessionID,
			SoapFilter filter)
			throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault,
			PermissionDeniedFault {

		// Records whether the caller got access through the list permission rather than as a super
		// user; it decides which service call runs below.
		boolean hasSiteWidePermission = false;
		// Do not use validateTokenAndNormalUsername(sessionID);
		String loggedInUser = validateTokenAndExactUsername(sessionID);

		// In hosted mode only the site administrator may list users.

		ConfigurationDO configuration = SfConfiguration.getConfiguration();
		// In hosted mode only super users may list users, whatever other permissions they have.
		if (configuration.getIsHostedMode() && !isSuperUser(loggedInUser))
			throw new PermissionDeniedFault(
					"Only site administrator is allowed to perform this operation in Hosted Mode");

		// Outside that case a non-super user needs the site-wide user list permission; without it
		// the method throws, so past this block the caller is either a super user or holds that
		// permission.
		if (!isSuperUser(loggedInUser)) {
			hasSiteWidePermission = hasSiteWidePermission(
					UserType.CATEGORY_VIEW.LIST, loggedInUser);
			if (!hasSiteWidePermission)
				throw new PermissionDeniedFault(
						"You must be a site administrator (or) you must have user list view permission to perform this operation");
		}
		try {

			UserList userList = null;
			Filter filter1 = null;

			// A null filter stays null and lists every user the chosen call returns; otherwise the
			// SOAP filter is converted, and a bad one raises InvalidFilterFault.
			if (filter != null) {
				filter1 = UserFilterUtil.marshalFilters(filter);
			}

			// Super users get every user, including other super users; list-permission holders get
			// only non-super users. One branch always runs because of the checks above.
			if (isSuperUser(loggedInUser)) {
				userList = getUserService().listUsers(filter1, true,
						new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			} else if (hasSiteWidePermission) {
				userList = getUserService().listNonSuperUsers(
						filter1, new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			}
			return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
					userList);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);

		} catch (InvalidFilterFault e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFilterFault: ", e);
			}
			smLogger.error("Invalid Filter Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public User2SoapList getUserList2(java.lang.String sessionID,
			SoapFilter filter)
			throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault,
			PermissionDeniedFault {

		boolean hasSiteWidePermission = false;
		// Do not use validateTokenAndNormalUsername(sessionID);
		String loggedInUser = validateTokenAndExactUsername(sessionID);

		// In hosted mode only the site administrator may list users.

		ConfigurationDO configuration = SfConfiguration.getConfiguration();
		// Same rules as getUserList; only the result marshaler differs.
		if (configuration.getIsHostedMode() && !isSuperUser(loggedInUser))
			throw new PermissionDeniedFault(
					"Only site administrator is allowed to perform this operation in Hosted Mode");

		if (!isSuperUser(loggedInUser)) {
			hasSiteWidePermission = hasSiteWidePermission(
					UserType.CATEGORY_VIEW.LIST, loggedInUser);
			if (!hasSiteWidePermission)
				throw new PermissionDeniedFault(
						"You must be a site administrator (or) you must have user list view permission to perform this operation");
		}
		try {

			UserList userList = null;
			Filter filter1 = null;

			if (filter != null) {
				filter1 = UserFilterUtil.marshalFilters(filter);
			}

			if (isSuperUser(loggedInUser)) {
				userList = getUserService().listUsers(filter1, true,
						new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			} else if (hasSiteWidePermission) {
				userList = getUserService().listNonSuperUsers(
						filter1, new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			}
			return (User2SoapList) User2SoapListMarshaler.getInstance().rmiToSoap(
					userList);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);

		} catch (InvalidFilterFault e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFilterFault: ", e);
			}
			smLogger.error("Invalid Filter Exception", e);
			throw new SystemFault(e);
		}
	}


	@Override
	public int getProjectAccessLevel(java.lang.String sessionID,
			java.lang.String projectID) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault {
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		// Project groups are refused by the inherited assertNormalProject check, and project admin
		// permission is needed even to read the access level.
		assertNormalProject(projectID, loggedInUser);
		ProjectPath projectPath = getProjectPath(
				projectID, loggedInUser);
		checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
				loggedInUser);
		Integer accessLevel = getAccessControlService().getProjectAccessLevel(
				new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		// The service returns an Integer, which is unboxed for the SOAP reply.
		return accessLevel.intValue();
	}

	@Override
	public void setProjectAccessLevel(java.lang.String sessionID,
			java.lang.String projectID, int accessLevel)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		assertNormalProject(projectID, loggedInUser);
		ProjectPath projectPath = getProjectPath(
				projectID, loggedInUser);
		checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
				loggedInUser);
		try {
			// Only the three access-level constants on ProjectSoapDO are accepted; any other
			// number ends in IllegalArgumentFault naming the accessLevel field.
			if (accessLevel == ProjectSoapDO.PUBLIC) {
				getAccessControlService().makeProjectPublic(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else if (accessLevel == ProjectSoapDO.PRIVATE) {
				getAccessControlService().makeProjectPrivate(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else if (accessLevel == ProjectSoapDO.GATED_COMMUNITY) {
				getAccessControlService().makeProjectGatedCommunity(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else {
				throw new IllegalArgumentFault("accessLevel",
						"Invalid access level");
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
        } catch (CannotEditProjectAccessException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("CannotEditProjectAccessException: ", e);
			}
			smLogger.error(
					"The project access cannot be changed by a non-super-user, when PROJECT_ACCESS_EDITABLE is false",
					e);
			throw new IllegalArgumentFault(e);
        }
	}

        @Override
        public CommentSoapList getCommentList(java.lang.String sessionID, java.lang.String id) 
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
	           SystemFault {
            try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
                // The id is resolved to an object key and then to an item path; the cast assumes
                // the id names an item, and any other key type throws ClassCastException.
                ObjectKey objectKey = getCoreService().getObjectKey(id,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                   ItemPath objectPath = getCoreService().getItemPath(
                                                 (ItemKey) objectKey,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		// The permission checked is the object type's own "view.view" operation, so the rule
		// follows the object's type.
		checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"),
							loggedInUser);
                CommentList commentList = com.jalvinex.sf.server.services.ServiceUtil.getCommentService().listComments(
                                                                                objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				return (CommentSoapList) CommentSoapListMarshaler.getInstance().rmiToSoap(
						commentList);	
                       }
                 catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
                }
        }
        @Override
        public AttachmentSoapList listAttachments(String sessionID,
			java.lang.String id) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey objectKey = getCoreService().getObjectKey(id,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// Uses the generic object path rather than an item path, so any object type with
			// attachments can be listed.
			Path objectPath = getCoreService().getObjectPath(objectKey,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"),
							loggedInUser);
			// The false flag is passed unchanged to the attachment service.
			List<AttachmentData> attchmentList = getAttachment().listAttachments(
					objectKey, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance()
					.rmiToSoap(attchmentList);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public void deleteAttachment(java.lang.String sessionID, java.lang.String id,
			java.lang.String attachId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault 
	{
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey objectKey = getCoreService().getObjectKey(id,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			Path objectPath = getCoreService().getObjectPath(objectKey,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			
			// Deleting an attachment needs the parent object's "edit.edit" permission.
			checkPermission(objectPath, objectKey.getObjectType().findOperationByName
							("edit.edit"), loggedInUser);
			
			// The attachment is looked up under the parent's path, so an attachment id belonging
			// to another object raises NoSuchObjectException.
			AttachmentDO attachmentData = getAttachment().getAttachmentData(objectPath,
							new AttachmentKey(attachId),new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			
			// The attachment record is deleted first, then its stored file.
			getAttachment().deleteAttachment(attachmentData.getId(),
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			try {
				ServiceUtil.getFileStorageService().deleteFile(attachmentData.getStoredFileId(),
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} catch (NoSuchObjectException e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("NoSuchObjectException: ", e);
				}
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	/* SOAP API to associate any pair of objects (CTF and Plugin) */
	@Override
	public void createAssociation(String sessionID,
			java.lang.String originID, java.lang.String targetID,
			java.lang.String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {

		// Delegates with null titles; titles matter only for integrated-application targets.
		createAssociationWithTitles(sessionID, originID, null, targetID, null, description);

	}

	@Override
	public void createAssociationWithTitles(String sessionID, String originID, String originTitle,
											String targetID, String targetTitle,
											String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {

		try {
			// Do not use validateTokenAndNormalUsername(sessionID);
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey originKey = null;
			ObjectKey targetKey = null;

			// Both ids are required; an empty one is refused before any lookup.
			if (StringUtil.isEmpty(originID) || StringUtil.isEmpty(targetID)) {
				throw new IllegalArgumentFault(
						"Both originId and targetID cannot be null");
			}
			originKey = getCoreService().getObjectKey(originID,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			targetKey = getCoreService().getObjectKey(targetID,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Relies on ObjectKey.equals to detect an object associated with itself.
            if (originKey.equals(targetKey))
            {
                throw new IllegalArgumentFault("Cannot associate an object with itself.");
            }

            // Permission check - Either origin or target must have edit permission
            // Origin can be a CTF object and target can be a CTF object / plugin object
            boolean hasOriginPermission = false;
            boolean hasTargetPermission = false;
            // A GlobalPlugComponentKey target belongs to a pluggable integration, which has its
            // own permission rule below.
            boolean isPluggableTarget = targetKey instanceof GlobalPlugComponentKey ? true : false;

            try 
            {
                // Perform permission check for origin.
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit", loggedInUser);
                hasOriginPermission = true;
            } catch (PermissionDeniedFault pf) {
                if (smLogger.isDebugEnabled())
                    smLogger.error("PermissionDeniedFault: ", pf);
                //In case of failure, check whether origin guy have view permission or not.
                verifyCTFObjectPermissionForAssociation(originKey, "view.view", loggedInUser);
            }

            // Perform permission check for target based on whether it's a pluggable object or not.
            if (isPluggableTarget) 
            {
                // A pluggable target only needs view permission on its project, which never sets
                // hasTargetPermission, so edit on the origin is then required.
                verifyPluggableObjectPermission(((GlobalPlugComponentKey)targetKey), loggedInUser);
            } 
            else 
            {
                try {
                    // A regular target gets the same edit-then-view fallback as the origin.
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit", loggedInUser);
                    hasTargetPermission = true;
                } catch (PermissionDeniedFault pf) {
                    if (smLogger.isDebugEnabled())
                        smLogger.error("PermissionDeniedFault: ", pf);
                    verifyCTFObjectPermissionForAssociation(targetKey, "view.view", loggedInUser);
                }
            }

            // Example: view-only on the origin and edit on a regular target passes; view-only on
            // the origin with a pluggable target fails here.
            if (!hasOriginPermission && !hasTargetPermission)
            {
                throw new PermissionDeniedFault("Need to have edit permission on at least one of the objects");
            }

			if(isPluggableTarget) {
				IntegratedAppObjectKey objKey=null;
                // The integrated-application key is built from the target's GUID so its
                // application id can be passed to the relationship service.
                objKey = new IntegratedAppObjectKey(((GlobalPlugComponentKey) targetKey).getGuid());
                com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().createIntegratedAppRelationshipWithTitles(
						originKey, null, targetKey, targetTitle, description, objKey.getIntegratedAppId(),
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			} else {
				// Non-pluggable pairs get a plain generic relationship with the description.
				com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().createGenericRelationship(
						originKey, targetKey, description,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			}

		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (InvalidRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidRelationshipException: ", e);
			}
			throw new IllegalArgumentFault(e);
		}
	}

	@Override
	public void changeIAObjectTitle(String sessionID,
									String pluggableObjectID, String pluggableObjectTitle)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {

		try {
			// Do not use validateTokenAndNormalUsername(sessionID);
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey iafObjectKey = getCoreService().getObjectKey(pluggableObjectID,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Check if object is integrated app object
            boolean isPluggableObject = iafObjectKey instanceof GlobalPlugComponentKey ? true : false;
            
            if (!isPluggableObject)
            {
                throw new IllegalArgumentFault("Title could be updated only for Integrated Application objects");
            }

			// View permission on the plug's project is enough to change its title.
			verifyPluggableObjectPermission(((GlobalPlugComponentKey) iafObjectKey), loggedInUser);

            com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().updateObjectTitleForIARelationship(
                    iafObjectKey, pluggableObjectTitle,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
	}

    private void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey, String permissionName, String loggedInUser)
            throws NoSuchObjectException, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // A DocumentReviewKey has no permission path of its own, so the permission is checked on
        // the document the DocumentReviewDO points to.
        if (objectKey instanceof DocumentReviewKey) {
            verifyDocumentReviewObjectPermission((DocumentReviewKey) objectKey, permissionName, loggedInUser);
        } else {
            // The operation is looked up by name on the object's own type, for example "edit.edit"
            // or "view.view".
            Operation operationType = objectKey.getObjectType().findOperationByName(permissionName);

            // Check association permission
            checkPermission(
                    getCoreService().getObjectPath(objectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)}), operationType, loggedInUser);
        }
    }

    /**
     * Maps a pluggable object to its project and requires project view permission there. The GUID
     * is split on underscores and the second piece is taken as the link id, so for a GUID a_b_c
     * the link id is b.
     */
    private void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey, String loggedInUser)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, NoSuchObjectException {
        String[] splitObjectId = plugObjectKey.getGuid().split("_");
        if (splitObjectId != null) {
            String projectId =
                    ServiceUtil.getPluggableService().getProjectIdByLinkId(splitObjectId[1],
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The project id returned for the link is resolved to a key and then to a project path
            // for the permission check.
            ObjectKey projectKey = getObjectKey(projectId, loggedInUser);
            ProjectPath projectPath =
                    (ProjectPath) getCoreService().getObjectPath(projectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Check association permission
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        } else {
            throw new NoSuchObjectFault(plugObjectKey.getGuid());
        }
    }

    private void verifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey,
            String permission, String loggedInUser) throws InvalidSessionFault, InvalidPathException,
            NoSuchObjectException, PermissionDeniedFault, SystemFault, NoSuchOperationException {
        try {
            // Loads the DocumentReviewDO, then the document version it refers to, to reach the
            // document's path and type.
            DocumentReviewDO revDO = getDocMan().getDocumentReviewData(docDocumentReviewObjectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            DocumentDO docDO = getDocMan().getDocumentData(revDO.getDocumentVersionKey(),
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            checkPermission(docDO.getPath(), docDO.getType().findOperationByName(permission), loggedInUser);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes an association between two objects. The user must have edit permission on the origin or the target
     * object and view permission on the other one.
     *
     * @param sessionId session id returned from login
     * @param originId id of origin object
     * @param targetId id of target object
     * @throws IllegalArgumentFault If either id is empty or the association does not exist
     * @throws InvalidSessionFault If sessionId is not an active session
     * @throws NoSuchObjectFault If either source or target object do not exist
     * @throws PermissionDeniedFault If the user does not have the mentioned permissions
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public void deleteAssociation(String sessionId, String originId, String targetId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }
            ObjectKey originKey = getCoreService().getObjectKey(originId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Holds the side that still needs view permission; it starts as the target, the usual
            // case where the origin carries edit.
            ObjectKey checkViewPermissionFor = targetKey;
            try {
                // Check permissions for origin key
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit", loggedInUser);
            } catch (PermissionDeniedFault f) {
                // A pluggable target cannot grant the edit permission, so rethrow.
                if (targetKey instanceof GlobalPlugComponentKey) {
                    throw f;
                }
                // Otherwise edit permission on the target key is enough
                try {
                    // Edit on the target is accepted instead, and the origin must then be
                    // viewable.
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit", loggedInUser);
                    checkViewPermissionFor = originKey;
                } catch (PermissionDeniedFault f2) {
                    // When both edit checks fail, the origin's denial is rethrown, not the
                    // target's.
                    throw f;
                }
            }
            // Check view permission for source or target key
            if (targetKey instanceof GlobalPlugComponentKey) {
                verifyPluggableObjectPermission((GlobalPlugComponentKey) targetKey, loggedInUser);
            } else {
                verifyCTFObjectPermissionForAssociation(checkViewPermissionFor, "view.view", loggedInUser);
            }
            // A missing relationship comes back as NoSuchRelationshipException and is reported as
            // IllegalArgumentFault, as the javadoc above states.
            ServiceUtil.getRelationshipService().deleteGenericRelationship(originKey, targetKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (NoSuchRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Deletes a project. Returns nothing
     *
     * @param sessionId session id returned from login
     * @param projectId project ID of the project to be deleted
     * @param noNotification if true, no notifications are sent
     * @param forceDeleteEvenIfChildFound should be deleted even if children are found?
     * @throws ChildProjectsFoundFault If Child projects are found for current project
     * @throws InvalidSessionFault If sessionId is not an active session
     * @throws NoSuchObjectFault If Project id is not valid
     * @throws ParentRoleUsedInChildProjectsFault If parent roles are used in the child projects of current project
     * @throws PermissionDeniedFault If the user does not have permission to delete projects
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public void deleteProject(String sessionId, String projectId, boolean noNotification,
            boolean forceDeleteEvenIfChildFound) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, ParentRoleUsedInChildProjectsFault, ChildProjectsFoundFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Only the site-wide project delete permission is checked; project admins without it
            // cannot delete their projects here.
            if (hasSiteWidePermission(ProjectType.CATEGORY_DELETE.DELETE_PROJECT, loggedInUser)) {
                getCoreService().deleteProject(new ProjectKey(projectId), noNotification, forceDeleteEvenIfChildFound,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } else {
                throw new PermissionDeniedFault("You must be a site administrator (or) you must have Project Delete "
                        + "permissions to delete a project.");
            }
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            throw new ParentRoleUsedInChildProjectsFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            throw new ChildProjectsFoundFault(e);
        }
    }

    /**
     * Gets the list of associations of an object.
     *
     * @param sessionId session id returned from login
     * @param objectId id of the object whose associations are listed
     * @return the associations of the object
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the objectid id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have permission to query the object.
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public AssociationSoapList getAssociationList(String sessionId, String objectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Pluggable objects are checked through their project; all others need "view.view" on
            // themselves, a DocumentReviewKey going through its document.
            if (objectKey instanceof GlobalPlugComponentKey) {
                verifyPluggableObjectPermission((GlobalPlugComponentKey) objectKey, loggedInUser);
            } else {
                verifyCTFObjectPermissionForAssociation(objectKey, "view.view", loggedInUser);
            }
            GenericRelationshipList genericRelationshipList =
                    ServiceUtil.getRelationshipService().listGenericRelationships(objectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (AssociationSoapList) AssociationSoapListMarshaler.getInstance().rmiToSoap(genericRelationshipList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the audit history of a task or an artifact.
     *
     * @param sessionId session id returned from login
     * @param objectId task or artifact id
     * @param includeDerivedChanges if set to false, the derived changes are omitted from the audit history, otherwise
     *            included
     * @return audit history of the object
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have permission to query the object
     * @throws IllegalArgumentFault If the object type is not valid
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId, boolean includeDerivedChanges)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            Path objectPath = getCoreService().getObjectPath(objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Only tasks and artifacts have an audit history here; any other type is refused with
            // IllegalArgumentFault naming objectId.
            if (objectKey.getObjectType().equals(TaskType.getType())
                    || objectKey.getObjectType().equals(ArtifactType.getType())) {

                // Check permission
                checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"), loggedInUser);

                FilterAndCombiner filters = new FilterAndCombiner();
                // An empty FilterAndCombiner keeps every change; when derived changes are
                // unwanted, one filter excludes records whose change status equals DERIVED.
                if (!includeDerivedChanges) {
                    filters.add(NumericFilter.newNotEqualFilter(AuditHistoryListFilter.CHANGE_STATUS,
                            AuditChangeStatus.DERIVED.getValue()));
                }

                // Retrieve the audit history from the Auditing service
                AuditHistoryList auditHistoryList =
                        ServiceUtil.getAuditingService().getAuditHistory(objectKey, filters, false,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                // Retrieve comments
                CommentList commentList =
                        ServiceUtil.getCommentService().listComments(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                // The marshaler merges the audit records and the comments into one SOAP list; the
                // false flag is passed unchanged.
                AuditHistorySoapListMarshaler marshaler =
                        (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
                return marshaler.rmiToSoap(auditHistoryList, commentList, false);
            } else {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists all the versions and display versions of all the work products (documents, release packages, scm artifacts
     * etc) of a release.
     *
     * @param sessionId session id returned from login
     * @param folderId release id whose version information list needs to be returned
     * @return list of version information.
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If folderId does not exist
     * @throws PermissionDeniedFault if the user does not have VIEW.VIEW permission on the folder
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            // The id is assumed to be a folder: a key of any other type makes the cast throw
            // ClassCastException.
            FolderKey fKey = (FolderKey) getCoreService().getObjectKey(folderId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            FolderPath fPath = (FolderPath) getCoreService().getObjectPath(fKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            checkPermission(fPath, fKey.getObjectType().findOperationByName("view.view"), loggedInUser);
            // Collects version information for the folder, which the javadoc above describes as a
            // release.
            VersionInformationList list =
                    getCoreService().getVersionInformationList(fKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (VersionInformationSoapList) VersionInformationSoapListMarshaler.getInstance().rmiToSoap(list);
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
     * Reindexes object to update the search indexes.
     *
     * @param sessionId session id returned from login
     * @param objectId id of the object; projects and folders are reindexed with their contents.
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user is not a system administrator
     */
    @Override
    public void reindexObject(String sessionId, String objectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Throw an exception if not a super user
        if (!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault("Only system administrators are allowed to perform this operation");
        }

        ObjectKey objectKey = getObjectKey(objectId, loggedInUser);
        // Call the search service and reindex the object.
        if (objectKey instanceof ProjectKey) {
            getSearch().indexProjectContents((ProjectKey) objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else if (objectKey instanceof FolderKey) {
            getSearch().indexFolderContents((FolderKey) objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else {
            getSearch().indexObject(objectKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        }
    }

    /**
     * Gets the current effective mode (SCM/ALM) for a given user.
     *
     * @param sessionId session id returned from login
     * @return returns ALM/SCM based on the user's effective mode.
     */
    @Override
    public String getUserEffectiveMode(String sessionId) throws InvalidSessionFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Returns the string form of one of two LicenseType constants, chosen by whether the
        // caller runs in SCM mode.
        return getAccessControlService().isUserInScmMode(new UserSessionKey[]{createUserSessionKey(loggedInUser)})
                ? LicenseType.SCM.toString() : LicenseType.ALM.toString();
    }

    /**
     * Retrieves the value of parameter isHostedMode
     * @param sessionId session id returned from login
     * @return true if system is in hosted mode, false otherwise
     */
    @Override
    public boolean isHostedMode(String sessionId) throws InvalidSessionFault {
        validateTokenAndExactUsername(sessionId);
        // Needs a valid session, then reads the flag from configuration.
        return SfConfiguration.getConfiguration().getIsHostedMode();
    }

    /**
     * Gets the project disk usage in bytes.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the disk usage needs to be calculated
     * @return project disk usage in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public long getProjectDiskUsage(String sessionId, String projectId) throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        // Only project ids are accepted; any other object id ends in NoSuchObjectFault naming the
        // id.
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                // Reading disk usage needs only project view permission.
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

                return ServiceUtil.getFileStorageService().getProjectDiskUsage((ProjectKey) objectKey,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(projectId);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Returns the project quota in bytes.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the quota needs to be retrieved
     * @return project quota in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public long getProjectQuota(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
                // Reading the quota also needs only project view permission, while changing it
                // needs project edit permission.
                return getCoreService().getProjectQuota((ProjectKey) objectKey,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Sets the quota in bytes for a project.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the quota needs to be set
     * @param quota quota to be set in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public void setProjectQuota(String sessionId, String projectId, long quota) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                // Edit permission is required; a denial from the service itself is mapped below.
                checkPermission(projectPath, ProjectType.CATEGORY_EDIT.EDIT, loggedInUser);
                getCoreService().setProjectQuota((ProjectKey) objectKey, quota,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (RBACPermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("RBACPermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Gets the configuration value based on the key passed as parameter
     * @param sessionId session id returned from login
     * @param keyValue configuration key value
     * @return Configuration value from the configuration service
     */
    @Override
    public String getConfigurationValue(String sessionId, String keyValue) throws InvalidSessionFault, SystemFault {
        validateTokenAndExactUsername(sessionId);
        String invokeMethodValue = null;
        ConfigurationDO config = SfConfiguration.getConfiguration();
        Object objConfigValue = null;
        Method[] allMethods = config.getClass().getMethods();

        // Only these configuration keys are supported
        List configList = new ArrayList();
        configList.add("RequireAssociationOnDocumentCreate");
        configList.add("RequireArtifactToBeOpenOnDocumentAssociation");
        configList.add("AllowedAssociationTypeOnDocumentCreate");
        configList.add("ProjectAccessEditable");
        if (configList.contains(keyValue)) {
            Method method = null;
            // Returns the first public method whose name starts with "get", contains the key and
            // returns non-null. getMethods returns methods in no set order, so if two getters
            // contain the same key, which one is used is not fixed.
            for (int i = 0; i < allMethods.length; i++) {
                method = allMethods[i];
                String mname = method.getName();
                // The name test is a substring match, so a key matches any getter whose name
                // contains it.
                if (mname.contains(keyValue) && mname.startsWith("get")) {
                    try {
                        objConfigValue = method.invoke(config);
                    } catch (IllegalArgumentException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("IllegalArgumentException: ", e);
                        }
                        throw new SystemFault(e);
                    } catch (IllegalAccessException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("IllegalAccessException: ", e);
                        }
                        throw new SystemFault(e);
                    } catch (InvocationTargetException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("InvocationTargetException: ", e);
                        }
                        throw new SystemFault(e);
                    }
                    // A null result is skipped and the search continues; if every match returns
                    // null, the method returns null.
                    if (objConfigValue != null) {
                        invokeMethodValue = objConfigValue.toString();
                        return invokeMethodValue;
                    }
                }
            }
        } else {
            throw new SystemFault("Not Implemented for the Configuration key value passed");
        }
        return invokeMethodValue;
    }

    /**
     * Gets a project by path.
     *
     * @param sessionId session identifier
     * @param projectPath project path
     * @return the project DO if the project is found
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The path string is parsed directly, without first resolving an id.
        ProjectPath projPath = new ProjectPath(projectPath);
        // Project-group paths are reported as not found.
        if (projPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectPath);
        }
        // View permission is checked on the path before the key is fetched.
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        ProjectKey projectKey =
                getCoreService().getProjectKey(projPath, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        // Delegates to the public getProjectData, which validates the session and checks view
        // permission again and also refuses inactive projects.
        return getProjectData(sessionId, projectKey.getGuid());
    }

	/**
	 * listUsersWithGeneralPermission
	 *
	 * @param 	sessionId
	 * @param 	projectId
	 * @param 	operationString
	 * @param 	folderId
	 * @return 	users
	 * @throws 	InvalidSessionFault
	 * @throws 	NoSuchObjectFault
	 * @throws 	IllegalArgumentFault
	 * @throws 	SystemFault
	 * @throws  PermissionDeniedFault
	 */
	public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
	        PermissionDeniedFault {
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
        // Project groups are refused, and view permission on the project is required before users
        // are listed.
        if (this.isProjectGroup(projectId, loggedInUser)) {
        	throw new NoSuchObjectFault(projectId);
        }
        
        this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
    	try {
            // The operation string is resolved against folderId's type when one is given.
            Operation operation = this.getOperation(operationString, folderId, this.createUserSessionKey(loggedInUser));
            FolderPath folderPath;
            if (folderId == null) {
            	String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(operation.getObjectType().getApplicationName(), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
                folderPath = new FolderPath(projectPath, rootFolderName);
            } else {
                // Unlike listGroupsWithGeneralPermission, the folder id is used directly in the
                // path without being resolved to a key.
                folderPath = new FolderPath(projectPath, folderId);
            }
            
            // Lists users holding the operation on that folder, excluding default access; login
            // information is added and contact details stripped afterwards.
            UserList userList = this.getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            userList = this.getUserService().addUserLoginInfo(userList, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            UserSoapList soapList = (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            setPartialOrFullUserData(soapList, loggedInUser);
            return soapList;                        
        } catch (IllegalArgumentException e) {
        	if (smLogger.isDebugEnabled()) {
    			smLogger.error("IllegalArgumentException: ", e);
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
        }
	}
	
	
	/**
	 * hasGeneralPermission
	 * 
	 * @param 	sessionId
	 * @param 	username
	 * @param 	projectId
	 * @param 	operationString
	 * @param 	objectId
	 * @return 	boolean
	 * @throws 	InvalidSessionFault
	 * @throws 	NoSuchObjectFault
	 * @throws 	IllegalArgumentFault
	 * @throws 	SystemFault
	 */
	public boolean hasGeneralPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
        if (this.isProjectGroup(projectId, loggedInUser)) {
        	throw new NoSuchObjectFault(projectId);
        }
        
        // As in hasPermission, a caller who cannot view the project gets false instead of a fault.
        try {
        	this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        }
        catch (PermissionDeniedFault e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("PermissionDeniedFault: ", e);
      		}
        	return false;
        }
    	try {
			Operation operation = this.getOperation(operationString, objectId, this.createUserSessionKey(loggedInUser));
			ObjectKey objectKey;
			if (objectId == null) {
				String rootFolderName = ServiceUtil.getApplicationRegistryService().getApplicationRootFolderName(operation.getObjectType().getApplicationName(), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
				FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
				objectKey = this.getCoreService().getObjectKey(appRootFolderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			} else {
				objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
			// The permission path is built from the object's GUID, matching
			// listGroupsWithGeneralPermission.
			FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
			
			// A null username asks about the caller; otherwise the named user is checked.
			if (username == null) {
				return this.getAccessControlService().hasGeneralPermission(projectPath, operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
			else {
				return this.getAccessControlService().hasGeneralPermission(username, projectPath, operation, folderPath, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
			}
		} catch (IllegalArgumentException e) {
			if (smLogger.isDebugEnabled()) {
    			smLogger.error("IllegalArgumentException: ", e);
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
        }catch (NoSuchObjectException e) {
    		if (smLogger.isDebugEnabled()) {
    			smLogger.error("NoSuchObjectException: ", e);
    		}
            throw new NoSuchObjectFault(e);
        }catch (InvalidUsernameException e) {
    		if (smLogger.isDebugEnabled()) {
    			smLogger.error("InvalidUsernameException: ", e);
    		}
            throw new SystemFault(e);
        }	
    }

	
	/**
	 * hasSitewideRolePermission
	 * 
	 * @param 	sessionId
	 * @param 	operationString
	 * @return	boolean
	 * @throws	InvalidSessionFault
	 * @throws	SystemFault
	 * @throws	IllegalArgumentFault
	 */
	public boolean hasSitewideRolePermission(String sessionId, String operationString) throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
		String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        
        try {
        	// A null object id resolves the operation by its string alone; the check is made at
        	// the root project path, so it tests a site-wide grant.
        	Operation operation = this.getOperation(operationString, null,this.createUserSessionKey(loggedInUser));
        	return this.getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH, operation, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});                         
        } catch (IllegalArgumentException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("IllegalArgumentException: ", e);
      		}
        	throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("SfSystemException: ", e);
      		}
        	smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
	}
	
	/**
	 * Sets a project's parent project.
	 * Unless the user is a super user, the user needs Project Admin permission on the project
	 * and parent project in order to call this operation.
	 * @param sessionId	The ID of your login session.
	 * @param projectId	The ID of the project you want to move.
	 * @param parentProjectId The ID of the new parent you want to assign the project to.
	 * @throws InvalidSessionFault	Thrown if the ID of the session is not valid.
	 * @throws NoSuchObjectFault Thrown if a project with the ID 'projectId' or 'parentProjectId' does not exist.
	 * @throws IllegalArgumentFault 
	 * @throws PermissionDeniedFault 
	 * @throws ChangeParentNotAllowedFault 	Thrown if the parent of the project may not be changed.
	 * @throws ParentRoleUsedInChildProjectsFault 	
	 * @throws SystemFault
	 */
	public void setParentProject(String sessionId, String projectId,
			String parentProjectId) throws InvalidSessionFault,
			NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
			ChangeParentNotAllowedFault, ParentRoleUsedInChildProjectsFault, SystemFault {
		
		String loggedInUser = this.validateTokenAndExactUsername(sessionId);
		// Super users skip both checks; everyone else needs project admin on the project being
		// moved and on the new parent.
		if (!this.isSuperUser(loggedInUser)) {
			try {
				// User needs project admin permissions on the project being moved
				this.requireProjectAdminPermission(projectId, loggedInUser);		
			
				// User needs project admin permissions on the destination parent project
				if (parentProjectId != null && !"".equals(parentProjectId.trim())) {
					this.requireProjectAdminPermission(parentProjectId, loggedInUser);
				}
			}
			catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
	      			smLogger.error("PermissionDeniedFault: ", e);
	      		}
				// Either denial is replaced by one message covering both requirements, so the
				// caller is not told which project failed.
				throw new PermissionDeniedFault("You must be a site admin or project admin for both parent and subproject to perform this operation");
			}			
		}
		
		try {	
			// The ids are passed as given; the service decides what an empty parent id means.
			this.getCoreService().addProjectParent(projectId, 
					parentProjectId, 
					new UserSessionKey[]{ this.createUserSessionKey(loggedInUser)} );
		} catch (SelfParentException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("SelfParentException: ", e);
      		}
			smLogger.warn("Illegal Argument: A project cannot be its own parent.", e);
			throw new IllegalArgumentFault(e);
		} catch (InvalidParentProjectException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidParentProjectException: ", e);
      		}
			smLogger.warn("Illegal Argument: A child project cannot be set as a parent project.", e);
			throw new IllegalArgumentFault(e);
		} catch (ParentProjectPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("ParentProjectPermissionDeniedException: ", e);
      		}
			throw new PermissionDeniedFault(e);
		} catch (InvalidProjectIdException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidProjectIdException: ", e);
      		}
			throw new NoSuchObjectFault(e);
		} catch (InvalidParentProjectIdException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidParentProjectIdException: ", e);
      		}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("RBACPermissionDeniedException: ", e);
      		}
			throw new PermissionDeniedFault(e);
		} catch (ChangeParentNotAllowedException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("ChangeParentNotAllowedException: ", e);
      		}
			throw new ChangeParentNotAllowedFault(e);
		} catch (ParentRoleUsedInChildProjectsException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
      		}
			throw new ParentRoleUsedInChildProjectsFault(e);
		}		
	}
	
	/**
	 * Retrieves the project name and path components for a project's hierarchy.
	 * @param sessionId	The ID of your login session.
	 * @param projectIds The IDs of the projects whose hierarchical paths you want to check.
	 * @return A NamedValues object.
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 * @throws PermissionDeniedFault
	 */
	public SoapNamedValues getProjectHierarchyPaths(String sessionId, String[] projectIds) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
		try {
			String loggedInUser = this.validateTokenAndExactUsername(sessionId);

			// Every id is checked before the hierarchy is fetched, so one bad id fails the whole
			// call and no partial result is returned.
			for (int i = 0; i < projectIds.length; i++) {
				String projectId = projectIds[i];
				try {
					this.assertNormalProject(projectId, loggedInUser);
					ProjectPath projectPath = this.getProjectPath(projectId, loggedInUser);
					this.checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
				}
				catch (NoSuchObjectFault e) {
					if (smLogger.isDebugEnabled()) {
						smLogger.error("NoSuchObjectFault: ", e);
					}
					smLogger.error("Cannot retrieve Hierarchy path of a Project Group: "+projectId, e);
					throw new SystemFault(e);
				}
			}
			
			// The hierarchy for all ids is fetched in one service call and returned as named
			// values.
			NamedValues projectsHierarchy = this.getCoreService().getProjectsHierarchy(Arrays.asList(projectIds), new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});

			return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(projectsHierarchy);				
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
			throw e; 
		}
	}
	
	/**
	 * Returns the web service's current server system time in milliseconds.
	 * @return  server system time in milliseconds.
	 *
	 */
	public long getCurrentTime(String sessionId)  throws InvalidSessionFault{
		this.validateTokenAndExactUsername(sessionId);
		// Returns the server's wall-clock time in milliseconds since the epoch, once the session
		// is valid.
		return System.currentTimeMillis();
	}
    /**
     * canReceiveOwnUpdates
     * 
     * @param sessionId
     * @return whether or not the current user can receive their own updates
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    public boolean canReceiveOwnUpdates(String sessionId) throws InvalidSessionFault, SystemFault {
        boolean canReceive = false;
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        // null value indicates no preference set for this key
        String monitoringCcSelfPreference = null;
        try {
	        // Reads the caller's "monitoringCcSelf" preference for the monitoring subscription
	        // type; a null result means the preference was never set.
	        monitoringCcSelfPreference = (String)this.getCoreService().getPreferenceValue(MonitoringSubscriptionType.getType(), loggedInUser, null, "monitoringCcSelf", 
					true, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
        }
        catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidUsernameException: ", e);
      		}
			smLogger.error("Invalid Username", e);
            throw new SystemFault(e);
        }
        // An unset preference leaves the default of false; Boolean.parseBoolean gives true only
        // for the text "true" in any letter case.
        if (monitoringCcSelfPreference != null) {
        	canReceive = Boolean.parseBoolean(monitoringCcSelfPreference);
        }
        return canReceive;
    }
    
    /**
	 * return the password requirements 
	 * @return the password rules configured for the site, one per line
	 */
    private String getPasswordRequirements(String loggedInUser) throws InvalidSessionFault{
    	// Builds one line per configured rule from the current configuration, for inclusion in
    	// password-change faults. With mixed case required and a minimum length of 8 and nothing
    	// else, the text is "- Password must be of mixed case.\n- Passwords must be at least 8
    	// characters long.\n". With no rules the result is an empty string.
    	ConfigurationDO configDO = SfConfiguration.getConfiguration();
    	String rules = "";
    	if(configDO. getPasswordRequiresMixedCase()){
    		rules += "- Password must be of mixed case.\n";
    	}
    	if(configDO.getPasswordRequiresNonAlphaNum()) {
    		rules += "- Password must have at least one non-alphanumeric character.\n";
    	}
    	if(configDO.getPasswordRequiresNumber()) {
    		rules += "- Passwords must have at least one number.\n";
    	}

		// Length limits are listed only when positive, so zero means no limit is shown.
		if (configDO.getMinimumPasswordLength() > 0) {
			rules += "- Passwords must be at least " + configDO.getMinimumPasswordLength() + " characters long.\n";
		}

		if (configDO.getMaxPasswordLength() > 0) {
			rules += "- Passwords cannot exceed the maximum limit of " + configDO.getMaxPasswordLength() + " characters long.\n";
		}

		// The dictionary-word and history rules apply only when password security is enabled as a
		// whole.
		if (configDO.getRequirePasswordSecurity()) {
			if(!configDO.getAllowPasswordDictionaryWord()) {
				rules += "- Password cannot be a dictionary word.\n";
			}
			if(configDO.getPasswordHistoryAge()>0) {
    			// The history rule is the only line written without a trailing newline.
    			rules += "- Password can not be the same as previous " + configDO.getPasswordHistoryAge()+" password(s).";
			}
    	}

		return rules;
    }
    
    /**
	 * Creates a Project Group
	 * @param sessionId
	 * @param title
	 * @param description
	 * @return ProjectGroupSoapDO
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws ObjectAlreadyExistsFault
     * @throws IllegalArgumentFault
	 */
	public ProjectGroupSoapDO createProjectGroup(String sessionId, String title, String description) throws InvalidSessionFault, PermissionDeniedFault , SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		
		try {
            // Step 1: validate the non-expired token and get the username associated with it.
            String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // Site-wide project-group create permission is required.
            if (!this.hasSiteWidePermission(ProjectGroupType.CATEGORY_CREATE.CREATE, loggedInUser)) {
            	throw new PermissionDeniedFault("You must be a site administrator (or) you must have Project Group Create permissions to create a project group.");
            }
            // Project groups are stored as project records, so the result is converted with the
            // project-group marshaler.
            ProjectDO projectDO = this.getCoreService().createProjectGroup(title, description, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            return (ProjectGroupSoapDO)ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
	    	if (smLogger.isDebugEnabled()) {
      			smLogger.error("SfSystemException: ", e);
      		}
	    	smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("RBACPermissionDeniedException: ", e);
      		}
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("ObjectAlreadyExistsException: ", e);
      		}
            throw new ObjectAlreadyExistsFault(e);
        } catch (BadParameterException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("BadParameterException: ", e);
      		}
            throw new IllegalArgumentFault(e);
        } catch (InvalidNameException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidNameException: ", e);
      		}
            throw new IllegalArgumentFault(e);
        }
	}
	
	
	/**
	 * Add Projects To Project Group
	 * @param sessionId
	 * @param projectGroupId
	 * @param projectIds
     * @throws IllegalArgumentFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 * @throws InvalidSessionFault
	 */
	public void addProjectsToProjectGroup(String sessionId, String projectGroupId, String[] projectIds) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
		
        String loggedInUser = this.validateTokenAndExactUsername(sessionId);
        // The target must pass the inherited assertProjectGroup check before any project is
        // examined.
        this.assertProjectGroup(projectGroupId, loggedInUser);
        // Each project must lie under the projects branch and the caller must be its admin; all
        // checks finish before anything changes, so a failure leaves the group untouched.
        for (int i = 0; i < projectIds.length; i++) {
			ProjectPath projectPath = this.getProjectPath(projectIds[i], loggedInUser);
			ProjectPath parentPath =  projectPath; 
			// A prefix test on the path string: a project whose path begins with the projects
			// branch path passes, while a project group's path fails and ends with
			// IllegalArgumentFault naming that id.
			if (!parentPath.getProjectPathString().startsWith(ProjectPath.PROJECTS_BRANCH.getPathString() )) {
				throw new IllegalArgumentFault("projectIds", projectIds[i]);
			}
			this.checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		}
		// Group admin permission on the target group is checked last, after every project.
		this.checkGeneralPermission(this.getProjectPath(projectGroupId, loggedInUser), ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		
		try {
			this.getCoreService().addProjectToProjectGroup(projectIds, projectGroupId, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
		} catch (InvalidProjectIdException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidProjectIdException: ", e);
      		}			
			throw new NoSuchObjectFault(e);
		} catch (InvalidProjectGroupMemberException e) {
			if (smLogger.isDebugEnabled()) {
      			smLogger.error("InvalidProjectGroupMemberException: ", e);
      		}			
			throw new IllegalArgumentFault(e);
		}
	}
	
    /**
     * Lists project groups
     * @param sessionId
     * @return projectDetails
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     */
    public ProjectGroupSoapList listProjectGroups(String sessionId) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // Listing project groups needs the site-wide project-group list permission.
            if(!this.hasSiteWidePermission(ProjectGroupType.CATEGORY_VIEW.LIST, loggedInUser)) {
            	throw new PermissionDeniedFault("Only Super-users or users with projectgroup view-list permission can list project groups");
            }
            // A null filter lists every project group the service returns for this caller.
            Filter query=null;
            DetailedProjectList projectGroupList = this.getCoreService().listProjectGroups(query, new UserSessionKey[]{this.createUserSessionKey(loggedInUser)});
            return (ProjectGroupSoapList)ProjectGroupSoapListMarshaler.getInstance().rmiToSoap(projectGroupList);
        } catch (SearchQuerySyntaxException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("SearchQuerySyntaxException: ", e);
      		}
        	smLogger.error("listProjectGroups: " + e.toString());
            throw new SystemFault(e);
        } catch(RuntimeException e) {
        	if (smLogger.isDebugEnabled()) {
      			smLogger.error("RuntimeException: ", e);
      		}
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * @param sessionToken identifies which user is making this request
     * @param projectGroupId the id of the project group to be retrieved
     * @return A <code>ProjectGroupSoapDO</code> containing information about the 
     * 				project group
     * @exception NoSuchObjectFault raised if there is no such object in system
     * 		<code>NoSuchObjectFault</code> is a wrapper for SourceForce 
     * 		<code>NoSuchObjectException</code>
     * @exception NoSuchObjectFault raised when a project group does not exist.
     * @exception InvalidSessionFault raised when the session token is invalid.
     * 		<code>InvalidSessionFault</code> is a wrapper for SourceForce
     * 		<code>InvalidSessionException</code>
     * @exception PermissionDeniedFault raised when the user does not have 
     * 		permission to get a detail
     * 		<code>PermissionDeniedFault</code> is a wrapper	for SourceForce
     * 		<code>PermissionDeniedException</code>
     * @exception SystemFault raised for all other exceptions
     * 		<code>SystemFault</code> is a wrapper around the SourceForce
     * 		<code>SfSystemException</code>
     */
    @Override
    public ProjectGroupSoapDO getProjectGroupData(String sessionToken,
            String projectGroupId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            SystemFault { 
        try {
            // SessionID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            // Ordinary projects are refused, then group view permission is required.
            assertProjectGroup(projectGroupId, loggedInUser);
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_VIEW.VIEW, loggedInUser);
            // Invoke Sourceforce Call
            ProjectDO projectData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // An inactive project group is reported as not found, as getProjectData does for
            // projects.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project Group status is not active");
                throw new NoSuchObjectFault(projectGroupId);
            }

            return (ProjectGroupSoapDO) ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(
                    projectData);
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
            throw new NoSuchObjectFault(projectGroupId);
        }

    }

    /**
     * Sets project group data for a given project group. Supports changing project title and description only.
     * No Merge happens.
     * 
     * @param sessionToken authorized session token for the calling user.
     * @param projectGroupData DO containing new details about the project group.
     * 
     * @exception InvalidSessionFault float raised when the session token is invalid.
     * @exception PermissionDeniedFault float raised when the user does not have
     * permission.
     * @exception SystemFault float raised for all other exceptions
     * @exception NoSuchObjectFault float raised for issues with project id passed in.
     */
    @Override
    public void setProjectGroupData(String sessionToken,
            ProjectGroupSoapDO projectGroupData) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, VersionMismatchFault {
        // SessionID

        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // Group admin permission is checked on the id inside the SOAP object.
        checkGeneralPermission(getProjectPath(projectGroupData.getId(), loggedInUser),
                ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        // The stored record is loaded first, and only its title and description are replaced.
        try {
            // First retrieve the existing Objects
            ProjectDO projectData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupData.getId()),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // This is the only information which would be provided.
            projectData.setTitle(projectGroupData.getTitle());
            projectData.setDescription(projectGroupData.getDescription());

            // Saving detects a concurrent change and throws VersionMismatchException, which
            // becomes VersionMismatchFault.
            getCoreService().setProjectData(projectData,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return;
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken for an authenticated user
     * @param projectGroupId of the group project to which the users have to be added
     * @param usernames []   the list of usernames to be added into the project
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission		  
     * @exception SystemFault raised when other exceptions occur.
     * @exception NoSuchObjectFault raised for all other exceptions
     * 	

    *** If the user is already assigned to project group it will not be added
     													
     */
    @Override
    public void addProjectGroupAdmins(
            String sessionToken,
            String projectGroupId,
            String[] usernames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        //Get Session Id
        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // check that the ID of the object represents an actually Project Group
        // and raise a NoSuchObjectFault otherwise
        ProjectPath projectGroupPath = getProjectPath( projectGroupId, loggedInUser );
        // A non-group id is refused up front with an explicit message.
        if(!projectGroupPath.isProjectGroup()) {
            throw new NoSuchObjectFault("The given project group id is in fact not a Project Group's id.");
        }
        
        checkGeneralPermission(projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN,
                loggedInUser);
        try {
            //Get Collab Net user Date based on the given username.
            List newAdminsUserData = null;

            // An empty or null name array is refused with SystemFault.
            if (usernames != null && usernames.length > 0) {
                newAdminsUserData = new ArrayList(usernames.length);
            }
            else {
                throw new SystemFault("No usernames provided");
            }

            // Every name is looked up and its status checked before anyone is made admin, so one
            // inactive or unknown user aborts the call with no changes. A user with a null status
            // passes this test.
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService().getUserData(usernames[i],
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                //Check whether usersdata is active or not. Throw exception if it is not active.
                if ((userData.getStatus() != null)
                        && (!UserStatus.ACTIVE.getValue().equals(userData.getStatus().getValue()))) {
                    // The inactive user's name and status go into the exception, which is reported
                    // as NoSuchObjectFault.
                    throw new InvalidUsernameException(usernames[i] + " "
                            + userData.getStatus().getValue(), true);
                }
                newAdminsUserData.add(userData);
            }

            //Make each user an admin of the project group.
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                UserDO userData = (UserDO) itUserData.next();
                // Users who are already admins, or who disappear between the two passes, are
                // skipped silently, so repeating the call has no further effect.
                try {
                    getAccessControlService().makeProjectGroupAdmin(
                            userData.getUsername(),
                            projectGroupPath,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                }
                catch (ObjectAlreadyExistsException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("ObjectAlreadyExistsException: ", e);
                    }
                }
                catch (NoSuchObjectException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchObjectException: ", e);
                    }
                }
            }
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken for an authenticated user
     * @param projectGroupId of the group project to which the users have to be removed
     * @param usernames []   the list of usernames to be removed from the project group
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission		  
     * @exception SystemFault raised when other exceptions occur, or when the
     * 				usernames array is null or empty.
     * @exception NoSuchObjectFault raised for all other exceptions
     */
    @Override
    public void removeProjectGroupAdmins(
            String sessionToken,
            String projectGroupId,
            String[] usernames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionToken);
        // Ordinary projects are refused, and group admin permission is required before any user is
        // looked up.
        assertProjectGroup(projectGroupId, loggedInUser);
        checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        
        //Get Collab Net Project Data.
        ProjectDO projectGroupData = null;

        try {
            // The group is loaded to get the path that admin removal needs.
            projectGroupData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            //Get Collab Net user Date based on the given username.
            List newAdminsUserData = null;

            if (usernames != null && usernames.length > 0) {
                newAdminsUserData = new ArrayList(usernames.length);
            }
            else {
                throw new SystemFault("usernames should contain atleast one username");
            }

            // All names are resolved first, so an unknown name aborts before any admin is removed.
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService().getUserData(usernames[i],
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                newAdminsUserData.add(userData);
            }
            //Remove each user's admin role on the project group.
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                UserDO userData = (UserDO) itUserData.next();

                // Unlike addProjectGroupAdmins, a NoSuchObjectException from removal is not
                // skipped; it ends the call, and admins already removed stay removed.
                getAccessControlService().removeProjectGroupAdmin(
                        userData.getUsername(),
                        projectGroupData.getPath(),
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            }
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken
     * @param projectGroupId
     * @return a <code>ProjectSoapList</code> containing the Project DOs
     * @throws InvalidSessionFault raised when the session token is invalid.
     * @throws PermissionDeniedFault raised when the user does not have
     * 		permission to get the detail.
     * @throws SystemFault raised when the other exceptions occur.
     * @throws NoSuchObjectFault raised for all other exceptions 
     */
    @Override
    public ProjectSoapList getMemberProjectsForProjectGroup(String sessionToken,
            String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault {

        try {
            // SessionId
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            assertProjectGroup(projectGroupId, loggedInUser);

            // Listing member projects needs only group view permission; the null argument passed
            // to the service is not a filter set by the client.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_VIEW.VIEW, loggedInUser);

            // Invoking SourceForce Call
            ProjectList projectList = getCoreService().getMemberProjectsForProjectGroup(
                    new ProjectKey(projectGroupId),
                    null,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(
                    projectList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @param sessionToken
     * @param projectMemberIds[] ids of the project to be removed from the given project group
     * @param projectGroupId
     * @throws InvalidSessionFault raised when the session token is invalid.
     * @throws PermissionDeniedFault raised when the user does not have 
     * 		permission to remove the sub-project from the project group.
     * @exception SystemFault raised when the other exceptions occur
     * @exception NoSuchObjectFault raised when project group does not exist
     */
    @Override
    public void removeProjectsFromProjectGroup(String sessionToken,
            String[] projectMemberIds, String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            // Session Id
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            assertProjectGroup(projectGroupId, loggedInUser);

            // Removing projects from a group needs group admin permission on the group; the
            // projects themselves are not checked.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            // Invoking SourceForce Call
            getCoreService().removeProjectsFromProjectGroup(projectMemberIds,
                    projectGroupId,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return;

        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * @param sessionToken
     * @param projectGroupId
     * @param userName
     * 
     * @exception InvalidSessionFault is a wrapper around the Sourceforce
     * 		<code>InvalidSessionException</code>.It	is raised when the 
     * 		session token is invalid.
     * @exception PermissionDeniedFault is a wrapper around the Sourceforce 
     * 		<code>PermissionDeniedException</code>. It is raised when the user 
     * 		does nt have permission to remove the project group member
     * 		from the project group.
     * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
     * 		<code>NoSuchObjectException</code>. It is raised if the  
     * 		given project id does not exist in the system or the user who is
     * 		being removed is not a member of this project group.
     * @exception RemoveOnlyProjectAdminFault is a wrapper around the
     * 		Sourceforce <code>RemoveOnlyProjectAdminException</code>. It is
     *		raised when this exception is thrown by the project service.
     * @exception SystemFault is raised for all other exception.
     */
    @Override
    public void removeProjectGroupMember(
            String sessionToken,
            String projectGroupId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {

        try {
            // Session Id
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            assertProjectGroup(projectGroupId, loggedInUser);

            // Group admin permission is required, as for the other group membership changes.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            //Removing user from Sourceforce project group
            getCoreService().removeProjectMember(new ProjectKey(projectGroupId),
                    userName,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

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
        } catch (RemoveOnlyProjectAdminException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RemoveOnlyProjectAdminException: ", e);
            }
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }
    
    /**
     * @param sessionToken for the authenticated users
     * @param projectGroupId of the project group whose member names is needed
     * @return A <code>ProjectGroupMemberSoapList</code> containing the names of members
     * 			for a given project group 
     * 			
     * @exception InvalidSessionFault raised when the session token is invalid.
     * @exception PermissionDeniedFault raised when the user does not have 
     * 				permission to get project detail
     * @exception SystemFault raised when the other exception occurs.
     * @exception NoSuchObjectFault raised when the project id does nt exist
     * 			in the system.
     */
    @Override
    public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionToken,
            String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        try {
            // SessionID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            assertProjectGroup(projectGroupId, loggedInUser);

            // Unlike getProjectMemberList, reading a group's members needs group admin permission
            // rather than view.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_ADMIN.ADMIN, loggedInUser);

            ProjectMemberList memberList = getCoreService().getProjectMembers(
                    new ProjectKey(projectGroupId),
                    false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return
                (ProjectGroupMemberSoapList) ProjectGroupMemberSoapListMarshaler.getInstance()
                        .rmiToSoap(
                    memberList);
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
            throw new NoSuchObjectFault(projectGroupId);
        }
    }

    /**
     * @param sessionToken
     * @param projectId is the id of the project whose project groups are listed.
     * @return A <code>ProjectGroupSoapList</code> which contains the list of groups 
     *		 				for the given project
     * @exception InvalidSessionFault is a wrapper around the Sourceforce
     * 		<code>InvalidSessionException</code>.It	is raised when the 
     * 		session token is invalid.
     * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
     * 		<code>NoSuchObjectException</code>. It is raised if the  
     * 		given project id does not exist in the system.
     * @exception PermissionDeniedFault is a wrapper around the 
     * 		Sourceforce <code>PermissionDeniedException</code>
     * 		It is raised when the user does not have permission to 
     * 		get details.
     * @exception SystemFault is a wrapper around the Sourceforce <code>
     * 		SystemException</code>. It is raised if any other exception 
     * 		occurs while performing the operation.		
     */
    @Override
    public ProjectGroupSoapList getProjectGroupsForProject(String sessionToken,
            String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            // Session ID
            String loggedInUser = validateTokenAndExactUsername(sessionToken);
            // Here the admin check comes before the inherited assertNormalProject check.
            checkPermission(getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            assertNormalProject(projectId, loggedInUser);
            // Sourceforge API call
            DetailedProjectList projectGroupList = getCoreService().getProjectGroupsForProject(
                    projectId,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance()
                    .rmiToSoap(projectGroupList);
        } catch (InvalidProjectIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidProjectIdException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if(smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);     
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }

    }

        /**
         * @param sessionToken
         * @param projectId is the id of the project whose project groups are listed;
         * 		only view permission on the project is required.
         * @return A <code>ProjectGroupSoapList</code> which contains the list of groups 
         *		 				for the given project
         * @exception InvalidSessionFault is a wrapper around the Sourceforce
         * 		<code>InvalidSessionException</code>.It	is raised when the 
         * 		session token is invalid.
         * @exception NoSuchObjectFault is a wrapper around the Sourceforce 
         * 		<code>NoSuchObjectException</code>. It is raised if the  
         * 		given project id does not exist in the system.
         * @exception PermissionDeniedFault is a wrapper around the 
         * 		Sourceforce <code>PermissionDeniedException</code>
         * 		It is raised when the user does not have permission to 
         * 		get details.
         * @exception SystemFault is a wrapper around the Sourceforce <code>
         * 		SystemException</code>. It is raised if any other exception 
         * 		occurs while performing the operation.		
         */
        @Override
        public ProjectGroupSoapList getProjectGroupsForProject1(String sessionToken,
                String projectId)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

            try {
                // Session ID
                String loggedInUser = validateTokenAndExactUsername(sessionToken);
                // A lighter variant: the project check comes first and only view permission is
                // needed; the extra true flag is passed unchanged.
                assertNormalProject(projectId, loggedInUser);
                checkPermission(getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

                // Sourceforge API call
                DetailedProjectList projectGroupList = getCoreService().getProjectGroupsForProject(
                        projectId, true,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });

                return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance()
                        .rmiToSoap(projectGroupList);
            } catch (InvalidProjectIdException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectIdException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (RuntimeException e) {
                if(smLogger.isDebugEnabled()) {
                    smLogger.error("RuntimeException: ", e);     
                }
                smLogger.error("Unexpected Runtime Exception", e);
                throw e;
            }

        }

        /**
    * Delete a Project Group from the system.
    * 
    * @param sessionToken for the authenticated users
    * @param projectGroupId the id of the project group to be deleted.
    * @param forceDeleteEvenIfMemberProjectFound true indicates even if the project
    *                            group contains member projects it will be deleted.
    * @exception InvalidSessionFault raised if the session token is invalid.
    * @exception NoSuchObjectFault throws the <code>NoSuchObjectException</code> 
    * @exception NoSuchObjectFault throws the <code>NoSuchObjectException if the project Group </code> doesn't exists.
    * 					 
    * @exception PermissionDeniedFault throws the <code>PermissionDeniedException</code>
    * 				if the user don't have the permission to perform the operation
    */
    @Override
    public void deleteProjectGroup(String sessionToken, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, ChildProjectsFoundFault {

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionToken);

            // Delete permission is checked on the group's path, and no explicit project-group test
            // is made here.
            checkGeneralPermission(getProjectPath(projectGroupId, loggedInUser),
                    ProjectGroupType.CATEGORY_DELETE.DELETE, loggedInUser);

            //Invoking SourceForce call

            getCoreService().deleteProjectGroup(new ProjectKey(projectGroupId),
                    forceDeleteEvenIfMemberProjectFound,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            return;

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            throw new SystemFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            throw new ChildProjectsFoundFault(e);
        }
    }


    /**
     * Gets a list of active users with a particular permission on an object.
     * @param sessionToken A authorized session token for the calling user
     * @param operationString Name of the operation to test.
     * @param objectId ID of the object on which the access control operation 
     * 		applies.
     * @param userType An integer (0 to 3) that
     * 		indicates what kind of user(s) you wish to be returned 
     *		in the list.
     * @return UserSoapList containing the requested users.
     * 
     * @exception IllegalArgumentFault The operation 
     * 		<code>NoSuchOperationException</code> does not exist or is 
     * 		invalid for the object type of the object <code>objectId</code> 
     * @exception InvalidSessionFault float raised when the session token is invalid.
     * 		<code>InvalidSessionFault</code> is a wrapper for SourceForce 
     * 		<code>InvalidSessionException</code>
     * @exception NoSuchObjectFault The object <code>objectId</code>
     * 		does not exist.
     * @exception PermissionDeniedFault float raised when the user does not 
     * 		have permission to view the project of the object.
     * @exception SystemFault float raised for all other exceptions
     * 		<code>SystemFault</code> is a wrapper around the SourceForce
     * 		<code>SfSystemException</code>
     */
    @Override
    public UserSoapList listUsersWithPermissionOnObject(String sessionToken,
            String operationString, String objectId, int userType)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault, PermissionDeniedFault {

        //Get the Session Key
        String loggedInUser = validateTokenAndExactUsername(sessionToken);

        // The project is found from the object's own path, and view permission on that project is
        // required first.
        ProjectPath projectPath = getProjectPath(getObjectPath(objectId, loggedInUser));
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        
        //Call SourceForce to get the list of users with given permission on specific object.

        try {
            //Get Operation
            Operation operation = getOperation(operationString, objectId,
                    createUserSessionKey(loggedInUser));

            //Now check if the object type of the given operation here is the same
            //as the object type of the given object id.

            ObjectKey objectKey = getObjectKey(objectId, loggedInUser);

            // The operation must belong to the object's type, as in hasPermission.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            boolean includeMemberSuperusers = false;
            boolean includeAllSuperusers= false;
            boolean includeAssignedGroupmembers = false; 
            boolean includeAllGroupmembers = false;
            // userType picks who is included: 0 all group members; 1 all super users plus all
            // group members; 2 super users who are members plus all group members; 3 only members
            // of assigned groups. Any other value leaves all four flags false.
            switch (userType) {
                case 0 : 
                    includeAllGroupmembers = true;
                    break;
                case 1 : 
                    includeAllSuperusers = true;
                    includeAllGroupmembers = true;
                    break;
                case 2 : 
                    includeMemberSuperusers = true;
                    includeAllGroupmembers = true;
                    break;
                case 3 : 
                    // Assigned groups exist only for the Tracker and TaskMgr applications, so type
                    // 3 is refused for any other operation.
                    if (!operation.getObjectType().getApplicationName().equals(TrackerApplication.getName())
                        && !operation.getObjectType().getApplicationName().equals(TaskMgrApplication.getName())) {
                        throw new IllegalArgumentFault("WITH_ASSIGNED_GROUP_MEMBERS is for Tracker and TaskMgr only.");
                    }
                    includeAssignedGroupmembers = true;
                    break;
                default :
                    break;
            }
            // The object key is looked up again here; the two true flags are fixed and not chosen
            // by the client.
            UserList userList = getAccessControlService().listUsersWithPermissionOnObject(
                    getObjectKey(objectId, loggedInUser),
                    operation,
                    includeMemberSuperusers,
                    includeAllSuperusers,
                    true,
                    includeAssignedGroupmembers,
                    includeAllGroupmembers,
                    true,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            
            userList = getUserService().addUserLoginInfo(userList,
            		new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            // Need to set the partial user data in this case.
            setPartialOrFullUserData(soapList, loggedInUser);
            
            return soapList;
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
     * @param oneTimeToken A token issued by getOneTimeSessionToken
     * @return A SourceForge session token
     * @exception LoginFault raised when the one time token is invalid.
     * @exception SystemFault raised when unknown system exception occur
     * **/
    @Override
    public String getSessionId(String oneTimeToken) throws LoginFault,
            SystemFault {
    	// The public call always consumes the one-time token.
    	return getSessionId(oneTimeToken, true);
    }

    /**
     * Exchanges a one-time token for an access token under the system session key. The token is
     * removed only when invalidateToken is true and only after the license check passes, so a
     * failed license leaves it usable. getWebAndSoapSessionId passes false and removes it itself.
     */
    private String getSessionId(String oneTimeToken, boolean invalidateToken) throws SystemFault,
    LoginFault {
		try {
			// In case of successful call, returns of a valid session id. In
			// the case of
			// any failure, throws an exception.
			String sessionID = getAuthenticationService()
                    .getAccessTokenFromOneTimeToken(oneTimeToken,
							new UserSessionKey[] { UserConstants.SYSTEM_USERSESSION_KEY });
			verifyLicense(sessionID);
			if (invalidateToken){
				//Remove the token access is a one time event
	            getAuthenticationService().removeOneTimeToken(oneTimeToken,
	                    null,
	                    new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
			}
			return sessionID;

		} catch (InvalidTokenException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidTokenException: ", e);
            }
            smLogger.info("getSessionId(): " + e.toString());
			throw new SystemFault(e);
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
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJSessionId(String oneTimeToken) throws SystemFault {
        // The public call always consumes the token.
        return getJSessionId(oneTimeToken, true);
    }

    private String getJSessionId(String oneTimeToken, boolean invalidateToken)
            throws SystemFault {
		String jSessionId = null;
		// A null token returns null without calling the service.
		if (oneTimeToken != null) {
			try {
				jSessionId = getAuthenticationService().getJSessionIdFromOneTimeToken(oneTimeToken,
                        new UserSessionKey[] { UserConstants.SYSTEM_USERSESSION_KEY });
                // With false, the token survives so the caller can use it again, as
                // getWebAndSoapSessionId does.
                if (invalidateToken) {
				//Remove the token access is a one time event
				    getAuthenticationService().removeOneTimeToken(oneTimeToken,
	                    null, new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
                }

			} catch (InvalidTokenException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTokenException: ", e);
                }
                smLogger.info("login(): " + e.toString());
				throw new SystemFault(e);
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
				throw e;
			}
		}
		return jSessionId;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getWebAndSoapSessionId(String oneTimeToken)
			throws SystemFault, LoginFault {
        // Only call one-token, one time
		String sessionIds = getJSessionId(oneTimeToken, false) + '&'
				+ getSessionId(oneTimeToken,false);
		
		//But remove when done
		getAuthenticationService().removeOneTimeToken(oneTimeToken,
			    null, new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
		
		return sessionIds;
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public String getBroadCastMessage(String sessionID) throws InvalidSessionFault{
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		// Reads the server's broadcast message under the fixed key BROADCAST_MESSAGE.
		return getCoreService().getBroadcastMessage("BROADCAST_MESSAGE",
                new UserSessionKey[] { this
                        .createUserSessionKey(loggedInUser) });
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJSessionBySoapId(String soapId) throws InvalidSessionFault {
        // Validates the token and reads its claims; the true flag is passed unchanged.
        ReadOnlyJWTClaimsSet claimsSet = validateTokenAndExactUsername(soapId, true);
        String jSessionId = null;
        try {
            // When the token has no web session claim, the SOAP id itself is returned in its
            // place.
            jSessionId = claimsSet.getStringClaim("claim_jsessionid");
            if (jSessionId == null) {
                return soapId;
            }
        } catch (ParseException e) {
            smLogger.error("Parse exception in token while fetching claims");
            throw new InvalidSessionFault(soapId);
        }
        return jSessionId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUserSessionBySoapId(String soapId) throws InvalidSessionFault {
        // Returns whatever was passed in once it has been validated; an invalid
        // session makes validateTokenAndExactUsername() fail.
        validateTokenAndExactUsername(soapId);
        return soapId;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public String createSiteWideLinkedApp(String sessionId, String title,
            String applicationUrl, String applicationType, boolean singleSignon)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        // A null project id marks the app as site-wide; icons and tool ids do not apply to
        // site-wide apps.
        return createLinkedApp(sessionId, null, title, applicationUrl, null,
                null, null, singleSignon, applicationType, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String createProjectLinkedApp(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        // Project apps get an icon and single sign-on handling but no tool id.
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, null);
    }

    @Override
    public String createProjectLinkedApp2(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon,
            String toolId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {

        // Like createProjectLinkedApp, plus a tool id that must not already be mapped.
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, toolId);
    }

    /**
     * Shared by the three create calls; a null projectId means site-wide. Input is validated
     * before permission, so a bad URL fails even for callers without rights. Project apps may get
     * an icon and a tool mapping, site-wide apps neither.
     */
    private String createLinkedApp(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon,
            String applicationType, String toolId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateLinkedAppData(title, applicationUrl, applicationType);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.create, loggedInUser);
            LinkedApplicationService linkedApplications = ServiceUtil.getLinkedApplicationService();
            PluggableService pluggableService = ServiceUtil.getPluggableService();
            LinkedApplicationDO linkedAppData;
            if (projectId == null) {
                // Site-wide apps get single sign-on only when the caller is a super user, whatever
                // the configuration says.
                boolean isSiteAdmin = getAuthenticationService().getCurrentUserData(false,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)}).getIsSuperUser();
                boolean ssoEnabled = isSiteAdmin && singleSignon;
                linkedAppData = linkedApplications.createSiteLinkedApplication(title, applicationUrl,
                        applicationType, ssoEnabled, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                // The icon is stored before the tool id check, so a rejected tool id still leaves
                // the uploaded icon stored.
                StoredFileDO iconFileDO = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                ProjectKey projectKey = (ProjectKey)ServiceUtil.getApplicationRegistryService().
                         getObjectKey(projectId);
                boolean ssoEnabled = shouldEnableSSO(singleSignon, loggedInUser);
                // A tool id must be new: finding an existing mapping counts as a conflict, and
                // only NoSuchObjectException lets creation go on.
                if (!StringUtil.isEmpty(toolId)) {
                    try{
                        pluggableService.
                                findToolMappingByToolId(toolId,
                                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                        // Thrown inside the try so it reaches the outer handler and is reported as
                        // SystemFault.
                        throw new ObjectAlreadyExistsException(toolId);
                    } catch (NoSuchObjectException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("NoSuchObjectException: ", e);
                        }
                    }//If no exception, then the tool already exists, which is an error.
                }

                linkedAppData = linkedApplications.createLinkedApplication(projectKey, title, applicationUrl,
                        iconFileDO, ssoEnabled, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                if (!StringUtil.isEmpty(toolId)) {
                    // The mapping is created after the app, keyed by the app id's string form.
                    pluggableService.createToolMapping(linkedAppData.getId().toString(), toolId,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });

                }

            }

            // The new app is identified to the client by its GUID.
            return linkedAppData.getId().getGuid();
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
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
     * Single sign-on is granted only when requested, and only to a super user unless the
     * configuration lets every user edit it. Example: a normal user asking for it gets true when
     * that setting is off and false when it is on.
     */
    private boolean shouldEnableSSO(boolean singleSignon, String loggedInUser) throws InvalidSessionFault {
        boolean isSiteAdmin = getAuthenticationService()
                .getCurrentUserData(false, new UserSessionKey[] { createUserSessionKey(loggedInUser) })
                .getIsSuperUser();
        boolean onlySiteAdminCanEditSSO = SfConfiguration.getConfiguration()
                .getOnlySiteAdminCanEditSingleSignOn();
        return (isSiteAdmin || !onlySiteAdminCanEditSSO) && singleSignon;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
            String linkedAppId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO rmiDO =
                linkedApp.getLinkedApplicationData(new LinkedApplicationKey(linkedAppId),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // An app whose project is the root project is treated as site-wide, so the site-wide
            // view permission applies.
            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId().getGuid(), loggedInUser);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);
            LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO)LinkedApplicationSoapDOMarshaler.
                        getInstance().rmiToSoap(rmiDO);

            return soapDO;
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

    @Override
    public LinkedApplication2SoapDO getLinkedApplicationData2(String sessionId,
            String linkedAppId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO rmiDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(linkedAppId),
                            new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // Same as getLinkedApplicationData, converted with the newer marshaler.
            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId().getGuid(), loggedInUser);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);
            LinkedApplication2SoapDO soapDO = (LinkedApplication2SoapDO)LinkedApplication2SoapDOMarshaler.
                    getInstance().rmiToSoap(rmiDO);

            return soapDO;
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
     * Maps a project id to null when it names the root project, which is how
     * verifyLinkedAppPermission recognizes site-wide apps; any other project id is returned
     * unchanged.
     */
    private String getProjectIdForLinkedApp(String projectId, String loggedInUser)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault {
        validateString("projectId", projectId);
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        if (ProjectPath.ROOT_PROJECT_PATH.equals(projectPath)) {
            return null;
        }
        return projectId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLinkedApplicationData(
            String sessionId,
            LinkedApplicationSoapDO linkedApplicationSoapDO,
            String iconKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            // The incoming object is converted only to read its id and new values; the permission
            // check below uses the project of the stored app.
            LinkedApplicationDO newData =
                (LinkedApplicationDO)LinkedApplicationSoapDOMarshaler.getInstance().soapToRmi(linkedApplicationSoapDO);
            LinkedApplicationDO linkedAppDO =
                linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            String projectId = linkedAppDO.getProjectId().getGuid();
            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit, loggedInUser);

            // Copies the editable fields onto the stored object after a version check, so a stale
            // update fails with VersionMismatchFault.
            updateLinkedAppData(linkedAppDO, newData, loggedInUser);
            // A new icon is stored only when a key is given that differs from the current one;
            // otherwise the plain update path is taken.
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                // A null or empty icon key clears the icon, so clients that omit it remove an
                // existing icon.
                if (iconKey == null || iconKey.isEmpty()) {
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public void setLinkedApplicationData2(
            String sessionId,
            LinkedApplication2SoapDO linkedApplication2SoapDO,
            String iconKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO newData =
                    (LinkedApplicationDO)LinkedApplication2SoapDOMarshaler.getInstance().soapToRmi(linkedApplication2SoapDO);
            LinkedApplicationDO linkedAppDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),
                            new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            String projectId = linkedAppDO.getProjectId().getGuid();
            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit, loggedInUser);
            // Tool-type rules are enforced before any field is copied.
            validateToolType(linkedAppDO, newData);
            updateLinkedAppData(linkedAppDO, newData, loggedInUser);
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                if (iconKey == null || iconKey.isEmpty()) {
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Copies title, application type, URL, display order, visibility and tool type from the new
     * data; the version check runs first so a stale copy changes nothing.
     */
    private void updateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData, String loggedInUser)
            throws VersionMismatchException, InvalidSessionFault {
        currentData.checkVersionMismatch(newData);
        currentData.setTitle(newData.getTitle());
        currentData.setApplicationType(newData.getApplicationType());
        currentData.setApplicationUrl(newData.getApplicationUrl());
        currentData.setDisplayOrder(newData.getDisplayOrder());
        currentData.setVisible(newData.getVisible());
        // Single sign on stays enabled only if requested and the logged in user
        // is a site admin or the configuration lets other users edit it.
        boolean ssoEnabled = shouldEnableSSO(newData.getSingleSignonEnabled(), loggedInUser);
        currentData.setSingleSignonEnabled(ssoEnabled);
        currentData.setTooltype(newData.getTooltype());
    }

    /**
     * The operation passed to verifyLinkedAppPermission() to choose which permission is checked.
     *
     * The constant names appear in permission-denied messages through string concatenation, e.g.
     * "User does not have permission to delete ...".
     */
    protected enum LinkedAppOperation {
        create,
        delete,
        edit,
        view
    }

    /**
     * For site-wide apps, visibility must not change and no tool type may be sent. A project app
     * without a tool type must be given one from TOOL_TYPE, and a null value fails that test. A
     * project app that has a tool type must keep it unchanged.
     */
    private void validateToolType(LinkedApplicationDO currentDO, LinkedApplicationDO newDO)
            throws IllegalArgumentFault {

        // The site-wide app project is looked up with an empty session array, since it is a fixed
        // branch.
        String projectKey = getCoreService().
                getProjectKey(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH,
                        new UserSessionKey[]{}).getGuid();


        if (currentDO.getProjectId().getGuid().equals(projectKey)) {
            if (currentDO.getVisible() != newDO.getVisible() || newDO.getTooltype() != null) {
                throw new IllegalArgumentFault("tool type" +
                        " and visible cannot be modified");
            }
        } else if (StringUtil.isEmpty(currentDO.getTooltype())) {
            if (!TOOL_TYPE.contains(newDO.getTooltype())) {
                throw new IllegalArgumentFault("Provide a valid option for tool type");
            }
        } else if (!currentDO.getTooltype().equals(newDO.getTooltype())) {
            throw new IllegalArgumentFault("tool type cannot be modified");
        }

    }

    /**
     * True only for a non-null key that differs from the current icon's GUID, or any non-null key
     * when there is no icon. Example: current abc with key abc gives false; key xyz gives true; a
     * null key always gives false.
     */
    private boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey) {
        return iconKey != null && (currentIconKey == null || (!iconKey.equals(currentIconKey.getGuid())));

    }

    /**
     * Stores the file behind a non-empty icon key and returns a StoredFileDO describing it, after
     * validateIconFile checks name and type; with no key it returns null and nothing is stored.
     */
    private StoredFileDO getIconFile(String iconKey,
                                     String iconFileName,
                                     String iconMimeType, String loggedInUser)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            NoSuchObjectFault,
            SystemFault {
        if (iconKey != null && !iconKey.isEmpty()) {
            validateIconFile(iconFileName, iconMimeType);
            GuidKey key = storeFile(iconKey, loggedInUser);

            StoredFileDO iconFileDO = new StoredFileDO();

            iconFileDO.setRawFileId(key);
            iconFileDO.setFileName(iconFileName);
            iconFileDO.setMimeType(iconMimeType);
            return iconFileDO;
        }

        return null;
    }

    @Override
    public void deleteLinkedApp(String sessionId, String linkedAppId)
            throws InvalidSessionFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            PermissionDeniedFault,
            VersionMismatchFault,
            SystemFault {
        try {
            // The key is built before the session is checked, so both calls use the same object.
            final LinkedApplicationKey linkedAppKey = new LinkedApplicationKey(linkedAppId);
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp =
                    ServiceUtil.getLinkedApplicationService();
            PluggableService pluggableService =
                    ServiceUtil.getPluggableService();

            LinkedApplicationDO linkedAppDO = linkedApp.getLinkedApplicationData(linkedAppKey, createUserSessionKey(loggedInUser));

            // Permission is checked against the stored app's project, not against anything sent by
            // the client.
            verifyLinkedAppPermission(linkedAppDO.getProjectId().toString(),
                    LinkedAppOperation.delete,
                    loggedInUser);

            // The app is deleted before its tool mapping, keyed by the same id string the client
            // sent.
            linkedApp.deleteLinkedApplication(linkedAppKey, createUserSessionKey(loggedInUser));
            pluggableService.deleteToolMappingById(linkedAppId, createUserSessionKey(loggedInUser));

        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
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
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }

    }

    @Override
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        // A null project id lists site-wide apps.
        return listLinkedApps(sessionId, null);
    }

    @Override
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        validateString("projectId", projectId);
        return listLinkedApps(sessionId, projectId);
    }

    @Override
    public LinkedApplication2SoapList listProjectLinkedApps2(
            final String sessionId, final String projectId)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        validateString("projectId", projectId);
        return listLinkedApps2(sessionId, projectId);

    }

    /**
     * Lists site-wide apps when projectId is null and the project's apps otherwise, after checking
     * view permission for the matching scope.
     */
    private LinkedApplicationSoapList listLinkedApps(final String sessionId,
                                                     final String projectId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);

            LinkedApplicationService linkedApplications =
                    ServiceUtil.getLinkedApplicationService();

            LinkedApplicationList linkedAppList = projectId == null ?
                    linkedApplications.listSiteLinkedApplications(
                            createUserSessionKey(loggedInUser)) :
                    linkedApplications.listLinkedApplications((ProjectKey) ServiceUtil.
                            getApplicationRegistryService().
                            getObjectKey(projectId), createUserSessionKey(loggedInUser));

            return (LinkedApplicationSoapList) LinkedApplicationSoapListMarshaler.getInstance().
                    rmiToSoap(linkedAppList);

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    /**
     * Same as listLinkedApps but converted with the newer marshaler.
     */
    private LinkedApplication2SoapList listLinkedApps2(final String sessionId,
                                                       final String projectId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);

            LinkedApplicationService linkedApplications =
                    ServiceUtil.getLinkedApplicationService();

            LinkedApplicationList linkedAppList = projectId == null ?
                    linkedApplications.listSiteLinkedApplications(
                            createUserSessionKey(loggedInUser)) :
                    linkedApplications.listLinkedApplications((ProjectKey) ServiceUtil.
                            getApplicationRegistryService().
                            getObjectKey(projectId), createUserSessionKey(loggedInUser));

            return (LinkedApplication2SoapList) LinkedApplication2SoapListMarshaler.getInstance().
                    rmiToSoap(linkedAppList);

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    /**
     * Chooses the RBAC operation for a linked-app action: viewing uses the site-wide app view
     * operation or project view, and every change uses the site-wide app edit operation or project
     * admin.
     */
    private Operation getRbacOperation(final LinkedAppOperation operation, final boolean isSiteWide) {

        boolean viewOnly = LinkedAppOperation.view.equals(operation);

        if (viewOnly) {
            return isSiteWide ? IntegrationType.CATEGORY_VIEW.VIEW_SWLA : ProjectType.CATEGORY_VIEW.VIEW;
        } else {
            return isSiteWide ? IntegrationType.CATEGORY_EDIT.EDIT_SWLA : ProjectType.CATEGORY_ADMIN.ADMIN;
        }

    }

    private void verifyLinkedAppPermission(final String projectId,
                                           final LinkedAppOperation linkedAppOperation,
                                           final String loggedInUser)
            throws PermissionDeniedFault, InvalidUsernameException, InvalidSessionFault, NoSuchObjectFault {

        // A null id or the root project's path means site-wide.
        final boolean isSiteWide = projectId == null || ProjectPath.ROOT_PROJECT_PATH.equals(getProjectPath(projectId, loggedInUser));
        final Operation operation = getRbacOperation(linkedAppOperation, isSiteWide);
        // The enum constant's name becomes part of the message, for example "User does not have
        // permission to edit site-wide linked app".
        String permissionDeniedMsg = "User does not have permission to " + linkedAppOperation;
        ProjectPath projectPath;

        if (isSiteWide) {
            projectPath = ProjectPath.ROOT_PROJECT_PATH;
            permissionDeniedMsg += " site-wide linked app";
        } else {
            projectPath = getProjectPath(projectId, loggedInUser);
            permissionDeniedMsg += " linked app in " + projectId;
        }
        final AccessControlService accessControlService = ServiceUtil.getAccessControlService();
        // The check is made for the caller at the chosen path, the root path for site-wide apps.
        final boolean hasPermission = accessControlService.
                hasGeneralPermission(loggedInUser, projectPath, operation, createUserSessionKey(loggedInUser));

        if (!hasPermission) {
            throw new PermissionDeniedFault(permissionDeniedMsg);
        }

    }

    private void validateLinkedAppData(final String title,
                                       final String applicationUrl,
                                       final String applicationType)
            throws IllegalArgumentFault {
        // Title and URL are both required, and the URL must then pass StringUtil.isValidURL.
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(applicationUrl)) {
            throw new IllegalArgumentFault("Application title or url cannot be blank");
        }

        if (!StringUtil.isValidURL(applicationUrl)) {
            throw new IllegalArgumentFault("Invalid application url");
        }

        // A null type is allowed and left to the service; otherwise only "same", "new" and
        // "iframe" are accepted.
        if (applicationType != null && !applicationType.equals("same")
                && !applicationType.equals("new") && !applicationType.equals("iframe")) {
            throw new IllegalArgumentFault("Provide a valid option for application type");
        }

    }

    @Override
    public boolean isSoapRedirectPostOnlyMode(final String sessionId) throws InvalidSessionFault {
        validateTokenAndExactUsername(sessionId);
        // Needs a valid session, then reads the flag from configuration.
        return SfConfiguration.getConfiguration().getIsSoapRedirectPostOnlyMode();
    }

    @Override
    public String getOneTimeToken(final String sessionId) throws InvalidSessionFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            // Issues a one-time token tied to the caller's session; a session token that cannot be
            // parsed is reported as an invalid session.
            return getAuthenticationService().getOneTimeToken(sessionId, UserTokenKey.getUserTokenKey(loggedInUser));
        } catch (SoapAccessTokenParseException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SoapAccessTokenParseException: ", e);
            }
            throw new InvalidSessionFault(sessionId);
        }

    }

    private void setPartialOrFullUserData(UserDO userData,
                                          UserSoapDO userSoapDO,
                                          String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        // When the caller may not see full details, contact fields and organization are cleared
        // and the super-user flag is forced to false, so the reply never shows another user's
        // admin status.
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData, loggedInUser);

        if (!canDisplayFullUserDetails) {
            userSoapDO.setOrganization(null);
            userSoapDO.setEmail(null);
            userSoapDO.setSuperUser(false);
            userSoapDO.setAlternateEmail1(null);
            userSoapDO.setAlternateEmail2(null);
            userSoapDO.setAlternateEmail3(null);
        }
    }

    private void setPartialOrFullUserData2(UserDO userData,
                                           User2SoapDO userSoapDO,
                                           String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        // Same rule as setPartialOrFullUserData, applied to the newer SOAP type.
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData, loggedInUser);

        if (!canDisplayFullUserDetails) {
            userSoapDO.setOrganization(null);
            userSoapDO.setEmail(null);
            userSoapDO.setSuperUser(false);
            userSoapDO.setAlternateEmail1(null);
            userSoapDO.setAlternateEmail2(null);
            userSoapDO.setAlternateEmail3(null);
        }
    }

    /**
     * Full details are shown freely unless the configuration requires permission; then only to the
     * user themselves or to holders of the site-wide user view permission.
     */
    private boolean canGiveFullUserDetails(UserDO viewedUserDO, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        ConfigurationDO configDO = SfConfiguration.getConfiguration();
        boolean needPermissionToViewFullUserDetails = configDO.getNeedPermissionToViewFullUserDetails();
        boolean canView = false;
        if (needPermissionToViewFullUserDetails) {
            UserDO currentUserDO = getAuthenticationService().getCurrentUserData(false, createUserSessionKey(loggedInUser));
            // Compares the users by key, not by name, so the test does not depend on how the name
            // was written.
            boolean isViewingSelf = viewedUserDO.key().equals(currentUserDO.key());

            canView = isViewingSelf ||
                    hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW, loggedInUser);
        }
        return !needPermissionToViewFullUserDetails || canView;
    }

    /**
     * Throws unless the user's status is ACTIVE; a null status counts as inactive. The exception
     * message is the name, a space and the status.
     */
    private void checkUserActiveStatus(String userName, String loggedInUser) throws InvalidUsernameException, InvalidSessionFault {
        UserDO userData = getUserService().getUserData(userName, createUserSessionKey(loggedInUser));
        String userStatus = "";
        if (userData.getStatus() != null) {
            userStatus = userData.getStatus().getValue();
        }
        if (!userStatus.equals(UserStatus.ACTIVE.getValue())) {
            throw new InvalidUsernameException(userName + " " + userStatus, true);
        }
    }
}//class GalroToSoap
