/*
 * Describes which folder list fields can be filtered and by what kind of filter, for the generic
 * FilterableCollection machinery. Each filterable field has one shared static descriptor, an
 * instance of a private nested class that reports the field name and either operation codes or
 * search details. The get...Filterable and is...Filterable methods map a filter name to these
 * descriptors by comparing it with each descriptor's field name, and pass any name they do not
 * know to the parent class. Each get/is pair checks the same descriptors, so a name reported true
 * here is also one its getter returns.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * FolderList Filter Object.
 */
public class FolderListFilter extends FilterableCollection {
    /**
     * Descriptors hold no state and are kept in static finals; the lookup methods return these
     * same instances rather than new ones.
     */
    public static final IdFilter ID =
        new IdFilter();

    private static class IdFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "id";
        }

        /**
         * Every string descriptor here returns these same four string-operation codes. The array
         * is created on each call, so a caller that changes it affects no other caller.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING =
        new ProjectPathStringFilter();

    /**
     * Besides string filtering, this field takes part in search: it names "id" as the primary key
     * and gives no object type. The other three search fields (parentFolderPathString, pathString
     * and title) do the same.
     */
    private static class ProjectPathStringFilter implements com.jalvinex.sf.common.filter.StringFilterable, com.jalvinex.sf.common.filter.SearchFilterable {
        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Returns null, so the search on this field carries no object type, unlike FOLDER.
         */
        public ObjectType getObjectType() {
            return null;
        }

    }

    public static final ProjectTitleFilter PROJECT_TITLE =
        new ProjectTitleFilter();

    private static class ProjectTitleFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ProjectIdFilter PROJECT_ID =
        new ProjectIdFilter();

    /**
     * Although FolderList stores a ProjectKey for this column, projectId is filtered as a string
     * here, as id and parentFolderId are.
     */
    private static class ProjectIdFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "projectId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ParentFolderPathStringFilter PARENT_FOLDER_PATH_STRING =
        new ParentFolderPathStringFilter();

    private static class ParentFolderPathStringFilter implements com.jalvinex.sf.common.filter.StringFilterable, com.jalvinex.sf.common.filter.SearchFilterable {
        public String getFieldName() {
            return "parentFolderPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }

    public static final ParentFolderIdFilter PARENT_FOLDER_ID =
        new ParentFolderIdFilter();

    /**
     * parentFolderId offers only string filtering, while parentFolderPathString also takes part in
     * search.
     */
    private static class ParentFolderIdFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "parentFolderId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final PathStringFilter PATH_STRING =
        new PathStringFilter();

    private static class PathStringFilter implements com.jalvinex.sf.common.filter.StringFilterable, com.jalvinex.sf.common.filter.SearchFilterable {
        public String getFieldName() {
            return "pathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }

    public static final TitleFilter TITLE =
        new TitleFilter();

    /**
     * TitleFilter implements the two interfaces in the opposite order to the other search fields;
     * the order changes nothing, and the same instance answers both the string and the search
     * lookups.
     */
    private static class TitleFilter implements com.jalvinex.sf.common.filter.SearchFilterable, com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "title";
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

    }

    public static final DescriptionFilter DESCRIPTION =
        new DescriptionFilter();

    /**
     * description is string-filterable but, unlike title, not searchable.
     */
    private static class DescriptionFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final DeletedFilter DELETED =
        new DeletedFilter();

    /**
     * deleted is filterable as a string even though FolderList has no column id for it and the
     * base query does not select it.
     */
    private static class DeletedFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "deleted";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final DateCreatedFilter DATE_CREATED =
        new DateCreatedFilter();

    /**
     * Date descriptors offer only the two date-operation codes returned here.
     */
    private static class DateCreatedFilter implements com.jalvinex.sf.common.filter.DateFilterable {
        public String getFieldName() {
            return "dateCreated";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203};
        }
    }

    public static final DateLastModifiedFilter DATE_LAST_MODIFIED =
        new DateLastModifiedFilter();

    /**
     * Uses the same two date codes as dateCreated; these two are the only date descriptors the
     * date lookups below know.
     */
    private static class DateLastModifiedFilter implements com.jalvinex.sf.common.filter.DateFilterable {
        public String getFieldName() {
            return "dateLastModified";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203};
        }
    }

    public static final CreatedByUsernameFilter CREATED_BY_USERNAME =
        new CreatedByUsernameFilter();

    private static class CreatedByUsernameFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "createdByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME =
        new CreatedByFullNameFilter();

    private static class CreatedByFullNameFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "createdByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final LastModifiedByUsernameFilter LAST_MODIFIED_BY_USERNAME =
        new LastModifiedByUsernameFilter();

    private static class LastModifiedByUsernameFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "lastModifiedByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final LasModifiedByFullNameFilter LAS_MODIFIED_BY_FULL_NAME =
        new LasModifiedByFullNameFilter();

    /**
     * The field name keeps the lasModified spelling, so it equals
     * FolderListAlias.LAS_MODIFIED_BY_FULL_NAME and the alias used in the base query.
     */
    private static class LasModifiedByFullNameFilter implements com.jalvinex.sf.common.filter.StringFilterable {
        public String getFieldName() {
            return "lasModifiedByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Gets the NumericFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.NumericFilterable getNumericFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // Adds no numeric fields of its own, so the answer comes from the parent alone; the same
        // holds for the multiselect, object type, field value and boolean lookups below.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Returns true if the given filter name is NumericFilterable
     */
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Gets the DateFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.DateFilterable getDateFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // The filter name is the argument to equals, so a null name matches nothing and falls
        // through to the parent instead of throwing NullPointerException here. For example,
        // "dateCreated" returns DATE_CREATED, while "title" is passed to super.
        if (DATE_CREATED.getFieldName().equals(filterName)) {
                return DATE_CREATED;
        } else if (DATE_LAST_MODIFIED.getFieldName().equals(filterName)) {
                return DATE_LAST_MODIFIED;
        } else {
            return super.getDateFilterable(filterName);
        }
    }

    /**
     * Returns true if the given filter name is DateFilterable
     */
    public boolean isDateFilterable(String filterName) {
        // Must check the same names as getDateFilterable, so that a name answered true here is one
        // the getter returns without relying on the parent.
        if (DATE_CREATED.getFieldName().equals(filterName)) {
            return true;
        } else if (DATE_LAST_MODIFIED.getFieldName().equals(filterName)) {
            return true;
        } else {
            return super.isDateFilterable(filterName);
        }
    }

    /**
     * Gets the MultiselectFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.MultiselectFilterable getMultiselectFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Returns true if the given filter name is MultiselectFilterable
     */
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Gets the SearchFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.SearchFilterable getSearchFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // Only the four descriptors that implement SearchFilterable are checked, and each is also
        // a StringFilterable, so the same instance can come back from both lookups. Field names
        // are all distinct, so the order of the checks does not change the result.
        if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
                return PROJECT_PATH_STRING;
        } else if (PARENT_FOLDER_PATH_STRING.getFieldName().equals(filterName)) {
                return PARENT_FOLDER_PATH_STRING;
        } else if (PATH_STRING.getFieldName().equals(filterName)) {
                return PATH_STRING;
        } else if (TITLE.getFieldName().equals(filterName)) {
                return TITLE;
        } else {
            return super.getSearchFilterable(filterName);
        }
    }

    /**
     * Returns true if the given filter name is SearchFilterable
     */
    public boolean isSearchFilterable(String filterName) {
        // Mirrors getSearchFilterable: projectPathString, parentFolderPathString, pathString and
        // title answer true, and the parent decides every other name.
        if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (PARENT_FOLDER_PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (TITLE.getFieldName().equals(filterName)) {
            return true;
        } else {
            return super.isSearchFilterable(filterName);
        }
    }

    /**
     * Gets the StringFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.StringFilterable getStringFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // Checks fourteen descriptors, every one in this class that implements StringFilterable. A
        // name not among them, such as "dateCreated", goes to the parent's lookup.
        if (ID.getFieldName().equals(filterName)) {
                return ID;
        } else if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
                return PROJECT_PATH_STRING;
        } else if (PROJECT_TITLE.getFieldName().equals(filterName)) {
                return PROJECT_TITLE;
        } else if (PROJECT_ID.getFieldName().equals(filterName)) {
                return PROJECT_ID;
        } else if (PARENT_FOLDER_PATH_STRING.getFieldName().equals(filterName)) {
                return PARENT_FOLDER_PATH_STRING;
        } else if (PARENT_FOLDER_ID.getFieldName().equals(filterName)) {
                return PARENT_FOLDER_ID;
        } else if (PATH_STRING.getFieldName().equals(filterName)) {
                return PATH_STRING;
        } else if (TITLE.getFieldName().equals(filterName)) {
                return TITLE;
        } else if (DESCRIPTION.getFieldName().equals(filterName)) {
                return DESCRIPTION;
        } else if (DELETED.getFieldName().equals(filterName)) {
                return DELETED;
        } else if (CREATED_BY_USERNAME.getFieldName().equals(filterName)) {
                return CREATED_BY_USERNAME;
        } else if (CREATED_BY_FULL_NAME.getFieldName().equals(filterName)) {
                return CREATED_BY_FULL_NAME;
        } else if (LAST_MODIFIED_BY_USERNAME.getFieldName().equals(filterName)) {
                return LAST_MODIFIED_BY_USERNAME;
        } else if (LAS_MODIFIED_BY_FULL_NAME.getFieldName().equals(filterName)) {
                return LAS_MODIFIED_BY_FULL_NAME;
        } else {
            return super.getStringFilterable(filterName);
        }
    }

    /**
     * Returns true if the given filter name is StringFilterable
     */
    public boolean isStringFilterable(String filterName) {
        // Must check exactly the names getStringFilterable checks; a new string descriptor has to
        // be added to both chains, or this method and the getter disagree.
        if (ID.getFieldName().equals(filterName)) {
            return true;
        } else if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (PROJECT_TITLE.getFieldName().equals(filterName)) {
            return true;
        } else if (PROJECT_ID.getFieldName().equals(filterName)) {
            return true;
        } else if (PARENT_FOLDER_PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (PARENT_FOLDER_ID.getFieldName().equals(filterName)) {
            return true;
        } else if (PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        } else if (TITLE.getFieldName().equals(filterName)) {
            return true;
        } else if (DESCRIPTION.getFieldName().equals(filterName)) {
            return true;
        } else if (DELETED.getFieldName().equals(filterName)) {
            return true;
        } else if (CREATED_BY_USERNAME.getFieldName().equals(filterName)) {
            return true;
        } else if (CREATED_BY_FULL_NAME.getFieldName().equals(filterName)) {
            return true;
        } else if (LAST_MODIFIED_BY_USERNAME.getFieldName().equals(filterName)) {
            return true;
        } else if (LAS_MODIFIED_BY_FULL_NAME.getFieldName().equals(filterName)) {
            return true;
        } else {
            return super.isStringFilterable(filterName);
        }
    }

    /**
     * Gets the ObjectTypeFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // FOLDER carries FolderType as its object type, but no lookup in this class consults it,
        // so object type filtering here is left to the parent.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Returns true if the given filter name is ObjectTypeFilterable
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Gets the FieldValueFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.FieldValueFilterable getFieldValueFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Returns true if the given filter name is FieldValueFilterable
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Gets the BooleanFilterable that applies to the given name
     */
    public com.jalvinex.sf.common.filter.BooleanFilterable getBooleanFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No boolean descriptor exists here, so deleted is offered only as a string filter.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Returns true if the given filter name is BooleanFilterable
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * FOLDER describes search over whole folders rather than one field: its field name is null,
     * its object type is FolderType's type, and its primary key is "id". It appears in none of the
     * lookup chains above, and calling getFieldName().equals(...) on it would throw
     * NullPointerException.
     */
    public static final FolderFilter FOLDER =
        new FolderFilter();

    private static class FolderFilter implements com.jalvinex.sf.common.filter.SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * The field descriptors return null here; this one supplies an actual type.
         */
        public ObjectType getObjectType() {
            return FolderType.getType();
        }

    }

}
