package com.galroto.ctf.authentication.service;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.SiteModeUnsetException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.services.authentication.InvalidCurrentPasswordException;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.authentication.ServerLoginException;
import com.jalvinex.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.jalvinex.sf.server.services.authentication.ValidCredentialsUnknownUserException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ServerSessionKey;
import com.jalvinex.sf.server.types.SessionKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Session creation, session context and password handling. Two styles coexist. Methods with a
 * trailing UserSessionKey varargs accept a key or none. The no-argument accessors, such as
 * getCurrentUser, getCurrentSessionKey and isLoggedIn, read the session in context, which
 * setSessionContext fills and clearSessionContext empties. Login names and passwords are mostly
 * taken as char[], so a caller can overwrite its own array after the call; a String cannot be
 * cleared that way. getCurrentUser and getCurrentUserPOJO, like getCreatedByUser and
 * getCreatedByUserPOJO, return the same user in two shapes, UserDO and User. Per the comments,
 * after clearCreatedByUser the created-by accessors return the current user. Several methods are
 * declared public, which changes nothing in an interface.
 */
public interface AuthenticationService {
    /**
     * Short service name, separate from the JNDI strings below. Code that looks the service up by
     * this name depends on its exact spelling.
     */
    String SERVICE_NAME = "AuthenticationService";
    /**
     * Portable java:global name: application teamforge, module core, bean
     * AuthenticationServiceImpl, then this interface's fully qualified name after the '!'. Moving
     * or renaming the interface, its package or the bean makes lookups by this string fail.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/AuthenticationServiceImpl!com.galroto.ctf.authentication.service.AuthenticationService";
    /**
     * Name in the ejb: namespace for the AuthenticationServiceRemote view of the same bean. Its
     * bean and module segments must stay in step with GLOBAL_JNDI_NAME.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/core/AuthenticationServiceImpl!com.galroto.ctf.authentication.service.AuthenticationServiceRemote";

    /**
     * Takes no session key, so unlike isValidUserSession it can only answer for the session held
     * in context. isLoggedIn is likewise key-free.
     */
    public boolean isActiveSession();

    /**
     * Return the <code>UserDO</code> associated with the current user
     * in context. If there's no valid user logged in the <code>UserDO</code>
     * returned is anonymous.
     *
     * @return UserDO the current user object, anonymous if no one has been logged in yet
     */
    public UserDO getCurrentUser();

    /**
     * Set the user currently in context (logged in).
     * <p/>
     * This method should be used only to login core users when neither
     * <code>LdapUserLookupSource</code>, <code>SSOUserLookupSource</code>
     * are enabled.
     *
     * @param userDO user to set as logged in
     * @throws IllegalArgumentException if user is already logged in (log out first before calling this method)
     */
    public void setCurrentUser(UserDO userDO);

    /**
     * Return the <code>User</code> associated with the current user
     * in context. If there's no valid user logged in the <code>User</code>
     * returned is anonymous.
     *
     * @return the current user object, anonymous if no one has been logged in yet
     * @see #setCurrentUserPOJO
     */
    public User getCurrentUserPOJO(UserSessionKey... userSessionKey);

    /**
     * Set the user currently in context in the format of the SystemUser
     * pojo. This method sets the user context, sets the current date, and copies
     * values from the SystemUser to the UserDO and FullNameData objects. The credentials
     * are not validated here and can be later updated.
     *
     * @param user pojo user to set as logged in
     */
    void setCurrentUserPOJO(User user);

    /**
     * Returns who created this server session. This is used in the LDAP
     * synch-up routine to determine which admin created records.
     *
     * @return UserDO object who created the logged in user
     */
    public UserDO getCreatedByUser();

    /**
     * Returns the <code>User</code> who created this server session.
     *
     * @return <code>User</code> the user who created the logged in user
     * @see #getCreatedByUserDataPOJO
     */
    public User getCreatedByUserPOJO();

    /**
     * Returns the <code>SessionKey</code> associated with this session
     *
     * @return SessionKey
     */
    public SessionKey getCurrentSessionKey();

    /**
     * Set the user currently in context in the format of the SystemUser
     * pojo. This method sets the user context, sets the current date, and copies
     * values from the SystemUserPOJO to the UserDO and FullNameDataDO objects. The credentials
     * are not validated here and can be later updated.
     *
     * @param user pojo user to set as logged in
     * @throws InvalidUsernameException
     */
    public void setCreatedByUserPOJO(User user) throws InvalidUsernameException;

    /**
     * Returns the data of the <code>User</code> who created this server session.
     *
     * @return <code>User</code> the user who created the logged in user
     * @see #getCreatedByUserPOJO
     */
    public User getCreatedByUserDataPOJO();

    /**
     * Reload the current user DO to have the latest data from the database.
     * <p/>
     * This is mostly useful when getting the availableModes flags after setting them inside
     * the same transaction. NOTE: after this call, the current user DO changes.
     *
     * @param includeActions
     * @param userSessionKey
     * @return UserDO the reloaded user DO
     */
    public UserDO getCurrentUserData(boolean includeActions, UserSessionKey... userSessionKey);

    /**
     * Reload the current user DO to have the latest data from the database.
     * <p/>
     * This is mostly useful when getting the availableModes flags after setting them inside
     * the same transaction. NOTE: after this call, the current user DO changes.
     *
     * @return UserDO the reloaded user DO
     */
    public UserDO getCurrentUserData(UserSessionKey... userSessionKey);

    /**
     * Is there a current user session logged in to GalroTo?
     */
    public boolean isLoggedIn();

    /**
     * This method creates a new user session for the specified user.  Take note,
     * that this function can throw an Alert of ValidCredentialsNoDBWarning, which will warn <b>not</b> to
     * create a DB user.
     *
     * @param clientId                 the user session key identifying the client program
     * @param loginName                the user id of the user to create the session for
     * @param loginPassword            the password of the user to create the session for
     * @param userType                 list of user session types that relates to defining this session.  See "ActiveModeDO" for further information.
     * @param firstLogin               defined login as first or not
     * @param rememberMeFlag           defined login as rememberMe or not
     * @param isAutologinAllowed       whether automatic login is allowed
     * @return UserSessionKey
     * @throws UserLoginException
     * @throws InvalidSessionKeyException            - exception if user session is invalid
     * @throws ValidCredentialsUnknownUserException  - indicates that the creds are valid but the user should try
     *                                               to log in via SSO or create an account
     * @throws ValidCredentialsNoDBException         -  indicates that the creds are valid but a user should not created in the GalroTo Database
     *                                               before calling loginSSOSession() with the UserDO returned on the alert
     */

    public UserSessionKey createUserSession(String clientId, char[] loginName, char[] loginPassword, String[] userType, boolean firstLogin, boolean rememberMeFlag, boolean isAutologinAllowed) throws UserLoginException, InvalidSessionKeyException, ValidCredentialsUnknownUserException, ValidCredentialsNoDBException;

    /**
     * This method creates a new user session for the specified user using a token.  Take note,
     * that this function can throw an Alert of ValidCredentialsNoDBWarning, which will warn <b>not</b> to
     * create a DB user.
     *
     * @param loginName                the user id of the user to create the session for
     * @param oneTimeToken             a token to login with instead of the password
     * @param clientId                 the user session key identifying the client program
     * @param userType                 list of user session types that relates to defining this session.  See "ActiveModeDO" for further information.
     * @return UserSessionKey
     * @throws UserLoginException
     * @throws InvalidSessionKeyException           - exception if user session is invalid
     * @throws ValidCredentialsUnknownUserException - indicates that the creds are valid but the user should try
     *                                              to log in via SSO or create an account
     */

    public UserSessionKey createUserSessionWithToken(String loginName, String oneTimeToken, String clientId, String[] userType) throws UserLoginException, InvalidSessionKeyException, ValidCredentialsUnknownUserException, InvalidTokenException;

    /**
     * This method creates a new user session for the specified user without checking the password.
     * This should only be used when you are sure a password check is not required.
     *
     * @param userName     The user id of the user to create the session for
     * @param clientId     user session key identifying the client program
     * @return the <code>UserSessionKey</code> for the specified user
     * @throws InvalidUsernameException
     */
    public UserSessionKey createUserSessionWithoutCredentials(String userName, String clientId) throws UserLoginException, InvalidUsernameException;

    /**
     * this is method to create SessionKey from community/3rd party oauth token. Please validate the oauth before
     *
     * @param access_token
     * @param userName
     * @param clientId
     * @return
     */
    UserSessionKey createUserSessionFromAccessToken(String access_token, String userName, String clientId) throws UserLoginException;

    /**
     * This method creates a cloned session for the UserDO object associated with
     * loginName, using a SessionKey object for getting additional parameters.
     *
     * @param loginName
     * @param password
     * @param oldSessionKey SessionKey
     * @param requestInfo
     * @return SessionKey
     * @throws UserLoginException
     * @throws InvalidSessionKeyException
     */

    public UserSessionKey cloneUserSession(String loginName, char[] password, UserSessionKey oldSessionKey, String[] requestInfo)
            throws UserLoginException, InvalidSessionKeyException;


    /**
     * This method deletes the corresponding user session object.
     *
     * @param sessionKey object indicating the user session to remove
     */
    public void deleteUserSession(UserSessionKey sessionKey) throws InvalidSessionKeyException;

    /**
     * Deletes a user session on behalf of a server session, such as the SOAP server's.
     */
    public void deleteUserSession(ServerSessionKey serverKey, UserSessionKey sessionKey) throws InvalidSessionKeyException;

    /**
     * Opens a server session for a component that proves the site's shared secret.
     */
    public ServerSessionKey createServerSession(char[] sharedSecret) throws ServerLoginException;

    /**
     * SessionContext is the basic class which handles and stores the
     * UserDO and SessionKey objects for use inside GalroTo
     * during the session.
     * <p/>
     * This method helps setting those objects in the context objects
     * to store the values.
     *
     */
    public void setSessionContext(SessionKey sessionKey) throws InvalidSessionKeyException;

    /**
     * Clear the current user session.  This would be called upon logout.
     */
    public void clearSessionContext();

    /**
     * Clears current "created by user" from SessionContext.
     * Afterwards #getCreatedByUser and #getCreatedByUserPOJO will return
     * current user.
     */
    void clearCreatedByUser();

    /**
     * Set the password for the named user. Only in database mode.
     *
     * @param userId   user to set password
     * @param password new password to set
     * @throws InvalidUsernameException
     * @throws InvalidPasswordException
     */
    public void setPassword(String userId, char[] password, UserSessionKey... userSessionKey) throws InvalidUsernameException, InvalidPasswordException;

    /**
     * Set the password for the named user. Only in database mode. This method allows the caller
     * to not send an update notification to ArtifactForge.
     *
     * @param userId       user to set password
     * @param password     new password to set
     * @param noteArtifact flag indicating whether an update notification should be sent to ArtifactForge
     * @throws InvalidUsernameException
     * @throws InvalidPasswordException
     */
    void setPassword(String userId, char[] password, boolean noteArtifact, UserSessionKey... userSessionKey) throws InvalidUsernameException, InvalidPasswordException, SiteModeUnsetException;

    /**
     * Returns a boolean but also declares InvalidUsernameException and InvalidPasswordException.
     * Callers therefore have three outcomes to handle: true, false, or a thrown exception.
     */
    boolean isValidHistoryPassword(String userId, char[] password, UserSessionKey... userSessionKey) throws InvalidUsernameException, InvalidPasswordException;

    /**
     * Both arguments are char[], so swapping the entered password and the stored value still
     * compiles. Keep the entered password first and the database value second, as the parameter
     * names give. No user id is taken, so the result depends only on the two arrays passed in.
     */
    boolean verifyUserPassword(char[] password, char[] databasePassword, UserSessionKey... userSessionKey);

    /**
     * Set the password for the named user. Only in database mode.
     *
     * @param userId       user to set password
     * @param oldPwd       old password
     * @param newPwd       new password to set
     * @param noteArtifact flag indicating whether an update notification should be sent to ArtifactForge
     * @throws InvalidUsernameException
     * @throws InvalidPasswordException
     */
    void setPassword(String userId, char[] oldPwd, char[] newPwd, boolean noteArtifact, UserSessionKey... userSessionKey) throws InvalidUsernameException, InvalidPasswordException, InvalidCurrentPasswordException, SiteModeUnsetException;

    /**
     * Set the password for the named user. Only in database mode.
     *
     * @param userId user to set password
     * @param oldPwd old password
     * @param newPwd new password to set
     * @throws InvalidUsernameException
     * @throws InvalidPasswordException
     */
    void setPassword(String userId, char[] oldPwd, char[] newPwd, UserSessionKey... userSessionKey) throws InvalidUsernameException, InvalidPasswordException;


    /**
     * Create a one time token that can be used for authentication.
     *
     * @return token
     */
    String getOneTimeToken(UserSessionKey... userSessionKey) throws InvalidSessionKeyException;

    /**
     * Remove a one time token that can be used for authentication.
     *
     * @param jsessionId jsessionId that was returned from <code>getOneTimeToken</code>
     */
    void removeOneTimeToken(String jsessionId, UserSessionKey usersessionKey, UserSessionKey... userSessionKey);

    /**
     * Set the passoword for the named user to be unset, expiring it. Only in email, database modes. Not LDAP.
     *
     * @param userId user to set password
     * @throws InvalidUsernameException
     */
    public void expirePassword(String userId, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    /**
     * Retrieves username from the session id.
     *
     * @param sessionId
     * @return
     */
    String getUsernameFromSession(String sessionId);

    /**
     * get the shared secret key used for integrated applications to talk to jetspeed <p/>
     * this key is set in authentication.xml as "clientSharedKey" under the ctfAuthenticationManager
     *
     * @return the shared secret key
     */
    String getIntegratedAppSharedSecretKey();

    /**
     * Clears the transaction key set as a one-time thing. Should only be called inside the session filter.
     */
    public void clearTransactionKey();

    /**
     * Retrieves the validity of user session
     *
     * @param userSessionKey
     * @return
     */
    boolean isValidUserSession(UserSessionKey userSessionKey);

    /**
     * Validate the login credentials, with "ignore expired" flag parameter
     *
     * @param loginName     login name
     * @param loginPassword login password
     * @param ignoreExpired whether an expired password is ignored
     * @param tokenKey
     * @throws UserLoginException                   if user provides invalid credentials or doesn't have rights to
     *                                              use access point
     * @throws ValidCredentialsUnknownUserException - indicates that the creds are valid but the user
     *                                              should try to log in via SSO or create an account
     * @throws ValidCredentialsNoDBException        -  indicates that the creds are valid but a user should not created in the GalroTo Database
     *                                              before calling loginSSOSession() with the UserDO returned on the alert
     */
    public void validateLoginCredentials(char[] loginName, char[] loginPassword, boolean ignoreExpired, UserTokenKey tokenKey)
            throws UserLoginException, ValidCredentialsUnknownUserException, ValidCredentialsNoDBException;

    /**
     * Overload of getOneTimeToken(UserSessionKey...) that takes a session id string. Unlike that
     * overload it declares no InvalidSessionKeyException, so a caller moving from one to the other
     * gets no compile-time prompt about invalid sessions. A call with no arguments at all binds to
     * the key-only overload.
     */
    String getOneTimeToken(String sessionId, UserSessionKey... userSessionKey);

    /**
     * Takes a one-time token and returns a session id string. A token that cannot be resolved is
     * reported through the checked InvalidTokenException, which callers must catch or declare.
     */
    String getJSessionIdFromOneTimeToken(String oneTimeToken, UserSessionKey... userSessionKey) throws InvalidTokenException;

    /**
     * Used by CWA
     * @param oneTimeToken
     * @return
     * @throws InvalidTokenException
     */
    String getAccessTokenFromOneTimeToken(String oneTimeToken, UserSessionKey... userSessionKey) throws InvalidTokenException;

    /**
     * Login with the oneTimeToken
     * @param oneTimeTokenArg
     * @param clientId
     * @param userSessionKey
     * @return
     * @throws InvalidTokenException
     * @throws UserLoginException
     */
    String loginWithOneTimeToken(String oneTimeTokenArg, String clientId, UserSessionKey... userSessionKey) throws InvalidTokenException, UserLoginException;

    /**
     * Get the 3rd party access token of a user with a scope
     * @param userName
     * @param scopes
     * @param clientId
     * @return
     */
    String getAccessToken(String userName, Collection<String> scopes, String clientId);

    /**
     *Get the CWA access token, with base scope
     */
    String getCtfWebAccessToken(String userName, Collection<String> scopes, String oneTimeToken);

    /**
     * Returns a List, while deleteClientSession takes a Set. Passing these ids through a Set drops
     * duplicates and loses their order, so the deletion call cannot rely on either.
     */
    public List<String> getAllUserSessionClientId();

    /**
     * Delete client session
     * @param clientIds
     */
    void deleteClientSession(Set<String> clientIds);
}
