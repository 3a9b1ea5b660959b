/*
 * Describes which fields of an artifact graph report list can be filtered, and how. Each field is
 * a shared, stateless descriptor constant. Each get*Filterable method matches a filter name
 * against the fields of its kind and otherwise hands the name to FilterableCollection. Each
 * is*Filterable method must give the same answer as a boolean. Some fields belong to more than one
 * kind: statusClass and both assignee fields are string and search filterable, while status is
 * search and field-value filterable and offers string operations only through a nested descriptor.
 */
package com.jalvinex.sf.server.services.reporting;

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
 * The lookup methods below return these same constant instances instead of creating new
 * descriptors, so every caller shares one object per field.
 */
public class ArtifactGraphReportListFilter extends FilterableCollection {
    public static final IdFilter ID = new IdFilter();
    private static class IdFilter implements StringFilterable {
        public String getFieldName() { return "id"; }
        public int[] getStringFilterOperations() {
            // The operation codes are read by the filter framework. Every string field here
            // repeats the same four-code set, so each array can be changed on its own without
            // touching the other fields.
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final PriorityFilter PRIORITY = new PriorityFilter();
    private static class PriorityFilter implements NumericFilterable {
        public String getFieldName() { return "priority"; }
        public int[] getNumericFilterOperations() {
            // PRIORITY and COUNT share this numeric operation set, but each holds its own copy of
            // the array.
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }
    }

    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();
    private static class FolderIdFilter implements StringFilterable {
        public String getFieldName() { return "folderId"; }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final StatusFilter STATUS = new StatusFilter();
    /**
     * StatusFilter does not implement StringFilterable itself. String matching on status is
     * offered only through getStringFilterable(), whose subclass inherits the field name "status"
     * and the key name "id".
     */
    private static class StatusFilter implements FieldValueFilterable, SearchFilterable {
        public String getFieldName() { return "status"; }
        private static class StatusFilterStringFilter extends StatusFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] { 2, 3, 1, 6 };
            }
        }
        /**
         * A single static instance, created when StatusFilter is initialised, is returned to every
         * caller of getStringFilterable().
         */
        private static final StringFilterable smStringFilter = new StatusFilterStringFilter();
        public StringFilterable getStringFilterable() { return smStringFilter; }
        public String getPrimaryKeyName() { return "id"; }
        /**
         * Every search descriptor in this class reports "id" as its primary key name and null as
         * its object type.
         */
        public ObjectType getObjectType() { return null; }
    }

    public static final StatusClassFilter STATUS_CLASS = new StatusClassFilter();
    private static class StatusClassFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() { return "statusClass"; }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
        public String getPrimaryKeyName() { return "id"; }
        public ObjectType getObjectType() { return null; }
    }

    public static final AssignedToUsernameFilter ASSIGNED_TO_USERNAME = new AssignedToUsernameFilter();
    private static class AssignedToUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() { return "assignedToUsername"; }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
        public String getPrimaryKeyName() { return "id"; }
        public ObjectType getObjectType() { return null; }
    }

    public static final AssignedToFullnameFilter ASSIGNED_TO_FULLNAME = new AssignedToFullnameFilter();
    private static class AssignedToFullnameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() { return "assignedToFullname"; }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
        public String getPrimaryKeyName() { return "id"; }
        public ObjectType getObjectType() { return null; }
    }

    public static final CountFilter COUNT = new CountFilter();
    private static class CountFilter implements NumericFilterable {
        public String getFieldName() { return "count"; }
        public int[] getNumericFilterOperations() {
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }
    }

    /**
     * Only "priority" and "count" are matched here, by exact, case-sensitive string comparison.
     * Any other name, including null, goes to the base class, which declares
     * NoSuchFilterException.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        if ("priority".equals(filterName))
            return PRIORITY;
        if ("count".equals(filterName))
            return COUNT;
        return super.getNumericFilterable(filterName);
    }

    /**
     * Must list the same names as getNumericFilterable, or a caller could be told a field is
     * numeric and then fail to get its descriptor.
     */
    public boolean isNumericFilterable(String filterName) {
        if ("priority".equals(filterName))
            return true;
        if ("count".equals(filterName))
            return true;
        return super.isNumericFilterable(filterName);
    }

    /**
     * There are no date fields in this list, so the answer comes entirely from the base class; the
     * multiselect, object-type and boolean lookups below delegate in the same way.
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

    /**
     * For "status" this returns the same STATUS object that getFieldValueFilterable returns, so
     * that one descriptor serves both kinds.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        if ("status".equals(filterName))
            return STATUS;
        if ("statusClass".equals(filterName))
            return STATUS_CLASS;
        if ("assignedToUsername".equals(filterName))
            return ASSIGNED_TO_USERNAME;
        if ("assignedToFullname".equals(filterName))
            return ASSIGNED_TO_FULLNAME;
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        if ("status".equals(filterName))
            return true;
        if ("statusClass".equals(filterName))
            return true;
        if ("assignedToUsername".equals(filterName))
            return true;
        if ("assignedToFullname".equals(filterName))
            return true;
        return super.isSearchFilterable(filterName);
    }

    /**
     * "status" is not matched here, so getStringFilterable("status") falls through to the base
     * class. A string filter on status is reached only through STATUS.getStringFilterable().
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if ("id".equals(filterName))
            return ID;
        if ("folderId".equals(filterName))
            return FOLDER_ID;
        if ("statusClass".equals(filterName))
            return STATUS_CLASS;
        if ("assignedToUsername".equals(filterName))
            return ASSIGNED_TO_USERNAME;
        if ("assignedToFullname".equals(filterName))
            return ASSIGNED_TO_FULLNAME;
        return super.getStringFilterable(filterName);
    }

    /**
     * Must stay in step with getStringFilterable; "status" is likewise left to the base class.
     */
    public boolean isStringFilterable(String filterName) {
        if ("id".equals(filterName))
            return true;
        if ("folderId".equals(filterName))
            return true;
        if ("statusClass".equals(filterName))
            return true;
        if ("assignedToUsername".equals(filterName))
            return true;
        if ("assignedToFullname".equals(filterName))
            return true;
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * "status" is the only field-value field; all other names are resolved by the base class.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        if ("status".equals(filterName))
            return STATUS;
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        if ("status".equals(filterName))
            return true;
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
