/*
 * Describes which item list fields can be filtered and how, on top of the inherited
 * FilterableCollection lookups. Each filterable field has a private descriptor class with one
 * shared public static instance, which reports the field name from ItemListAlias and its allowed
 * operation codes. The get and is overrides test the requested name against a fixed set of those
 * names and return the matching instance or true. Every other name, including null, goes to the
 * superclass. The project path and title descriptors serve as both string and search filters, and
 * no lookup here returns the folder descriptor.
 */
package com.jalvinex.sf.server.services.core;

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
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Each get method must answer for exactly the names its matching is method accepts. Adding a field
 * means updating both methods, plus writing the descriptor class and its static instance.
 */
public class ItemListFilter extends FilterableCollection {

    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.ID;
        }
        /**
         * Builds a new array on every call, so a caller that changes it cannot alter later
         * results. Every string descriptor in this class lists the same four codes in the same
         * order.
         */
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    /**
     * One shared instance per field. The lookup methods below return these same objects rather
     * than new ones.
     */
    public static final IdFilter ID = new IdFilter();

    private static class FolderIdFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.FOLDER_ID;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();

    private static class ProjectIdFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.PROJECT_ID;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();

    /**
     * Implements both interfaces, so getStringFilterable and getSearchFilterable both return this
     * same instance for "projectPathString".
     */
    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return ItemListAlias.PROJECT_PATH_STRING;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
        /**
         * ID here is the outer class's static ID descriptor, so the primary key name is "id".
         */
        public String getPrimaryKeyName() {
            return ID.getFieldName();
        }
        /**
         * Reports no object type, whereas FolderFilter below reports the folder type.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class FolderPathStringFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.FOLDER_PATH_STRING;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

    private static class NameFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.NAME;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final NameFilter NAME = new NameFilter();

    /**
     * Like the project path descriptor, this one serves both the string and the search lookups for
     * "title", with "id" as the primary key name.
     */
    private static class TitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return ItemListAlias.TITLE;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
        public String getPrimaryKeyName() {
            return ID.getFieldName();
        }
        public ObjectType getObjectType() {
            return null;
        }
    }
    public static final TitleFilter TITLE = new TitleFilter();

    /**
     * Filtered as a string field with the same four codes, not as a boolean one.
     * getBooleanFilterable below passes every name to the superclass.
     */
    private static class DeletedFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.DELETED;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final DeletedFilter DELETED = new DeletedFilter();

    /**
     * The date fields use their own pair of codes, 202 and 203. They are reachable only through
     * the date lookups, not the string ones.
     */
    private static class DateCreatedFilter implements DateFilterable {
        public String getFieldName() {
            return ItemListAlias.DATE_CREATED;
        }
        public int[] getDateFilterOperations() {
            return new int[] { 202, 203 };
        }
    }
    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

    private static class DateLastModifiedFilter implements DateFilterable {
        public String getFieldName() {
            return ItemListAlias.DATE_LAST_MODIFIED;
        }
        public int[] getDateFilterOperations() {
            return new int[] { 202, 203 };
        }
    }
    public static final DateLastModifiedFilter DATE_LAST_MODIFIED = new DateLastModifiedFilter();

    private static class CreatedByUsernameFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.CREATED_BY_USERNAME;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

    private static class CreatedByFullNameFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.CREATED_BY_FULL_NAME;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    private static class LastModifiedByUsernameFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.LAST_MODIFIED_BY_USERNAME;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final LastModifiedByUsernameFilter LAST_MODIFIED_BY_USERNAME = new LastModifiedByUsernameFilter();

    private static class LasModifiedByFullNameFilter implements StringFilterable {
        public String getFieldName() {
            return ItemListAlias.LAS_MODIFIED_BY_FULL_NAME;
        }
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }
    public static final LasModifiedByFullNameFilter LAS_MODIFIED_BY_FULL_NAME = new LasModifiedByFullNameFilter();

    /**
     * Adds no names of its own. Every numeric lookup goes straight to FilterableCollection, so
     * none of the fields described here is numeric unless the superclass says so.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Calls equals on the constant, so a null name simply fails each test and reaches the
     * superclass. Matching is case-sensitive, so "DateCreated" also falls through.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        if (ItemListAlias.DATE_CREATED.equals(filterName)) {
            // Returns the shared DATE_CREATED instance, not a new one, so repeated lookups yield
            // the same object.
            return ItemListFilter.DATE_CREATED;
        }
        else if (ItemListAlias.DATE_LAST_MODIFIED.equals(filterName)) {
            return ItemListFilter.DATE_LAST_MODIFIED;
        }
        return super.getDateFilterable(filterName);
    }

    /**
     * Accepts exactly the two names getDateFilterable resolves above. A caller that checks here
     * first and then fetches never gets NoSuchFilterException for these two fields.
     */
    public boolean isDateFilterable(String filterName) {
        if (ItemListAlias.DATE_CREATED.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.DATE_LAST_MODIFIED.equals(filterName)) {
            return true;
        }
        return super.isDateFilterable(filterName);
    }

    /**
     * Passes through unchanged, like the numeric, object-type, field-value and boolean pairs. None
     * of the fields here adds to those categories.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Only the project path and title descriptors answer here. FOLDER is also a search descriptor
     * but is not returned for any name.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        if (ItemListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return ItemListFilter.PROJECT_PATH_STRING;
        }
        else if (ItemListAlias.TITLE.equals(filterName)) {
            return ItemListFilter.TITLE;
        }
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        if (ItemListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.TITLE.equals(filterName)) {
            return true;
        }
        return super.isSearchFilterable(filterName);
    }

    /**
     * Tests the twelve string field names in turn and returns the shared descriptor for a match.
     * The two date fields, "folderDeleted" and "searchScore" are not among them and go to the
     * superclass, whose lookup declares NoSuchFilterException.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (ItemListAlias.ID.equals(filterName)) {
            return ItemListFilter.ID;
        }
        else if (ItemListAlias.FOLDER_ID.equals(filterName)) {
            return ItemListFilter.FOLDER_ID;
        }
        else if (ItemListAlias.PROJECT_ID.equals(filterName)) {
            return ItemListFilter.PROJECT_ID;
        }
        else if (ItemListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return ItemListFilter.PROJECT_PATH_STRING;
        }
        else if (ItemListAlias.FOLDER_PATH_STRING.equals(filterName)) {
            return ItemListFilter.FOLDER_PATH_STRING;
        }
        else if (ItemListAlias.NAME.equals(filterName)) {
            return ItemListFilter.NAME;
        }
        else if (ItemListAlias.TITLE.equals(filterName)) {
            return ItemListFilter.TITLE;
        }
        else if (ItemListAlias.DELETED.equals(filterName)) {
            return ItemListFilter.DELETED;
        }
        else if (ItemListAlias.CREATED_BY_USERNAME.equals(filterName)) {
            return ItemListFilter.CREATED_BY_USERNAME;
        }
        else if (ItemListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return ItemListFilter.CREATED_BY_FULL_NAME;
        }
        else if (ItemListAlias.LAST_MODIFIED_BY_USERNAME.equals(filterName)) {
            return ItemListFilter.LAST_MODIFIED_BY_USERNAME;
        }
        else if (ItemListAlias.LAS_MODIFIED_BY_FULL_NAME.equals(filterName)) {
            return ItemListFilter.LAS_MODIFIED_BY_FULL_NAME;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Mirrors the twelve names of getStringFilterable in the same order. A name added to one
     * method and not the other makes checking and fetching disagree.
     */
    public boolean isStringFilterable(String filterName) {
        if (ItemListAlias.ID.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.FOLDER_ID.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.PROJECT_ID.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.PROJECT_PATH_STRING.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.FOLDER_PATH_STRING.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.NAME.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.TITLE.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.DELETED.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.CREATED_BY_USERNAME.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.LAST_MODIFIED_BY_USERNAME.equals(filterName)) {
            return true;
        }
        else if (ItemListAlias.LAS_MODIFIED_BY_FULL_NAME.equals(filterName)) {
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

    /**
     * Another pass-through. Together with getBooleanFilterable below, it leaves field-value and
     * boolean filtering entirely to FilterableCollection.
     */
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
     * Has no field name, reports the folder object type and uses "id" as its primary key name.
     * Unlike the other descriptors it is not tied to an ItemListAlias column.
     */
    private static class FolderFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }
        public String getPrimaryKeyName() {
            return ID.getFieldName();
        }
        public ObjectType getObjectType() {
            return FolderType.getType();
        }
    }
    /**
     * No lookup method here returns this instance, so callers reach it through this field
     * directly.
     */
    public static final FolderFilter FOLDER = new FolderFilter();
}
