/*
 * Shared constants for core services: string codes for membership request status and type and for
 * parent type, a maximum item title length, a quota value of -1 for no limit, and a placeholder
 * for null preference column values.
 */
package com.jalvinex.sf.server.services.core;

public class CoreServiceConstants
{

    public static final String MEMBERSHIP_REQUEST_STATUS_PENDING = "pending";
    public static final String MEMBERSHIP_REQUEST_STATUS_APPROVED = "approved";
    public static final String MEMBERSHIP_REQUEST_STATUS_DENIED = "denied";
    public static final String MEMBERSHIP_REQUEST_TYPE_ADD = "add";
    public static final String MEMBERSHIP_REQUEST_TYPE_REMOVE = "remove";
    public final static int MAX_ITEM_TITLE_LENGTH = 255;

    public static final int PROJECT_QUOTA_NO_LIMIT = -1;
    public static final String PARENT_TYPE_PRIMARY = "primary";
    public static final String PARENT_TYPE_ANCESTOR = "ancestor";
    public static final String PARENT_TYPE_PROJECT_GROUP = "pgroup";
    public static final String PREFERENCE_NULL_COLUMN_VALUE = "---";

}
