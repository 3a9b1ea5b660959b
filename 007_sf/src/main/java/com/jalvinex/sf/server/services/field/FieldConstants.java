/*
 * Holds shared names for fields: column names, member prefixes, user filters, placeholder values,
 * a title length cap and delimiters, plus a check that picks out fields whose ids carry a value or
 * text prefix.
 */
package com.jalvinex.sf.server.services.field;

public class FieldConstants {
    public static final String STATUS_FIELD_NAME = "status";
    /**
     * Column names used when fields are laid out in rows, one name per field attribute.
     */
    public final static String COLUMN_NAME_FIELD_NAME = "name";
    public final static String COLUMN_NAME_FIELD_ID = "id";
    public final static String COLUMN_NAME_FIELD_DISPLAY_TYPE = "displayType";
    public final static String COLUMN_NAME_FIELD_DISPLAY_SIZE = "displaySize";
    public final static String COLUMN_NAME_FIELD_IS_REQUIRED = "isRequired";
    public final static String COLUMN_NAME_FIELD_IS_DISABLED = "isDisabled";
    public final static String COLUMN_NAME_FIELD_IS_HIDDEN_ON_CREATE = "isHiddenOnCreate";
    public static final String FIELD_VALUE_MEMBER_PREFIX = "fv";
    public static final String TEXT_MEMBER_PREFIX = "text";
    public static final String DATE_MEMBER_PREFIX = "d";
    public static final String MEMBER_NAME_MULTISELECT = "multiselect";
    public static final String MEMBER_NAME_USER = "user";
    public static final String USER_FILTER_ALL = "user_all";
    public static final String USER_FILTER_PROJECT_MEMBER = "user_proj_member";
    public static final String NONE_FIELD_VALUE = "None";
    public static final String NULL_FIELD_VALUE = "---";
    /**
     * Maximum title length, kept as an int for direct comparison with String.length().
     */
    public static final int TITLE_FIELD_MAX_LENGTH = 255;
    public static final String FIELD_VALUES_DELIMITER = ",";
    public static final String COLUMN_NAME_SEPERATOR = "-";

    /**
     * Returns true when the id starts with "fv" or "text": for example "fv12" and "textNotes" give
     * true, while "status" gives false; the check is case-sensitive, so "FV12" gives false, and a
     * null id throws NullPointerException.
     */
    public static boolean isSpecialField(String fieldId) {
        return fieldId.startsWith(FIELD_VALUE_MEMBER_PREFIX) || fieldId.startsWith(TEXT_MEMBER_PREFIX);
    }
}
