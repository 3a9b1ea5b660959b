package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IllegalUserModificationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LastSuperUserFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.UserLimitExceededFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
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
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SOAP operations that remove group members, create users, look up and update user data.
 */
public class GalroToSoap extends WebService implements com.galroto.ce.soap60.webservices.cemain.IGalroToSoap {

    /** The SmLogger instance. */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    @Override
    public void removeUserGroupMember(java.lang.String sessionId, java.lang.String userGroupId, java.lang.String userName) throws InvalidSessionFault, NoSuchObjectFault, com.galroto.ce.soap60.fault.SystemFault, com.galroto.ce.soap60.fault.PermissionDeniedFault {
        // The session is checked before anything else, so a bad session raises InvalidSessionFault
        // even when the caller also lacks permission.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Permission to remove the user with this username from the user group
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.REMOVE_USER, loggedInUser)) {
            // This site-wide check runs before the service call. The service can still refuse on
            // its own, which the RBACPermissionDeniedException handler below maps to the same
            // fault.
            throw new PermissionDeniedFault("User does not have permissions for removing members from user groups.");
        }

        try {
            // The removal runs under a session key for the logged-in user, not for the member
            // being removed.
            ServiceUtil.getGroupService().removeGroupMember(new GroupKey(userGroupId), userName, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (SfSystemException e) {
            // When debug is enabled, this extra entry names the exception type. The error entry
            // after it is written in every case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new com.galroto.ce.soap60.fault.SystemFault(e);

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A missing group or member is a client-side outcome, so it is only logged under debug
            // and not at error level.
            throw new com.galroto.ce.soap60.fault.NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            smLogger.error("Invalid user name", e);
            // An invalid user name is reported to the caller as a missing object, the same fault
            // as an unknown group.
            throw new com.galroto.ce.soap60.fault.NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * String arguments and the license list are checked before the session is validated. Malformed
     * input therefore gives IllegalArgumentFault even with an invalid session. organization,
     * timeZone and password are not checked here. licenseType must be non-null because it is split
     * directly.
     */
    @Override
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String organization,
            String locale, String timeZone, String licenseType, boolean isSuperUser, boolean isRestrictedUser,
            String password) throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
            ObjectAlreadyExistsFault, UserLimitExceededFault, SystemFault {

        // validate the user name, email and full name
        validateString("userName", userName);
        validateString("fullName", fullName);
        validateString("email", email);

        validateString("locale", locale);

        // convert to the internal data types
        String[] licenseArray = licenseType.split(",");

        // The split does not trim and drops trailing empty entries. For example, "a,b" gives
        // ["a","b"], "a, b" gives ["a"," b"], and "a," gives ["a"].
        List<String> licenses = Arrays.asList(licenseArray);
        List<LicenseType> userLicenseType;

        try {
        	// Unknown license names are rejected here, before any session or permission work.
        	userLicenseType = LicenseType.getInstance(licenses);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // A null password stays null and is passed on to createUser unless the external
            // authentication rules below reject it.
            char[] passwordCA = null;
            if (password != null) {
                passwordCA = password.toCharArray();
            }
            // Verify the password against external authentication, if it is used.
            ConfigurationDO config = SfConfiguration.getConfiguration();
            boolean isUsingExternalUserAuthentication = config.getIsUsingExternalUserAuthentication();
            // With external authentication, a null password is accepted only if the configuration
            // allows it. A non-null password must match the external record for this userName.
            // Without external authentication the password is not verified here.
            if (isUsingExternalUserAuthentication) {
                if (passwordCA == null) {
                    if (!config.getIsAllowNoPasswordOnUserCreation()) {
                        throw new PermissionDeniedFault("Unable to create a user without a password.");
                    }
                } else {
                    if (!getAuthenticationService().verifyUserPassword(userName.toCharArray(), passwordCA,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {
                        throw new PermissionDeniedFault("The username or password does not match the "
                                + "external authentication information.");
                    }
                }
            }
            // The create permission is checked only after the external password verification. That
            // verification therefore runs even for callers who cannot create users.
            if (!hasSiteWidePermission(UserType.CATEGORY_CREATE.CREATE, loggedInUser)) {
                throw new PermissionDeniedFault("Only users having Create permission can create new users.");
            }
            // A null or empty timeZone means the server default zone. TimeZone.getTimeZone returns
            // GMT for an ID it does not recognize, so a bad zone is not rejected.
            TimeZone tz = TimeZone.getDefault();
            if (timeZone != null && timeZone.length() != 0) {
                tz = TimeZone.getTimeZone(timeZone);
            }
            Locale lc = getLocale(locale);

            // New users are always created with ACTIVE status.
            UserDO userDO = getUserService().createUser(userName, email, fullName, organization, lc, tz,
                    UserStatus.ACTIVE, userLicenseType, isSuperUser, isRestrictedUser, passwordCA,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) }).getUserDO();

            // The returned object is built from the UserDO the service returns, not from the
            // request arguments.
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
            return userSoapDO;
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Validation failures from the service become IllegalArgumentFault here. setUserData
            // and setUserData2 map most of the same exceptions to SystemFault.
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
        	// Of the input errors, only this one is also logged at warn level outside debug.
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
        // Only the username is checked before the session is validated.
        validateString("username", username);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            // Whether the lookup ignores case follows the site configuration flag, not the caller.
            UserDO userData = getUserService().getViewableUserData(username, config.getAllowCaseInsensitiveLogin(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);

            // This runs after marshaling, so whatever it sets on userSoapDO is not overwritten by
            // the marshaler.
            setPartialOrFullUserData(userData, userSoapDO, loggedInUser);

            return userSoapDO;
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown or invalid username is reported as a missing object.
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
        validateString("username", username);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            UserDO userData = getUserService().getViewableUserData(username, config.getAllowCaseInsensitiveLogin(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Same lookup as getUserData, but marshaled into User2SoapDO and passed to the
            // matching setPartialOrFullUserData2.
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
        validateString("email", email);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The email lookup passes no case-sensitivity flag, unlike the username lookups above.
            UserDO userData = getUserService().getUserDataForEmail(email, new UserSessionKey[] {
                    createUserSessionKey(loggedInUser) });

            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);

            setPartialOrFullUserData(userData, userSoapDO, loggedInUser);

            return userSoapDO;
        } catch (InvalidUserEmailException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            // An unmatched or invalid email is reported as a missing object.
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
        validateString("fullname", fullname);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The lookup is by full name. The service reports failures as
            // InvalidUsernameException, which becomes NoSuchObjectFault below.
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

    	// Only InvalidSessionFault is declared, and no service exceptions are caught or translated
    	// here.
    	String loggedInUser = validateTokenAndExactUsername(sessionId);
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

        
        // The edit permission is checked before any field validation, so a caller without
        // permission gets PermissionDeniedFault even for malformed data.
        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT, loggedInUser)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }

        // Validation sits inside the try. An IllegalArgumentFault from it is caught below and
        // rethrown as SystemFault, so blank fields reach the client as SystemFault.
        try {
            // validate the full name, locale, user name and id
            validateStringWithTrim("fullName", userData.getFullName());
            validateStringWithTrim("locale", userData.getLocale());
            validateStringWithTrim("username", userData.getUsername());
            validateStringWithTrim("id", userData.getId());

            // The result is discarded. The call only matters if it throws, which stops the update
            // before any lookup or write.
            getLocale(userData.getLocale());
            // The stored record is loaded by username, not by id. The incoming values are then
            // merged into that record instead of being converted on their own as setUserData does.
            UserDO originalDO = getUserService().getUserData(userData.getUsername(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            UserDO userRmiData = (com.jalvinex.sf.server.services.user.UserDO) User2SoapDOMarshaler.getInstance().updateRmiObjectWithSoapObject(
                    userData, originalDO);

            // The write runs under the caller's session key. Concurrent changes surface as
            // VersionMismatchException.
            getUserService().setUserData(userRmiData, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (LastSuperUserException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("LastSuperUserException: ", e);
            }
            // Removing or demoting the last super user is refused by the service and reported with
            // its own fault.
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
            // Field validation errors from the service surface as SystemFault in this method, not
            // as IllegalArgumentFault.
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
            // This catches validation faults thrown inside this try and changes their type to
            // SystemFault.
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
        // The session is checked first, then the emails, then the permission. Email validation
        // therefore runs even for callers without edit permission.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        validateEmails(userData, loggedInUser);

        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT, loggedInUser)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }

        try {
            // The request object is converted directly without loading the stored record first,
            // unlike setUserData2.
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
            // As in setUserData2, field validation errors from the service surface as SystemFault.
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
}
