/*
 * Extends the detailed project list filter with filters for five of the extra row fields: activity
 * ranking and aggregate download count as numeric, last activity as date, categories as string,
 * and has-public-package as boolean. Each filter is a stateless nested class with one shared
 * instance, which reports its field name from the alias class and its supported operation codes.
 * For each filter kind, the get and is methods match the requested name against the alias constant
 * first and otherwise delegate to the parent. Callers therefore see the parent's filters plus
 * these.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

public class ExtraDetailedProjectListFilter extends DetailedProjectListFilter {

    /**
     * A single shared instance; the nested class holds no state, so one object serves every
     * caller.
     */
    public static final ActivityRankingFilter ACTIVITY_RANKING = new ActivityRankingFilter();

    /**
     * The field name returned must be the alias constant, because the lookup methods below match
     * filter names against those same constants.
     */
    private static class ActivityRankingFilter implements NumericFilterable {

        @Override
        public String getFieldName() {
            return ExtraDetailedProjectListAlias.ACTIVITY_RANKING;
        }

        /**
         * Builds a new array on each call, so a caller changing the result does not affect the
         * shared instance.
         */
        public int[] getNumericFilterOperations() {
            return new int[] { 107, 105 };
        }
    }

    public static final LastActivityFilter LAST_ACTIVITY = new LastActivityFilter();

    private static class LastActivityFilter implements DateFilterable {

        @Override
        public String getFieldName() {
            return ExtraDetailedProjectListAlias.LAST_ACTIVITY;
        }

        /**
         * Supports a single date operation code.
         */
        public int[] getDateFilterOperations() {
            return new int[] { 202 };
        }
    }

    public static final HasPublicPackageFilter HAS_PUBLIC_PACKAGE = new HasPublicPackageFilter();

    private static class HasPublicPackageFilter implements BooleanFilterable {

        @Override
        public String getFieldName() {
            return ExtraDetailedProjectListAlias.HAS_PUBLIC_PACKAGE;
        }

        /**
         * Reports no operation codes, but the field is still listed as boolean filterable by
         * isBooleanFilterable below.
         */
        public int[] getBooleanFilterOperations() {
            return new int[] {};
        }
    }

    public static final CategoriesFilter CATEGORIES = new CategoriesFilter();

    private static class CategoriesFilter implements StringFilterable {

        @Override
        public String getFieldName() {
            return ExtraDetailedProjectListAlias.CATEGORIES;
        }

        /**
         * Supports a single string operation code.
         */
        public int[] getStringFilterOperations() {
            return new int[] { 1 };
        }
    }

    public static final AggregateDownloadCountFilter AGGREGATE_DOWNLOAD_COUNT = new AggregateDownloadCountFilter();

    private static class AggregateDownloadCountFilter implements NumericFilterable {

        @Override
        public String getFieldName() {
            return ExtraDetailedProjectListAlias.AGGREGATE_DOWNLOAD_COUNT;
        }

        /**
         * Uses the same operation codes as the activity ranking filter.
         */
        public int[] getNumericFilterOperations() {
            return new int[] { 107, 105 };
        }
    }

    /*
     * NumericFilterable methods
     */

    @Override
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // equals is called on the constant, so a null filterName does not throw here and is passed
        // on to the parent.
        if (ExtraDetailedProjectListAlias.ACTIVITY_RANKING.equals(filterName)) {
            return ACTIVITY_RANKING;
        }
        if (ExtraDetailedProjectListAlias.AGGREGATE_DOWNLOAD_COUNT.equals(filterName)) {
            return AGGREGATE_DOWNLOAD_COUNT;
        }
        // Names not handled here go to the parent, which decides whether to throw
        // NoSuchFilterException.
        return super.getNumericFilterable(filterName);
    }

    @Override
    public boolean isNumericFilterable(String filterName) {
        // Must stay in step with getNumericFilterable: a name that returns true here should also
        // resolve there instead of reaching the parent's exception path.
        if (ExtraDetailedProjectListAlias.ACTIVITY_RANKING.equals(filterName)) {
            return true;
        }
        if (ExtraDetailedProjectListAlias.AGGREGATE_DOWNLOAD_COUNT.equals(filterName)) {
            return true;
        }
        return super.isNumericFilterable(filterName);
    }

    /*
     * DateFilterable methods
     */

    @Override
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        // Last activity is the only date filter added; all other names go to the parent.
        if (ExtraDetailedProjectListAlias.LAST_ACTIVITY.equals(filterName)) {
            return LAST_ACTIVITY;
        }
        return super.getDateFilterable(filterName);
    }

    @Override
    public boolean isDateFilterable(String filterName) {
        if (ExtraDetailedProjectListAlias.LAST_ACTIVITY.equals(filterName)) {
            return true;
        }
        // Other names are answered by the parent, matching the fallback in getDateFilterable.
        return super.isDateFilterable(filterName);
    }

    /*
     * MultiselectFilterable methods
     */

    @Override
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // No multiselect filters are added, so this kind passes straight through to the parent.
        // The same holds for the search, object type and field value kinds below.
        return super.getMultiselectFilterable(filterName);
    }

    @Override
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /*
     * SearchFilterable methods
     */

    @Override
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    @Override
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /*
     * StringFilterable methods
     */

    @Override
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // Categories is offered as a string filter, although the row stores it as an array of
        // folder paths.
        if (ExtraDetailedProjectListAlias.CATEGORIES.equals(filterName)) {
            return CATEGORIES;
        }
        return super.getStringFilterable(filterName);
    }

    @Override
    public boolean isStringFilterable(String filterName) {
        if (ExtraDetailedProjectListAlias.CATEGORIES.equals(filterName)) {
            return true;
        }
        // Other names are answered by the parent, matching the fallback in getStringFilterable.
        return super.isStringFilterable(filterName);
    }

    /*
     * ObjectTypeFilterable methods
     */

    @Override
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    @Override
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /*
     * FieldValueFilterable methods
     */

    @Override
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    @Override
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /*
     * BooleanFilterable methods
     */
    @Override
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // Has-public-package is the only boolean filter added here.
        if (ExtraDetailedProjectListAlias.HAS_PUBLIC_PACKAGE.equals(filterName)) {
            return HAS_PUBLIC_PACKAGE;
        }
        return super.getBooleanFilterable(filterName);
    }

    @Override
    public boolean isBooleanFilterable(String filterName) {
        if (ExtraDetailedProjectListAlias.HAS_PUBLIC_PACKAGE.equals(filterName)) {
            return true;
        }
        // Other names are answered by the parent, matching the fallback in getBooleanFilterable.
        return super.isBooleanFilterable(filterName);
    }
}
