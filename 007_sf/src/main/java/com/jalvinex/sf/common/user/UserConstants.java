package com.jalvinex.sf.common.user;

import com.jalvinex.sf.server.types.UserTokenKey;

/**
 * User constants
 */
public class UserConstants
{
    /** The well-known username for the guest account */
    public static final String GUEST_USERNAME = "guest";

    /** The well-known username for the nobody account */
    public static final String NOBODY_USERNAME = "nobody";

    /** The well-known username for the admin account */
    public static final String ADMIN_USERNAME = "admin";

    /** The well-known username for the SCM Viewer account */
    public static final String SCM_USERNAME = "scmviewer";

    /** The well-known username for the SCM Admin account */
    public static final String SCMADMIN_USERNAME = "scmadmin";

    /** String to denote the tags on the returned UserData objects. */
    public static final String LOCK_FLAG = "Disabled";

    /** String to denote the flag of hard expired password. */
    public static final String EXPIRE_HARD = "Hard";

    /** String to denote the flag of soft expired password. */
    public static final String EXPIRE_SOFT = "Soft";

    /** Self-Assigned user constant String.Returned on a UserData */
    public static final String LOCK_STRING = "(Locked)";

    /** Self-Assigned user constant String for expired password.Returned on a UserData */
    public static final String EXPIRED_STRING = "(expired)";

    /** The name of the administrator */
    public static final String ADMIN_FULLNAME = "TeamForge Administrator";

    /** The well-known username for the system account */
    public static final String SYSTEM_USERNAME = "system";

    /** Default minimum password length. */
    public static final int DEFAULT_MINIMUM_PASSWORD_LENGTH = 8;

    /** Maximum length of usernames. */
    public static final int MAX_USERNAME_LENGTH = 31;

    /** Maximum length of a full name */
    public static final int MAX_FULLNAME_LENGTH = 128;

    /** Maximum length of an organization name */
    public static final int MAX_ORGANIZATIONNAME_LENGTH = 128;

    /** Maximum length of an email */
    public static final int MAX_EMAIL_LENGTH = 128;

    /** Length to which a full name is limited, kept below MAX_FULLNAME_LENGTH. */
    public static final int FULLNAME_LENGTH = 118;

    /** The delimiter used to mark deleted fields. */
    public static final String DELETED_DELIMITER = "$";

    /** The number of other characters, or limit on the non-standard character type, in passwords. */
    public static final int SPECIAL_LIMIT = 10;

    /** The user profile picture name. */
    public static final String PROFILE_PICTURE_NAME = "Profile";

    /**
     * Start index of the user list
     */
    public static final int    START_INDEX                    = 0;

    /**
     * End index of the user list
     */
    public static final int    END_INDEX                      = 200;

    /** The session key for the anonymous user. */
    public static final UserTokenKey ANONYMOUS_USERSESSION_KEY = UserTokenKey.getUserTokenKey(NOBODY_USERNAME);

    /** The session key for the system user. */
    public static final UserTokenKey SYSTEM_USERSESSION_KEY    = UserTokenKey.getUserTokenKey(SYSTEM_USERNAME);
}
