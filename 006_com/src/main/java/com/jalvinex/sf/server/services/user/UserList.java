/*
 * Turns positional column values into UserRow objects held in a typed list, and builds the query
 * whose result columns feed such rows. Callers pass an Object[] whose slots line up, one by one,
 * with the column ids from getAvailableColumns(). addRow walks those ids, casts or converts each
 * value, calls the matching UserRow setter and then appends the row through add. Column names and
 * ids come from the static tables of UserListAlias, so the switch cases here and the alias
 * constants must stay in step. getBaseQuery is static, needs no list instance and only sets up
 * members and selects of a Query.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Casts the incoming row to UserRow before delegating, so a row of any other CustomDataRow
     * type fails with ClassCastException before anything is stored. It returns true whatever the
     * superclass call reports.
     */
    @Override
    public boolean add(E object) {
        UserRow dataRow = (UserRow)object;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Reports UserRow as the element class, the same type that add casts to and that
     * addRow(Object[]) creates.
     */
    public Class getRowClass() {
        return UserRow.class;
    }

    /**
     * Factory method to create and add a new row from the given column values.
     * The number of values must match the number of columns.
     *
     * This method uses 0-based column indices.
     */
    @Override
    public E addRow(Object[] columnData) {
        // Each call fills a new UserRow, so any field whose column is not in the available set
        // keeps the value a new UserRow starts with.
        return addRow(columnData, new UserRow());
    }

    /**
     * Factory method to fill the given row from the given column values and add it.
     * This method may generally only be used when under direction from the class
     * that created the original row data itself.
     *
     * The number of values must match the number of columns.
     *
     *
     * This method uses 0-based column indices.
     */
    public E addRow(Object[] columnData, UserRow dataRow) {
        // Null and any array whose length differs from getColumnCount() are rejected, with no
        // message, before the row is touched, so a bad call never leaves a half-filled row.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Fill up the row.
        int[] columnIds = getAvailableColumns();
        // Value i of columnData belongs to column id columnIds[i]: the array position picks the
        // value, not the id. For example, if the available ids were {2, 3}, columnData[0] would be
        // the username and columnData[1] the email.
        int columnId;
        for (int i = 0; i < columnIds.length; i++) {
            columnId = columnIds[i];
            switch (columnId) {
                // smBaseFieldId and i_SURROGATE_ID are both 0, so this label handles the surrogate
                // id column. The value must be an Integer, and null fails on unboxing with
                // NullPointerException.
                case UserListAlias.smBaseFieldId:
                    dataRow.setSurrogateId(((Integer)columnData[i]).intValue());
                    break;
                // Each cast below throws ClassCastException if the value has another type. The
                // key, String and Date casts pass null through to the setter.
                case UserListAlias.i_ID:
                    dataRow.setId((UserKey)columnData[i]);
                    break;
                case UserListAlias.i_USERNAME:
                    dataRow.setUsername((String)columnData[i]);
                    break;
                case UserListAlias.i_EMAIL:
                    dataRow.setEmail((String)columnData[i]);
                    break;
                case UserListAlias.i_ALTERNATE_EMAIL1:
                    dataRow.setAlternateEmail1((String)columnData[i]);
                    break;
                case UserListAlias.i_ALTERNATE_EMAIL2:
                    dataRow.setAlternateEmail2((String)columnData[i]);
                    break;
                case UserListAlias.i_ALTERNATE_EMAIL3:
                    dataRow.setAlternateEmail3((String)columnData[i]);
                    break;
                case UserListAlias.i_DATE_CREATED:
                    dataRow.setDateCreated((Date)columnData[i]);
                    break;
                case UserListAlias.i_FULL_NAME:
                    dataRow.setFullName((String)columnData[i]);
                    break;
                case UserListAlias.i_COMPANY_NAME:
                    dataRow.setCompanyName((String)columnData[i]);
                    break;
                case UserListAlias.i_IS_SUPER_USER:
                    // The three flag columns accept a Number, a String or a Boolean. Any nonzero
                    // int value gives true, so 2 gives true and 0 gives false; intValue truncates,
                    // so 0.5 also gives false.
                    if (columnData[i] instanceof Number) {
                        dataRow.setIsSuperUser(((Number)columnData[i]).intValue() != 0 ? true : false);
                    }
                    else if (columnData[i] instanceof String) {
                        // Only "0" or "false", in any letter case and with optional surrounding
                        // whitespace, give false. " FALSE " gives false, while "", "no" and "off"
                        // all give true.
                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setIsSuperUser(! matcher.matches());
                    }
                    else {
                        // Any other value must be a Boolean; null reaches this branch and throws
                        // NullPointerException when unboxed.
                        dataRow.setIsSuperUser(((Boolean)columnData[i]).booleanValue() == true);
                    }
                    break;
                case UserListAlias.i_IS_RESTRICTED_USER:
                    // Same three-way conversion as the super-user flag.
                    if (columnData[i] instanceof Number) {
                        dataRow.setIsRestrictedUser(((Number)columnData[i]).intValue() != 0 ? true : false);
                    }
                    else if (columnData[i] instanceof String) {
                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setIsRestrictedUser(! matcher.matches());
                    }
                    else {
                        dataRow.setIsRestrictedUser(((Boolean)columnData[i]).booleanValue() == true);
                    }
                    break;
                case UserListAlias.i_STATUS:
                    dataRow.setStatus((String)columnData[i]);
                    break;
                case UserListAlias.i_IS_EULA_ACCEPTED:
                    // Same three-way conversion as the super-user flag.
                    if (columnData[i] instanceof Number) {
                        dataRow.setIsEulaAccepted(((Number)columnData[i]).intValue() != 0 ? true : false);
                    }
                    else if (columnData[i] instanceof String) {
                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setIsEulaAccepted(! matcher.matches());
                    }
                    else {
                        dataRow.setIsEulaAccepted(((Boolean)columnData[i]).booleanValue() == true);
                    }
                    break;
                case UserListAlias.i_VERSION:
                    // The version must arrive as an Integer; a Long or other Number fails the cast
                    // here, even though the flag columns accept any Number.
                    dataRow.setVersion(((Integer)columnData[i]).intValue());
                    break;
                case UserListAlias.i_LOCALE:
                    dataRow.setLocale((String)columnData[i]);
                    break;
                case UserListAlias.i_TIME_ZONE:
                    dataRow.setTimeZone((String)columnData[i]);
                    break;
                case UserListAlias.i_PASSWORD:
                    dataRow.setPassword((String)columnData[i]);
                    break;
                case UserListAlias.i_PASSWORD_LAST_CHANGE_DATE:
                    // passwordLastChangeDate is stored as an int from an Integer, unlike
                    // dateCreated and lastLogin, which are Dates.
                    dataRow.setPasswordLastChangeDate(((Integer)columnData[i]).intValue());
                    break;
                case UserListAlias.i_LICENSE_TYPE:
                    dataRow.setLicenseType((String)columnData[i]);
                    break;
                case UserListAlias.i_LAST_LOGIN:
                    dataRow.setLastLogin((Date)columnData[i]);
                    break;
                case UserListAlias.i_SEARCH_SCORE:
                    // The search score must be a Float; a Double fails the cast.
                    dataRow.setSearchScore(((Float)columnData[i]).floatValue());
                    break;
                default: // Ignore the data. Not needed in this view of the data.
                    break;
            }
        }

        // Add the row to the list.
        add((E) dataRow);
        // Returns the same instance just passed to add, so a caller supplying its own dataRow gets
        // that object back, now filled and stored in the list.
        return (E) dataRow;
    }

    /**
     * Get the string representation of the current column name given the current column index.
     *
     */
    protected String getColumnName(int columnIndex) throws InvalidColumnIndexException {
        // An id with no entry in the alias table comes out as the IllegalArgumentException thrown
        // by UserListAlias.getColumnName.
        return UserListAlias.getColumnName(columnIndex);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        // Resolves a name such as "email" to column id 3. An unknown name throws
        // InvalidColumnNameException.
        return UserListAlias.getColumnId(columnName);
    }

    /**
     * Get the default query based on the column information available for this list.
     *
     */
    public static Query getBaseQuery(UserFields fields) {
        FieldElement fieldElement;
        Query query = new Query();

        // Which data to return
        fieldElement = query.addMember(fields.surrogateId(), "surrogateId");
        // addMember binds a field to an alias string and returns its element, and addSelect then
        // puts that element among the returned columns. Each alias equals the matching
        // UserListAlias name.
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.id(), "id");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.username(), "username");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.email(), "email");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.alternateEmail1(), "alternateEmail1");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.alternateEmail2(), "alternateEmail2");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.alternateEmail3(), "alternateEmail3");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.dateCreated(), "dateCreated");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.fullName(), "fullName");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.companyName(), "companyName");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.isSuperUser(), "isSuperUser");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.isRestrictedUser(), "isRestrictedUser");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.status(), "status");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.isEulaAccepted(), "isEulaAccepted");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.version(), "version");
        query.addSelect(fieldElement);
        // Locale and time zone are taken from the string forms of their fields, which matches the
        // String setters used in addRow.
        fieldElement = query.addMember(fields.localeString(), "locale");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.timeZoneString(), "timeZone");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.password(), "password");
        query.addSelect(fieldElement);
        fieldElement = query.addMember(fields.licenseType(), "licenseType");
        // Nineteen columns are selected. passwordLastChangeDate, lastLogin and searchScore are not
        // among them.
        query.addSelect(fieldElement);

        // This method sets only members and selects on the returned query.
        return query;
    }
}
