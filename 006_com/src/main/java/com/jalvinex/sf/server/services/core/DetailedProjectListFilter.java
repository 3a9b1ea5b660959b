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

/**
 * Adds numeric filters on memberCount and memberProjects. Every other filter kind passes straight
 * through to ProjectListFilter.
 */
public class DetailedProjectListFilter extends ProjectListFilter {
    /**
     * Holds no state, so one shared instance serves all lists.
     */
    private static class MemberCountFilter implements NumericFilterable {

        /**
         * Returns the name of the field being filtered.
         * @return the field name.
         */
        public String getFieldName() {
            // The field name is the column alias, so the filter and the column share one name.
            return DetailedProjectListAlias.MEMBER_COUNT;
        }

        /**
         * Returns the list of numeric filter operations this filter supports.
         * @return array of numeric filter operation codes.
         */
        public int[] getNumericFilterOperations() {
            // A fresh array is built on each call, so a caller that changes it affects no one
            // else. Both filters support the same two operations.
            return new int[] {
                    107,
                    105
            };
        }
    }

    /**
     * Shared instance returned by getNumericFilterable.
     */
    public static final MemberCountFilter MEMBER_COUNT = new MemberCountFilter();

    /**
     * Same shape as MemberCountFilter, bound to memberProjects.
     */
    private static class MemberProjectsFilter implements NumericFilterable {

        /**
         * Returns the name of the field being filtered.
         * @return the field name.
         */
        public String getFieldName() {
            return DetailedProjectListAlias.MEMBER_PROJECTS;
        }

        /**
         * Returns the list of numeric filter operations this filter supports.
         * @return array of numeric filter operation codes.
         */
        public int[] getNumericFilterOperations() {
            return new int[] {
                    107,
                    105
            };
        }
    }

    public static final MemberProjectsFilter MEMBER_PROJECTS = new MemberProjectsFilter();

    /**
     * Returns a NumericFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the numeric filterable interface.
     * @throws NoSuchFilterException if there is no numeric filter named <code>filterName</code>.
     */
    public NumericFilterable getNumericFilterable( String filterName ) throws NoSuchFilterException {
        // The constant is on the left, so a null filterName falls through to super instead of
        // throwing here.
        if ( DetailedProjectListAlias.MEMBER_COUNT.equals( filterName ) ) {
            return MEMBER_COUNT;
        }
        else if ( DetailedProjectListAlias.MEMBER_PROJECTS.equals( filterName ) ) {
            return MEMBER_PROJECTS;
        }
        else {
            return super.getNumericFilterable( filterName );
        }
    }

    /**
     * Returns true if there is a numeric filter by the specified name.
     * @param filterName the name of the numeric filter.
     * @return true if there is such numeric filter, otherwise false.
     */
    public boolean isNumericFilterable( String filterName ) {
        // Must accept exactly the names that getNumericFilterable resolves here, or a name
        // reported as filterable would fail on lookup.
        if ( DetailedProjectListAlias.MEMBER_COUNT.equals( filterName ) ) {
            return true;
        }
        else if ( DetailedProjectListAlias.MEMBER_PROJECTS.equals( filterName ) ) {
            return true;
        }
        else {
            return super.isNumericFilterable( filterName );
        }
    }

    /**
     * Returns a DateFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the date filterable interface.
     * @throws NoSuchFilterException if there is no date filter named <code>filterName</code>.
     */
    public DateFilterable getDateFilterable( String filterName ) throws NoSuchFilterException {
        // No date filters are added at this level, and the call goes to ProjectListFilter
        // unchanged. The remaining filter kinds below work the same way.
        return super.getDateFilterable( filterName );
    }

    /**
     * Returns true if there is a date filter by the specified name.
     * @param filterName the name of the date filter.
     * @return true if there is such date filter, otherwise false.
     */
    public boolean isDateFilterable( String filterName ) {
        return super.isDateFilterable( filterName );
    }

    /**
     * Returns a MultiselectFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the multiselect filterable interface.
     * @throws NoSuchFilterException if there is no multiselect filter named <code>filterName</code>.
     */
    public MultiselectFilterable getMultiselectFilterable( String filterName ) throws NoSuchFilterException {
        return super.getMultiselectFilterable( filterName );
    }

    /**
     * Returns true if there is a multiselect filter by the specified name.
     * @param filterName the name of the multiselect filter.
     * @return true if there is such multiselect filter, otherwise false.
     */
    public boolean isMultiselectFilterable( String filterName ) {
        return super.isMultiselectFilterable( filterName );
    }

    /**
     * Returns a SearchFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the search filterable interface.
     * @throws NoSuchFilterException if there is no search filter named <code>filterName</code>.
     */
    public SearchFilterable getSearchFilterable( String filterName ) throws NoSuchFilterException {
        return super.getSearchFilterable( filterName );
    }

    /**
     * Returns true if there is a search filter by the specified name.
     * @param filterName the name of the search filter.
     * @return true if there is such search filter, otherwise false.
     */
    public boolean isSearchFilterable( String filterName ) {
        return super.isSearchFilterable( filterName );
    }

    /**
     * Returns a StringFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the string filterable interface.
     * @throws NoSuchFilterException if there is no string filter named <code>filterName</code>.
     */
    public StringFilterable getStringFilterable( String filterName ) throws NoSuchFilterException {
        return super.getStringFilterable( filterName );
    }

    /**
     * Returns true if there is a string filter by the specified name.
     * @param filterName the name of the string filter.
     * @return true if there is such string filter, otherwise false.
     */
    public boolean isStringFilterable( String filterName ) {
        return super.isStringFilterable( filterName );
    }

    /**
     * Returns a ObjectTypeFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the objectType filterable interface.
     * @throws NoSuchFilterException if there is no objectType filter named <code>filterName</code>.
     */
    public ObjectTypeFilterable getObjectTypeFilterable( String filterName ) throws NoSuchFilterException {
        return super.getObjectTypeFilterable( filterName );
    }

    /**
     * Returns true if there is a objectType filter by the specified name.
     * @param filterName the name of the objectType filter.
     * @return true if there is such objectType filter, otherwise false.
     */
    public boolean isObjectTypeFilterable( String filterName ) {
        return super.isObjectTypeFilterable( filterName );
    }

    /**
     * Returns a FieldValueFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the fieldValue filterable interface.
     * @throws NoSuchFilterException if there is no fieldValue filter named <code>filterName</code>.
     */
    public FieldValueFilterable getFieldValueFilterable( String filterName ) throws NoSuchFilterException {
        return super.getFieldValueFilterable( filterName );
    }

    /**
     * Returns true if there is a fieldValue filter by the specified name.
     * @param filterName the name of the fieldValue filter.
     * @return true if there is such fieldValue filter, otherwise false.
     */
    public boolean isFieldValueFilterable( String filterName ) {
        return super.isFieldValueFilterable( filterName );
    }

    /**
     * Returns a BooleanFilterable interface for the specified field name.
     * @param filterName the filter name.
     * @return the boolean filterable interface.
     * @throws NoSuchFilterException if there is no boolean filter named <code>filterName</code>.
     */
    public BooleanFilterable getBooleanFilterable( String filterName ) throws NoSuchFilterException {
        return super.getBooleanFilterable( filterName );
    }

    /**
     * Returns true if there is a boolean filter by the specified name.
     * @param filterName the name of the boolean filter.
     * @return true if there is such boolean filter, otherwise false.
     */
    public boolean isBooleanFilterable( String filterName ) {
        return super.isBooleanFilterable( filterName );
    }

}
