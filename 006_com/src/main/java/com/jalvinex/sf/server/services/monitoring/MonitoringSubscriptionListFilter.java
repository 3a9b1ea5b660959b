/*
 * Describes which fields of the monitoring subscription list can be filtered and with which
 * operations. Each filterable field has one shared singleton whose getFieldName returns the alias
 * column name. Each get*Filterable and is*Filterable pair compares the requested name against
 * those alias names and returns the singleton or true; every other name goes to
 * FilterableCollection. Five fields are string-filterable, lastModifiedDate is date-filterable and
 * objectTypeName is object-type-filterable; the numeric, multiselect, search, field-value and
 * boolean pairs add nothing and only delegate.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

/** Defines all the field names for the MonitoringSubscriptionList data type.
*/
public class MonitoringSubscriptionListFilter extends FilterableCollection
{
    /**
     * Shared instance returned by getStringFilterable for "id"; it holds no state, so one copy
     * serves every caller.
     */
    public static final IdFilter ID = new IdFilter();

    private static class IdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.ID;
        }

        public int[] getStringFilterOperations()
        {
            // A new array is built on every call, so a caller that changes the returned codes does
            // not affect later calls.
            return new int[] {2, 3, 1, 6 };
        }
    }

    public static final ObjectKeyFilter OBJECT_KEY = new ObjectKeyFilter();

    private static class ObjectKeyFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.OBJECT_KEY;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6 };
        }
    }

    public static final ObjectTypeNameFilter OBJECT_TYPE_NAME = new ObjectTypeNameFilter();

    /**
     * Object-type filter for objectTypeName; its string view is offered separately through
     * getStringFilterable() on this instance.
     */
    private static class ObjectTypeNameFilter implements com.jalvinex.sf.common.filter.ObjectTypeFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.OBJECT_TYPE_NAME;
        }

        /**
         * Extends the enclosing filter, so it inherits getFieldName and reports objectTypeName,
         * and it adds the StringFilterable contract on top.
         */
        private static class ObjectTypeNameFilterStringFilter extends ObjectTypeNameFilter implements com.jalvinex.sf.common.filter.StringFilterable
        {
            private ObjectTypeNameFilterStringFilter()
            {
                super();
            }

            public int[] getStringFilterOperations()
            {
                // Offers no string operations for this field.
                return new int[] {};
            }
        }

        /**
         * Created once for the class and shared by every ObjectTypeNameFilter, including
         * OBJECT_TYPE_NAME.
         */
        private static final com.jalvinex.sf.common.filter.StringFilterable smStringFilter = new ObjectTypeNameFilterStringFilter();


        public com.jalvinex.sf.common.filter.StringFilterable getStringFilterable()
        {
            return smStringFilter;
        }

    }

    public static final ObjectTitleFilter OBJECT_TITLE = new ObjectTitleFilter();

    private static class ObjectTitleFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.OBJECT_TITLE;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6 };
        }
    }

    public static final LastModifiedDateFilter LAST_MODIFIED_DATE = new LastModifiedDateFilter();

    private static class LastModifiedDateFilter implements DateFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.LAST_MODIFIED_DATE;
        }

        public int[] getDateFilterOperations()
        {
            // Date fields get their own operation codes, separate from the codes used by the
            // string filters.
            return new int[] {202, 203 };
        }
    }

    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    private static class ProjectTitleFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.PROJECT_TITLE;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6 };
        }
    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class ProjectPathStringFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return MonitoringSubscriptionListAlias.PROJECT_PATH_STRING;
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6 };
        }
    }



    /**
     * No numeric field is declared here, so the lookup is forwarded unchanged to
     * FilterableCollection.
     */
    public NumericFilterable getNumericFilterable(String filterName)
            throws NoSuchFilterException {
        
        return super.getNumericFilterable(filterName);
    }
    public boolean isNumericFilterable(String filterName)
    {
        
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName)
            throws NoSuchFilterException {
        // The name comparison is case-sensitive, and a null name never matches, so both fall
        // through to the superclass.
        if (MonitoringSubscriptionListAlias.LAST_MODIFIED_DATE.equals(filterName))
            return LAST_MODIFIED_DATE;
        
        return super.getDateFilterable(filterName);
    }
    public boolean isDateFilterable(String filterName)
    {
        // Must stay in step with getDateFilterable: the name reported true here is the one that
        // method returns a filter for.
        if (MonitoringSubscriptionListAlias.LAST_MODIFIED_DATE.equals(filterName))
            return true;
        
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName)
            throws NoSuchFilterException {
        
        return super.getMultiselectFilterable(filterName);
    }
    public boolean isMultiselectFilterable(String filterName)
    {
        
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName)
            throws NoSuchFilterException {
        
        return super.getSearchFilterable(filterName);
    }
    public boolean isSearchFilterable(String filterName)
    {
        
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName)
            throws NoSuchFilterException {
        // Checks the five string fields in turn. objectTypeName is not among them; its string view
        // is reached through the object-type filter.
        if (MonitoringSubscriptionListAlias.ID.equals(filterName))
            return ID;
        if (MonitoringSubscriptionListAlias.OBJECT_KEY.equals(filterName))
            return OBJECT_KEY;
        if (MonitoringSubscriptionListAlias.OBJECT_TITLE.equals(filterName))
            return OBJECT_TITLE;
        if (MonitoringSubscriptionListAlias.PROJECT_TITLE.equals(filterName))
            return PROJECT_TITLE;
        if (MonitoringSubscriptionListAlias.PROJECT_PATH_STRING.equals(filterName))
            return PROJECT_PATH_STRING;
        
        return super.getStringFilterable(filterName);
    }
    public boolean isStringFilterable(String filterName)
    {
        // Checks the same five names as getStringFilterable, so a new string field has to be added
        // to both methods.
        if (MonitoringSubscriptionListAlias.ID.equals(filterName))
            return true;
        if (MonitoringSubscriptionListAlias.OBJECT_KEY.equals(filterName))
            return true;
        if (MonitoringSubscriptionListAlias.OBJECT_TITLE.equals(filterName))
            return true;
        if (MonitoringSubscriptionListAlias.PROJECT_TITLE.equals(filterName))
            return true;
        if (MonitoringSubscriptionListAlias.PROJECT_PATH_STRING.equals(filterName))
            return true;
        
        return super.isStringFilterable(filterName);
    }

    public com.jalvinex.sf.common.filter.ObjectTypeFilterable getObjectTypeFilterable(String filterName)
            throws NoSuchFilterException {
        
        // Only objectTypeName is answered here; every other name, including the string fields,
        // goes to the superclass.
        if (MonitoringSubscriptionListAlias.OBJECT_TYPE_NAME.equals(filterName))
           return OBJECT_TYPE_NAME;
        return super.getObjectTypeFilterable(filterName);
    }
    public boolean isObjectTypeFilterable(String filterName)
    {
        
        if (MonitoringSubscriptionListAlias.OBJECT_TYPE_NAME.equals(filterName))
            return true;
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Forwards unchanged, because no field of this list declares a field-value filter here.
     */
    public com.jalvinex.sf.common.filter.FieldValueFilterable getFieldValueFilterable(String filterName)
            throws NoSuchFilterException {

        return super.getFieldValueFilterable(filterName);
    }
    public boolean isFieldValueFilterable(String filterName)
    {

        return super.isFieldValueFilterable(filterName);
    }

    /**
     * objectIsFolder holds a boolean but gets no boolean filter here, so the lookup is left to the
     * superclass.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
            throws NoSuchFilterException {

        return super.getBooleanFilterable(filterName);
    }
    public boolean isBooleanFilterable(String filterName)
    {

        return super.isBooleanFilterable(filterName);
    }


}
