/*
 * Declares which columns of the monitoring-subscription-exception list can be filtered and in what
 * way. Each filterable column has one shared static descriptor that reports its field name and,
 * for string filters, the allowed operation codes. The get and is pairs for each kind of filter
 * match a filter name against the alias names and return the matching descriptor or true. Names
 * not matched here, and every kind other than string and object type, fall through to
 * FilterableCollection. The object-type-name column is offered as an object-type filter rather
 * than a string filter.
 */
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
 * Filters for the MonitoringSubscriptionException list.
 */
public class MonitoringSubscriptionExceptionListFilter extends FilterableCollection {
    /**
     * One shared instance per column serves every caller, since the descriptor classes have no
     * fields.
     */
    public static final ObjectKeyFilter OBJECT_KEY = new ObjectKeyFilter();

    private static class ObjectKeyFilter implements StringFilterable {
        public String getFieldName() {
            return "objectKey";
        }
        /**
         * Every plain string column here returns these same four operation codes in this order; a
         * new array is built on each call, so a caller that changes it affects no one else.
         */
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    };

    public static final IdFilter ID = new IdFilter();

    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    };

    public static final ObjectTypeNameFilter OBJECT_TYPE_NAME = new ObjectTypeNameFilter();

    /**
     * Reached only through getObjectTypeFilterable, never through getStringFilterable.
     */
    private static class ObjectTypeNameFilter implements ObjectTypeFilterable {
        public String getFieldName() {
            return "objectTypeName";
        }
        /**
         * This string view inherits the field name objectTypeName from its outer class but lists
         * no string operations at all.
         */
        private static class ObjectTypeNameFilterStringFilter extends ObjectTypeNameFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {};
            }
        };

        /**
         * Built once when the class loads and returned by every getStringFilterable call on this
         * descriptor.
         */
        private static final StringFilterable smStringFilter = new ObjectTypeNameFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    };

    public static final ObjectTitleFilter OBJECT_TITLE = new ObjectTitleFilter();

    private static class ObjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "objectTitle";
        }
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    };

    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    private static class ProjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "projectTitle";
        }
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    };

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class ProjectPathStringFilter implements StringFilterable {
        public String getFieldName() {
            return "projectPathString";
        }
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    };

    /**
     * The numeric, date, multiselect, search, field-value and boolean pairs add no columns of
     * their own and only pass the name to the base class.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Names are compared with equals on the alias constants, so matching is case-sensitive, and a
     * null name misses every branch and goes to the base class; objectTypeName is not offered
     * here.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (MonitoringSubscriptionExceptionListAlias.ID.equals(filterName)) {
            return ID;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_KEY.equals(filterName)) {
            return OBJECT_KEY;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_TITLE.equals(filterName)) {
            return OBJECT_TITLE;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.PROJECT_TITLE.equals(filterName)) {
            return PROJECT_TITLE;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return PROJECT_PATH_STRING;
        }    
        return super.getStringFilterable(filterName);
    }

    /**
     * Accepts exactly the five names that getStringFilterable answers itself, so a column added to
     * one method must also be added to the other or the two will disagree.
     */
    public boolean isStringFilterable(String filterName) {
        if (MonitoringSubscriptionExceptionListAlias.ID.equals(filterName)) {
            return true;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_KEY.equals(filterName)) {
            return true;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_TITLE.equals(filterName)) {
            return true;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.PROJECT_TITLE.equals(filterName)) {
            return true;
        }
        else
        if (MonitoringSubscriptionExceptionListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * objectTypeName is the only column this class exposes as an object-type filter.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_TYPE_NAME.equals(filterName)) {
            return OBJECT_TYPE_NAME;
        }
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Kept in step with getObjectTypeFilterable: true here means the getter returns
     * OBJECT_TYPE_NAME instead of asking the base class.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        if (MonitoringSubscriptionExceptionListAlias.OBJECT_TYPE_NAME.equals(filterName)) {
            return true;
        }
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
