/*
 * Serves user administration over SOAP: creating users, looking a user up by username, email, full
 * name or the current session, updating users from either of two transfer shapes, and searching
 * users by query. Most operations first validate their string arguments, and every one calls
 * checkAndSaveSessionId before any service call that passes getSessionKey. Writes also require a
 * site-wide Create or Edit permission before they reach the user service. Server UserDO records
 * and lists go through marshalers into SOAP objects; the lookups of other users then hand the
 * result to a setPartialOrFullUserData helper. Each checked server exception is caught per type,
 * logged at error level when debug is on, and rethrown as the matching SOAP fault.
 */
package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IllegalUserModificationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LastSuperUserFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.UserLimitExceededFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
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
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each public method overrides an IGalroToSoap operation and turns the server's checked exceptions
 * into that operation's declared SOAP faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * One static logger shared by all calls; every catch below tests isDebugEnabled before its
     * error entry, so those entries appear only with debug logging on.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    /**
     * Create a new User
     */
    @Override
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName,
            String organization, String locale, String timeZone, String licenseType,
            boolean isSuperUser, boolean isRestrictedUser, String password)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
            ObjectAlreadyExistsFault, UserLimitExceededFault, SystemFault
    {
        // These checks run before the try, so their faults reach the caller directly and are
        // raised even when the session id is invalid; organization, timeZone and password are not
        // checked and may be null.
        validateString("userName", userName);
        validateString("fullName", fullName);
        validateString("email", email);
        validateString("locale", locale);

        LicenseType userLicenseType = null;
        try
        {
            // Parsed before the session check, so an unknown license type is reported as
            // IllegalArgumentFault whatever the session state.
            userLicenseType = LicenseType.getInstance(licenseType);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        try
        {
            // Must precede every getSessionKey call below, which supplies the key to the
            // configuration, authentication and user services.
            checkAndSaveSessionId(sessionId);

            char[] passwordCA = null;
            // A null password stays a null array and is passed on as null; the char array is the
            // form both the external check and createUser take.
            if (password != null)
            {
                passwordCA = password.toCharArray();
            }
            // Read before the permission test, but the external-authentication flag it yields only
            // matters once that test has passed.
            ConfigurationDO config = getConfigurationService().getConfiguration(getSessionKey());
            boolean isUsingExternalUserAuthentication = config
                    .getIsUsingExternalUserAuthentication();

            // check for permissions
            if (!hasSiteWidePermission(UserType.CATEGORY_CREATE.CREATE))
            {
                // Raised before any password handling or service write, so nothing has been
                // created when a caller lacks site-wide Create.
                throw new PermissionDeniedFault(
                        "Only users having Create permission can create new users.");
            }

            // With external authentication, credentials are checked after the Create permission, so
            // a caller without permission gets the permission fault whatever the password.
            if (isUsingExternalUserAuthentication)
            {
                // If no password was passed in, check to see if the site allows
                // users to be created without them.
                if (passwordCA == null)
                {
                    // A missing password is checked against the site setting only under external
                    // authentication; when that flag is false the branch is skipped and a null
                    // password goes straight to createUser below.
                    if (!config.getIsAllowNoPasswordOnUserCreation())
                    {
                        throw new PermissionDeniedFault(
                                "Unable to create a user without a password.");
                    }
                }
                else
                {
                    // Verify the credentials against the external authentication
                    boolean bOk = getAuthenticationService().verifyUserPassword(
                            userName.toCharArray(), passwordCA, getSessionKey());
                    // userName was validated above before toCharArray; a false result stops
                    // creation before the user service is called.
                    if (!bOk)
                    {
                        throw new PermissionDeniedFault(
                                "The username or password does not match the "
                                        + "external authentication information.");
                    }
                }
            }

            // Falls back to the server default zone when timeZone is null or empty; a non-empty id
            // goes to TimeZone.getTimeZone, which returns GMT for ids it does not know, so
            // "Europe/Paris" gives that zone while "Nowhere/City" becomes GMT.
            TimeZone tz = TimeZone.getDefault();
            if (timeZone != null && timeZone.length() != 0)
            {
                tz = TimeZone.getTimeZone(timeZone);
            }
            // locale passed the string check above; getLocale turns it into the Locale handed to
            // the user service.
            Locale lc = getLocale(locale);
            // New users are always created with status ACTIVE; the session key is wrapped in a
            // one-element array, and the returned wrapper is unwrapped with getUserDO before
            // marshalling.
            UserDO userDO = getUserService().createUser(userName, email, fullName, organization,
                    lc, tz, UserStatus.ACTIVE, userLicenseType, isSuperUser, isRestrictedUser,
                    passwordCA, new UserSessionKey[] {getSessionKey() }).getUserDO();
            // The created record is returned straight from the marshaler, without the
            // setPartialOrFullUserData step the lookups below apply.
            return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
        }
        catch (InvalidUsernameException e)
        {
            // A username the service rejects is reported here as a bad argument, whereas
            // getUserData maps the same exception to NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NameAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NameAlreadyExistsException: ", e);
            }
            // A duplicate name becomes ObjectAlreadyExistsFault so callers can tell it apart from
            // invalid input.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (MessagingException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("MessagingException: ", e);
            }
            // Messaging failures during creation are logged unconditionally and reported as
            // SystemFault, the same fault used for SfSystemException below.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // Catches a runtime IllegalArgumentException raised anywhere in the try, logs a
            // warning unconditionally, and reports IllegalArgumentFault.
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            // System failures are logged at error level whether or not debug is on.
            throw new SystemFault(e);
        }
        catch (InvalidPasswordException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPasswordException: ", e);
            }
            // Password rejections, like the email, host email, full-name and organization
            // rejections below, all map to IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
        catch (UserLimitExceededException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            // The service's user-limit exception gets its own fault rather than a generic system
            // fault.
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUserHostEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUserFullNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidOrganizationNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Get User object for the specified username
     */
    @Override
    public UserSoapDO getUserData(String sessionId, String username) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        // Validated before the session check, so a blank username argument is reported even for an
        // invalid session.
        validateString("username", username);
        try
        {
            checkAndSaveSessionId(sessionId);
            // Uses the viewable-data lookup with the session key, not the plain getUserData used
            // by setUserData2.
            UserDO userData = getUserService().getViewableUserData(username, getSessionKey());
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(
                    userData);
            // Both the source record and its SOAP copy go to the helper; the copy is what is
            // returned, so whatever the helper sets on it reaches the caller.
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An invalid username here means the lookup found nothing, so it maps to
            // NoSuchObjectFault rather than IllegalArgumentFault as in createUser.
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get User object for the specified username
     */
    @Override
    public com.galroto.ce.soap60.webservices.cemain.User2SoapDO getUserData2(String sessionId,
            String username) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            SystemFault
    {
        // Same flow as getUserData, but the record is marshalled into User2SoapDO and
        // post-processed with setPartialOrFullUserData2.
        validateString("username", username);
        try
        {
            checkAndSaveSessionId(sessionId);
            UserDO userData = getUserService().getViewableUserData(username, getSessionKey());
            User2SoapDO user2SoapDO = (User2SoapDO) User2SoapDOMarshaler.getInstance()
                    .rmiToSoap(userData);
            // The helper's second variant is paired with User2SoapDO; mixing the two helper
            // variants and SOAP types would not match their signatures.
            setPartialOrFullUserData2(userData, user2SoapDO);
            return user2SoapDO;
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get user object for the email address
     */
    @Override
    public UserSoapDO getUserByEmail(String sessionId, String email) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        validateString("email", email);
        try
        {
            checkAndSaveSessionId(sessionId);
            // InvalidUserEmailException from this lookup is the not-found case caught below and
            // reported as NoSuchObjectFault.
            UserDO userData = getUserService().getUserDataForEmail(email, getSessionKey());
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(
                    userData);
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUserEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get user object for the full name
     */
    @Override
    public UserSoapDO getUserByName(String sessionId, String fullname) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        validateString("fullname", fullname);
        try
        {
            checkAndSaveSessionId(sessionId);
            // Looks up by full name, yet a failed lookup surfaces as InvalidUsernameException,
            // which is reported as NoSuchObjectFault.
            UserDO userData = getUserService().getUserDataForFullname(fullname, getSessionKey());
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(
                    userData);
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the caller's own record through the authentication service; there is no argument
     * validation, no try block and no setPartialOrFullUserData step, and only InvalidSessionFault
     * is declared.
     */
    @Override
    public UserSoapDO getCurrentUserData(String sessionId) throws InvalidSessionFault
    {
        checkAndSaveSessionId(sessionId);
        UserDO userDO = getAuthenticationService().getCurrentUserData(
                new UserSessionKey[] {getSessionKey() });
        return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
    }

    /**
     * Updates a user from a User2SoapDO: the stored record is loaded by username and passed with
     * the SOAP object to the marshaler's update method, whose result is then saved.
     */
    @Override
    public void setUserData2(String sessionId, User2SoapDO userData) throws InvalidSessionFault,
            NoSuchObjectFault, VersionMismatchFault, LastSuperUserFault,
            IllegalUserModificationFault, PermissionDeniedFault, SystemFault,
            UserLimitExceededFault
    {
        checkAndSaveSessionId(sessionId);

        // Session and permission checks sit outside the try, so their faults reach the caller
        // unchanged.
        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT))
        {
            throw new PermissionDeniedFault(
                    "You must have edit permission to perform this operation");
        }
        try
        {
            //  validate input parameters
            validateStringWithTrim("fullName", userData.getFullName());
            validateStringWithTrim("locale", userData.getLocale());
            validateStringWithTrim("username", userData.getUsername());
            // These checks trim before testing; an IllegalArgumentFault raised anywhere inside
            // this try is caught at the end of the method and rethrown as SystemFault.
            validateStringWithTrim("id", userData.getId());

            // validate locale
            getLocale(userData.getLocale());

            // See if the current object exists
            UserDO originalDO = getUserService().getUserData(userData.getUsername(),
                    getSessionKey());

            // Make any updates required.
            UserDO userRmiData = (UserDO) User2SoapDOMarshaler.getInstance()
                    .updateRmiObjectWithSoapObject(userData, originalDO);

            // Saved with the current session key; the lookup and this save are the two service
            // calls whose exceptions the catches below map.
            getUserService().setUserData(userRmiData, getSessionKey());
        }
        catch (LastSuperUserException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("LastSuperUserException: ", e);
            }
            // Rejecting a change that would leave no super user surfaces as its own fault.
            throw new LastSuperUserFault(e);
        }
        catch (IllegalUserModificationException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A stale version of the user is reported as VersionMismatchFault so the caller can
            // reload and retry.
            throw new VersionMismatchFault(e);
        }
        catch (UserLimitExceededException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            // In both update methods, rejected field values such as email or full name are
            // reported as SystemFault, unlike createUser where they become IllegalArgumentFault.
            throw new SystemFault(e);
        }
        catch (InvalidUserHostEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Only this update method catches InvalidUsernameException; setUserData has no such
            // clause.
            throw new SystemFault(e);
        }
        catch (InvalidUserFullNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidOrganizationNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (IllegalArgumentFault e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentFault: ", e);
            }
            // Wraps the argument fault so this method's declared faults stay as listed, which do
            // not include IllegalArgumentFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Updates a user from a UserSoapDO converted whole with soapToRmi, with no stored-record
     * lookup and no string validation, unlike setUserData2.
     */
    @Override
    public void setUserData(String sessionId, UserSoapDO userData) throws InvalidSessionFault,
            NoSuchObjectFault, VersionMismatchFault, LastSuperUserFault,
            IllegalUserModificationFault, PermissionDeniedFault, SystemFault,
            UserLimitExceededFault
    {
        checkAndSaveSessionId(sessionId);
        // Email checks run before the permission check, so a caller without Edit permission who
        // submits a disallowed address receives NoSuchObjectFault rather than
        // PermissionDeniedFault.
        validateEmails(userData);

        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT))
        {
            throw new PermissionDeniedFault(
                    "You must have edit permission to perform this operation");
        }
        try
        {
            UserDO userRmiData = (UserDO) UserSoapDOMarshaler.getInstance().soapToRmi(userData);
            // Saves the converted record directly, so every field comes from the SOAP object as
            // marshalled.
            getUserService().setUserData(userRmiData, getSessionKey());
        }
        catch (LastSuperUserException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("LastSuperUserException: ", e);
            }
            throw new LastSuperUserFault(e);
        }
        catch (IllegalUserModificationException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalUserModificationException: ", e);
            }
            throw new IllegalUserModificationFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (UserLimitExceededException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UserLimitExceededException: ", e);
            }
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserEmailException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidUserHostEmailException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserHostEmailException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidUserFullNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUserFullNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidOrganizationNameException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidOrganizationNameException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    private void validateEmails(UserSoapDO userData) throws InvalidSessionFault, NoSuchObjectFault
    {
        // validate emails
        ConfigurationDO config = getConfigurationService().getConfiguration(getSessionKey());
        String domain = config.getMTAHost();
        String host = config.getApplicationHost();
        // endsWith is a plain suffix test on the whole address, case-sensitive and without
        // splitting off the part after the at sign.
        if (!isStrEmpty(userData.getEmail())
                && (userData.getEmail().endsWith(domain) || userData.getEmail().endsWith(host)))
        {
            throw new NoSuchObjectFault(
                    "Email Address with TeamForge domain name is not allowed: "
                            + userData.getEmail());
        }

        // The same test repeats for each alternate address in turn, so only the first offending
        // address is named in the fault message.
        if (!isStrEmpty(userData.getAlternateEmail1())
                && (userData.getAlternateEmail1().endsWith(domain) || userData
                        .getAlternateEmail1().endsWith(host)))
        {
            throw new NoSuchObjectFault(
                    "Email Address with TeamForge domain name is not allowed: "
                            + userData.getAlternateEmail1());
        }

        if (!isStrEmpty(userData.getAlternateEmail2())
                && (userData.getAlternateEmail2().endsWith(domain) || userData
                        .getAlternateEmail2().endsWith(host)))
        {
            throw new NoSuchObjectFault(
                    "Email Address with TeamForge domain name is not allowed: "
                            + userData.getAlternateEmail2());
        }

        if (!isStrEmpty(userData.getAlternateEmail3())
                && (userData.getAlternateEmail3().endsWith(domain) || userData
                        .getAlternateEmail3().endsWith(host)))
        {
            throw new NoSuchObjectFault(
                    "Email Address with TeamForge domain name is not allowed: "
                            + userData.getAlternateEmail3());
        }

    }

    /**
     * Search for users matching the query string
     */
    @Override
    public UserSoapList findUsers(String sessionId, String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault,
            NoSuchObjectFault
    {
        // Validated before the session check, like the lookups above.
        validateString("queryString", queryString);
        try
        {
            checkAndSaveSessionId(sessionId);
            // The generic search result is cast to UserList, with UserType.getType() selecting the
            // object type and the four boolean flags passed unchanged; the session key goes in a
            // one-element array.
            UserList userList = (UserList) getSearch().findSomething(queryString,
                    UserType.getType(), null, true, true, true, true,
                    new UserSessionKey[] {getSessionKey() });
            // Login information is added to the server list before marshalling, so it is present
            // when the list is converted.
            userList = getUserService().addUserLoginInfo(userList, getSessionKey());
            UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
                    userList);
            // The list-wide variant of the helper is applied to the whole SOAP list, mirroring the
            // single-user lookups.
            setPartialOrFullUserData(soapList);
            return soapList;
        }
        catch (SearchException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            // General search failures and unsearchable object types are both reported as
            // SystemFault; only syntax errors map to SearchQuerySyntaxFault.
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            // Any other system failure is logged unconditionally at error level before being
            // reported as SystemFault.
            throw new SystemFault(e);
        }
    }

}
