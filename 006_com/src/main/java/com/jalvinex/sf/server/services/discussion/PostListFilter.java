/*
 * Maps the raw field names a PostList can be filtered on to singleton filter descriptors, one
 * private nested class per filter, each exposed as a public static final constant. Callers use a
 * pair of methods for each filter kind: isXFilterable tests a raw name and getXFilterable fetches
 * its descriptor. Names this class knows are matched by exact, case-sensitive comparison and
 * answered directly; every other name is passed to the FilterableCollection superclass. The
 * descriptors hold no state, so the shared constants can be handed to any caller.
 */
package com.jalvinex.sf.server.services.discussion;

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
import com.jalvinex.sf.server.types.PostType;

/**
 * The Filter implementation for filtering over the contents of a PostList.
 */
public class PostListFilter extends FilterableCollection {
    /**
     * Shared instance returned for the raw name "id" by both getSearchFilterable and
     * getStringFilterable; the other field constants below follow the same pattern for their own
     * names.
     */
    public static final IdFilter ID = new IdFilter();

    /**
     * Implements both StringFilterable and SearchFilterable so one instance can answer either kind
     * of lookup. Here getFieldName and getPrimaryKeyName both return "id", whereas the other
     * search filters keep "id" as the primary key but name their own field.
     */
    private static class IdFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            // A new array is built on every call, so a caller that changes the returned array
            // cannot alter what later callers receive. Every string filter in this class returns
            // these same four codes in this order.
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // Field-level search filters report no object type; only POST, further down, returns
            // one.
            return null;
        }
    }

    public static final TitleFilter TITLE = new TitleFilter();

    private static class TitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final ContentFilter CONTENT = new ContentFilter();

    private static class ContentFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "content";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final ForumIdFilter FORUM_ID = new ForumIdFilter();

    private static class ForumIdFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "forumId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final CreatedByUserNameFilter CREATED_BY_USER_NAME = new CreatedByUserNameFilter();

    private static class CreatedByUserNameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "createdByUserName";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    private static class CreatedByFullNameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "createdByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

    /**
     * Implements only DateFilterable, so CREATED_DATE is reachable through getDateFilterable
     * alone. The string and search lookups do not match "createdDate" and leave it to the
     * superclass.
     */
    private static class CreatedDateFilter implements DateFilterable {
        public String getFieldName() {
            return "createdDate";
        }

        public int[] getDateFilterOperations() {
            // Two date operation codes, again returned as a fresh array on each call.
            return new int[] {202, 203};
        }
    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

    /**
     * Implements StringFilterable but not SearchFilterable, so "folderPathString" is answered only
     * by the string lookups. getSearchFilterable and isSearchFilterable leave that name to the
     * superclass.
     */
    private static class FolderPathStringFilter implements StringFilterable {
        public String getFieldName() {
            return "folderPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final ForumPathStringFilter FORUM_PATH_STRING = new ForumPathStringFilter();

    private static class ForumPathStringFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "forumPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * Delegates unchanged because this class contributes no numeric filters, so the answer depends
     * entirely on the superclass.
     */
    public NumericFilterable getNumericFilterable(String rawName) throws NoSuchFilterException {
        return super.getNumericFilterable(rawName);
    }

    public boolean isNumericFilterable(String rawName) {
        return super.isNumericFilterable(rawName);
    }

    /**
     * Only the exact name "createdDate" is handled here. A null or differently cased name, such as
     * "CreatedDate", fails the equals test on the literal without throwing and is left to the
     * superclass, which declares NoSuchFilterException.
     */
    public DateFilterable getDateFilterable(String rawName) throws NoSuchFilterException {
        if ("createdDate".equals(rawName)) {
            return CREATED_DATE;
        }
        return super.getDateFilterable(rawName);
    }

    /**
     * Must accept exactly the names getDateFilterable answers locally, so that a true result here
     * is never followed by a failed lookup for a name this class owns.
     */
    public boolean isDateFilterable(String rawName) {
        if ("createdDate".equals(rawName)) {
            return true;
        }
        return super.isDateFilterable(rawName);
    }

    public MultiselectFilterable getMultiselectFilterable(String rawName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(rawName);
    }

    public boolean isMultiselectFilterable(String rawName) {
        return super.isMultiselectFilterable(rawName);
    }

    /**
     * Checks the eight search-capable names in order and returns the first match. Because the
     * literal is the receiver of equals, a null rawName matches nothing and reaches the
     * superclass. Adding a search field means adding a branch here and in isSearchFilterable.
     */
    public SearchFilterable getSearchFilterable(String rawName) throws NoSuchFilterException {
        if ("id".equals(rawName)) {
            return ID;
        }
        if ("title".equals(rawName)) {
            return TITLE;
        }
        if ("content".equals(rawName)) {
            return CONTENT;
        }
        if ("forumId".equals(rawName)) {
            return FORUM_ID;
        }
        if ("createdByUserName".equals(rawName)) {
            return CREATED_BY_USER_NAME;
        }
        if ("createdByFullName".equals(rawName)) {
            return CREATED_BY_FULL_NAME;
        }
        if ("projectPathString".equals(rawName)) {
            return PROJECT_PATH_STRING;
        }
        if ("forumPathString".equals(rawName)) {
            return FORUM_PATH_STRING;
        }
        return super.getSearchFilterable(rawName);
    }

    /**
     * Mirrors getSearchFilterable name for name. "folderPathString" and "createdDate" are absent,
     * so for them the result is whatever the superclass reports.
     */
    public boolean isSearchFilterable(String rawName) {
        if ("id".equals(rawName)) {
            return true;
        }
        if ("title".equals(rawName)) {
            return true;
        }
        if ("content".equals(rawName)) {
            return true;
        }
        if ("forumId".equals(rawName)) {
            return true;
        }
        if ("createdByUserName".equals(rawName)) {
            return true;
        }
        if ("createdByFullName".equals(rawName)) {
            return true;
        }
        if ("projectPathString".equals(rawName)) {
            return true;
        }
        if ("forumPathString".equals(rawName)) {
            return true;
        }
        return super.isSearchFilterable(rawName);
    }

    /**
     * Same lookup pattern over nine names: the eight search fields plus "folderPathString". For
     * example, "folderPathString" yields FOLDER_PATH_STRING, while "createdDate" goes to the
     * superclass.
     */
    public StringFilterable getStringFilterable(String rawName) throws NoSuchFilterException {
        if ("id".equals(rawName)) {
            return ID;
        }
        if ("title".equals(rawName)) {
            return TITLE;
        }
        if ("content".equals(rawName)) {
            return CONTENT;
        }
        if ("forumId".equals(rawName)) {
            return FORUM_ID;
        }
        if ("createdByUserName".equals(rawName)) {
            return CREATED_BY_USER_NAME;
        }
        if ("createdByFullName".equals(rawName)) {
            return CREATED_BY_FULL_NAME;
        }
        if ("projectPathString".equals(rawName)) {
            return PROJECT_PATH_STRING;
        }
        if ("folderPathString".equals(rawName)) {
            return FOLDER_PATH_STRING;
        }
        if ("forumPathString".equals(rawName)) {
            return FORUM_PATH_STRING;
        }
        return super.getStringFilterable(rawName);
    }

    /**
     * Must list the same nine names as getStringFilterable so that the test and the fetch agree.
     */
    public boolean isStringFilterable(String rawName) {
        if ("id".equals(rawName)) {
            return true;
        }
        if ("title".equals(rawName)) {
            return true;
        }
        if ("content".equals(rawName)) {
            return true;
        }
        if ("forumId".equals(rawName)) {
            return true;
        }
        if ("createdByUserName".equals(rawName)) {
            return true;
        }
        if ("createdByFullName".equals(rawName)) {
            return true;
        }
        if ("projectPathString".equals(rawName)) {
            return true;
        }
        if ("folderPathString".equals(rawName)) {
            return true;
        }
        if ("forumPathString".equals(rawName)) {
            return true;
        }
        return super.isStringFilterable(rawName);
    }

    /**
     * Like the numeric pair, this pair and the remaining pairs below return the superclass answer
     * for every name, including names this class handles for other filter kinds.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String rawName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(rawName);
    }

    public boolean isObjectTypeFilterable(String rawName) {
        return super.isObjectTypeFilterable(rawName);
    }

    public FieldValueFilterable getFieldValueFilterable(String rawName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(rawName);
    }

    public boolean isFieldValueFilterable(String rawName) {
        return super.isFieldValueFilterable(rawName);
    }

    public BooleanFilterable getBooleanFilterable(String rawName) throws NoSuchFilterException {
        return super.getBooleanFilterable(rawName);
    }

    public boolean isBooleanFilterable(String rawName) {
        return super.isBooleanFilterable(rawName);
    }

    /**
     * Object-level search descriptor for posts as a whole rather than for one field. None of the
     * lookup methods above return it, so it is obtained only by referring to the POST constant
     * directly.
     */
    public static final PostFilter POST = new PostFilter();

    private static class PostFilter implements SearchFilterable {

        public String getFieldName() {
            // Unlike every other descriptor here, this one has no field name; it is identified by
            // its object type and the "id" primary key instead.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // The only descriptor in this class with a non-null object type, taken from PostType
            // on each call.
            return PostType.getType();
        }

    }


}
