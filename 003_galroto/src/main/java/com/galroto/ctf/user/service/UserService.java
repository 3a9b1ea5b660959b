package com.galroto.ctf.user.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidLicenseException;
import com.galroto.ctf.common.exceptions.InvalidOrganizationNameException;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUserEmailException;
import com.galroto.ctf.common.exceptions.InvalidUserFullNameException;
import com.galroto.ctf.common.exceptions.InvalidUserHostEmailException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.LastSuperUserException;
import com.galroto.ctf.common.exceptions.MessagingException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoPendingChangesException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.dataobject.PaginatedData;
import com.galroto.ctf.dataobject.user.UserData;
import com.galroto.ctf.query.ResultPreference;
import com.galroto.ctf.query.SortBy;
import com.jalvinex.sf.common.filter.Filterable;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.core.UserRequestList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.DetailedUserList;
import com.jalvinex.sf.server.services.user.UserAccountRequestInfo;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserPickerFilter;
import com.jalvinex.sf.server.services.user.UserRequestDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Contract for reading, creating and changing user accounts and account requests. Almost every
 * method ends in a UserSessionKey varargs parameter, so a caller may pass no key, one key or
 * several, and the compiler never requires one. getUserData(String, ...) and getUserData(UserKey,
 * ...) each take one reference before the varargs, so a call with a bare null there is ambiguous
 * and does not compile without a cast. The same holds for the getViewableUserData overloads.
 */
public interface UserService
{
    /**
     * Portable global JNDI name for looking this bean up inside the server. The part after the
     * exclamation mark must match the fully qualified name of this interface, and the middle
     * segment must match the implementing bean, so renaming or moving either breaks lookups that
     * use this constant.
     */
    static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/UserServiceImpl!com.galroto.ctf.user.service.UserService";
    /**
     * Remote lookup name. It names UserServiceRemote rather than this interface, so remote clients
     * get that view. Renaming the bean or the remote interface without updating this string breaks
     * those clients.
     */
    static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/UserServiceImpl!com.galroto.ctf.user.service.UserServiceRemote";
    
    /**
     * Can fail with SfApplicationException.
     */
    void start() throws SfApplicationException;
    
    /**
     * Usernames are documented below as case sensitive, so a name typed with different case will
     * not match getUserData directly. This lookup ignores case and throws InvalidUsernameException
     * when nothing matches.
     */
    public String getCanonicalUsernameFromUsernameIgnoreCase(String username) throws InvalidUsernameException;

    /**
     * List all users with the specified email address. More than one user may have the
     * same email address if the system is configured to allow this.
     * @param email
     * @return
     */
    public UserList listUsersByEmail(String email);

    /**
     * Retrieves the user key for a user
     * @param username username to retrieve
     * @param userSessionKey session key
     * @return user key
     * @throws InvalidUsernameException if there is no such user
     */
    public UserKey getUserKey(String username, UserSessionKey... userSessionKey)
            throws InvalidUsernameException;
    
    /**
     * Returns the information about the specified account. Note that this will not include directory info (first name etc).
     * This retrieves the Data Object (POJO) from the database. The Data Object (POJO) is required if you want to make 
     * changes to a user's account.
     * @param username
     * @param userSessionKey
     * @return
     * @throws InvalidUsernameException
     */
    public UserDO getUserData(final String username, final UserSessionKey... userSessionKey)
            throws InvalidUsernameException;
 
    /**
     * Returns the information about the specified account. Note that this will not include directory info (first name etc).
     * This retrieves the Data Object (POJO) from the database. The Data Object (POJO) is required if you want to make 
     * changes to a user's account.
     * @param username username (usernames are case sensitive)
     * @param includeLicenses 
     * @param includeLoginInfo
     * @param userSessionKey session key
     * @return
     * @throws InvalidUsernameException
     */
    public UserDO getUserData(
            final String username,
            final boolean includeLicenses, 
            final boolean includeLoginInfo,
            final UserSessionKey... userSessionKey)
            throws InvalidUsernameException;
    
    /**
     * Returns the information about the specified account. Note that this will not include directory info (first name etc).
     * This retrieves the Data Object (POJO) from the database. The Data Object (POJO) is required if you want to make 
     * changes to a user's account.
     * @param username username (usernames are case sensitive)
     * @param includeLicenses 
     * @param includeLoginInfo
     * @param includeRoles
     * @param userSessionKey session key
     * @return
     * @throws InvalidUsernameException
     */
    public UserDO getUserData(
            final String username,
            final boolean includeLicenses, 
            final boolean includeLoginInfo,
            final boolean includeRoles,
            final UserSessionKey... userSessionKey)
            throws InvalidUsernameException;

    
    /**
     * Gets a Data Object (POJO) representing the user account for the specified username.
     * This Data Object (POJO) contains the properties of the account (authorized name, email, license etc) as well
     * as additional properties (such as day and time of last login).
     * @param username username (unique identifier) of the account
     * @return a Data Object (POJO) containing the user's account information
     * @throws NoSuchObjectException in an invalid user ID is given
     */
    public User getUserPOJOFromIdUsingCache(final String username, final UserSessionKey... userSessionKey)
            throws NoSuchObjectException;

    /**
     * Returns the information about the specified account owned by the specified email address, if any.
     * @param email
     * @param userSessionKey
     * @return
     * @throws InvalidUserEmailException
     */
    public UserDO getUserDataForEmail(String email, UserSessionKey... userSessionKey)
            throws InvalidUserEmailException;
    
    /**
     * Returns the information about the specified account owned by the specified fullname.
     * @param fullname
     * @param userSessionKey
     * @return
     * @throws {@link InvalidUsernameException}
     */
    public UserDO getUserDataForFullname(String fullname, UserSessionKey... userSessionKey)
        throws InvalidUsernameException;

    /**
     * <p>
     * Retrieves the username for the specified user ID. This is essentially the
     * reverse of {@link #getUserKey(String, UserSessionKey...)}.
     * </p>
     * 
     * @param userId the user ID
     * @return the username for the specified user ID
     * @throws NoSuchObjectException if no user with the specified user ID exists
     *                               or if a valid user ID is not specified
     */
    public String getUsername(String userId, UserSessionKey... userSessionKey)
            throws NoSuchObjectException;
    
    /**
     * Returns the username for the specified userids. This is essentially the
     * reverse of {@link #assertAndConvertToUserKey(String[], UserSessionKey...)}.
     * 
     * @param userIds
     * @param userSessionKey
     * @return
     */
    public String[] getUsernames(String[] userIds, UserSessionKey... userSessionKey);

    /**
     * Returns the information about the specified user ID.
     * 
     * @param userKey the user ID (unique identifier) of the account
     * @return a Data Object containing the information about the specified user
     * @throws NoSuchObjectException if no user with the specified ID exists or
     *                               if a valid user ID is not specified
     */
    public UserDO getUserDataByUserKey(UserKey userKey,
            boolean includeLicenses, boolean includeLoginInfo,
            UserSessionKey... userSessionKey) throws NoSuchObjectException;
 
    /**
     * Returns the information about the specified user ID. 
     * Unlike other methods in this interface, CTF adapters *may* implement security for this method.
     * If the connected session does not have appropriate privileges to retrieve the user's data, this will
     * throw a {@link SecurityException}.
     * 
     * @param userKey the user ID (unique identifier) of the account
     * @return a Data Object containing the information about the specified user
     * @throws NoSuchObjectException if no user with the specified ID exists or
     *                               if a valid user ID is not specified
     */
    public UserDO getUserData(UserKey userKey, UserSessionKey... userSessionKey) throws NoSuchObjectException;

    /**
     * Updates a user. If the password changes, the password history is recorded.
     * 
     * @param userData the object containing the data for the user to be updated
     * @param userSessionKey the user session key
     * @throws LastSuperUserException if this modification would cause all
     *                                super users to be defined as inactive users
     * @throws VersionMismatchException if the version on the server does not
     *                                  match the version of this user
     * @throws IllegalUserModificationException if the user tries to change the
     *                                          password, and the user is not
     *                                          authorized to do that (and not
     *                                          a superuser)
     * @throws UserLimitExceededException if the modification would activate
     *                                    the user and push the active user count
     *                                    over the limit
     * @throws InvalidLicenseException if the license specified is invalid 
     *                                    for the authenticated user
     * @throws InvalidUserEmailException if the email address doesn't follow
     *                                      the pattern entered by the site
     *                                      administrator
     * @throws InvalidUserHostEmailException if the email host doesn't follow
     *                                          the pattern entered by the site
     *                                          administrator
     */
    public void setUserData(UserDO userData, UserSessionKey... userSessionKey)
            throws VersionMismatchException, NoSuchObjectException,
            LastSuperUserException, IllegalUserModificationException,
            UserLimitExceededException, InvalidUserEmailException,
            InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
            InvalidLicenseException;

    /**
     * Change the Username of a user for test
     * 
     * @param userData the object containing the data for the user whose
     *                 username is changed
     * @param userSessionKey the user session key
     * @throws VersionMismatchException if the version on the server does not
     *                                  match the version of this user
     * @throws NoSuchObjectException if there is no such user
     */
    public void changeUsernameForTestUserOnly(UserDO userData,
            UserSessionKey... userSessionKey) throws VersionMismatchException,
            NoSuchObjectException;

    /**
     * Declares no checked exceptions.
     */
    public void updateLoginTime(String username, UserSessionKey... userSessionKey);

    /**
     * Raw List in and out, so the compiler checks neither the element type of the argument nor
     * that of the result.
     */
    public List createUsers(List users, UserSessionKey... userSessionKey);

    /**
     * Creates a user.
     *
     * @param name the username
     * @param password the password (can be empty string)
     * @param email the user's email address
     * @param fullname the user's full name
     * @param defaultLocale the user's default locale
     * @param initialTimeZone the user's initial time zone
     * @param status the user's status
     * @param types the user's license types
     * @param sendEmailVerification whether to send email to verify
     *                              the created accounts
     * @param forcePasswordChange if password change is forced
     * @param passwordBuffer the password generated server side (can be null if password
     *                       specified is not empty string)
     * @param isTestUser whether the user is a test user
     * @return a handle to the user account request
     * @throws NameAlreadyExistsException if a user or project with the
     *                                    given username or projectname already exists
     * @throws InvalidUsernameException if the username contains invalid
     *                                  characters.
     * @throws InvalidPasswordException if the password does not fit the hosts
     *                                     policy
     * @throws MessagingException if there was a problem sending mail (see
     *                            created request to see if the user was added to
     *                            teamforge)
     * @throws UserLimitExceededException if the modification would activate
     *                                    the user and push the active user count
     *                                    over the limit
     * @throws InvalidUserEmailException if the email address doesn't follow
     *                                      the pattern entered by the site
     *                                      administrator
     * @throws InvalidUserHostEmailException if the email host doesn't follow
     *                                          the pattern entered by the site
     *                                          administrator
     */
    public UserAccountRequestInfo createUser(String name, String password, String email,
            String fullname, Locale defaultLocale, TimeZone initialTimeZone,
            UserStatus status, List<com.jalvinex.sf.common.util.LicenseType> types, boolean sendEmailVerification,
            boolean forcePasswordChange, char[] passwordBuffer, boolean isTestUser, UserSessionKey... userSessionKey)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
            InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
            InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
            InvalidLicenseException;
    
    /**
     * This is a shortcut method for Admin User creation.
     * 
     * @param name
     * @param password
     * @param email
     * @param defaultLocale
     * @param initialTimeZone
     * @param status
     * @param types
     * @param sendEmailVerification
     * @param forcePasswordChange
     * @param passwordBuffer
     * @param userSessionKey
     * @return UserAccountRequestInfo
     * @throws InvalidUsernameException
     * @throws NameAlreadyExistsException
     * @throws MessagingException
     * @throws InvalidPasswordException
     * @throws UserLimitExceededException
     * @throws InvalidUserEmailException
     * @throws InvalidUserHostEmailException
     * @throws InvalidUserFullNameException
     * @throws InvalidOrganizationNameException
     * @throws InvalidLicenseException
     */
    public UserAccountRequestInfo createUser(String name, String password, String email,
            Locale defaultLocale, TimeZone initialTimeZone,
            UserStatus status, List<com.jalvinex.sf.common.util.LicenseType> types, boolean sendEmailVerification,
            boolean forcePasswordChange, char[] passwordBuffer, UserSessionKey... userSessionKey)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
            InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
            InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
            InvalidLicenseException;

    /**
     * This overload has the same parameters as the createUser above it except for the trailing
     * isTestUser flag. It differs from the admin shortcut only by the extra fullname String. Java
     * picks among the three overloads by argument count and types, so adding or dropping one
     * argument silently switches to another overload.
     */
    public UserAccountRequestInfo createUser(String name, String password, String email, String 
    		fullname, Locale defaultLocale, TimeZone initialTimeZone,
    		UserStatus status, List<com.jalvinex.sf.common.util.LicenseType> types, boolean sendEmailVerification,
    		boolean forcePasswordChange, char[] passwordBuffer, UserSessionKey... userSessionKey)
    		throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
    		InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
    		InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
    		InvalidLicenseException;
    
    /**
     * Approves a pending new user request and creates the user with the supplied
     * attributes.
     * <p>
     * If the message was previously rejected and is being re-approved, the status of the account
     * will either be set to {@link UserStatus#ACTIVE} when the user clicks a
     * signup code in the approval email. If the user never clicks a signup code,
     * the account will be left in the {@link UserStatus#PENDING} state.
     * </p>
     * 
     * @param requestKey the request key for this request
     * @param reply approval response message
     * @param licenseTypes approval granted licenses
     * @param userSessionKey user session key
     * @return the new UserDO bean
     * @throws NoSuchObjectException if there is no such request
     * @throws NameAlreadyExistsException if a user or project with the
     *                                    given username or projectname already exists
     * @throws UserLimitExceededException if the requested license would
     *                                    push the active user count over the limit
     * @throws InvalidRequestStateException if the request was not in a valid
     *                                      state for approval
     * @throws InvalidLicenseException if the license specified is invalid 
     *                                    for the authenticated user
     */
    public UserDO approveUserRequest(RequestKey requestKey, String reply,List<LicenseType> licenseTypes,
            UserSessionKey... userSessionKey)
            throws NoSuchObjectException, NameAlreadyExistsException,
            InvalidRequestStateException, UserLimitExceededException,
            InvalidLicenseException;

    /**
     * Rejects a pending new user request.
     * 
     * @param requestKey the request key for this request
     * @param reply rejection response message
     * @param userSessionKey user session key
     * @throws NoSuchObjectException if there is no such request
     * @throws InvalidRequestStateException if the request was not in a valid
     *                                      state for rejection
     */
    public void rejectUserRequest(RequestKey requestKey, String reply,
            UserSessionKey... userSessionKey) throws NoSuchObjectException,
            InvalidRequestStateException;
    
    
    /**
     * get UserRequestDO
     * @param requestKey
     * @param userSessionKey
     * @return
     * @throws NoSuchObjectException
     */
    public UserRequestDO getUserRequestData(RequestKey requestKey,
            UserSessionKey... userSessionKey) throws NoSuchObjectException;

    /**
     * Request to send forgotten password to a user
     *
     * @param userName username
     * @param userSessionKey user session key
     * @throws InvalidUsernameException invalid username specified
     */
    public void forgotPassword(
            String userName, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    /**
     * Returns the activation code for a user. If one does not exist, a random
     * one is generated.
     *
     * @param name the domain name of the user account
     * @param userSessionKey the user session key
     * @return the activation code associated with this account
     * @throws InvalidUsernameException if the username doesn't exist
     */
    public String getActivationCode(String name, UserSessionKey... userSessionKey)
            throws InvalidUsernameException;

    /**
     * Returns the current email verification code for the specified user.
     * This code is set whenever the user performs an action that requires
     * verifying their email address (for example, creating an account with
     * an email address that the system is configured not to trust). If no
     * verification is required, this method will return <code>null</code>.
     *
     * @param name the domain name of the user account
     * @param userSessionKey the user session key
     * @return the current verification code associated with this account
     * @throws InvalidUsernameException if the username doesn't exist
     */
    public String getEmailVerificationCode(String name, UserSessionKey... userSessionKey)
            throws InvalidUsernameException;

    /**
     * Take the currently pending e-mail address for this user and set it as
     * their actual e-mail address. The e-mail verification code associated
     * with this user will also be reset.
     *
     * @param name the domain name of the user
     * @param userSessionKey the user session key
     * @throws InvalidUsernameException if there is no such user with the
     *                                  specified name
     * @throws NoPendingChangesException if there is no pending verification
     *                                   for this user and a pending e-mail
     *                                   address has not been assigned
     */
    public void setPendingEmail(String name, UserSessionKey... userSessionKey)
            throws InvalidUsernameException, NoPendingChangesException;

    /**
     * Sends an activation code (found via getActivationCode) to the user
     *
     * @param userName username
     * @param userSessionKey user session key
     * @throws InvalidUsernameException invalid username specified
     * @throws MessagingException error sending message
     */
    public void sendActivationCodeEmail(
            String userName, UserSessionKey... userSessionKey) throws InvalidUsernameException, MessagingException;


    /**
     * Returns the password for the given accountName
     * 
     * @param accountName
     * @return String password
     * @throws {@link InvalidUsernameException}
     */
    public String getPassword(String accountName) throws InvalidUsernameException;


    /**
     * Sets the password for the given accountName
     * 
     * @param accountName
     * @param password
     * @throws {@link InvalidUsernameException}
     */
    public void setPassword(String accountName, char[] password) throws InvalidUsernameException;


    /**
     * Sets the isEulaAccepted flag for the given accountName
     * 
     * @param foo
     * @param isEulaAccepted
     * @param userSessionKey
     * @throws {@link InvalidUsernameException}
     */
    public void setIsEulaAccepted(String foo, boolean isEulaAccepted, UserSessionKey... userSessionKey) 
        throws InvalidUsernameException;

    /**
     * Declares no checked exceptions, unlike the Filter-based listing methods, which can throw
     * SearchQuerySyntaxException.
     */
    public UserList findUsers(String roleId, String search,
            ProjectPath projectPath, UserSessionKey... userSessionKey);


    /**
     * filterByFullnames selects matching on full name instead of username, as documented on the
     * maxResults overload below.
     */
    public UserList listUsers(Filter filter, boolean filterByFullnames, UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Unlike the Filter-based listUsers, this returns PaginatedData of UserData rather than a
     * UserList. Fields, filters and sort order are supplied as lists.
     */
    public PaginatedData<UserData> listUsers(List<String> fieldNames, List<Filterable> filterables, List<SortBy> sorters, ResultPreference resultPreference, UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Same as listUsers, but excludes superusers.
     * 
     * @param filter
     * @param userSessionKey
     * @return
     */
    public UserList listNonSuperUsers(Filter filter, UserSessionKey... userSessionKey) throws SearchQuerySyntaxException;

    /**
     * Filters a List Of Users, throws exception if there are more matches then the maximum results
     *
     * @param filter filter to filter users by
     * @param maxResults upper limit on number of results
     * @param filterByFullnames filter by the full name (else, based on the username)
     * @param userSessionKey user session key
     * @return User that match the filter specified
     * @throws com.jalvinex.sf.server.services.search.SearchQuerySyntaxException error in syntax
     */
    public UserList listUsers(Filter filter, int maxResults,
           boolean filterByFullnames,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Lists users that are not currently project members, and not project admins,
     * that match the specified filter. An important limitation with this method
     * is that the filter must match the username of the user account. If it does
     * not, no users may be returned.
     * @param filter Used to select usernames of users that are not project
     *        members. Only username attribute will be compared against this
     *        filter.
     * @param maxResults number of results to return. If this search matches more
     *         than this many usernames, the search will throw an exception.
     * @param projectKey Project under which to run this search.
     */
    public UserList listNonProjectMembers(Filter filter, int maxResults, ProjectKey projectKey,
            UserSessionKey... userSessionKey) throws SearchQuerySyntaxException;
     
    /**
     * @param userIds
     * @param userSessionKey
     * @return
     */
    public UserList listUsersByIds(String[] userIds, UserSessionKey... userSessionKey);

    /**
     * Raw Map keyed by the given user ids. Neither key nor value type is checked by the compiler.
     */
    public Map getUserIdToFullnameMap(String[] userIds,
            UserSessionKey... userSessionKey);

    /**
     * Raw Map, like getUserIdToFullnameMap.
     */
    public Map getUserIdToUsernameMap(String[] userIds,
            UserSessionKey... userSessionKey);
    
    /**
     * Throws NoSuchObjectException for the whole call rather than skipping unknown ids.
     * getUsernames is documented as the reverse of this conversion.
     */
    public UserKey[] assertAndConvertToUserKey(String[] userIds,
            UserSessionKey... userSessionKey) throws NoSuchObjectException;

    /**
     * filterByFullnames has the same meaning as on listUsers.
     */
    public UserList listUsersByUsernames(String[] usernames,
                boolean filterByFullnames,
            UserSessionKey... userSessionKey);

    /**
     * Returns an int count. countUsers returns a long.
     */
    public int getAlmUserCount(UserSessionKey... userSessionKey) ;
    
    /**
     * Returns an int count, like getAlmUserCount.
     */
    public int getScmUserCount(UserSessionKey... userSessionKey) ;
    
    /**
     * Can throw SearchQuerySyntaxException when the filter is malformed.
     */
    public UserList listNonRemovedUsers(Filter filter,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Same as the overload above, plus first and max as int bounds on the listing.
     */
    public UserList listNonRemovedUsers(Filter filter, int first, int max,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Identifies the user by username and returns an int.
     */
    public int incrementLoginCounter(String username,
            UserSessionKey... userSessionKey);
    
    /**
     * Identifies the user by an int id, whereas incrementLoginCounter and isUserLocked take a
     * username. Callers must convert between the two forms themselves.
     */
    public void resetLoginCounter(int userId, UserSessionKey... userSessionKey);
    
    /**
     * Identifies the user by username, like incrementLoginCounter.
     */
    public boolean isUserLocked(String username,
            UserSessionKey... userSessionKey);
    
    /**
     * The key arrives as a plain String, not a UserKey, so no type check stops a username or other
     * string from being passed.
     */
    public boolean isUserInternal(String userKey,
            UserSessionKey... userSessionKey);
    
    /**
     * Takes a plain String key, like isUserInternal.
     */
    public boolean isSpecialUser(String userKey,
            UserSessionKey... userSessionKey);
    
    /**
     * Can throw SearchQuerySyntaxException, like listNonRemovedUsers.
     */
    public UserList listActiveUsers(Filter filter,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Same as listActiveUsers above, plus first and max bounds.
     */
    public UserList listActiveUsers(Filter filter, int first, int max,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Returns a long, whereas getAlmUserCount and getScmUserCount return int.
     */
    public long countUsers(Filter filter, UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Takes a ProjectKey, like listNonProjectMembers, and returns a long.
     */
    public long countNonProjectMembers(Filter filter, ProjectKey projectKey,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Returns a DetailedUserList rather than a plain UserList.
     */
    public DetailedUserList listViewableUsers(Filter filter,
            UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Username-keyed form of getViewableUserData. An unknown name gives InvalidUsernameException,
     * while the UserKey form gives NoSuchObjectException.
     */
    public UserDO getViewableUserData(String username,
            UserSessionKey... userSessionKey)
            throws InvalidUsernameException;
    
    /**
     * Adds an includeLicenses flag to the overload above.
     */
    public UserDO getViewableUserData(String username, boolean includeLicenses,
            UserSessionKey... userSessionKey)
            throws InvalidUsernameException;
    
    /**
     * Returns the information about the specified user ID. Unlike other methods in this interface,
     * CTF adapters *do* implement security for this method. If the connected session does not have
     * appropriate privileges to retrieve the user's data, this will throw a {@link SecurityException}.
     * 
     * @param userKey the user ID (unique identifier) of the account
     * @return a Data Object containing the information about the specified user
     * @throws NoSuchObjectException if no user with the specified ID exists or
     *                               if a valid user ID is not specified
     */
    public UserDO getViewableUserData(UserKey userKey,
            UserSessionKey... userSessionKey)
            throws NoSuchObjectException;
    
    /**
     * Takes a picker filter and a basic filter together. Can throw SearchQuerySyntaxException.
     */
    public UserList getUserPickerList(UserPickerFilter pickerFilter,
            Filter basicFilter, UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;
    
    /**
     * Returns a UserRequestList and declares no checked exceptions.
     */
    public UserRequestList listUserRequests(
            UserSessionKey... userSessionKey);
    
    /**
     * Returns an int count and declares no checked exceptions.
     */
    public int getPendingUserRequestsCount(UserSessionKey... userSessionKey);
    
    /**
     * One of the few methods here that take no session key.
     */
    public UserDO getAdminUserData();
    
    /**
     * Returns the domain User type. getNobodyUserData returns a UserDO for what the names suggest
     * is the same account, and the two types are not interchangeable.
     */
    public User getNobodyUserPOJO(UserSessionKey... userSessionKey);
    
    /**
     * The LicenseType here is the com.galroto.ctf.common.server.types class. Elsewhere in this
     * interface the unqualified LicenseType is the com.jalvinex.sf.common.util class. The two
     * share a simple name but are different types, so a list built for one cannot be passed where
     * the other is expected.
     */
    public void verifyUserLimit(boolean g, List<com.galroto.ctf.common.server.types.LicenseType> type,
            UserSessionKey... userSessionKey) throws UserLimitExceededException;
    
    /**
     * Takes no session key. Returns an array, not a UserList.
     */
    public UserDO[] getSiteAdmins();
    
    /**
     * Declares no checked exceptions, so the answer comes only through the boolean result.
     */
    public boolean usernameAvailable(String username,
            UserSessionKey... userSessionKey);
    
    /**
     * Takes an int user id and no session key. An unknown id surfaces as NoSuchObjectException.
     */
    public Map getUserPasswordHistory(int userId) throws NoSuchObjectException;
    
    /**
     * Takes no session key and returns the mode as a String.
     */
    public String checkUserPasswordExpiryMode(String username);

    /**
     * Raw List and raw Map, so elements of users and entries of the result are unchecked.
     */
    public Map getLicenseStatusAfterLicenseChange( List users,
        List<LicenseType> licenseTypes, UserSessionKey... userSessionKey) throws InvalidUsernameException;
        
    /**
     * Returns a raw Set.
     */
    public Set getValidUserLicenseTypes( List<LicenseType> licenseTypes,
            UserSessionKey... userSessionKey);  
    
    /**
     * Returns names as Strings rather than LicenseType values.
     */
    public Set<String> getLicenseTypes(
            UserSessionKey... userSessionKey);
    
    /**
     * Single-license check. Fails with UserLimitExceededException or InvalidLicenseException.
     */
    public void verifyCreateUser(LicenseType type,
            UserSessionKey... userSessionKey) throws UserLimitExceededException, InvalidLicenseException;
    
    /**
     * Declares only UserLimitExceededException. verifyCreateUser also declares
     * InvalidLicenseException.
     */
    public void verifyCreateMultipleUser(List<LicenseType> types, int count,
            UserSessionKey... userSessionKey) throws UserLimitExceededException ;
    
    /**
     * Takes and returns a UserList.
     */
    public UserList addUserLoginInfo(UserList user,
            UserSessionKey... userSessionKey) ;
    
    /**
     * Username-keyed sibling of getUserPOJOFromIdUsingCache. This one reports an unknown name with
     * InvalidUsernameException, while that one uses NoSuchObjectException, so callers of each must
     * catch a different checked exception.
     */
    public User getUserPOJOUsingCache(String username, UserSessionKey... userSessionKey) throws InvalidUsernameException;
    
    /**
     * UserDO counterpart of getNobodyUserPOJO.
     */
    public UserDO getNobodyUserData(UserSessionKey... userSessionKey) ;
    
    /**
     * Takes no session key.
     */
    public UserDO getSystemUserData();
    
    /**
     * Declares no checked exceptions. projectGroupIds is a typed list of Strings.
     */
    public UserList listUsersByRoles( String projectId, 
    			String roleId, List<String> projectGroupIds, String userId, UserSessionKey... userSessionKey);

    /**
     * Declares no checked exceptions, so any failure can reach the caller only as an unchecked
     * exception.
     */
    public void sendWarningMailsPriorToPckEffectiveDate(
            int warningStartLimit, Date pckModDate, Date nw, UserSessionKey...userSessionKey);

    /**
     * Returns domain User objects, not UserDO.
     */
    public List<User> listUsersForPasswordValidityCheck( Date ad,
           boolean b, boolean c, UserSessionKey... userSessionKey);

    /**
     * Declares every checked exception that setUserData declares, plus InvalidUsernameException,
     * so a caller must handle or rethrow all of them.
     */
    public void expireUser(String string, boolean c, UserSessionKey... userSessionKey) throws InvalidUsernameException, 
            NoSuchObjectException, VersionMismatchException, LastSuperUserException , 
            IllegalUserModificationException, UserLimitExceededException, InvalidUserEmailException,
            InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
            InvalidLicenseException;

    /**
     * Declares the same checked exceptions as expireUser.
     */
    public void flipUserStatus(String string, String temp,UserSessionKey... userSessionKey) throws InvalidUsernameException,
           NoSuchObjectException , VersionMismatchException , LastSuperUserException ,
           IllegalUserModificationException , UserLimitExceededException , InvalidUserEmailException ,
           InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException,
           InvalidLicenseException;
}
