/*
 * Declares which operation cluster columns can be filtered and in what way. Only the string filter
 * methods add anything: each of the four alias column names maps to a shared static
 * StringFilterable whose getFieldName returns that name. Any other name falls through to
 * FilterableCollection. Every other kind of filter is delegated to the superclass unchanged, so
 * for those kinds the superclass alone decides.
 */
package com.jalvinex.sf.server.services.access.rbac;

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

public class OperationClusterListFilter extends FilterableCollection {

    public OperationClusterListFilter() {}

    /**
     * This and the other numeric, date, multiselect, search, object type, field value and boolean
     * methods only delegate, so whatever the superclass answers for these columns stands.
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
     * Matching uses equals on the alias constants, so it is case-sensitive, and a null name fails
     * all four tests and reaches the superclass. Example: "roleTitle" returns ROLE_TITLE, while
     * "RoleTitle" goes to super, which decides and is declared to throw NoSuchFilterException.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (OperationClusterListAlias.CLUSTER_NAME.equals(filterName))
        {
            return CLUSTER_NAME;
        }
        if (OperationClusterListAlias.RESOURCE_VALUE.equals(filterName))
        {
            return RESOURCE_VALUE;
        }
        if (OperationClusterListAlias.ROLE_ID.equals(filterName))
        {
            return ROLE_ID;
        }
        if (OperationClusterListAlias.ROLE_TITLE.equals(filterName))
        {
            return ROLE_TITLE;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Must accept the same four names that getStringFilterable handles, so a caller that checks
     * here first gets a filter there for each of them.
     */
    public boolean isStringFilterable(String filterName) {
        if (OperationClusterListAlias.CLUSTER_NAME.equals(filterName))
        {
            return true;
        }
        if (OperationClusterListAlias.RESOURCE_VALUE.equals(filterName))
        {
            return true;
        }
        if (OperationClusterListAlias.ROLE_ID.equals(filterName))
        {
            return true;
        }
        if (OperationClusterListAlias.ROLE_TITLE.equals(filterName))
        {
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

    /**
     * Holds no state, so the single instance declared below serves every caller.
     */
    private static class ClusterNameFilter implements StringFilterable {

        public ClusterNameFilter() {}

        public String getFieldName() {
            return OperationClusterListAlias.CLUSTER_NAME;
        }

        /**
         * All four filters return the same operation codes, whose meaning is set by the filter
         * framework. A new array is built on each call, so a caller that changes it affects no one
         * else.
         */
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * These public constants are the exact objects that getStringFilterable returns, so callers
     * can compare the result to them by identity.
     */
    public static final ClusterNameFilter CLUSTER_NAME = new ClusterNameFilter();

    private static class ResourceValueFilter implements StringFilterable {

        public ResourceValueFilter() {}

        public String getFieldName() {
            return OperationClusterListAlias.RESOURCE_VALUE;
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final ResourceValueFilter RESOURCE_VALUE = new ResourceValueFilter();

    /**
     * The row stores roleId as a RoleKey, yet it is offered here as a string filter like the other
     * three columns.
     */
    private static class RoleIdFilter implements StringFilterable {

        public RoleIdFilter() {}

        public String getFieldName() {
            return OperationClusterListAlias.ROLE_ID;
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final RoleIdFilter ROLE_ID = new RoleIdFilter();

    private static class RoleTitleFilter implements StringFilterable {

        public RoleTitleFilter() {}

        public String getFieldName() {
            return OperationClusterListAlias.ROLE_TITLE;
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final RoleTitleFilter ROLE_TITLE = new RoleTitleFilter();
}
