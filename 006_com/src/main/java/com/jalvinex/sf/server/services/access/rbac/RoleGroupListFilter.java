/*
 * Extends the group list filter so that the role, scope and title columns of a role-group list can
 * be filtered as strings. Each of these columns has a singleton filter that reports its alias name
 * from RoleGroupListAlias and the string operations it allows. getStringFilterable and
 * isStringFilterable match a field name against those three aliases before deferring to
 * GroupListFilter. Every other filter kind is left entirely to the superclass.
 */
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
import com.jalvinex.sf.server.services.group.GroupListFilter;

public class RoleGroupListFilter extends GroupListFilter {

    /**
     * Shared instance returned by getStringFilterable for the role alias; its class is private, so
     * outside code can use it only as a StringFilterable.
     */
    public static final RoleFilter ROLE = new RoleFilter();
    private static class RoleFilter implements StringFilterable {
        public String getFieldName() { return RoleGroupListAlias.ROLE; }
        public int [] getStringFilterOperations() {
            // A new array is built on each call, so a caller that changes it cannot affect later
            // callers; all three filters return the same operation codes in the same order.
            return new int [] {2, 3, 1, 6};
        }
    }

    /**
     * In RoleGroupList's base query, the scope alias carries the project path.
     */
    public static final ScopeFilter SCOPE = new ScopeFilter();
    private static class ScopeFilter implements StringFilterable {
        public String getFieldName() { return RoleGroupListAlias.SCOPE; }
        public int [] getStringFilterOperations() {
            return new int [] {2, 3, 1, 6};
        }
    }

    /**
     * In RoleGroupList's base query, the title alias carries the project title, not a role title.
     */
    public static final TitleFilter TITLE = new TitleFilter();
    private static class TitleFilter implements StringFilterable {
        public String getFieldName() { return RoleGroupListAlias.TITLE; }
        public int [] getStringFilterOperations() {
            return new int [] {2, 3, 1, 6};
        }
    }

    /**
     * The numeric, date, multiselect, search, object-type, field-value and boolean pairs below
     * only delegate, so this class adds no filters of those kinds for its three columns.
     */
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable(String fieldName) {
        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        return super.getDateFilterable(fieldName);
    }

    public boolean isDateFilterable(String fieldName) {
        return super.isDateFilterable(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {
        return super.isSearchFilterable(fieldName);
    }

    /**
     * Field names are matched case-sensitively against the alias strings; a null fieldName matches
     * none of them and goes to the superclass.
     */
    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        if(RoleGroupListAlias.ROLE.equals(fieldName))
            return ROLE;
        if(RoleGroupListAlias.SCOPE.equals(fieldName))
            return SCOPE;
        if(RoleGroupListAlias.TITLE.equals(fieldName))
            return TITLE;
        return super.getStringFilterable(fieldName);
    }

    /**
     * Mirrors getStringFilterable: the same three names answer true here and every other name gets
     * the superclass's answer, so adding a column means editing both methods.
     */
    public boolean isStringFilterable(String fieldName) {
        if(RoleGroupListAlias.ROLE.equals(fieldName))
            return true;
        if(RoleGroupListAlias.SCOPE.equals(fieldName))
            return true;
        if(RoleGroupListAlias.TITLE.equals(fieldName))
            return true;
        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }
}
