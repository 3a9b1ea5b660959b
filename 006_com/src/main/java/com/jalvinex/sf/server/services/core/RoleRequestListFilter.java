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

/**
 * Represents a type definition for filtering role request rows.
 * <p/>
 * String filters are available for id, roleId, roleTitle, roleType, projectId, projetPath, projetTitle,
 * createdByUsername, createdByFullName, lastModifiedUsername, lastModifiedUserFullName and status; date filters are
 * available for createdDate and lastModifiedDate.
 */
public class RoleRequestListFilter extends FilterableCollection
{

    /**
     * Filter for id property.
     */
    public static final IdFilter ID = new IdFilter();

    /**
     * Filter for roleId property.
     */
    public static final RoleIdFilter ROLE_ID = new RoleIdFilter();

    /**
     * Filter for roleTitle property.
     */
    public static final RoleTitleFilter ROLE_TITLE = new RoleTitleFilter();

    /**
     * Filter for roleType property.
     */
    public static final RoleTypeFilter ROLE_TYPE = new RoleTypeFilter();

    /**
     * Filter for projectId property.
     */
    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();

    /**
     * Filter for projetPath property.
     */
    public static final ProjetPathFilter PROJET_PATH = new ProjetPathFilter();

    /**
     * Filter for projetTitle property.
     */
    public static final ProjetTitleFilter PROJET_TITLE = new ProjetTitleFilter();

    /**
     * Filter for createdByUsername property.
     */
    public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

    /**
     * Filter for createdByFullName property.
     */
    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    /**
     * Filter for createdDate property.
     */
    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

    /**
     * Filter for lastModifiedDate property.
     */
    public static final LastModifiedDateFilter LAST_MODIFIED_DATE = new LastModifiedDateFilter();

    /**
     * Filter for lastModifiedUsername property.
     */
    public static final LastModifiedUsernameFilter LAST_MODIFIED_USERNAME = new LastModifiedUsernameFilter();

    /**
     * Filter for lastModifiedUserFullName property.
     */
    public static final LastModifiedUserFullNameFilter LAST_MODIFIED_USER_FULL_NAME = new LastModifiedUserFullNameFilter();

    /**
     * Filter for status property.
     */
    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Filter definition class that defines a filter for 'id'.
     */
    private static class IdFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            // This name is the key that getStringFilterable and isStringFilterable match against.
            // Renaming it means changing both lookups in step, or the filter can no longer be
            // reached by name.
            return "id";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            // Each call builds a new array, so a caller that reorders or overwrites the result
            // cannot change what any other caller sees. Every string field in this class returns
            // the same four codes in the same order.
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'roleId'.
     */
    private static class RoleIdFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "roleId";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'roleTitle'.
     */
    private static class RoleTitleFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "roleTitle";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'roleType'.
     */
    private static class RoleTypeFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "roleType";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'projectId'.
     */
    private static class ProjectIdFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "projectId";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'projetPath'.
     */
    private static class ProjetPathFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "projetPath";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'projetTitle'.
     */
    private static class ProjetTitleFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "projetTitle";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'createdByUsername'.
     */
    private static class CreatedByUsernameFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "createdByUsername";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'createdByFullName'.
     */
    private static class CreatedByFullNameFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "createdByFullName";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'createdDate'.
     */
    private static class CreatedDateFilter implements DateFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "createdDate";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getDateFilterOperations()
        {
            // Date fields offer a different pair of codes from the string fields. Both date
            // filters return the same pair, again as a new array on every call.
            return new int[] {
                202, 203
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'lastModifiedDate'.
     */
    private static class LastModifiedDateFilter implements DateFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "lastModifiedDate";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getDateFilterOperations()
        {
            return new int[] {
                202, 203
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'lastModifiedUsername'.
     */
    private static class LastModifiedUsernameFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "lastModifiedUsername";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'lastModifiedUserFullName'.
     */
    private static class LastModifiedUserFullNameFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "lastModifiedUserFullName";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * Filter definition class that defines a filter for 'status'.
     */
    private static class StatusFilter implements StringFilterable
    {

        /**
         * Get the name of the column represented by this field.
         * 
         * @return The field name
         */
        public String getFieldName()
        {
            return "status";
        }

        /**
         * Get the filters that are supported by this field.
         * 
         * @return The filters as an array of operations
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {
                2, 3, 1, 6
            };
        }
    }

    /**
     * No numeric filters are defined for role requests, so this lookup and its check pass straight
     * to the base collection. Whatever the base class returns or throws for a name is what callers
     * get.
     */
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException
    {
        return super.getNumericFilterable(name);
    }

    public boolean isNumericFilterable(String name)
    {
        return super.isNumericFilterable(name);
    }

    /**
     * Only the two date fields are resolved here. Matching is exact and case-sensitive, and a null
     * name fails both tests without a NullPointerException because the literal is the receiver.
     */
    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException
    {
        if ("createdDate".equals(name))
        {
            return CREATED_DATE;
        }
        if ("lastModifiedDate".equals(name))
        {
            return LAST_MODIFIED_DATE;
        }
        // Any other name, including a string field such as "status", is left to the base class,
        // which is where NoSuchFilterException can come from.
        return super.getDateFilterable(name);
    }

    /**
     * This must accept exactly the names that getDateFilterable resolves, so that a true here
     * never leads to NoSuchFilterException there.
     */
    public boolean isDateFilterable(String name)
    {
        if ("createdDate".equals(name))
        {
            return true;
        }
        if ("lastModifiedDate".equals(name))
        {
            return true;
        }
        return super.isDateFilterable(name);
    }

    /**
     * Multiselect, search, object-type, field-value and boolean lookups also delegate unchanged;
     * this collection adds nothing to them.
     */
    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(name);
    }

    public boolean isMultiselectFilterable(String name)
    {
        return super.isMultiselectFilterable(name);
    }

    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException
    {
        return super.getSearchFilterable(name);
    }

    public boolean isSearchFilterable(String name)
    {
        return super.isSearchFilterable(name);
    }

    /**
     * Maps each of the twelve string field names to its shared instance. The filter objects hold
     * no state, so one instance per field is reused by every caller.
     */
    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException
    {
        // Since the names are distinct, the order of the tests does not matter. Each test is exact
        // and case-sensitive, and null falls through to the base class.
        if ("id".equals(name))
        {
            return ID;
        }
        if ("roleId".equals(name))
        {
            return ROLE_ID;
        }
        if ("roleTitle".equals(name))
        {
            return ROLE_TITLE;
        }
        if ("roleType".equals(name))
        {
            return ROLE_TYPE;
        }
        if ("projectId".equals(name))
        {
            return PROJECT_ID;
        }
        if ("projetPath".equals(name))
        {
            return PROJET_PATH;
        }
        if ("projetTitle".equals(name))
        {
            return PROJET_TITLE;
        }
        if ("createdByUsername".equals(name))
        {
            return CREATED_BY_USERNAME;
        }
        if ("createdByFullName".equals(name))
        {
            return CREATED_BY_FULL_NAME;
        }
        if ("lastModifiedUsername".equals(name))
        {
            return LAST_MODIFIED_USERNAME;
        }
        if ("lastModifiedUserFullName".equals(name))
        {
            return LAST_MODIFIED_USER_FULL_NAME;
        }
        if ("status".equals(name))
        {
            return STATUS;
        }
        // Unlisted names, the date fields among them, go to the base class instead of failing
        // here.
        return super.getStringFilterable(name);
    }

    /**
     * Keep this list identical to the one in getStringFilterable. A name answered true here but
     * missing there would throw on lookup.
     */
    public boolean isStringFilterable(String name)
    {
        if ("id".equals(name))
        {
            return true;
        }
        if ("roleId".equals(name))
        {
            return true;
        }
        if ("roleTitle".equals(name))
        {
            return true;
        }
        if ("roleType".equals(name))
        {
            return true;
        }
        if ("projectId".equals(name))
        {
            return true;
        }
        if ("projetPath".equals(name))
        {
            return true;
        }
        if ("projetTitle".equals(name))
        {
            return true;
        }
        if ("createdByUsername".equals(name))
        {
            return true;
        }
        if ("createdByFullName".equals(name))
        {
            return true;
        }
        if ("lastModifiedUsername".equals(name))
        {
            return true;
        }
        if ("lastModifiedUserFullName".equals(name))
        {
            return true;
        }
        if ("status".equals(name))
        {
            return true;
        }
        return super.isStringFilterable(name);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(name);
    }

    public boolean isObjectTypeFilterable(String name)
    {
        return super.isObjectTypeFilterable(name);
    }

    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(name);
    }

    public boolean isFieldValueFilterable(String name)
    {
        return super.isFieldValueFilterable(name);
    }

    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException
    {
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name)
    {
        return super.isBooleanFilterable(name);
    }
}
