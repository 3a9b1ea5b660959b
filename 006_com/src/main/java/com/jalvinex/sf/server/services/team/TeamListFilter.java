/*
 * Describes which fields of a team list can be filtered, and how. Every type-specific lookup pair
 * (isXFilterable and getXFilterable) is overridden, but only the string pair adds anything. In
 * that pair the name "id" resolves to the shared ID filter, and every other name, in every
 * category, is handed to FilterableCollection. TEAM is a separate search descriptor tied to the
 * team object type through the primary key "id"; the search lookups here do not return it and
 * simply defer to the base class.
 */
package com.jalvinex.sf.server.services.team;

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
import com.jalvinex.sf.server.types.TeamType;

public class TeamListFilter extends FilterableCollection {

    /**
     * Stateless descriptor for the id field; the private constructor confines creation to this
     * class, so the ID constant is its only instance.
     */
    private static class IdFilter implements StringFilterable {

        private IdFilter() { }

        public String getFieldName() {
            return "id";
        }

        /**
         * A fresh array is built on each call, so a caller that changes the returned array does
         * not alter what later calls see.
         */
        public int[] getStringFilterOperations() {
            // codes of the string filter operations supported on the id field
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }

    public static final IdFilter ID = new IdFilter();

    /**
     * The numeric, date, multiselect, search, object-type, field-value and boolean overrides all
     * just call the base class, so adding a team filter of one of those kinds means adding a name
     * check like the one in the string pair.
     */
    @Override
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getNumericFilterable(filterName);
    }

    @Override
    public boolean isNumericFilterable(String filterName) {

        return super.isNumericFilterable(filterName);
    }

    @Override
    public DateFilterable getDateFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getDateFilterable(filterName);
    }

    @Override
    public boolean isDateFilterable(String filterName) {

        return super.isDateFilterable(filterName);
    }

    @Override
    public MultiselectFilterable getMultiselectFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getMultiselectFilterable(filterName);
    }

    @Override
    public boolean isMultiselectFilterable(String filterName) {

        return super.isMultiselectFilterable(filterName);
    }

    @Override
    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getSearchFilterable(filterName);
    }

    @Override
    public boolean isSearchFilterable(String filterName) {

        return super.isSearchFilterable(filterName);
    }

    @Override
    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException {

        // Exact, case-sensitive match: "id" returns ID, while "Id" or a null name fail equals and
        // go to the base class, which decides whether to throw NoSuchFilterException.
        if (ID.getFieldName().equals(filterName)) {
            return ID;
        } else {
            return super.getStringFilterable(filterName);
        }
    }

    @Override
    public boolean isStringFilterable(String filterName) {

        // Must stay in step with getStringFilterable: a name reported as filterable here is
        // expected to resolve there, so both test the same ID field name before deferring.
        if (ID.getFieldName().equals(filterName)) {
            return true;
        }

        return super.isStringFilterable(filterName);
    }

    @Override
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getObjectTypeFilterable(filterName);
    }

    @Override
    public boolean isObjectTypeFilterable(String filterName) {

        return super.isObjectTypeFilterable(filterName);
    }

    @Override
    public FieldValueFilterable getFieldValueFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getFieldValueFilterable(filterName);
    }

    @Override
    public boolean isFieldValueFilterable(String filterName) {

        return super.isFieldValueFilterable(filterName);
    }

    @Override
    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException {

        return super.getBooleanFilterable(filterName);
    }

    @Override
    public boolean isBooleanFilterable(String filterName) {

        return super.isBooleanFilterable(filterName);
    }

    /**
     * Search descriptor whose field name is null, so it names no single column; instead it points
     * at the team object type and its "id" primary key.
     */
    private static class TeamFilter implements SearchFilterable {

        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return TeamType.getType();
        }
    }

    /**
     * Shared instance; it holds no state, so one copy serves all callers.
     */
    public static final TeamFilter TEAM = new TeamFilter();

}
