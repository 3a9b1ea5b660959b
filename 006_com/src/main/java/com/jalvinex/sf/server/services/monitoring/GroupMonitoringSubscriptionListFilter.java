package com.jalvinex.sf.server.services.monitoring;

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
 * Declares which fields of the list can be filtered, and how. Fields are looked up by their alias
 * names. Only id, objectKey, objectTitle, projectTitle and projectPathString take string filters,
 * lastModifiedDate takes date filters, and objectTypeName takes object type filters. Every other
 * name, and every other filter kind, falls through to FilterableCollection.
 */
public class GroupMonitoringSubscriptionListFilter extends FilterableCollection
{
    /**
     * 
     * GroupMonitoringSubscriptionList ID Filter
     */ 
    private static class IdFilter implements StringFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.ID; 
        } 

        /**
         * 
         * Return an array of the string filtering operations that apply to this field...
         * 
         */ 
        public int[] getStringFilterOperations()
        { 
            // A new array is built on each call, so a caller that changes it affects no other
            // caller. The same four operation codes are used by every string filter in this class;
            // the codes belong to the filter framework.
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
     * Shared instances. The filter objects carry no state, so one of each serves all callers.
     */
    public static final IdFilter ID = new IdFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList ObjectKey Filter
     */ 
    private static class ObjectKeyFilter implements StringFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.OBJECT_KEY; 
        } 

        /**
         * 
         * Return an array of the string filtering operations that apply to this field...
         * 
         */ 
        public int[] getStringFilterOperations()
        { 
            // Same four codes as the ID filter. Keep all the string filters in step if the string
            // operations for this list change.
            return new int[] 
            { 
                2, 
                3, 
                1, 
                6
            }; 
        } 
    } 
     
    public static final ObjectKeyFilter OBJECT_KEY = new ObjectKeyFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList ObjectTypeName Filter
     */ 
    private static class ObjectTypeNameFilter implements ObjectTypeFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.OBJECT_TYPE_NAME; 
        } 

        /**
         * Extends the object type filter, so it inherits getFieldName and reports objectTypeName
         * too. It offers no string operations, so the field can be matched only through object
         * type filtering.
         */
        private static class ObjectTypeNameFilterStringFilter extends ObjectTypeNameFilter implements StringFilterable
        {
            /**
             * Private, so smStringFilter is the only instance.
             */
            private ObjectTypeNameFilterStringFilter()
            {
                super();
            }

            /**
             * 
             * Return an array of the string filtering operations that apply to this field...
             * 
             */ 
            public int[] getStringFilterOperations()
            { 
                return new int[] {}; 
            } 
        } 
         
        /**
         * One instance, built when the class loads and handed out on every call.
         */
        private static final StringFilterable smStringFilter = new ObjectTypeNameFilterStringFilter();

        /**
         * 
         * Return a StringFilterable object to filter on the value of this if the database
         * 		stores the value as a string...
         * 
         */ 
        public StringFilterable getStringFilterable(){ return smStringFilter; } 
    } 
     
    public static final ObjectTypeNameFilter OBJECT_TYPE_NAME = new ObjectTypeNameFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList ObjectTitle Filter
     */ 
    private static class ObjectTitleFilter implements StringFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.OBJECT_TITLE; 
        } 

        /**
         * 
         * Return an array of the string filtering operations that apply to this field...
         * 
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
     
    public static final ObjectTitleFilter OBJECT_TITLE = new ObjectTitleFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList LastModifiedDate Filter
     */ 
    private static class LastModifiedDateFilter implements DateFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.LAST_MODIFIED_DATE; 
        } 

        /**
         * 
         * Return an array of the date filtering operations that apply to this field...
         * 
         */ 
        public int[] getDateFilterOperations()
        { 
            // Two date operation codes from the filter framework. A new array is built on each
            // call.
            return new int[] 
            { 
                202, 
                203
            }; 
        } 
    } 
     
    public static final LastModifiedDateFilter LAST_MODIFIED_DATE = new LastModifiedDateFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList ProjectTitle Filter
     */ 
    private static class ProjectTitleFilter implements StringFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.PROJECT_TITLE; 
        } 

        /**
         * 
         * Return an array of the string filtering operations that apply to this field...
         * 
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
     
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    /**
     * 
     * GroupMonitoringSubscriptionList ProjectPathString Filter
     */ 
    private static class ProjectPathStringFilter implements StringFilterable
    {

        /**
         * 
         * Return the name of the field this filter applies to...
         * 
         */ 
        public String getFieldName()
        { 
            return GroupMonitoringSubscriptionListAlias.PROJECT_PATH_STRING; 
        } 

        /**
         * 
         * Return an array of the string filtering operations that apply to this field...
         * 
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
     
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException
    { 
        // No numeric filters are defined for this list, so the lookup is left entirely to the base
        // class. The same holds for the multiselect, search, field value and boolean lookups
        // below.
        return super.getNumericFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isNumericFilterable(String filterName)
    { 
        return super.isNumericFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException
    { 
        // Names are compared case-sensitively with equals. A null name never matches here, so it
        // reaches the base class.
        if (GroupMonitoringSubscriptionListAlias.LAST_MODIFIED_DATE.equals(filterName))
            return LAST_MODIFIED_DATE;
        return super.getDateFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isDateFilterable(String filterName)
    { 
        if (GroupMonitoringSubscriptionListAlias.LAST_MODIFIED_DATE.equals(filterName))
            return true;
        return super.isDateFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException
    { 
        return super.getMultiselectFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isMultiselectFilterable(String filterName)
    { 
        return super.isMultiselectFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
    { 
        return super.getSearchFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isSearchFilterable(String filterName)
    { 
        return super.isSearchFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
    { 
        // Each name checked here must also be checked in isStringFilterable. Otherwise a field
        // could be reported filterable yet not be returned, or the reverse. objectTypeName is not
        // listed; its string filter is reached only through the object type filter.
        if (GroupMonitoringSubscriptionListAlias.ID.equals(filterName))
            return ID;
        if (GroupMonitoringSubscriptionListAlias.OBJECT_KEY.equals(filterName))
            return OBJECT_KEY;
        if (GroupMonitoringSubscriptionListAlias.OBJECT_TITLE.equals(filterName))
            return OBJECT_TITLE;
        if (GroupMonitoringSubscriptionListAlias.PROJECT_TITLE.equals(filterName))
            return PROJECT_TITLE;
        if (GroupMonitoringSubscriptionListAlias.PROJECT_PATH_STRING.equals(filterName))
            return PROJECT_PATH_STRING;
        return super.getStringFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isStringFilterable(String filterName)
    { 
        // Must mirror getStringFilterable name for name.
        if (GroupMonitoringSubscriptionListAlias.ID.equals(filterName))
            return true;
        if (GroupMonitoringSubscriptionListAlias.OBJECT_KEY.equals(filterName))
            return true;
        if (GroupMonitoringSubscriptionListAlias.OBJECT_TITLE.equals(filterName))
            return true;
        if (GroupMonitoringSubscriptionListAlias.PROJECT_TITLE.equals(filterName))
            return true;
        if (GroupMonitoringSubscriptionListAlias.PROJECT_PATH_STRING.equals(filterName))
            return true;
        return super.isStringFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException
    { 
        // Returns the object type filter, whose getStringFilterable gives a string filter with no
        // operations.
        if (GroupMonitoringSubscriptionListAlias.OBJECT_TYPE_NAME.equals(filterName))
            return OBJECT_TYPE_NAME;
        return super.getObjectTypeFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isObjectTypeFilterable(String filterName)
    { 
        // Must mirror getObjectTypeFilterable.
        if (GroupMonitoringSubscriptionListAlias.OBJECT_TYPE_NAME.equals(filterName))
            return true;
        return super.isObjectTypeFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException
    { 
        return super.getFieldValueFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isFieldValueFilterable(String filterName)
    { 
        return super.isFieldValueFilterable(filterName);
    } 

    /**
     * 
     * @exception NoSuchFilterException if filterName is not one of the
     * 			available filters...
     * 
     */ 
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException
    { 
        return super.getBooleanFilterable(filterName);
    } 

    /**
     * 
     * @return true if filterName is one of the available filters...
     * 
     */ 
    public boolean isBooleanFilterable(String filterName)
    { 
        return super.isBooleanFilterable(filterName);
    } 

}
