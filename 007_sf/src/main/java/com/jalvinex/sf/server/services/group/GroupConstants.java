package com.jalvinex.sf.server.services.group;

/**
 * Provides constants related to group management.
 *
 *
 */
public class GroupConstants {

    /**
     * Constants
     */
    public static final int MAX_FULLNAME_LENGTH = 128;

    /* Delimiter used when marking a group as deleted */
    public static final String DELETED_DELIMITER = "@";

    /* User group fullname for representing all the users in the system */
    public static final String ALL_USERS_SYSTEM_GROUP = "All Users";

    /**
     * Description for the group whose fullname is ALL_USERS_SYSTEM_GROUP, the group that holds
     * every user in the system.
     */
    public static final String SYSTEM_GROUP_DESC = "User group representing all users present in the system.";

}
