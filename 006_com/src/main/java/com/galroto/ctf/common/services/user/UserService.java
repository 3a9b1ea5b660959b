/*
 * Declares the user-account contract: lookups by username, id, surrogate id, email or full name,
 * profile and password updates, account creation and request approval, license and user-limit
 * checks, and paged listing. Every method except start ends with a String varargs sessionId, so a
 * caller may pass no session, one, or several without a separate overload. User-returning getters
 * keyed by username or full name declare InvalidUsernameException, those keyed by id or surrogate
 * id declare NoSuchObjectException, and those taking an email declare InvalidUserEmailException,
 * so the key type decides which checked failure a caller handles. UserServiceLocal and
 * UserServiceRemote extend it unchanged as the EJB local and remote views.
 */
package com.galroto.ctf.common.services.user;

import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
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
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.server.requestapproval.domain.UserRequest;
import com.galroto.ctf.common.server.types.LicenseType;
import com.galroto.ctf.common.server.types.UserStatus;
import com.galroto.ctf.common.server.user.domain.MyUserAccountRequestInfo;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.server.user.domain.UserLogin;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Exceptions in each throws clause are checked, so every caller must catch or rethrow them;
 * methods with no throws clause can report failure only through their return value or an unchecked
 * exception.
 */
public interface UserService {

    /**
     * Takes a username whose letter case may differ from the stored one and returns a String;
     * InvalidUsernameException is its only checked failure.
     */
    public String getCanonicalUsernameFromUsernameIgnoreCase(String username, String... sessionId) throws InvalidUsernameException;

    /**
     * listUsersByEmail and listUsersByAnyEmail share one signature and declare no checked
     * exception, so an email that matches nobody cannot surface as InvalidUserEmailException here,
     * unlike getUserDataByEmail.
     */
    public List<User> listUsersByEmail(String email, String... sessionId);

    public List<User> listUsersByAnyEmail(String email, String... sessionId);

    public String getUserKey(String username, String... sessionId)  throws InvalidUsernameException;

    public User getUserData(String username, String... sessionId) throws InvalidUsernameException;

    public User getUserDetailedData(String username, String... sessionId) throws InvalidUsernameException;

    public User getUserDataByEmail(String email, String... sessionId) throws InvalidUserEmailException;

    public User getActiveUserDataForEmail(String email, String... sessionId) throws InvalidUserEmailException;

    public User getUserDataByFullnameAndEmail(String fullname, String email, String... sessionId) throws InvalidUserEmailException;

    public User getUserDataForFullname(String userFullname, String... sessionId)
            throws InvalidUsernameException;

    /**
     * Maps a String user id back to a username; failure is declared as NoSuchObjectException
     * rather than InvalidUsernameException, matching the other id-keyed calls.
     */
    public String getUsername(String userId, String... sessionId) throws NoSuchObjectException;

    /**
     * Takes the int surrogate id, a different key from the String userId of getUserDataById;
     * resetLoginCounter, getUserPasswordHistory and getUserLogin also take int ids.
     */
    public User getUserDataBySurrogateId(int surrogateId, String... sessionId)
            throws NoSuchObjectException;

    /**
     * Bulk form of getUsername that declares no exception, so an unknown id in the list cannot be
     * reported as NoSuchObjectException; the result is a plain list, not a Map like
     * getUserIdToUsernameMap.
     */
    public List<String> getUsernames(List<String> userIds, String... sessionId);

    public User getUserDataById(String userId, String... sessionId) throws NoSuchObjectException;

    /**
     * Takes a whole User; its throws clause lists validation failures for email, host email, full
     * name and organization, plus user-limit, last-super-user, modification and version conflicts,
     * all of which a caller saving a User must handle.
     */
    public void setUserData(User userData, String... sessionId)
        throws VersionMismatchException, NoSuchObjectException, LastSuperUserException,
            IllegalUserModificationException, UserLimitExceededException, InvalidUserEmailException,
            InvalidUserFullNameException, InvalidOrganizationNameException, InvalidUserHostEmailException;

    /**
     * Updates the user's data from individual field values.
     */
    public void setUserData(String userKey, String userId, String fullname, String email,
                            String organization, String timeZone, String locale,
                            String status, String license, boolean isPlatformSuperuser, 
                            boolean isExternal, Date passwordExpiry, String passwordHash,
                            String pendingEmail, String activationCode, boolean isEulaAccepted,
                            String eulaVersion, boolean isLocked, String department,
                            String phoneNumber, String note, long entityVersion, int loginCounter,
                            String... sessionId)
            throws VersionMismatchException, NoSuchObjectException, LastSuperUserException,
                   IllegalUserModificationException, UserLimitExceededException, InvalidUserEmailException,
                   InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException;

    /**
     * Declares VersionMismatchException and NoSuchObjectException but neither
     * InvalidUsernameException nor NameAlreadyExistsException, so a newUsername that is already
     * taken cannot be reported through a checked exception.
     */
    public void changeUsernameForTestUserOnly(String oldUsername, String newUsername, String... sessionId) throws VersionMismatchException, NoSuchObjectException;

    /**
     * Declares no checked exception, so the signature gives the caller no way to learn that the
     * username matched nobody.
     */
    public void updateLoginTime(String username, String... sessionId);

    /**
     * Uses raw List for both input and result, so element types are unchecked: the compiler
     * accepts any element in userDataList and callers must cast returned elements; unlike the
     * createUser overloads it declares no checked exception.
     */
    public List createUsers(List userDataList, String... sessionId);

    /**
     * Creates a new user.
     *
     * @param username   the username to use
     * @param fullname   the user' display name
     * @param email      the user's email address
     * @param timeZone   the user's chosen timezone
     * @param status     the user's status after registration
     * @param licenseKey the user's license type
     * @param sendEmailNotification
     *                  true if the user should receive an email that lists
     *                   the credentials for a newly created account
     * @param requiresActivation
     *                   true if the user was created with an activation code
     * @param password,
     *                   the password to use for the new account.
     * @param sessionId
     * @return           request info for the new account
     * @throws NameAlreadyExistsException
     * @throws InvalidUsernameException
     */
    public MyUserAccountRequestInfo createUser(String username, String fullname, String email,
                                    Locale locale, TimeZone timeZone, UserStatus status,
                                    LicenseType licenseKey, boolean sendEmailNotification, 
                                    boolean requiresActivation, char[] password,
                                    String... sessionId)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
                   InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
                   InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException;

    /**
     * Adds an organization String after email compared with the first overload; the password stays
     * a char[] so the caller can overwrite the array once the call returns.
     */
    public MyUserAccountRequestInfo createUser(String username, String fullname, String email, String organization,
                                    Locale locale, TimeZone timeZone, UserStatus status,
                                    LicenseType licenseKey, boolean sendEmailNotification,
                                    boolean requiresActivation, char[] password,
                                    String... sessionId)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
                   InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
                   InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException;

    /**
     * Same as the organization overload with one extra boolean isLocked placed before the
     * sessionId varargs, which is what separates the two call shapes.
     */
    public MyUserAccountRequestInfo createUser(String username, String fullname, String email, String organization,
                                    Locale locale, TimeZone timeZone, UserStatus status,
                                    LicenseType licenseKey, boolean sendEmailNotification,
                                    boolean requiresActivation, char[] password, boolean isLocked,
                                    String... sessionId)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
                   InvalidPasswordException, UserLimitExceededException, InvalidUserEmailException,
                   InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException;

         /**
          * Returns the resulting User; alongside the lookup and request-state failures it declares
          * NameAlreadyExistsException and UserLimitExceededException, which rejectUserRequest does
          * not declare.
          */
         public User approveUserRequest(String requestId,
                                   String comment,
                                   LicenseType licenseType,
                                   String... sessionId)
                throws NoSuchObjectException,
                       NameAlreadyExistsException, InvalidRequestStateException, UserLimitExceededException;

    public void rejectUserRequest(String requestId, String comment, String... sessionId)
                throws NoSuchObjectException,
                       InvalidRequestStateException;


    /**
     * Get the user request data.
     *
     * @param requestId the user request id
     * @return the user request data object
     */
    public UserRequest getUserRequestData(String requestId, String... sessionId)
                                          throws NoSuchObjectException;

    /**
     * forgotPassword and forgotPasswordById are the username and id forms of one call, each
     * declaring the checked failure that matches its key type.
     */
    public void forgotPassword(String username, String... sessionId) throws InvalidUsernameException;

    public void forgotPasswordById(String userId, String... sessionId) throws NoSuchObjectException;

    public String getActivationCode(String username, String... sessionId) throws InvalidUsernameException;

    public void clearActivationCode(String username, String... sessionId) throws InvalidUsernameException;

    public String getEmailVerificationCode(String username, String... sessionId) throws InvalidUsernameException;

    public void clearEmailVerificationCode(String username, String... sessionId) throws InvalidUsernameException;

    /**
     * Takes only the username, so the email it applies is not supplied by this call; it declares
     * NoPendingChangesException in addition to InvalidUsernameException.
     */
    public void setPendingEmail(String username, String... sessionId) throws InvalidUsernameException, NoPendingChangesException;

    /**
     * The fully qualified MessagingException is the same type imported at the top, not a different
     * class.
     */
    public void sendActivationCodeEmail(String username, String... sessionId) throws InvalidUsernameException, com.galroto.ctf.common.exceptions.MessagingException;

    /**
     * Returns a String while setPassword takes a char[], so the value that comes back is immutable
     * and cannot be cleared by the caller.
     */
    public String getPassword(String username, String... sessionId) throws InvalidUsernameException;

    public void setPassword(String username, char[] password, String... sessionId) throws InvalidUsernameException;

    public void setIsEulaAccepted(String username, boolean isEulaAccepted, String... sessionId) throws InvalidUsernameException;

    public List<User> listUsersByIds(List<String> ids, String... sessionId);

    /**
     * getUserIdToFullnameMap and getUserIdToUsernameMap return Map<String, String> for a list of
     * ids, a lighter result than the full User objects of listUsersByIds; none of the three
     * declares a checked exception.
     */
    public Map<String, String> getUserIdToFullnameMap(List<String> ids, String... sessionId);

    public Map<String, String> getUserIdToUsernameMap(List<String> ids, String... sessionId);


    /**
     *  Takes a list of usernames and returns the matching user objects.
     *
     * @param usernames             the list of usernames
     * @param listInactiveUsers     flag to list inactive users
     * @param sessionId
     * @return a list of user objects
     */
    public List<User> listUsersByUsernames(List<String> usernames, boolean listInactiveUsers, String... sessionId);

    /**
     * The three count getters each return a plain int and take nothing beyond the session varargs;
     * userCountNeedsRefresh further down likewise takes no count value.
     */
    public int getUserCount(String... sessionId);
    
    public int getAlmUserCount(String... sessionId);
    
    public int getScmUserCount(String... sessionId);

    /**
     * incrementLoginCounter is keyed by username and returns the int counter, while
     * resetLoginCounter is keyed by int surrogateId and returns nothing, so a caller holding only
     * a username must obtain the surrogate id before resetting.
     */
    public int incrementLoginCounter(String username, String... sessionId);

    public void resetLoginCounter(int surrogateId, String... sessionId);

    /**
     * Check if the user account is locked
     * 
     * @param usernameToBeValidated
     * @param sessionId
     */
    public boolean isUserLocked(String usernameToBeValidated, String... sessionId);

    /**
     * Check if user is internal.
     *
     * @param username the username to look up
     * @param sessionId
     * @return true if internal user
     */
    public boolean isUserInternal(String username, String... sessionId);

    /**
     * Fetches the viewable data of a user.
     *
     * @param username
     * @param sessionId
     * @return   the user data
     */
    public User getViewableUserData(String username, String... sessionId) throws InvalidUsernameException;

    /**
     * Id-keyed counterpart of getViewableUserData, declaring NoSuchObjectException instead of
     * InvalidUsernameException.
     */
    public User getViewableUserDataById(String userId, String... sessionId) throws NoSuchObjectException;

    /**
     * Lists the user requests.
     *
     * @param sessionId
     * @return the user requests
     */
     public List<UserRequest> listUserRequests(String... sessionId);

     /**
      * Returns only a count as int, while listUserRequests returns the requests themselves;
      * neither declares a checked exception.
      */
     public int getPendingUserRequestsCount(String... sessionId);

     /**
      * getAdminUserData, getSystemUserData and getNobodyUserData take no key and declare no
      * exception, each returning one User selected by which method is called.
      */
     public User getAdminUserData(String... sessionId);
     public User getSystemUserData(String... sessionId);
     public User getNobodyUserData(String... sessionId);

     public boolean isExternalUserCreationRequired(String... sessionId);

    /**
     * The two verifyUserLimit overloads differ by an int moreUsers before the varargs; both return
     * nothing, so an exceeded limit is reported only through UserLimitExceededException.
     */
    public void verifyUserLimit(boolean isInternalUser, String... sessionId) throws UserLimitExceededException;
    public void verifyUserLimit(boolean isInternalUser, int moreUsers, String... sessionId) throws UserLimitExceededException;

    /**
     * Returns an array rather than a List, unlike the List-returning multi-user lookups.
     */
    public User[] getSiteAdmins(String... sessionId);

    public boolean usernameAvailable(String username, String... sessionId);

    public void expirePassword(String username, String... sessionId) throws InvalidUsernameException;

    /**
     * Keyed by int surrogateId and returns Map<String, String>; its NoSuchObjectException matches
     * the other id-keyed calls.
     */
    public Map<String, String> getUserPasswordHistory(int surrogateId, String... sessionId) throws NoSuchObjectException;

    /**
     * Returns the password expiry mode for the user.
     *
     * @param username
     * @param sessionId
     */
    public String checkUserPasswordExpiryMode(String username, String... sessionId);

    /**
     * Takes a Date threshold and two boolean switches and declares no checked exception.
     */
    public List<User> listUsersForPasswordValidityCheck(Date passwordExpiryThreshold,
                                                        boolean isExpireLdapPasswordEnabled,
                                                        boolean isExpireLockedUserEnabled,
                                                        String... sessionId);

    /**
     * Returns a raw Map, so key and value types are unchecked at the call site;
     * InvalidUsernameException is declared for the usernames list.
     */
    public Map getLicenseStatusAfterLicenseChange(List<String> usernames, LicenseType license,
                                                  String... sessionId) throws InvalidUsernameException;

    /**
     * Returns a raw Set for a given LicenseType, so callers must cast its elements.
     */
    public Set getValidUserLicenseTypes(LicenseType license, String... sessionId);

    /**
     * canCreateUser answers with a boolean, while verifyCreateUser takes the same LicenseType and
     * reports failure by throwing UserLimitExceededException; verifyCreateMultipleUser adds an int
     * userCount.
     */
    public boolean canCreateUser(LicenseType licenseKey, String... sessionId) ;

    public void verifyCreateUser(LicenseType licenseKey, String... sessionId) throws UserLimitExceededException;

    public void verifyCreateMultipleUser(LicenseType licenseKey, int userCount, String... sessionId) throws UserLimitExceededException;

    /**
     * The only method without sessionId varargs; it declares SfApplicationException.
     */
    public void start() throws SfApplicationException;

    /**
     * Takes daysLeft as an int and declares MessagingException alongside InvalidUsernameException.
     */
    public void sendWarningMessage(String username, int daysLeft, String... sessionId) throws InvalidUsernameException, MessagingException;

    public void userCountNeedsRefresh(String... sessionId);


    /**
     * Takes an int user id, unlike the String id of getUserDataById, and returns one UserLogin;
     * findUserLogins is the List<Integer> bulk form.
     */
    public UserLogin getUserLogin(int userId, String... sessionId);

    /**
     * Validates a username and only returns true if it is a valid username
     *
     * @param userName
     * @param sessionId
     */
    public boolean validateUsername(String userName, String... sessionId);

    public List<UserLogin> findUserLogins(List<Integer> userIds, String... sessionId);

    /**
     * count and loadNextBatch take the same PaginationDetail<Field, User> type, so one descriptor
     * can be passed to both; loadNextBatch returns an Iterable rather than a List.
     */
    public int count(PaginationDetail<Field, User> pd, String... sessionId);

    public Iterable<User> loadNextBatch(PaginationDetail<Field, User> pd, String... sessionId);
    
    /**
     * Takes the license as a String, not a LicenseType, and declares the same exceptions as
     * setUserData(User) plus InvalidUsernameException.
     */
    public void setLicense(String username, String license, String ... sessionId) throws 
    	InvalidUsernameException, 
    			VersionMismatchException, 
    			NoSuchObjectException, 
    			LastSuperUserException, 
    			IllegalUserModificationException, 
    			UserLimitExceededException, 
    			InvalidUserEmailException, 
    			InvalidUserHostEmailException, 
    			InvalidOrganizationNameException,
    			InvalidUserFullNameException;
    
    /**
     * Takes the status as a String, not a UserStatus, with the same throws set as setLicense.
     */
    public void setStatus(String username, String status, String ... sessionId) throws 
	InvalidUsernameException, 
			VersionMismatchException, 
			NoSuchObjectException, 
			LastSuperUserException, 
			IllegalUserModificationException, 
			UserLimitExceededException, 
			InvalidUserEmailException, 
			InvalidUserHostEmailException, 
			InvalidOrganizationNameException,
			InvalidUserFullNameException;

    /**
     * Takes only the session varargs and returns a boolean.
     */
    public boolean isRelaxedUsernameExists(String ... sessionId);

}
