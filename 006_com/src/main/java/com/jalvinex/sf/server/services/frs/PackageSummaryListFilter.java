package com.jalvinex.sf.server.services.frs;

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
import com.jalvinex.sf.server.types.PackageType;

/**
 * List of fields for filters.
 */
public class PackageSummaryListFilter extends FilterableCollection
{
    /**
     * ID
     */
    public static final IdFilter ID = new IdFilter();

    /**
     * Id
     */
    private static class IdFilter implements StringFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // ID supports only string operations. It has no search entry, so getSearchFilterable
            // and isSearchFilterable do not match it.
            return PackageSummaryListAlias.ID;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            // A new array is built on every call, so a caller that changes it does not alter what
            // later callers see. Every string field in this class returns these same four codes in
            // this order.
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }
    }

    /**
     * PROJECT_PATH_STRING
     */
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    /**
     * ProjectPathString
     */
    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This must return the same constant that getStringFilterable and getSearchFilterable
            // compare against. Otherwise a lookup by name would hand back a filter that reports a
            // different field.
            return PackageSummaryListAlias.PROJECT_PATH_STRING;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            // Search matches on this field are tied back to rows through the ID column. Every
            // search filter in this class uses this same key.
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * FOLDER_PATH_STRING
     */
    public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

    /**
     * FolderPathString
     */
    private static class FolderPathStringFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This field is listed in both the string and the search dispatch methods, matching
            // the two interfaces its class implements.
            return PackageSummaryListAlias.FOLDER_PATH_STRING;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * TITLE
     */
    public static final TitleFilter TITLE = new TitleFilter();

    /**
     * Title
     */
    private static class TitleFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // TITLE answers both string and search lookups with this one shared instance.
            return PackageSummaryListAlias.TITLE;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * DESCRIPTION
     */
    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    /**
     * Description
     */
    private static class DescriptionFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // Both getStringFilterable and getSearchFilterable return this instance for the
            // description name.
            return PackageSummaryListAlias.DESCRIPTION;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * STATUS
     */
    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Status
     */
    private static class StatusFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // STATUS is filtered as a string and searched. This class does not register it as a
            // multiselect field.
            return PackageSummaryListAlias.STATUS;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * DATE_CREATED
     */
    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

    /**
     * DateCreated
     */
    private static class DateCreatedFilter implements DateFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This is one of only two date fields. getDateFilterable and isDateFilterable list
            // exactly this one and LATEST_RELEASE_DATE_CREATED.
            return PackageSummaryListAlias.DATE_CREATED;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getDateFilterOperations()
        {
            // Date fields use their own set of codes, separate from the string codes. Both date
            // filters in this class return these same two values.
            return new int[]
            {
                202,
                203
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * MONITORING_USER_ID
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

    /**
     * MonitoringUserId
     */
    private static class MonitoringUserIdFilter implements StringFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This field is string-only, like ID and LATEST_RELEASE. It has no search entry, so a
            // search lookup for it falls through to the superclass.
            return PackageSummaryListAlias.MONITORING_USER_ID;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }
    }

    /**
     * LATEST_RELEASE
     */
    public static final LatestReleaseFilter LATEST_RELEASE = new LatestReleaseFilter();

    /**
     * LatestRelease
     */
    private static class LatestReleaseFilter implements StringFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // LATEST_RELEASE is string-only. LATEST_RELEASE_PATH has no filter in this class at
            // all.
            return PackageSummaryListAlias.LATEST_RELEASE;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }
    }

    /**
     * LATEST_RELEASE_TITLE
     */
    public static final LatestReleaseTitleFilter LATEST_RELEASE_TITLE = new LatestReleaseTitleFilter();

    /**
     * LatestReleaseTitle
     */
    private static class LatestReleaseTitleFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // Unlike LATEST_RELEASE and LATEST_RELEASE_MATURITY, the title of the latest release
            // is searchable as well as string-filterable.
            return PackageSummaryListAlias.LATEST_RELEASE_TITLE;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * LATEST_RELEASE_MATURITY
     */
    public static final LatestReleaseMaturityFilter LATEST_RELEASE_MATURITY = new LatestReleaseMaturityFilter();

    /**
     * LatestReleaseMaturity
     */
    private static class LatestReleaseMaturityFilter implements StringFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // Maturity is string-only and does not appear in the search lookups.
            return PackageSummaryListAlias.LATEST_RELEASE_MATURITY;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }
    }

    /**
     * LATEST_RELEASE_DATE_CREATED
     */
    public static final LatestReleaseDateCreatedFilter LATEST_RELEASE_DATE_CREATED = new LatestReleaseDateCreatedFilter();

    /**
     * LatestReleaseDateCreated
     */
    private static class LatestReleaseDateCreatedFilter implements DateFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This field is date-filterable and searchable, but not string-filterable, so
            // getStringFilterable does not list it.
            return PackageSummaryListAlias.LATEST_RELEASE_DATE_CREATED;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getDateFilterOperations()
        {
            return new int[]
            {
                202,
                203
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * LATEST_RELEASE_CREATED_BY_USERNAME
     */
    public static final LatestReleaseCreatedByUsernameFilter LATEST_RELEASE_CREATED_BY_USERNAME = new LatestReleaseCreatedByUsernameFilter();

    /**
     * LatestReleaseCreatedByUsername
     */
    private static class LatestReleaseCreatedByUsernameFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This field is matched in both the string and the search dispatch methods.
            return PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_USERNAME;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * LATEST_RELEASE_CREATED_BY_FULL_NAME
     */
    public static final LatestReleaseCreatedByFullNameFilter LATEST_RELEASE_CREATED_BY_FULL_NAME = new LatestReleaseCreatedByFullNameFilter();

    /**
     * LatestReleaseCreatedByFullName
     */
    private static class LatestReleaseCreatedByFullNameFilter implements StringFilterable, SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return the field identifier
         */
        public String getFieldName()
        {
            // This field is matched in both the string and the search dispatch methods, the same
            // as the username field above.
            return PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_FULL_NAME;
        }

        /**
         * Gets the list of valid filtering operations for a given field.
         *
         * @return the field's valid operations as an int array.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
            {
                2,
                3,
                1,
                6
            };
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the SearchFilterable's ObjectType, or null to use the default type
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * Return the NumericFilterable with this field name.  Also contains the list of
     * valid NumericFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The NumericFilterable with this field name
     */
    public NumericFilterable getNumericFilterable(String pField) throws NoSuchFilterException
    {
        // No numeric fields are declared here, NUM_RELEASES included, so every name is answered by
        // the superclass.
        return super.getNumericFilterable(pField);
    }

    /**
     * Return true if this field is filtered with NumericFilterable
     */
    public boolean isNumericFilterable(String pField)
    {
        // This must agree with getNumericFilterable; both defer entirely to the superclass.
        return super.isNumericFilterable(pField);
    }

    /**
     * Return the DateFilterable with this field name.  Also contains the list of
     * valid DateFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The DateFilterable with this field name
     */
    public DateFilterable getDateFilterable(String pField) throws NoSuchFilterException
    {
        // The constant is compared first, so a null pField gives false and falls through to the
        // superclass instead of throwing NullPointerException. The same applies to every name
        // check in this class.
        if (PackageSummaryListAlias.DATE_CREATED.equals(pField)) return DATE_CREATED;
        if (PackageSummaryListAlias.LATEST_RELEASE_DATE_CREATED.equals(pField)) return LATEST_RELEASE_DATE_CREATED;
        // Any other name is passed on, including alias fields with no date filter such as DELETED
        // or SEARCH_SCORE.
        return super.getDateFilterable(pField);
    }

    /**
     * Return true if this field is filtered with DateFilterable
     */
    public boolean isDateFilterable(String pField)
    {
        // This must list the same names as getDateFilterable. A name that is true here but
        // unmatched there would reach super.getDateFilterable instead of a filter from this class.
        if (PackageSummaryListAlias.DATE_CREATED.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_DATE_CREATED.equals(pField)) return true;
        return super.isDateFilterable(pField);
    }

    /**
     * Return the MultiselectFilterable with this field name.  Also contains the list of
     * valid MultiselectFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The MultiselectFilterable with this field name
     */
    public MultiselectFilterable getMultiselectFilterable(String pField) throws NoSuchFilterException
    {
        // No multiselect fields are declared here, so the superclass answers every name.
        return super.getMultiselectFilterable(pField);
    }

    /**
     * Return true if this field is filtered with MultiselectFilterable
     */
    public boolean isMultiselectFilterable(String pField)
    {
        // This must agree with getMultiselectFilterable; both defer entirely.
        return super.isMultiselectFilterable(pField);
    }

    /**
     * Return the SearchFilterable with this field name.  Also contains the list of valid SearchFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The SearchFilterable with this field name
     */
    public SearchFilterable getSearchFilterable(String pField) throws NoSuchFilterException
    {
        // DATE_CREATED and LATEST_RELEASE_DATE_CREATED appear here as well as in the date lookup,
        // because their filter classes implement both interfaces. PACKAGE is also a
        // SearchFilterable, but its field name is null, so no name lookup here reaches it.
        if (PackageSummaryListAlias.PROJECT_PATH_STRING.equals(pField)) return PROJECT_PATH_STRING;
        if (PackageSummaryListAlias.FOLDER_PATH_STRING.equals(pField)) return FOLDER_PATH_STRING;
        if (PackageSummaryListAlias.TITLE.equals(pField)) return TITLE;
        if (PackageSummaryListAlias.DESCRIPTION.equals(pField)) return DESCRIPTION;
        if (PackageSummaryListAlias.STATUS.equals(pField)) return STATUS;
        if (PackageSummaryListAlias.DATE_CREATED.equals(pField)) return DATE_CREATED;
        if (PackageSummaryListAlias.LATEST_RELEASE_TITLE.equals(pField)) return LATEST_RELEASE_TITLE;
        if (PackageSummaryListAlias.LATEST_RELEASE_DATE_CREATED.equals(pField)) return LATEST_RELEASE_DATE_CREATED;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_USERNAME.equals(pField)) return LATEST_RELEASE_CREATED_BY_USERNAME;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_FULL_NAME.equals(pField)) return LATEST_RELEASE_CREATED_BY_FULL_NAME;
        // Names with no search filter in this class, such as ID or MONITORING_USER_ID, go to the
        // superclass.
        return super.getSearchFilterable(pField);
    }

    /**
     * Return true if this field is filtered with SearchFilterable
     */
    public boolean isSearchFilterable(String pField)
    {
        // These are the same ten names, in the same order, as in getSearchFilterable. Adding a
        // search field means adding it to both methods.
        if (PackageSummaryListAlias.PROJECT_PATH_STRING.equals(pField)) return true;
        if (PackageSummaryListAlias.FOLDER_PATH_STRING.equals(pField)) return true;
        if (PackageSummaryListAlias.TITLE.equals(pField)) return true;
        if (PackageSummaryListAlias.DESCRIPTION.equals(pField)) return true;
        if (PackageSummaryListAlias.STATUS.equals(pField)) return true;
        if (PackageSummaryListAlias.DATE_CREATED.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_TITLE.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_DATE_CREATED.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_USERNAME.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_FULL_NAME.equals(pField)) return true;
        return super.isSearchFilterable(pField);
    }

    /**
     * Return the StringFilterable with this field name.  Also contains the list of valid StringFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The StringFilterable with this field name
     */
    public StringFilterable getStringFilterable(String pField) throws NoSuchFilterException
    {
        // Twelve names map here. The two date fields are absent because their filters are not
        // StringFilterable.
        if (PackageSummaryListAlias.ID.equals(pField)) return ID;
        if (PackageSummaryListAlias.PROJECT_PATH_STRING.equals(pField)) return PROJECT_PATH_STRING;
        if (PackageSummaryListAlias.FOLDER_PATH_STRING.equals(pField)) return FOLDER_PATH_STRING;
        if (PackageSummaryListAlias.TITLE.equals(pField)) return TITLE;
        if (PackageSummaryListAlias.DESCRIPTION.equals(pField)) return DESCRIPTION;
        if (PackageSummaryListAlias.STATUS.equals(pField)) return STATUS;
        if (PackageSummaryListAlias.MONITORING_USER_ID.equals(pField)) return MONITORING_USER_ID;
        if (PackageSummaryListAlias.LATEST_RELEASE.equals(pField)) return LATEST_RELEASE;
        if (PackageSummaryListAlias.LATEST_RELEASE_TITLE.equals(pField)) return LATEST_RELEASE_TITLE;
        if (PackageSummaryListAlias.LATEST_RELEASE_MATURITY.equals(pField)) return LATEST_RELEASE_MATURITY;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_USERNAME.equals(pField)) return LATEST_RELEASE_CREATED_BY_USERNAME;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_FULL_NAME.equals(pField)) return LATEST_RELEASE_CREATED_BY_FULL_NAME;
        // Names with no string filter here, such as NUM_RELEASES or LATEST_RELEASE_PATH, go to the
        // superclass.
        return super.getStringFilterable(pField);
    }

    /**
     * Return true if this field is filtered with StringFilterable
     */
    public boolean isStringFilterable(String pField)
    {
        // This must mirror getStringFilterable name for name, or a field reported as
        // string-filterable could resolve to a different filter.
        if (PackageSummaryListAlias.ID.equals(pField)) return true;
        if (PackageSummaryListAlias.PROJECT_PATH_STRING.equals(pField)) return true;
        if (PackageSummaryListAlias.FOLDER_PATH_STRING.equals(pField)) return true;
        if (PackageSummaryListAlias.TITLE.equals(pField)) return true;
        if (PackageSummaryListAlias.DESCRIPTION.equals(pField)) return true;
        if (PackageSummaryListAlias.STATUS.equals(pField)) return true;
        if (PackageSummaryListAlias.MONITORING_USER_ID.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_TITLE.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_MATURITY.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_USERNAME.equals(pField)) return true;
        if (PackageSummaryListAlias.LATEST_RELEASE_CREATED_BY_FULL_NAME.equals(pField)) return true;
        return super.isStringFilterable(pField);
    }

    /**
     * Return the ObjectTypeFilterable with this field name.  Also contains the list of
     * valid ObjectTypeFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The ObjectTypeFilterable with this field name
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String pField) throws NoSuchFilterException
    {
        // No object type fields are declared here, so the superclass answers every name.
        return super.getObjectTypeFilterable(pField);
    }

    /**
     * Return true if this field is filtered with ObjectTypeFilterable
     */
    public boolean isObjectTypeFilterable(String pField)
    {
        return super.isObjectTypeFilterable(pField);
    }

    /**
     * Return the FieldValueFilterable with this field name.  Also contains the list of
     * valid FieldValueFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The FieldValueFilterable with this field name
     */
    public FieldValueFilterable getFieldValueFilterable(String pField) throws NoSuchFilterException
    {
        // No field value filters are declared here, so the superclass answers every name.
        return super.getFieldValueFilterable(pField);
    }

    /**
     * Return true if this field is filtered with FieldValueFilterable
     */
    public boolean isFieldValueFilterable(String pField)
    {
        return super.isFieldValueFilterable(pField);
    }

    /**
     * Return the BooleanFilterable with this field name.  Also contains the list of
     * valid BooleanFilters and their ids.
     *
     * @param pField The field name for the filter
     * @return The BooleanFilterable with this field name
     */
    public BooleanFilterable getBooleanFilterable(String pField) throws NoSuchFilterException
    {
        // No boolean fields are declared here, so the superclass answers every name.
        return super.getBooleanFilterable(pField);
    }

    /**
     * Return true if this field is filtered with BooleanFilterable
     */
    public boolean isBooleanFilterable(String pField)
    {
        return super.isBooleanFilterable(pField);
    }

    /**
     * PACKAGE
     */
    public static final PackageFilter PACKAGE = new PackageFilter();

    /**
     * Package
     */
    private static class PackageFilter implements SearchFilterable
    {
        /**
         * Gets the field identifier.
         *
         * @return a null value
         */
        public String getFieldName()
        {
            // This filter is not tied to a single column. The dispatch methods compare names, so
            // it is reached only through the PACKAGE constant.
            return null;
        }

        /**
         * Get the primary key name
         *
         * @return the primary key name
         */
        public String getPrimaryKeyName()
        {
            // Results are keyed by the same ID column that the field search filters use.
            return PackageSummaryListAlias.ID;
        }

        /**
         * Get the Search filter's ObjectType to search against.
         *
         * @return the package ObjectType
         */
        public ObjectType getObjectType()
        {
            // The field filters return null to get the default type, while this one names the
            // package type explicitly.
            return PackageType.getType();
        }
    }

}
