/*
 * Tells a caller which FRS file list fields can be filtered in which ways, and supplies the filter
 * object for each. Every kind of filter has a pair of methods: an is-method that answers yes or no
 * for a field name, and a get-method that returns the matching singleton. Both check this class's
 * fields before handing the name to ItemListFilter. Each singleton names its field through
 * FrsFileListAlias and lists the operation codes it accepts, and search filters also give a
 * primary key name and an object type. Kinds with no FRS-specific fields simply defer to the
 * parent.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.ItemListFilter;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * FrsFileListFilter defines the filters available for FRS file lists
 */
public class FrsFileListFilter extends ItemListFilter {
    /**
     * Only the file size field is numeric here, and any other name goes to the parent, which
     * decides whether to throw NoSuchFilterException. The constant is the receiver of equals, so a
     * null name does not throw at this point but is passed on.
     */
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        if (FrsFileListAlias.FILE_SIZE.equals(name)) {
            return FILE_SIZE;
        } else {
            return super.getNumericFilterable(name);
        }
    }

    /**
     * Must stay in step with getNumericFilterable, so that any name answered true here is one the
     * get-method can return.
     */
    public boolean isNumericFilterable(String name) {
        if (FrsFileListAlias.FILE_SIZE.equals(name)) {
            return true;
        } else {
            return super.isNumericFilterable(name);
        }
    }

    /**
     * The date, multiselect, object type, field value and boolean pairs below add nothing for FRS
     * files and pass every name straight to ItemListFilter.
     */
    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
        return super.getDateFilterable(name);
    }

    public boolean isDateFilterable(String name) {
        return super.isDateFilterable(name);
    }

    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
        return super.getMultiselectFilterable(name);
    }

    public boolean isMultiselectFilterable(String name) {
        return super.isMultiselectFilterable(name);
    }

    /**
     * Seven fields are text searchable: package title, package path, description, status,
     * filename, content id and MIME type. Their singletons also implement StringFilterable, which
     * is why the same fields appear in getStringFilterable. Project title, release title and id,
     * package id, file size and search score are left to the parent here.
     */
    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
        if (FrsFileListAlias.PACKAGE_TITLE.equals(name)) {
            return PACKAGE_TITLE;
        } else if (FrsFileListAlias.PACKAGE_PATH_STRING.equals(name)) {
            return PACKAGE_PATH_STRING;
        } else if (FrsFileListAlias.DESCRIPTION.equals(name)) {
            return DESCRIPTION;
        } else if (FrsFileListAlias.STATUS.equals(name)) {
            return STATUS;
        } else if (FrsFileListAlias.FILENAME.equals(name)) {
            return FILENAME;
        } else if (FrsFileListAlias.CONTENT_ID.equals(name)) {
            return CONTENT_ID;
        } else if (FrsFileListAlias.MIME_TYPE.equals(name)) {
            return MIME_TYPE;
        } else {
            return super.getSearchFilterable(name);
        }
    }

    /**
     * Mirrors the branch list of getSearchFilterable name for name, so adding a searchable field
     * means editing both methods.
     */
    public boolean isSearchFilterable(String name) {
        if (FrsFileListAlias.PACKAGE_TITLE.equals(name)) {
            return true;
        } else if (FrsFileListAlias.PACKAGE_PATH_STRING.equals(name)) {
            return true;
        } else if (FrsFileListAlias.DESCRIPTION.equals(name)) {
            return true;
        } else if (FrsFileListAlias.STATUS.equals(name)) {
            return true;
        } else if (FrsFileListAlias.FILENAME.equals(name)) {
            return true;
        } else if (FrsFileListAlias.CONTENT_ID.equals(name)) {
            return true;
        } else if (FrsFileListAlias.MIME_TYPE.equals(name)) {
            return true;
        } else {
            return super.isSearchFilterable(name);
        }
    }

    /**
     * Eleven fields take string filters, which is every field except file size and search score.
     * Any other name, including searchScore, is passed to the parent.
     */
    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        if (FrsFileListAlias.PROJECT_TITLE.equals(name)) {
            return PROJECT_TITLE;
        } else if (FrsFileListAlias.RELEASE_TITLE.equals(name)) {
            return RELEASE_TITLE;
        } else if (FrsFileListAlias.RELEASE_ID.equals(name)) {
            return RELEASE_ID;
        } else if (FrsFileListAlias.PACKAGE_TITLE.equals(name)) {
            return PACKAGE_TITLE;
        } else if (FrsFileListAlias.PACKAGE_PATH_STRING.equals(name)) {
            return PACKAGE_PATH_STRING;
        } else if (FrsFileListAlias.PACKAGE_ID.equals(name)) {
            return PACKAGE_ID;
        } else if (FrsFileListAlias.DESCRIPTION.equals(name)) {
            return DESCRIPTION;
        } else if (FrsFileListAlias.STATUS.equals(name)) {
            return STATUS;
        } else if (FrsFileListAlias.FILENAME.equals(name)) {
            return FILENAME;
        } else if (FrsFileListAlias.CONTENT_ID.equals(name)) {
            return CONTENT_ID;
        } else if (FrsFileListAlias.MIME_TYPE.equals(name)) {
            return MIME_TYPE;
        } else {
            return super.getStringFilterable(name);
        }
    }

    /**
     * Checks the same eleven names as getStringFilterable, and the two lists must change together.
     */
    public boolean isStringFilterable(String name) {
        if (FrsFileListAlias.PROJECT_TITLE.equals(name)) {
            return true;
        } else if (FrsFileListAlias.RELEASE_TITLE.equals(name)) {
            return true;
        } else if (FrsFileListAlias.RELEASE_ID.equals(name)) {
            return true;
        } else if (FrsFileListAlias.PACKAGE_TITLE.equals(name)) {
            return true;
        } else if (FrsFileListAlias.PACKAGE_PATH_STRING.equals(name)) {
            return true;
        } else if (FrsFileListAlias.PACKAGE_ID.equals(name)) {
            return true;
        } else if (FrsFileListAlias.DESCRIPTION.equals(name)) {
            return true;
        } else if (FrsFileListAlias.STATUS.equals(name)) {
            return true;
        } else if (FrsFileListAlias.FILENAME.equals(name)) {
            return true;
        } else if (FrsFileListAlias.CONTENT_ID.equals(name)) {
            return true;
        } else if (FrsFileListAlias.MIME_TYPE.equals(name)) {
            return true;
        } else {
            return super.isStringFilterable(name);
        }
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(name);
    }

    public boolean isObjectTypeFilterable(String name) {
        return super.isObjectTypeFilterable(name);
    }

    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
        return super.getFieldValueFilterable(name);
    }

    public boolean isFieldValueFilterable(String name) {
        return super.isFieldValueFilterable(name);
    }

    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name) {
        return super.isBooleanFilterable(name);
    }

    /**
     * Each field filter is a private stateless class with one public singleton. The get-methods
     * hand out that shared instance, so these classes must hold no per-request state.
     */
    private static class ProjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return FrsFileListAlias.PROJECT_TITLE;
        }

        public int[] getStringFilterOperations() {
            // Every string filter in this class returns the same four operation codes. A new array
            // is built on each call, so a caller that changes the returned array does not affect
            // later callers.
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The singletons are declared after the methods that return them. This works because those
     * methods only run once the class has been initialized.
     */
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    private static class ReleaseTitleFilter implements StringFilterable {
        public String getFieldName() {
            return FrsFileListAlias.RELEASE_TITLE;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ReleaseTitleFilter RELEASE_TITLE = new ReleaseTitleFilter();

    private static class ReleaseIdFilter implements StringFilterable {
        public String getFieldName() {
            return FrsFileListAlias.RELEASE_ID;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ReleaseIdFilter RELEASE_ID = new ReleaseIdFilter();

    /**
     * Implements both interfaces so that one singleton answers both getStringFilterable and
     * getSearchFilterable for the package title field.
     */
    private static class PackageTitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.PACKAGE_TITLE;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        /**
         * The field search filters report "id" as the primary key name and return a null object
         * type. Only FRS_FILE below supplies a type.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final PackageTitleFilter PACKAGE_TITLE = new PackageTitleFilter();

    private static class PackagePathStringFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.PACKAGE_PATH_STRING;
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

    public static final PackagePathStringFilter PACKAGE_PATH_STRING = new PackagePathStringFilter();

    /**
     * Like the release id filter, the package id filter is string-filterable only and has no
     * search role.
     */
    private static class PackageIdFilter implements StringFilterable {
        public String getFieldName() {
            return FrsFileListAlias.PACKAGE_ID;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final PackageIdFilter PACKAGE_ID = new PackageIdFilter();

    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.DESCRIPTION;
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

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    private static class StatusFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.STATUS;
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

    public static final StatusFilter STATUS = new StatusFilter();

    private static class FilenameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.FILENAME;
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

    public static final FilenameFilter FILENAME = new FilenameFilter();

    private static class ContentIdFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.CONTENT_ID;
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

    public static final ContentIdFilter CONTENT_ID = new ContentIdFilter();

    /**
     * The only numeric filter here. File size is held as a long in FrsFileRow and is matched with
     * numeric operations rather than string ones.
     */
    private static class FileSizeFilter implements NumericFilterable {
        public String getFieldName() {
            return FrsFileListAlias.FILE_SIZE;
        }

        public int[] getNumericFilterOperations() {
            // Returns seven numeric operation codes, again in a fresh array on each call.
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final FileSizeFilter FILE_SIZE = new FileSizeFilter();

    private static class MimeTypeFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return FrsFileListAlias.MIME_TYPE;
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

    public static final MimeTypeFilter MIME_TYPE = new MimeTypeFilter();

    /**
     * Unlike the field filters, this search filter is tied to a whole object type rather than a
     * column. Its field name is null and its type comes from FrsFileType.getType().
     */
    private static class FrsFileFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return FrsFileType.getType();
        }
    }

    public static final FrsFileFilter FRS_FILE = new FrsFileFilter();
}
