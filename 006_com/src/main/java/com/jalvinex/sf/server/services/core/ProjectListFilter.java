/*
 * Tells a generic filtering framework which fields of a project list can be filtered and how. Each
 * nested class is a stateless descriptor that names one field from ProjectListAlias and lists the
 * operation codes it accepts, and one shared instance of each is exposed as a public constant. The
 * get*Filterable methods return the descriptor for a field name, and the matching is*Filterable
 * methods say whether one exists. Both kinds check this class's names first and then defer to
 * FilterableCollection. Only string and date descriptors are added here; every other kind is left
 * to the superclass.
 */
package com.jalvinex.sf.server.services.core;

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
import com.jalvinex.sf.server.types.ProjectType;

/**
 * Class to filter lists of ProjectRow's.
 *
 */
public class ProjectListFilter extends FilterableCollection
{
    /**
     * Descriptor for the id field as a string filter. It holds no state, so one instance serves
     * every caller.
     */
    private static class IdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.ID;
        }

        public int[] getStringFilterOperations()
        {
            // Operation codes accepted for this field, interpreted by the filtering framework. A
            // new array is built on each call, so a caller that changes it affects no other
            // caller. Every string descriptor in this class returns the same four codes.
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * Shared instance returned by getStringFilterable for the name "id".
     */
    public static final IdFilter ID = new IdFilter();

    private static class ProjectPathStringFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.PROJECT_PATH_STRING;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class TitleFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.TITLE;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final TitleFilter TITLE = new TitleFilter();

    private static class DescriptionFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.DESCRIPTION;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    /**
     * The deleted field is offered as a string filter, like the text fields, not as a boolean one.
     */
    private static class DeletedFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.DELETED;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final DeletedFilter DELETED = new DeletedFilter();

    private static class StatusFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.STATUS;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Implements DateFilterable, so it is reached through getDateFilterable and never through
     * getStringFilterable.
     */
    private static class DateCreatedFilter implements DateFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.DATE_CREATED;
        }

        public int[] getDateFilterOperations()
        {
            // Date operation codes for this field; DateLastModifiedFilter accepts the same two.
            return new int[] {202, 203};
        }
    }

    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

    private static class DateLastModifiedFilter implements DateFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.DATE_LAST_MODIFIED;
        }

        public int[] getDateFilterOperations()
        {
            return new int[] {202, 203};
        }
    }

    public static final DateLastModifiedFilter DATE_LAST_MODIFIED = new DateLastModifiedFilter();

    private static class CreatedByUsernameFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.CREATED_BY_USERNAME;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

    private static class CreatedByFullNameFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.CREATED_BY_FULL_NAME;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    private static class LastModifiedByUsernameFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.LAST_MODIFIED_BY_USERNAME;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final LastModifiedByUsernameFilter LAST_MODIFIED_BY_USERNAME = new LastModifiedByUsernameFilter();

    /**
     * Reports the field name "lasModifiedByFullName" exactly as the alias defines it. A caller
     * must ask for that spelling to reach this descriptor.
     */
    private static class LasModifiedByFullNameFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.LAS_MODIFIED_BY_FULL_NAME;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final LasModifiedByFullNameFilter LAS_MODIFIED_BY_FULL_NAME = new LasModifiedByFullNameFilter();

    private static class HomePageFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return ProjectListAlias.HOME_PAGE;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final HomePageFilter HOME_PAGE = new HomePageFilter();

    /**
     * No project fields are numeric filters here, so the answer, and any exception, comes from
     * FilterableCollection alone.
     */
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Calls equals on the constant, so a null name fails both checks without error and reaches the
     * superclass. "dateCreated" returns DATE_CREATED; any other unmatched name is left to the
     * superclass, which declares NoSuchFilterException.
     */
    public DateFilterable getDateFilterable(String filterName)
        throws NoSuchFilterException
    {
        if (ProjectListAlias.DATE_CREATED.equals(filterName)) {
            return DATE_CREATED;
        }
        if (ProjectListAlias.DATE_LAST_MODIFIED.equals(filterName)) {
            return DATE_LAST_MODIFIED;
        }
        return super.getDateFilterable(filterName);
    }

    /**
     * Must list the same names as getDateFilterable, so that a true answer here is followed by a
     * successful get. Add any new date field to both methods.
     */
    public boolean isDateFilterable(String filterName)
    {
        if (ProjectListAlias.DATE_CREATED.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.DATE_LAST_MODIFIED.equals(filterName)) {
            return true;
        }
        return super.isDateFilterable(filterName);
    }

    /**
     * This multiselect lookup, and the search, object-type, field-value and boolean lookups below,
     * only delegate and add nothing here.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Checks eleven names in a fixed order and returns the shared descriptor on the first exact
     * match; for example, "title" returns TITLE after two failed checks. Names registered in
     * ProjectListAlias but not listed here, such as locked or parentProjectId, fall through to the
     * superclass.
     */
    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException
    {
        if (ProjectListAlias.ID.equals(filterName)) {
            return ID;
        }
        if (ProjectListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return PROJECT_PATH_STRING;
        }
        if (ProjectListAlias.TITLE.equals(filterName)) {
            return TITLE;
        }
        if (ProjectListAlias.DESCRIPTION.equals(filterName)) {
            return DESCRIPTION;
        }
        if (ProjectListAlias.DELETED.equals(filterName)) {
            return DELETED;
        }
        if (ProjectListAlias.STATUS.equals(filterName)) {
            return STATUS;
        }
        if (ProjectListAlias.CREATED_BY_USERNAME.equals(filterName)) {
            return CREATED_BY_USERNAME;
        }
        if (ProjectListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return CREATED_BY_FULL_NAME;
        }
        if (ProjectListAlias.LAST_MODIFIED_BY_USERNAME.equals(filterName)) {
            return LAST_MODIFIED_BY_USERNAME;
        }
        if (ProjectListAlias.LAS_MODIFIED_BY_FULL_NAME.equals(filterName)) {
            return LAS_MODIFIED_BY_FULL_NAME;
        }
        if (ProjectListAlias.HOME_PAGE.equals(filterName)) {
            return HOME_PAGE;
        }
        // Reached for any name not matched above, including null; the superclass decides whether
        // to throw NoSuchFilterException.
        return super.getStringFilterable(filterName);
    }

    /**
     * Mirrors the name list of getStringFilterable. The two must change together, or a caller that
     * tests first and then fetches can get true with no descriptor, or the reverse.
     */
    public boolean isStringFilterable(String filterName)
    {
        if (ProjectListAlias.ID.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.TITLE.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.DESCRIPTION.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.DELETED.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.STATUS.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.CREATED_BY_USERNAME.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.LAST_MODIFIED_BY_USERNAME.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.LAS_MODIFIED_BY_FULL_NAME.equals(filterName)) {
            return true;
        }
        if (ProjectListAlias.HOME_PAGE.equals(filterName)) {
            return true;
        }
        // Unmatched names, including null, get the superclass's answer.
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * Search descriptor for a project as a whole object rather than one field. It reports no field
     * name, names id as the primary key, and ties itself to the project object type.
     */
    private static class ProjectFilter implements SearchFilterable
    {
        public String getFieldName()
        {
            // Returns null because this descriptor targets the project as an object, not one
            // column; callers that read the field name must cope with null.
            return null;
        }

        /**
         * The literal matches ProjectListAlias.ID.
         */
        public String getPrimaryKeyName()
        {
            return "id";
        }

        /**
         * Fetched from ProjectType on each call rather than held in a field.
         */
        public ObjectType getObjectType()
        {
            return ProjectType.getType();
        }
    }

    /**
     * Shared project search descriptor, open to callers directly.
     */
    public static final ProjectFilter PROJECT = new ProjectFilter();
}
