package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TaskGroupType;

/**
 * TaskGroupListFilter provides filterable information for TaskGroup
 *  data objects.
 *
 */
public class TaskGroupListFilter extends FolderListFilter {

    /**
     * StatusFilter is a SF-filter for a string field.
     */
    private static class StatusFilter implements StringFilterable {


        public String getFieldName() {
            // This name must match the one tested in getStringFilterable, isStringFilterable and
            // the STATUS alias.
            return "status";
        }

        public int[] getStringFilterOperations() {
            // A new array is returned on every call, so a caller that changes it cannot affect
            // other callers. The status and statusRollup filters allow the same operation codes.
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * Filter on status
     */
    public static final StatusFilter STATUS = new StatusFilter();
    /**
     * StatusRollupFilter is a SF-filter for a string field.
     */
    private static class StatusRollupFilter implements StringFilterable {


        public String getFieldName() {
            // This name must match the one tested in getStringFilterable, isStringFilterable and
            // the STATUS_ROLLUP alias.
            return "statusRollup";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * Filter on statusRollup
     */
    public static final StatusRollupFilter STATUS_ROLLUP = new StatusRollupFilter();

    /**
     * Returns the NumericFilterable for the filter name passed in
     *
     * @param filterName The filter name
     *
     * @return the NumericFilterable.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Only the string filters are extended by this class. This and the other non-string
        // lookups pass the name to the folder filter unchanged.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Returns true if the filter is a NumericFilterable
     *
     * @param filterName The field name of the attribute.
     *
     * @return true, if the filter is numeric filterable.
     */
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Returns the DateFilterable for the filter name passed in
     *
     * @param filterName The filter name
     *
     * @return the DateFilterable.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    /**
     * Returns true if the filter is a DateFilterable
     *
     * @param filterName The field name of the attribute.
     *
     * @return true, if the filter is date filterable.
     */
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * Returns the MultiselectFilterable for the filter name passed in
     *
     * @param filterName The filter name
     *
     * @return the MultiselectFilterable.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Returns true if the filter is a MultiselectFilterable
     *
     * @param filterName The field name of the attribute.
     *
     * @return true, if the filter is multi-select filterable.
     */
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Returns the SearchFilterable for the filter name passed in
     *
     * @param filterName The filter name
     *
     * @return the SearchFilterable.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    /**
     * Returns true if the filter is a Search Filterable
     *
     * @param filterName The name of the filter.
     *
     * @return true, if the filter is search filterable.
     */
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Gets StringFilterable from the filterName.
     * 
     * @param filterName The field name of the attribute
     * @return StringFilterable
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // Names are matched exactly and are case-sensitive. A null name matches neither name and
        // is passed to the folder filter.
        if ("status".equals(filterName)) {
            // The filters are stateless singletons, so every call returns the same instance.
            return STATUS;
        }
        if ("statusRollup".equals(filterName)) {
            return STATUS_ROLLUP;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Returns true if the filter is a String Filterable.
     * 
     * @param filterName The field name of the attribute
     * @return true if it is; otherwise false.
     */
    public boolean isStringFilterable(String filterName) {
        // This list must stay in step with getStringFilterable, or a name reported as filterable
        // would not be found there.
        if ("status".equals(filterName)) {
            return true;
        }
        if ("statusRollup".equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * Returns the ObjectTypeFilterable for the filter name provided
     * 
     * @param filterName The name of the filter
     * @return the ObjectTypeFilterable
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Returns true if the filter is an ObjectType Filterable
     * 
     * @param filterName the name of the filter
     * @return true if it is; otherwise false.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Returns the FieldValueFilterable for the filter name provided
     * 
     * @param filterName The filter name
     * @return the FieldValueFilterable.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Returns true if the filter is a Field Value Filterable
     * 
     * @param filterName the name of the filter
     * @return true if it is; otherwise false.
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Returns the BooleanFilterable for the filter name provided
     * 
     * @param filterName The filter name
     * @return the BooleanFilterable.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Returns true if the filter is a Boolean Filterable
     * 
     * @param filterName the name of the filter
     * @return true if it is; otherwise false.
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * TaskGroupFilter is a SF-filter for searching
     */
    private static class TaskGroupFilter implements SearchFilterable {

        public String getFieldName() {
            // A search is not tied to a single field, so no field name is given. Matches are keyed
            // by the primary key below.
            return null;
        }

        /**
         * Search hits are joined back to task groups through the "id" key.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Returns the ObjectType for TaskGroup.
         *
         * @return TaskGroupType
         */
        public ObjectType getObjectType() {
            return TaskGroupType.getType();
        }

    }

    /**
     * Filter on TaskGroup
     */
    public static final TaskGroupFilter TASK_GROUP = new TaskGroupFilter();

}
