/*
 * Describes which role-list columns can be filtered and how, by answering name lookups from a
 * generic filter collection with shared singleton filter objects. For each kind of filter, a get
 * method returns a descriptor and an is method reports whether one exists. For string and search
 * filters the RoleListAlias names are matched here first, and any other name, like every other
 * filter kind, falls through to the base class. The nested filter classes hold no fields and only
 * report a field name and allowed operation codes, plus a primary key and object type for search
 * filters. Each get/is pair must match name for name so that a caller can check before fetching.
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
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RoleType;

/**
 * A list of criteria for filtering a list of roles.
 */
public class RoleListFilter extends FilterableCollection {
    /**
     * Shared singletons: the lookups below hand out these same instances to every caller, so
     * identity comparisons against them hold. The nested classes have no fields, so one instance
     * each is enough.
     */
    public final static IdFilter ID = new IdFilter();

    public final static ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    public final static ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    public final static TitleFilter TITLE = new TitleFilter();

    public final static ProjectDescriptionFilter PROJECT_DESCRIPTION = new ProjectDescriptionFilter();

    public final static DescriptionFilter DESCRIPTION = new DescriptionFilter();

    public final static StatusFilter STATUS = new StatusFilter();

    public final static DeletedFilter DELETED = new DeletedFilter();

    
    /**
     * Roles declare no numeric filters of their own. This override, like the date, multiselect,
     * object-type, field-value and boolean ones below, passes every name to the base class
     * unchanged.
     */
    public NumericFilterable getNumericFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getNumericFilterable(name);
    }

    public boolean isNumericFilterable(String name) {
    
        return super.isNumericFilterable(name);
    }

    

    public DateFilterable getDateFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getDateFilterable(name);
    }

    public boolean isDateFilterable(String name) {
    
        return super.isDateFilterable(name);
    }

    

    public MultiselectFilterable getMultiselectFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getMultiselectFilterable(name);
    }

    public boolean isMultiselectFilterable(String name) {
    
        return super.isMultiselectFilterable(name);
    }

    

    /**
     * Only three columns are searchable: projectPathString, title and description. Each check
     * calls equals on the constant, so a null name matches nothing here and reaches the base class
     * instead of throwing.
     */
    public SearchFilterable getSearchFilterable(String name)
        throws NoSuchFilterException {
    
        if (RoleListAlias.PROJECT_PATH_STRING.equals(name)) {
            return PROJECT_PATH_STRING;
        }
    
        if (RoleListAlias.TITLE.equals(name)) {
            return TITLE;
        }
    
        if (RoleListAlias.DESCRIPTION.equals(name)) {
            return DESCRIPTION;
        }
    
        // Names not matched above, such as "id", "status" or "deleted", are resolved by the base
        // class, which declares NoSuchFilterException.
        return super.getSearchFilterable(name);
    }

    /**
     * Must return true for exactly the names that getSearchFilterable answers itself. Adding a
     * branch to only one of the two makes a name report searchable yet fail on fetch, or the
     * reverse.
     */
    public boolean isSearchFilterable(String name) {
    
        if (RoleListAlias.PROJECT_PATH_STRING.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.TITLE.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.DESCRIPTION.equals(name)) {
            return true;
        }
    
        return super.isSearchFilterable(name);
    }

    

    /**
     * Eight columns support string filtering. The checks match distinct names, so their order does
     * not change the result; for example, "projectTitle" fails the first test and returns
     * PROJECT_TITLE. Columns such as "projectId" or "type" are not listed here and go to the base
     * class.
     */
    public StringFilterable getStringFilterable(String name)
        throws NoSuchFilterException {
    
        if (RoleListAlias.ID.equals(name)) {
            return ID;
        }
    
        if (RoleListAlias.PROJECT_TITLE.equals(name)) {
            return PROJECT_TITLE;
        }
    
        if (RoleListAlias.PROJECT_PATH_STRING.equals(name)) {
            return PROJECT_PATH_STRING;
        }
    
        if (RoleListAlias.TITLE.equals(name)) {
            return TITLE;
        }
    
        if (RoleListAlias.PROJECT_DESCRIPTION.equals(name)) {
            return PROJECT_DESCRIPTION;
        }
    
        if (RoleListAlias.DESCRIPTION.equals(name)) {
            return DESCRIPTION;
        }
    
        if (RoleListAlias.STATUS.equals(name)) {
            return STATUS;
        }
    
        if (RoleListAlias.DELETED.equals(name)) {
            return DELETED;
        }
    
        return super.getStringFilterable(name);
    }

    /**
     * Mirror of getStringFilterable; the two lists of eight names have to stay identical.
     */
    public boolean isStringFilterable(String name) {
    
        if (RoleListAlias.ID.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.PROJECT_TITLE.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.PROJECT_PATH_STRING.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.TITLE.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.PROJECT_DESCRIPTION.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.DESCRIPTION.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.STATUS.equals(name)) {
            return true;
        }
    
        if (RoleListAlias.DELETED.equals(name)) {
            return true;
        }
    
        return super.isStringFilterable(name);
    }

    

    public ObjectTypeFilterable getObjectTypeFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getObjectTypeFilterable(name);
    }

    public boolean isObjectTypeFilterable(String name) {
    
        return super.isObjectTypeFilterable(name);
    }

    

    public FieldValueFilterable getFieldValueFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getFieldValueFilterable(name);
    }

    public boolean isFieldValueFilterable(String name) {
    
        return super.isFieldValueFilterable(name);
    }

    

    public BooleanFilterable getBooleanFilterable(String name)
        throws NoSuchFilterException {
    
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name) {
    
        return super.isBooleanFilterable(name);
    }

    

    /**
     * The id of a role.
     */
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return RoleListAlias.ID;
        }

        /**
         * Each call builds a new array, so a caller that changes the returned codes does not
         * affect later calls. All eight string filters in this class return the same four codes in
         * the same order.
         */
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The projectTitle of a role.
     */
    private static class ProjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return RoleListAlias.PROJECT_TITLE;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The projectPathString of a role.
     */
    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return RoleListAlias.PROJECT_PATH_STRING;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        /**
         * All three column search filters name "id" as the primary key and return a null object
         * type, unlike RoleFilter below, which returns the role type.
         */
        public String getPrimaryKeyName() {
            return RoleListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }    }

    /**
     * The title of a role.
     */
    private static class TitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return RoleListAlias.TITLE;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return RoleListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }    }

    /**
     * The projectDescription of a role.
     */
    private static class ProjectDescriptionFilter implements StringFilterable {
        public String getFieldName() {
            return RoleListAlias.PROJECT_DESCRIPTION;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The description of a role.
     */
    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return RoleListAlias.DESCRIPTION;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return RoleListAlias.ID;
        }

        public ObjectType getObjectType() {
            return null;
        }    }

    /**
     * The status of a role.
     */
    private static class StatusFilter implements StringFilterable {
        public String getFieldName() {
            return RoleListAlias.STATUS;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The deleted flag of a role.
     */
    private static class DeletedFilter implements StringFilterable {
        public String getFieldName() {
            return RoleListAlias.DELETED;
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * Search filter on roles by primary key.
     */
    public final static RoleFilter ROLE = new RoleFilter();

    /**
     * Search filter on roles by primary key.
     */
    private static class RoleFilter implements SearchFilterable {
        /**
         * ROLE is never returned by getSearchFilterable or counted by isSearchFilterable, so it
         * can be reached only through its public field. Code that reads getFieldName from a search
         * filter has to allow the null returned below.
         */
        public String getFieldName() {
            // We don't map onto any field; we always search on the primary key.
            return null;
        }
        
        public String getPrimaryKeyName() {
            return RoleListAlias.ID;
        }
        
        /**
         * Returns the role type where the three column search filters return null; apart from the
         * null field name, this is its only difference from them.
         */
        public ObjectType getObjectType() {
            return RoleType.getType();
        }
    }
    
}
