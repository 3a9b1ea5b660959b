/*
 * Declares which release list columns can be filtered, and how, for callers that look filters up
 * by column name. Each filterable column has one shared instance of a private nested class,
 * exposed as a public constant. Each get method returns that constant for a matching
 * ReleaseListAlias name and otherwise defers to FolderListFilter; the matching is method gives the
 * same answer as a boolean. Status and package title allow string and search filtering, and
 * maturity allows field-value and search filtering. The monitoring user and both planning folder
 * columns allow string filtering only, and RELEASE serves free text search over the whole object.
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
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReleaseType;

public class ReleaseListFilter extends FolderListFilter {

    // BEGIN Standard Boilerplate

    public static final ReleaseListFilter.StatusFilter STATUS = new ReleaseListFilter.StatusFilter();

    /**
     * Every string filter in this class offers the same four operation codes, in the same order.
     */
    private static class StatusFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return ReleaseListAlias.STATUS;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Null here, unlike RELEASE below, which names ReleaseType and no field.
         */
        public ObjectType getObjectType() {
            return null;
        }

    }

    public static final ReleaseListFilter.MaturityFilter MATURITY = new ReleaseListFilter.MaturityFilter();

    /**
     * Maturity is not itself a StringFilterable. Its string operations are reached through
     * getStringFilterable() below, not through the outer getStringFilterable(String), which has no
     * maturity case.
     */
    private static class MaturityFilter implements FieldValueFilterable, SearchFilterable {

        public String getFieldName() {
            return ReleaseListAlias.MATURITY;
        }

        /**
         * Extending MaturityFilter gives this filter the same field name, primary key "id" and
         * null object type, so it only adds the string operations.
         */
        private static class MaturityFilterStringFilter extends MaturityFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[]{2, 3, 1, 6};
            }

        }

        /**
         * Created once and shared by every call, like the outer constants.
         */
        private static final StringFilterable smStringFilter = new MaturityFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }

    public static final ReleaseListFilter.PackageTitleFilter PACKAGE_TITLE = new ReleaseListFilter.PackageTitleFilter();

    private static class PackageTitleFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return ReleaseListAlias.PACKAGE_TITLE;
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

    public static final ReleaseListFilter.MonitoringUserIdFilter MONITORING_USER_ID = new ReleaseListFilter.MonitoringUserIdFilter();

    /**
     * Not SearchFilterable, so a search lookup for this column falls through to the superclass.
     */
    private static class MonitoringUserIdFilter implements StringFilterable {

        public String getFieldName() {
            return ReleaseListAlias.MONITORING_USER_ID;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

    }

    public static final ReleaseListFilter.MappedPlanningFoldersPathsFilter MAPPED_PLANNING_FOLDERS_PATHS = new ReleaseListFilter.MappedPlanningFoldersPathsFilter();

    /**
     * The two planning folder columns hold lists on the row, but they are offered here with the
     * same string operations as the plain text columns.
     */
    private static class MappedPlanningFoldersPathsFilter implements StringFilterable {

        public String getFieldName() {
            return ReleaseListAlias.MAPPED_PLANNING_FOLDERS_PATHS;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

    }

    public static final ReleaseListFilter.MappedPlanningFoldersIdsFilter MAPPED_PLANNING_FOLDERS_IDS = new ReleaseListFilter.MappedPlanningFoldersIdsFilter();

    private static class MappedPlanningFoldersIdsFilter implements StringFilterable {

        public String getFieldName() {
            return ReleaseListAlias.MAPPED_PLANNING_FOLDERS_IDS;
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

    }

    // END Standard Boilerplate

    // Enable filters for superclass fields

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

    /**
     * Each get method and its is method must list the same names. A name added to only one would
     * have callers told that a filter exists which cannot be returned, or the reverse.
     */
    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        if (ReleaseListAlias.STATUS.equals(fieldName))
            return STATUS;
        if (ReleaseListAlias.MATURITY.equals(fieldName))
            return MATURITY;
        if (ReleaseListAlias.PACKAGE_TITLE.equals(fieldName))
            return PACKAGE_TITLE;
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {
        if (ReleaseListAlias.STATUS.equals(fieldName))
            return true;
        if (ReleaseListAlias.MATURITY.equals(fieldName))
            return true;
        if (ReleaseListAlias.PACKAGE_TITLE.equals(fieldName))
            return true;
        return super.isSearchFilterable(fieldName);
    }

    /**
     * Five columns answer here; maturity, downloaded and search score have no case and go to the
     * superclass.
     */
    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        if (ReleaseListAlias.STATUS.equals(fieldName))
            return STATUS;
        if (ReleaseListAlias.PACKAGE_TITLE.equals(fieldName))
            return PACKAGE_TITLE;
        if (ReleaseListAlias.MONITORING_USER_ID.equals(fieldName))
            return MONITORING_USER_ID;
        if (ReleaseListAlias.MAPPED_PLANNING_FOLDERS_PATHS.equals(fieldName))
            return MAPPED_PLANNING_FOLDERS_PATHS;
        if (ReleaseListAlias.MAPPED_PLANNING_FOLDERS_IDS.equals(fieldName))
            return MAPPED_PLANNING_FOLDERS_IDS;
        return super.getStringFilterable(fieldName);
    }

    public boolean isStringFilterable(String fieldName) {
        if (ReleaseListAlias.STATUS.equals(fieldName))
            return true;
        if (ReleaseListAlias.PACKAGE_TITLE.equals(fieldName))
            return true;
        if (ReleaseListAlias.MONITORING_USER_ID.equals(fieldName))
            return true;
        if (ReleaseListAlias.MAPPED_PLANNING_FOLDERS_PATHS.equals(fieldName))
            return true;
        if (ReleaseListAlias.MAPPED_PLANNING_FOLDERS_IDS.equals(fieldName))
            return true;
        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    /**
     * Maturity is the only column that this class gives a field-value filter.
     */
    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        if (ReleaseListAlias.MATURITY.equals(fieldName))
            return MATURITY;
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        if (ReleaseListAlias.MATURITY.equals(fieldName))
            return true;
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }

    // Add filter to support free text search on this object

    public static final ReleaseListFilter.ReleaseFilter RELEASE = new ReleaseListFilter.ReleaseFilter();

    /**
     * Never returned by the name-based lookups, since its field name is null; callers use the
     * RELEASE constant directly.
     */
    private static class ReleaseFilter implements SearchFilterable {

        public String getFieldName() {
            // A null field name paired with ReleaseType below targets the release object as a
            // whole rather than one column.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return ReleaseType.getType();
        }

    }

}
