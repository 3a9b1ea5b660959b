package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.user.UserListFilter;

/**
 * Adds string filters for the role, scope and title columns on top of the user filters; every
 * other filter kind is left to the parent.
 */
public class RoleUserListFilter extends UserListFilter {
    private static class RoleFilter implements StringFilterable {
        /**
         * Returns the name of the field being filtered.
         *
         * @return The name of the field
         */
        public String getFieldName() {
            return RoleUserListAlias.ROLE;
        }

        /**
         * Returns the legal operations for this field
         *
         * @return The array of operations which can be performed on this field.
         */
        public int[] getStringFilterOperations() {
            // A fresh array is returned on each call, so a caller changing it affects no other
            // caller. The role, scope and title filters all allow the same operations.
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Use this filter to filter on the 'Role' field.
     */
    public static final RoleFilter ROLE = new RoleFilter();

    private static class ScopeFilter implements StringFilterable {
        /**
         * Returns the name of the field being filtered.
         *
         * @return The name of the field
         */
        public String getFieldName() {
            return RoleUserListAlias.SCOPE;
        }

        /**
         * Returns the legal operations for this field
         *
         * @return The array of operations which can be performed on this field.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Use this filter to filter on the 'Scope' field.
     */
    public static final ScopeFilter SCOPE = new ScopeFilter();

    private static class TitleFilter implements StringFilterable {
        /**
         * Returns the name of the field being filtered.
         *
         * @return The name of the field
         */
        public String getFieldName() {
            return RoleUserListAlias.TITLE;
        }

        /**
         * Returns the legal operations for this field
         *
         * @return The array of operations which can be performed on this field.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Use this filter to filter on the 'Title' field.
     */
    public static final TitleFilter TITLE = new TitleFilter();

    /**
     * The role columns are string-only, so every non-string lookup goes straight to the parent.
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
     * The names checked here are the RoleUserListAlias constants, so a filter name always matches
     * the query alias and column name. Unknown names, including null, go to the parent, which
     * decides whether to throw NoSuchFilterException.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (RoleUserListAlias.ROLE.equals(filterName)) {
            return ROLE;
        }

        if (RoleUserListAlias.SCOPE.equals(filterName)) {
            return SCOPE;
        }

        if (RoleUserListAlias.TITLE.equals(filterName)) {
            return TITLE;
        }

        return super.getStringFilterable(filterName);
    }

    /**
     * Must accept exactly the names getStringFilterable resolves here. Otherwise a name reported
     * as filterable could still fail in getStringFilterable, or a working filter could be hidden.
     */
    public boolean isStringFilterable(String filterName) {
        if (RoleUserListAlias.ROLE.equals(filterName)) {
            return true;
        }

        if (RoleUserListAlias.SCOPE.equals(filterName)) {
            return true;
        }

        if (RoleUserListAlias.TITLE.equals(filterName)) {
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
