/*
 * Maps each filterable user-list field name to a shared filter object and answers lookups by name
 * for each kind of filter. Each pair of methods, such as getStringFilterable and
 * isStringFilterable, checks the same names with exact, case-sensitive equals. Any other name,
 * including null, goes to the inherited FilterableCollection method. One field can belong to
 * several kinds: for example, the search and string lookups return the same USERNAME instance for
 * "username". Adding a field takes a nested filter class, a public constant, and matching entries
 * in both the get and the is method of every kind the field joins.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.UserType;

/**
 * Holds no instance state, because every filter is a static constant, so any instance of this
 * class answers every lookup the same way.
 */
public class UserListFilter extends FilterableCollection
{
    // Filters for the id field

    public static final IdFilter ID = new IdFilter();

    /**
     * Backs the id field for string filtering only. The search lookups have no "id" entry, so this
     * filter is reached only through getStringFilterable.
     */
    private static class IdFilter
        implements StringFilterable
    {
        public String getFieldName()
        {
            return "id";
        }

        /**
         * Builds a new array on each call, so a caller that changes the returned codes cannot
         * alter what the next caller gets. Every string filter in this class returns these same
         * four codes in this order.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }

    // Filters for the username field

    public static final UsernameFilter USERNAME = new UsernameFilter();

    /**
     * Serves two lookup kinds: the search lookup and the string lookup both return this one
     * instance for "username", so its methods answer both interfaces.
     */
    private static class UsernameFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "username";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        /**
         * Names the key of the searched records. Every search filter in this class gives "id",
         * including the field-less UserFilter at the end.
         */
        public String getPrimaryKeyName()
        {
            return "id";
        }

        /**
         * Returns null here and in every field-based search filter of this class; only UserFilter,
         * which names no field, returns an object type.
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the email field

    public static final EmailFilter EMAIL = new EmailFilter();

    /**
     * Like UsernameFilter, this filter is reached under "email" through both the search and string
     * lookups, which return the same instance.
     */
    private static class EmailFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "email";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the alternateEmail1 field

    public static final AlternateEmail1Filter ALTERNATE_EMAIL1 = new AlternateEmail1Filter();

    /**
     * The three alternate-address filters differ only in their field name. Each is listed in both
     * the search and string lookup chains, so adding a fourth needs entries in all four of those
     * methods.
     */
    private static class AlternateEmail1Filter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "alternateEmail1";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the alternateEmail2 field

    public static final AlternateEmail2Filter ALTERNATE_EMAIL2 = new AlternateEmail2Filter();

    /**
     * Same shape as AlternateEmail1Filter; it is matched under "alternateEmail2" in the search and
     * string chains.
     */
    private static class AlternateEmail2Filter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "alternateEmail2";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the alternateEmail3 field

    public static final AlternateEmail3Filter ALTERNATE_EMAIL3 = new AlternateEmail3Filter();

    /**
     * Same shape again, matched under "alternateEmail3"; the name must match exactly, since
     * lookups use case-sensitive equals.
     */
    private static class AlternateEmail3Filter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "alternateEmail3";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the dateCreated field

    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

    /**
     * Returned only by getDateFilterable, and isDateFilterable answers true for "dateCreated" to
     * match it.
     */
    private static class DateCreatedFilter
        implements DateFilterable
    {
        public String getFieldName()
        {
            return "dateCreated";
        }

        /**
         * Offers two date operation codes, the same pair LastLoginFilter returns, in a new array
         * on each call.
         */
        public int[] getDateFilterOperations()
        {
            return new int[]{202, 203};
        }
    }

    // Filters for the fullName field

    public static final FullNameFilter FULL_NAME = new FullNameFilter();

    /**
     * String-only: "fullName" is absent from the search lookups, so isSearchFilterable("fullName")
     * gives whatever the superclass answers.
     */
    private static class FullNameFilter
        implements StringFilterable
    {
        public String getFieldName()
        {
            return "fullName";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }

    // Filters for the companyName field

    public static final CompanyNameFilter COMPANY_NAME = new CompanyNameFilter();

    /**
     * Reached under "companyName" through both the search and string lookups.
     */
    private static class CompanyNameFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "companyName";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the isSuperUser field

    public static final IsSuperUserFilter IS_SUPER_USER = new IsSuperUserFilter();

    /**
     * Reached through getBooleanFilterable and getSearchFilterable, but not through the string
     * lookups.
     */
    private static class IsSuperUserFilter
        implements BooleanFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "isSuperUser";
        }

        /**
         * Returns an empty array, so this filter lists no boolean operation codes. The other two
         * boolean filters do the same.
         */
        public int[] getBooleanFilterOperations()
        {
            return new int[]{};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the isRestrictedUser field

    public static final IsRestrictedUserFilter IS_RESTRICTED_USER = new IsRestrictedUserFilter();

    /**
     * Same pairing as IsSuperUserFilter: listed in the boolean and search lookups under
     * "isRestrictedUser".
     */
    private static class IsRestrictedUserFilter
        implements BooleanFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "isRestrictedUser";
        }

        public int[] getBooleanFilterOperations()
        {
            return new int[]{};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the status field

    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Listed under "status" in both the search and string lookups.
     */
    private static class StatusFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "status";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the isEulaAccepted field

    public static final IsEulaAcceptedFilter IS_EULA_ACCEPTED = new IsEulaAcceptedFilter();

    /**
     * Third boolean filter, matched under "isEulaAccepted" in the boolean and search chains.
     */
    private static class IsEulaAcceptedFilter
        implements BooleanFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "isEulaAccepted";
        }

        public int[] getBooleanFilterOperations()
        {
            return new int[]{};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the version field

    public static final VersionFilter VERSION = new VersionFilter();

    /**
     * Listed under "version" in both the search and string lookups.
     */
    private static class VersionFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "version";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    // Filters for the passwordLastChangeDate field

    public static final PasswordLastChangeDateFilter PASSWORD_LAST_CHANGE_DATE = new PasswordLastChangeDateFilter();

    /**
     * Exposed only through the string lookups, with the string operation codes. The date lookups
     * have no "passwordLastChangeDate" entry, so isDateFilterable for this name gives whatever the
     * superclass answers.
     */
    private static class PasswordLastChangeDateFilter
        implements StringFilterable
    {
        public String getFieldName()
        {
            return "passwordLastChangeDate";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }

    // Filters for the licenseType field

    public static final LicenseTypeFilter LICENSE_TYPE = new LicenseTypeFilter();

    /**
     * Listed under "licenseType" in both the search and string lookups.
     */
    private static class LicenseTypeFilter
        implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "licenseType";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * No user field is registered as numeric, so every name goes straight to the inherited lookup.
     * A NoSuchFilterException can only come from there.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    // Filters for the lastLogin field

    public static final LastLoginFilter LAST_LOGIN = new LastLoginFilter();

    /**
     * Date filter for lastLogin, matched in getDateFilterable and isDateFilterable alongside
     * dateCreated.
     */
    private static class LastLoginFilter
        implements DateFilterable
    {
        public String getFieldName()
        {
            return "lastLogin";
        }

        public int[] getDateFilterOperations()
        {
            return new int[]{202, 203};
        }
    }

    /**
     * Tries "dateCreated", then "lastLogin". Because equals is called on the literal, a null name
     * never throws here and falls through to the superclass. For example, "lastLogin" returns
     * LAST_LOGIN, while "LastLogin" falls through.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException
    {
        if ("dateCreated".equals(filterName))
        {
            return DATE_CREATED;
        }
        if ("lastLogin".equals(filterName))
        {
            return LAST_LOGIN;
        }
        return super.getDateFilterable(filterName);
    }

    /**
     * Must accept exactly the names that getDateFilterable resolves here. Then a true answer is
     * always followed by a lookup that returns one of the two date filters without deferring.
     */
    public boolean isDateFilterable(String filterName)
    {
        if ("dateCreated".equals(filterName))
        {
            return true;
        }
        if ("lastLogin".equals(filterName))
        {
            return true;
        }
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Checks twelve distinct names, so their order does not change the result. The string-only
     * fields id, fullName and passwordLastChangeDate are not listed here and reach the superclass.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
    {
        if ("username".equals(filterName))
        {
            return USERNAME;
        }
        if ("email".equals(filterName))
        {
            return EMAIL;
        }
        if ("alternateEmail1".equals(filterName))
        {
            return ALTERNATE_EMAIL1;
        }
        if ("alternateEmail2".equals(filterName))
        {
            return ALTERNATE_EMAIL2;
        }
        if ("alternateEmail3".equals(filterName))
        {
            return ALTERNATE_EMAIL3;
        }
        if ("companyName".equals(filterName))
        {
            return COMPANY_NAME;
        }
        if ("isSuperUser".equals(filterName))
        {
            return IS_SUPER_USER;
        }
        if ("isRestrictedUser".equals(filterName))
        {
            return IS_RESTRICTED_USER;
        }
        if ("status".equals(filterName))
        {
            return STATUS;
        }
        if ("isEulaAccepted".equals(filterName))
        {
            return IS_EULA_ACCEPTED;
        }
        if ("version".equals(filterName))
        {
            return VERSION;
        }
        if ("licenseType".equals(filterName))
        {
            return LICENSE_TYPE;
        }
        return super.getSearchFilterable(filterName);
    }

    /**
     * Lists the same twelve names as getSearchFilterable. Keep the two lists identical when adding
     * a search field, or the is check and the get lookup will disagree.
     */
    public boolean isSearchFilterable(String filterName)
    {
        if ("username".equals(filterName))
        {
            return true;
        }
        if ("email".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail1".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail2".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail3".equals(filterName))
        {
            return true;
        }
        if ("companyName".equals(filterName))
        {
            return true;
        }
        if ("isSuperUser".equals(filterName))
        {
            return true;
        }
        if ("isRestrictedUser".equals(filterName))
        {
            return true;
        }
        if ("status".equals(filterName))
        {
            return true;
        }
        if ("isEulaAccepted".equals(filterName))
        {
            return true;
        }
        if ("version".equals(filterName))
        {
            return true;
        }
        if ("licenseType".equals(filterName))
        {
            return true;
        }
        return super.isSearchFilterable(filterName);
    }

    /**
     * Resolves twelve string fields. Three of them, id, fullName and passwordLastChangeDate, are
     * string-only. The other nine are also search filters and come back as the very instances the
     * search lookup returns.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
    {
        if ("id".equals(filterName))
        {
            return ID;
        }
        if ("username".equals(filterName))
        {
            return USERNAME;
        }
        if ("email".equals(filterName))
        {
            return EMAIL;
        }
        if ("alternateEmail1".equals(filterName))
        {
            return ALTERNATE_EMAIL1;
        }
        if ("alternateEmail2".equals(filterName))
        {
            return ALTERNATE_EMAIL2;
        }
        if ("alternateEmail3".equals(filterName))
        {
            return ALTERNATE_EMAIL3;
        }
        if ("fullName".equals(filterName))
        {
            return FULL_NAME;
        }
        if ("companyName".equals(filterName))
        {
            return COMPANY_NAME;
        }
        if ("status".equals(filterName))
        {
            return STATUS;
        }
        if ("version".equals(filterName))
        {
            return VERSION;
        }
        if ("passwordLastChangeDate".equals(filterName))
        {
            return PASSWORD_LAST_CHANGE_DATE;
        }
        if ("licenseType".equals(filterName))
        {
            return LICENSE_TYPE;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Mirrors getStringFilterable name for name, so the two must be edited together.
     */
    public boolean isStringFilterable(String filterName)
    {
        if ("id".equals(filterName))
        {
            return true;
        }
        if ("username".equals(filterName))
        {
            return true;
        }
        if ("email".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail1".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail2".equals(filterName))
        {
            return true;
        }
        if ("alternateEmail3".equals(filterName))
        {
            return true;
        }
        if ("fullName".equals(filterName))
        {
            return true;
        }
        if ("companyName".equals(filterName))
        {
            return true;
        }
        if ("status".equals(filterName))
        {
            return true;
        }
        if ("version".equals(filterName))
        {
            return true;
        }
        if ("passwordLastChangeDate".equals(filterName))
        {
            return true;
        }
        if ("licenseType".equals(filterName))
        {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * No object-type filters are registered for user fields, so every name defers.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * No field-value filters are registered here either; the name is forwarded unchanged.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Resolves the three boolean fields. All three also appear in the search lookups but never in
     * the string lookups.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException
    {
        if ("isSuperUser".equals(filterName))
        {
            return IS_SUPER_USER;
        }
        if ("isRestrictedUser".equals(filterName))
        {
            return IS_RESTRICTED_USER;
        }
        if ("isEulaAccepted".equals(filterName))
        {
            return IS_EULA_ACCEPTED;
        }
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Must list the same three names as getBooleanFilterable.
     */
    public boolean isBooleanFilterable(String filterName)
    {
        if ("isSuperUser".equals(filterName))
        {
            return true;
        }
        if ("isRestrictedUser".equals(filterName))
        {
            return true;
        }
        if ("isEulaAccepted".equals(filterName))
        {
            return true;
        }
        return super.isBooleanFilterable(filterName);
    }

    // Filters for related objects

    public static final UserFilter USER = new UserFilter();

    /**
     * Unlike every other filter here, it names no field and returns the user object type, with
     * "id" as its key. No lookup method in this class returns it, so it is reached only through
     * the public USER constant.
     */
    private static class UserFilter
        implements SearchFilterable
    {
        public String getFieldName()
        {
            return null;
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return UserType.getType();
        }
    }
}
