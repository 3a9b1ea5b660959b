/*
 * Resolves filter names for wiki page listings to shared descriptor objects, grouped by kind:
 * string, date, numeric and search, with multiselect, object type, field value and boolean lookups
 * passed straight to FilterableCollection. Each kind has a get method that returns a descriptor
 * and an is method that says whether the name is known. Both compare the name with String.equals
 * and send any name they do not match to the superclass. The descriptors are stateless nested
 * classes held in static final fields, so one instance serves every WikiPageListFilter and can
 * come back from more than one lookup. Field-level descriptors report a field name and a null
 * object type, while the four object-type descriptors report an object type and a null field name.
 */
package com.jalvinex.sf.server.services.wiki;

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
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.WikiPageType;
import com.jalvinex.sf.server.types.WikiPageVersionType;

/**
 * FilterableCollection class for WikiPageItem.
 *
 */
public class WikiPageListFilter extends FilterableCollection {

    // field filters
    public static final IdFilter ID = new IdFilter();
    /**
     * A separate descriptor from ID. Field-level search descriptors report "versionId" as their
     * primary key name, while the page, comment and attachment object-type descriptors report
     * "id".
     */
    public static final VersionIdFilter VERSION_ID = new VersionIdFilter();
    /**
     * The same instance is returned for "projectPathString" by both getSearchFilterable and
     * getStringFilterable, so a string filter and a search filter on this name share one
     * descriptor.
     */
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();
    public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();
    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();
    public static final NameFilter NAME = new NameFilter();
    public static final TitleFilter TITLE = new TitleFilter();
    public static final CreatedByFilter CREATED_BY = new CreatedByFilter();
    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();
    public static final LastModifiedByFilter LAST_MODIFIED_BY = new LastModifiedByFilter();
    public static final LastModifiedByFullNameFilter LAST_MODIFIED_BY_FULL_NAME = new LastModifiedByFullNameFilter();
    /**
     * Its class implements only SearchFilterable, so "wikiPageContent" is listed by the search
     * lookups and not by the string lookups.
     */
    public static final WikiPageContentFilter WIKI_PAGE_CONTENT = new WikiPageContentFilter();
    public static final DateLastModifiedFilter DATE_LAST_MODIFIED = new DateLastModifiedFilter();
    public static final LatestVersionIdFilter LATEST_VERSION_ID = new LatestVersionIdFilter();
    public static final DateVersionCreatedFilter DATE_VERSION_CREATED = new DateVersionCreatedFilter();
    public static final VersionCreatedByFilter VERSION_CREATED_BY = new VersionCreatedByFilter();
    public static final VersionCreatedByFullnameFilter VERSION_CREATED_BY_FULLNAME = new VersionCreatedByFullnameFilter();
    public static final VersionCommentFilter VERSION_COMMENT = new VersionCommentFilter();
    /**
     * Returned for "fileSize" by both getNumericFilterable and getSearchFilterable. Its class does
     * not implement StringFilterable, and the string lookups do not list it.
     */
    public static final FileSizeFilter FILE_SIZE = new FileSizeFilter();

    /**
     * These two descriptors are listed only in the string lookups. Neither has a search or date
     * form.
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();
    public static final StoredFileIdFilter STORED_FILE_ID = new StoredFileIdFilter();

    //Numeric filters
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        // Matching is exact and case-sensitive. A null name makes the literal's equals return
        // false, so null falls through to the superclass instead of throwing here.
        if ("fileSize".equals(name)) {
            return FILE_SIZE;
        }
        // Any name other than "fileSize" is resolved by FilterableCollection. What happens to an
        // unknown name depends on the superclass.
        return super.getNumericFilterable(name);
    }

    /**
     * Answers true for the same name that getNumericFilterable resolves locally. If a name is
     * added to one method and not the other, a caller that checks first and then fetches will get
     * inconsistent results.
     */
    public boolean isNumericFilterable(String name) {
        if ("fileSize".equals(name)) {
            return true;
        }
        return super.isNumericFilterable(name);
    }


    // date filters
    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
        // Three names map to three distinct date descriptors. Each descriptor reports the same
        // name as its field name, for example "dateCreated" returns DATE_CREATED, whose
        // getFieldName is "dateCreated".
        if ("dateCreated".equals(name)) {
            return DATE_CREATED;
        }
        else if ("dateLastModified".equals(name)) {
            return DATE_LAST_MODIFIED;
        }
        else if ("dateVersionCreated".equals(name)) {
            return DATE_VERSION_CREATED;
        }
        // Date names not listed above, including differently cased ones such as "DateCreated", are
        // resolved by the superclass.
        return super.getDateFilterable(name);
    }

    /**
     * Mirrors getDateFilterable name for name. Keep the two lists identical when adding a date
     * field.
     */
    public boolean isDateFilterable(String name) {
        if ("dateCreated".equals(name)) {
            return true;
        }
        else if ("dateLastModified".equals(name)) {
            return true;
        }
        else if ("dateVersionCreated".equals(name)) {
            return true;
        }
        return super.isDateFilterable(name);
    }

    // multiselect filters
    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
        // no multiselect filters yet
        return super.getMultiselectFilterable(name);
    }

    /**
     * Adds nothing local, so the answer comes entirely from FilterableCollection.
     */
    public boolean isMultiselectFilterable(String name) {
        // no multiselect filters yet
        return super.isMultiselectFilterable(name);
    }


    // search filters
    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
        // The names are all distinct, so the order of the checks does not change the result. For
        // shared names such as "title", the returned object is the same TITLE instance that
        // getStringFilterable returns.
        if ("projectPathString".equals(name)) {
            return PROJECT_PATH_STRING;
        } else if ("folderPathString".equals(name)) {
            return FOLDER_PATH_STRING;
        } else if ("name".equals(name)) {
            return NAME;
        } else if ("title".equals(name)) {
            return TITLE;
        } else if ("wikiPageContent".equals(name)) {
            return WIKI_PAGE_CONTENT;
        } else if ("versionCreatedBy".equals(name)) {
            return VERSION_CREATED_BY;
        } else if ("versionCreatedByFullname".equals(name)) {
            return VERSION_CREATED_BY_FULLNAME;
        } else if ("versionComment".equals(name)) {
            return VERSION_COMMENT;
        } else if ("fileSize".equals(name)) {
            // "fileSize" is also a numeric filter. The search lookup returns the same FILE_SIZE
            // instance, seen here through its SearchFilterable side.
            return FILE_SIZE;
        }
        // Nine names are handled locally. Everything else, including null, goes to the superclass.
        return super.getSearchFilterable(name);
    }

    /**
     * Must list the same nine names as getSearchFilterable, in any order, because the two methods
     * answer the same question in two forms.
     */
    public boolean isSearchFilterable(String name) {
        if ("projectPathString".equals(name)) {
            return true;
        } else if ("folderPathString".equals(name)) {
            return true;
        } else if ("name".equals(name)) {
            return true;
        } else if ("title".equals(name)) {
            return true;
        } else if ("wikiPageContent".equals(name)) {
            return true;
        } else if ("versionCreatedBy".equals(name)) {
            return true;
        } else if ("versionCreatedByFullname".equals(name)) {
            return true;
        } else if ("versionComment".equals(name)) {
            return true;
        } else if ("fileSize".equals(name)) {
            return true;
        }
        return super.isSearchFilterable(name);
    }


    // string filters
    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        // Seventeen names are handled here. Spelling must match exactly: "lastModifiedByFullName"
        // uses a capital N, while "versionCreatedByFullname" does not. So
        // "versionCreatedByFullName" matches nothing here and falls to the superclass.
        if ("id".equals(name)) {
            return ID;
        }
        else if ("versionId".equals(name)) {
            return VERSION_ID;
        }
        else if ("projectPathString".equals(name)) {
            return PROJECT_PATH_STRING;
        }
        else if ("folderPathString".equals(name)) {
            return FOLDER_PATH_STRING;
        }
        else if ("projectTitle".equals(name)) {
            return PROJECT_TITLE;
        }
        else if ("projectId".equals(name)) {
            return PROJECT_ID;
        }
        else if ("name".equals(name)) {
            return NAME;
        }
        else if ("title".equals(name)) {
            return TITLE;
        }
        else if ("createdBy".equals(name)) {
            return CREATED_BY;
        }
        else if ("lastModifiedBy".equals(name)) {
            return LAST_MODIFIED_BY;
        }
        else if ("lastModifiedByFullName".equals(name)) {
            return LAST_MODIFIED_BY_FULL_NAME;
        }
        else if ("latestVersionId".equals(name)) {
            return LATEST_VERSION_ID;
        }
        else if ("versionCreatedBy".equals(name)) {
            return VERSION_CREATED_BY;
        }
        else if ("versionCreatedByFullname".equals(name)) {
            return VERSION_CREATED_BY_FULLNAME;
        }
        else if ("versionComment".equals(name)) {
            return VERSION_COMMENT;
        }
        else if ("monitoringUserId".equals(name)) {
            return MONITORING_USER_ID;
        }
        else if ("storedFileId".equals(name)) {
            return STORED_FILE_ID;
        }
        // Names outside the seventeen above are resolved by FilterableCollection.
        return super.getStringFilterable(name);
    }

    /**
     * Mirrors getStringFilterable. A name that is true here but missing there would pass the check
     * and then be resolved by the superclass.
     */
    public boolean isStringFilterable(String name) {
        if ("id".equals(name)) {
            return true;
        }
        else if ("versionId".equals(name)) {
            return true;
        }
        else if ("projectPathString".equals(name)) {
            return true;
        }
        else if ("folderPathString".equals(name)) {
            return true;
        }
        else if ("projectTitle".equals(name)) {
            return true;
        }
        else if ("projectId".equals(name)) {
            return true;
        }
        else if ("name".equals(name)) {
            return true;
        }
        else if ("title".equals(name)) {
            return true;
        }
        else if ("createdBy".equals(name)) {
            return true;
        }
        else if ("lastModifiedBy".equals(name)) {
            return true;
        }
        else if ("lastModifiedByFullName".equals(name)) {
            return true;
        }
        else if ("latestVersionId".equals(name)) {
            return true;
        }
        else if ("versionCreatedBy".equals(name)) {
            return true;
        }
        else if ("versionCreatedByFullname".equals(name)) {
            return true;
        }
        else if ("versionComment".equals(name)) {
            return true;
        }
        else if ("monitoringUserId".equals(name)) {
            return true;
        }
        else if ("storedFileId".equals(name)) {
            return true;
        }
        return super.isStringFilterable(name);
    }


    // object type filters
    public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException {
        // no object type filters yet
        return super.getObjectTypeFilterable(name);
    }

    /**
     * Defers wholly to the superclass, like the matching get method.
     */
    public boolean isObjectTypeFilterable(String name) {
        // no object type filters yet
        return super.isObjectTypeFilterable(name);
    }


    // value field filters
    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
        // no value field filters yet
        return super.getFieldValueFilterable(name);
    }

    /**
     * Defers wholly to the superclass, like the matching get method.
     */
    public boolean isFieldValueFilterable(String name) {
        // no value field filters yet
        return super.isFieldValueFilterable(name);
    }


    // boolean filters
    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
        // No boolean names are added, so both boolean methods return whatever FilterableCollection
        // returns.
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name) {
        return super.isBooleanFilterable(name);
    }


    /**
     * Object-type search descriptors. Each one reports a null field name and an ObjectType from
     * its type class, and none of the name lookups above return them.
     */
    public static final WikiPageFilter WIKI_PAGE = new WikiPageFilter();
    public static final WikiPageVersionFilter WIKI_PAGE_VERSION = new WikiPageVersionFilter();
    public static final CommentFilter COMMENT = new CommentFilter();
    public static final AttachmentFilter ATTACHMENT = new AttachmentFilter();


//  ---------------------------------- Inner Classes -------------------------------------------------------------

    private static class NameFilter implements SearchFilterable, StringFilterable {

        /**
         * Used both as a search and as a string descriptor, so this one field name serves both
         * roles.
         */
        public String getFieldName() {
            return "name";
        }

        /**
         * Search descriptors at the field level report "versionId", tying matches to a page
         * version rather than to the page "id".
         */
        public String getPrimaryKeyName() {
            return "versionId";
        }

        /**
         * Null marks this as a field-level search rather than an object-type search.
         */
        public ObjectType getObjectType() {
            return null;
        }

        /**
         * A new array is built on every call, so a caller that changes it affects no one else. The
         * same four codes, in the same order, are returned by every string descriptor in this
         * class.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Identical in shape to NameFilter. It differs only in the field name it reports.
     */
    private static class TitleFilter implements SearchFilterable, StringFilterable {

        public String getFieldName() {
            return "title";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * An object-type search descriptor. It has no field, and its primary key is the page "id".
     */
    private static class WikiPageFilter implements SearchFilterable {

        public String getFieldName() {
            // Null because the filter targets a whole object type rather than one field.
            return null;    // not applicable
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // The type is fetched on each call instead of being cached in the descriptor.
            return WikiPageType.getType();
        }
    }

    /**
     * Same shape as WikiPageFilter, for comments. The primary key is again "id".
     */
    private static class CommentFilter implements SearchFilterable {

        public String getFieldName() {
            return null;    // not applicable
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return CommentType.getType();
        }
    }

    /**
     * Same shape as WikiPageFilter, for attachments. The primary key is again "id".
     */
    private static class AttachmentFilter implements SearchFilterable {

        public String getFieldName() {
            return null;    // not applicable
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return AttachmentType.getType();
        }
    }

    /**
     * String-only. It has no primary key or object type, because it is not offered as a search
     * filter.
     */
    private static class CreatedByFilter implements StringFilterable {
        public String getFieldName() {
            return "createdBy";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * A date descriptor for "dateCreated".
     */
    private static class DateCreatedFilter implements DateFilterable {
        public String getFieldName() {
            return "dateCreated";
        }

        public int[] getDateFilterOperations() {
            // A new three-code array is returned on each call. All three date descriptors here
            // return the same codes in the same order.
            return new int[]{202, 203, 204};
        }
    }

    /**
     * String-only, like CreatedByFilter, for the "lastModifiedBy" field.
     */
    private static class LastModifiedByFilter implements StringFilterable {
        public String getFieldName() {
            return "lastModifiedBy";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }


    /**
     * The reported field name uses a capital N, matching the key checked in the string lookups.
     */
    private static class LastModifiedByFullNameFilter implements StringFilterable {

        public String getFieldName() {
            return "lastModifiedByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Same codes as DateCreatedFilter, for the "dateLastModified" field.
     */
    private static class DateLastModifiedFilter implements DateFilterable {
        public String getFieldName() {
            return "dateLastModified";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203, 204};
        }
    }

    /**
     * String-only. It is distinct from VersionIdFilter, which reports "versionId".
     */
    private static class LatestVersionIdFilter implements StringFilterable {
        public String getFieldName() {
            return "latestVersionId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Date descriptor for "dateVersionCreated". It shares its codes with the other two date
     * descriptors.
     */
    private static class DateVersionCreatedFilter implements DateFilterable {
        public String getFieldName() {
            return "dateVersionCreated";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203, 204};
        }
    }

    /**
     * Offered both as search and as string, with "versionId" as the search key.
     */
    private static class VersionCreatedByFilter implements SearchFilterable, StringFilterable {
        public String getFieldName() {
            return "versionCreatedBy";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

        /**
         * The reported name spells "Fullname" with a lowercase n, which must match the key used in
         * both lookups.
         */
        private static class VersionCreatedByFullnameFilter implements SearchFilterable, StringFilterable {
        public String getFieldName() {
            return "versionCreatedByFullname";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Search and string descriptor for "versionComment". Like the other version fields, it keys
     * search results by "versionId".
     */
    private static class VersionCommentFilter implements SearchFilterable, StringFilterable {
        public String getFieldName() {
            return "versionComment";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The only numeric descriptor in this class. It is also a field-level search keyed by
     * "versionId".
     */
    private static class FileSizeFilter implements SearchFilterable, NumericFilterable {

        public String getFieldName() {
            return "fileSize";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

        public int[] getNumericFilterOperations() {
            // Seven codes, returned in this exact order in a new array on each call.
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * String-only descriptor for the page "id".
     */
    private static class IdFilter implements StringFilterable {

        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }


    /**
     * String-only descriptor for "versionId", the field used as the primary key name by the
     * field-level search descriptors.
     */
    private static class VersionIdFilter implements StringFilterable {

        public String getFieldName() {
            return "versionId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }


    /**
     * Implements both interfaces, so getFieldName satisfies both. The extra members come from
     * SearchFilterable.
     */
    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }

    /**
     * Same shape as ProjectPathStringFilter, for "folderPathString".
     */
    private static class FolderPathStringFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "folderPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * String-only. It is not listed in the search lookups.
     */
    private static class ProjectTitleFilter implements StringFilterable {

        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }


    /**
     * String-only. It is not listed in the search lookups.
     */
    private static class ProjectIdFilter implements StringFilterable {

        public String getFieldName() {
            return "projectId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Unlike the page, comment and attachment descriptors, its primary key is "versionId",
     * matching the key used by the field-level search descriptors.
     */
    private static class WikiPageVersionFilter implements SearchFilterable {

        public String getFieldName() {
            return null;    // not applicable
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return WikiPageVersionType.getType();
        }
    }

    /**
     * Search-only. The string lookups never return it, because the class does not implement
     * StringFilterable.
     */
    private static class WikiPageContentFilter implements SearchFilterable {

        public String getFieldName() {
            return "wikiPageContent";
        }

        public String getPrimaryKeyName() {
            return "versionId";
        }

        public ObjectType getObjectType() {
            return null;    // not applicable
        }
    }

    /**
     * String-only descriptor for "monitoringUserId".
     */
    private static class MonitoringUserIdFilter implements StringFilterable {

        public String getFieldName() {
            return "monitoringUserId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * String-only descriptor for "storedFileId".
     */
    private static class StoredFileIdFilter implements StringFilterable {

        public String getFieldName() {
            return "storedFileId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

}
