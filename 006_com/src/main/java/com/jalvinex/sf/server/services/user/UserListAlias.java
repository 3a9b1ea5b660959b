/*
 * Defines the fixed set of user-list columns: a public name string and a protected integer id for
 * each of the 22 columns, plus one static HashMap that answers lookups in both directions. The
 * static initializer fills that map once at class load with a name-to-id entry and an id-to-name
 * entry per column. Both lookup methods therefore depend on the initializer covering every
 * constant. UserList uses the ids as switch labels when filling rows and calls these lookups to
 * translate between names and ids.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Column names and column ids of the user list, mapped both ways.
 */
public class UserListAlias {
    /**
     * This raw map holds String keys mapped to Integer values and Integer keys mapped to String
     * values. A String never equals an Integer, so both directions share one map without
     * colliding; with 22 columns it holds 44 entries.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * These names match the alias strings written out in UserList.getBaseQuery.
     */
    public static final String SURROGATE_ID = "surrogateId";
    public static final String ID = "id";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String ALTERNATE_EMAIL1 = "alternateEmail1";
    public static final String ALTERNATE_EMAIL2 = "alternateEmail2";
    public static final String ALTERNATE_EMAIL3 = "alternateEmail3";
    public static final String DATE_CREATED = "dateCreated";
    public static final String FULL_NAME = "fullName";
    public static final String COMPANY_NAME = "companyName";
    public static final String IS_SUPER_USER = "isSuperUser";
    public static final String IS_RESTRICTED_USER = "isRestrictedUser";
    public static final String STATUS = "status";
    public static final String IS_EULA_ACCEPTED = "isEulaAccepted";
    public static final String VERSION = "version";
    public static final String LOCALE = "locale";
    public static final String TIME_ZONE = "timeZone";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_LAST_CHANGE_DATE = "passwordLastChangeDate";
    public static final String LICENSE_TYPE = "licenseType";
    public static final String LAST_LOGIN = "lastLogin";
    public static final String SEARCH_SCORE = "searchScore";

    /** ID for the first field of the base class (e.g. always the same). */
    protected static final int smBaseFieldId = 0;

    /**
     * Ids run from 0 to 21 without gaps and match the switch in UserList.addRow. A new column
     * needs an id here, a pair of map entries below, a case in that switch and a new value from
     * getNextColumnId.
     */
    protected static final int i_SURROGATE_ID = 0;
    protected static final int i_ID = 1;
    protected static final int i_USERNAME = 2;
    protected static final int i_EMAIL = 3;
    protected static final int i_ALTERNATE_EMAIL1 = 4;
    protected static final int i_ALTERNATE_EMAIL2 = 5;
    protected static final int i_ALTERNATE_EMAIL3 = 6;
    protected static final int i_DATE_CREATED = 7;
    protected static final int i_FULL_NAME = 8;
    protected static final int i_COMPANY_NAME = 9;
    protected static final int i_IS_SUPER_USER = 10;
    protected static final int i_IS_RESTRICTED_USER = 11;
    protected static final int i_STATUS = 12;
    protected static final int i_IS_EULA_ACCEPTED = 13;
    protected static final int i_VERSION = 14;
    protected static final int i_LOCALE = 15;
    protected static final int i_TIME_ZONE = 16;
    protected static final int i_PASSWORD = 17;
    protected static final int i_PASSWORD_LAST_CHANGE_DATE = 18;
    protected static final int i_LICENSE_TYPE = 19;
    protected static final int i_LAST_LOGIN = 20;
    protected static final int i_SEARCH_SCORE = 21;

    // Set up mapping.
    static
    {
        // Each stored id is smBaseFieldId plus the local index. With the base at 0, stored ids
        // equal the i_ constants: EMAIL maps to 3, and 3 maps back to "email".
        smFieldMap.put(SURROGATE_ID, new Integer(smBaseFieldId + i_SURROGATE_ID));
        // This reverse entry lets getColumnName find a name from a boxed id. Integer keys compare
        // by value, so the new Integer built at lookup matches this one.
        smFieldMap.put(new Integer(smBaseFieldId + i_SURROGATE_ID), SURROGATE_ID);
        smFieldMap.put(ID, new Integer(smBaseFieldId + i_ID));
        smFieldMap.put(new Integer(smBaseFieldId + i_ID), ID);
        smFieldMap.put(USERNAME, new Integer(smBaseFieldId + i_USERNAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_USERNAME), USERNAME);
        smFieldMap.put(EMAIL, new Integer(smBaseFieldId + i_EMAIL));
        smFieldMap.put(new Integer(smBaseFieldId + i_EMAIL), EMAIL);
        smFieldMap.put(ALTERNATE_EMAIL1, new Integer(smBaseFieldId + i_ALTERNATE_EMAIL1));
        smFieldMap.put(new Integer(smBaseFieldId + i_ALTERNATE_EMAIL1), ALTERNATE_EMAIL1);
        smFieldMap.put(ALTERNATE_EMAIL2, new Integer(smBaseFieldId + i_ALTERNATE_EMAIL2));
        smFieldMap.put(new Integer(smBaseFieldId + i_ALTERNATE_EMAIL2), ALTERNATE_EMAIL2);
        smFieldMap.put(ALTERNATE_EMAIL3, new Integer(smBaseFieldId + i_ALTERNATE_EMAIL3));
        smFieldMap.put(new Integer(smBaseFieldId + i_ALTERNATE_EMAIL3), ALTERNATE_EMAIL3);
        smFieldMap.put(DATE_CREATED, new Integer(smBaseFieldId + i_DATE_CREATED));
        smFieldMap.put(new Integer(smBaseFieldId + i_DATE_CREATED), DATE_CREATED);
        smFieldMap.put(FULL_NAME, new Integer(smBaseFieldId + i_FULL_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_FULL_NAME), FULL_NAME);
        smFieldMap.put(COMPANY_NAME, new Integer(smBaseFieldId + i_COMPANY_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_COMPANY_NAME), COMPANY_NAME);
        smFieldMap.put(IS_SUPER_USER, new Integer(smBaseFieldId + i_IS_SUPER_USER));
        smFieldMap.put(new Integer(smBaseFieldId + i_IS_SUPER_USER), IS_SUPER_USER);
        smFieldMap.put(IS_RESTRICTED_USER, new Integer(smBaseFieldId + i_IS_RESTRICTED_USER));
        smFieldMap.put(new Integer(smBaseFieldId + i_IS_RESTRICTED_USER), IS_RESTRICTED_USER);
        smFieldMap.put(STATUS, new Integer(smBaseFieldId + i_STATUS));
        smFieldMap.put(new Integer(smBaseFieldId + i_STATUS), STATUS);
        smFieldMap.put(IS_EULA_ACCEPTED, new Integer(smBaseFieldId + i_IS_EULA_ACCEPTED));
        smFieldMap.put(new Integer(smBaseFieldId + i_IS_EULA_ACCEPTED), IS_EULA_ACCEPTED);
        smFieldMap.put(VERSION, new Integer(smBaseFieldId + i_VERSION));
        smFieldMap.put(new Integer(smBaseFieldId + i_VERSION), VERSION);
        smFieldMap.put(LOCALE, new Integer(smBaseFieldId + i_LOCALE));
        smFieldMap.put(new Integer(smBaseFieldId + i_LOCALE), LOCALE);
        smFieldMap.put(TIME_ZONE, new Integer(smBaseFieldId + i_TIME_ZONE));
        smFieldMap.put(new Integer(smBaseFieldId + i_TIME_ZONE), TIME_ZONE);
        smFieldMap.put(PASSWORD, new Integer(smBaseFieldId + i_PASSWORD));
        smFieldMap.put(new Integer(smBaseFieldId + i_PASSWORD), PASSWORD);
        smFieldMap.put(PASSWORD_LAST_CHANGE_DATE, new Integer(smBaseFieldId + i_PASSWORD_LAST_CHANGE_DATE));
        smFieldMap.put(new Integer(smBaseFieldId + i_PASSWORD_LAST_CHANGE_DATE), PASSWORD_LAST_CHANGE_DATE);
        smFieldMap.put(LICENSE_TYPE, new Integer(smBaseFieldId + i_LICENSE_TYPE));
        smFieldMap.put(new Integer(smBaseFieldId + i_LICENSE_TYPE), LICENSE_TYPE);
        smFieldMap.put(LAST_LOGIN, new Integer(smBaseFieldId + i_LAST_LOGIN));
        smFieldMap.put(new Integer(smBaseFieldId + i_LAST_LOGIN), LAST_LOGIN);
        // This last pair uses id 21, the highest id registered, and getNextColumnId returns one
        // more.
        smFieldMap.put(SEARCH_SCORE, new Integer(smBaseFieldId + i_SEARCH_SCORE));
        smFieldMap.put(new Integer(smBaseFieldId + i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Get the next column id, one past the last column id defined here.
     */
    protected static int getNextColumnId() {
        // The 22 is hard-coded as i_SEARCH_SCORE + 1, or 21 + 1. It does not follow smBaseFieldId
        // or newly added constants on its own.
        return 22;
    }

    /**
     * Get the column name for the given column id.
     */
    protected static String getColumnName(int columnId) {
        // The id is boxed so the lookup hits the Integer-keyed reverse entries; for example, 8
        // yields "fullName".
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // Unknown ids such as 22 or -1 throw IllegalArgumentException, with the message "columnId:
        // 22" for 22. This method declares no checked exception.
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Get the column id for the given column name.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // An unregistered name, including one in the wrong letter case such as "Email", yields
        // null here. A null name also yields null, because HashMap accepts null lookups.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // The failure is reported through the checked InvalidColumnNameException, which
            // carries the rejected name.
            throw new InvalidColumnNameException(columnName);
        }
        // The Integer is auto-unboxed; for example, "searchScore" returns 21.
        return columnId;
    }
}
