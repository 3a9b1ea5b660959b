/*
 * Declares which task summary fields can be filtered, and how, by answering FilterableCollection's
 * per-type questions for a given field name. projectPath supports string filters, status supports
 * string and search filters, and count supports numeric filters; each is served by one shared
 * static instance. Every is/get pair checks the name against the alias constants first and
 * otherwise defers to the superclass, so unmatched names and the other filter types get the
 * inherited behavior.
 */
package com.jalvinex.sf.server.services.taskmgr;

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

/**
 * Provides filtering for DataSets.
 *
 */

public class TaskSummaryListFilter extends FilterableCollection {

    /**
     * One stateless instance is shared by all callers, and getStringFilterable returns this same
     * object every time.
     */
    public final static ProjectPathFilter PROJECT_PATH = new ProjectPathFilter();

    private static class ProjectPathFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return TaskSummaryListAlias.PROJECT_PATH;
        }

        public int[] getStringFilterOperations() {
            // A new array is built on each call, so a caller that changes the returned codes
            // cannot affect the shared filter or later calls.
            return new int[]{2, 3, 1, 6};
        }
    }

    public final static StatusFilter STATUS = new StatusFilter();

    private static class StatusFilter implements com.jalvinex.sf.common.filter.StringFilterable, com.jalvinex.sf.common.filter.SearchFilterable {
        public String getFieldName() {
            return TaskSummaryListAlias.STATUS;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        /**
         * For search filtering, status reports "id" as its primary key name, and getObjectType
         * returns null.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public final static CountFilter COUNT = new CountFilter();

    private static class CountFilter implements com.jalvinex.sf.common.filter.NumericFilterable {
        public String getFieldName() {
            return TaskSummaryListAlias.COUNT;
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // The constant is the receiver of equals, so a null filterName falls through to the
        // superclass instead of throwing NullPointerException here.
        if (TaskSummaryListAlias.COUNT.equals(filterName)) {
            return COUNT;
        }
        return super.getNumericFilterable(filterName);
    }

    /**
     * Handles locally the same single name as getNumericFilterable, so both agree for count, and
     * every other name goes to the superclass in both.
     */
    public boolean isNumericFilterable(String filterName) {
        if (TaskSummaryListAlias.COUNT.equals(filterName)) {
            return true;
        }
        return super.isNumericFilterable(filterName);
    }

    /**
     * This pair and the multiselect, object type, field value and boolean pairs below add no
     * fields of their own and pass every name straight to the superclass.
     */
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
        if (TaskSummaryListAlias.STATUS.equals(filterName)) {
            return STATUS;
        }
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        if (TaskSummaryListAlias.STATUS.equals(filterName)) {
            return true;
        }
        return super.isSearchFilterable(filterName);
    }

    /**
     * projectPath is checked before status. The STATUS instance returned here is the same object
     * getSearchFilterable returns, since it implements both interfaces.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (TaskSummaryListAlias.PROJECT_PATH.equals(filterName)) {
            return PROJECT_PATH;
        }
        if (TaskSummaryListAlias.STATUS.equals(filterName)) {
            return STATUS;
        }
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName) {
        if (TaskSummaryListAlias.PROJECT_PATH.equals(filterName)) {
            return true;
        }
        if (TaskSummaryListAlias.STATUS.equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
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
