/*
 * Filter definitions for planning folder lists. Every filter lookup and check is overridden only
 * to delegate to FolderListFilter, so the answers are the parent's, and the one addition is
 * PLANNING_FOLDER, a search filter bound to the planning folder object type.
 */
package com.jalvinex.sf.server.services.planning;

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
import com.jalvinex.sf.server.types.PlanningFolderType;

public class PlanningFolderListFilter extends FolderListFilter {

    /**
     * Each get/is pair below forwards to the parent unchanged: a get call throws
     * NoSuchFilterException only when the parent call does, and each is check returns the parent's
     * answer.
     */
    @Override
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    @Override
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    @Override
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    @Override
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    @Override
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    @Override
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    @Override
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    @Override
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    @Override
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    @Override
    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    @Override
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    @Override
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    @Override
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    @Override
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    @Override
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    @Override
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * A single shared instance. Its class is private, so outside code can read the field but can
     * hold the value only as a SearchFilterable or an Object.
     */
    public static final PlanningFolderFilter PLANNING_FOLDER = new PlanningFolderFilter();

    /**
     * Describes planning folders to the search filter code: a null field name, the key column
     * "id", and PlanningFolderType.getType() as the object type. It keeps no state, so the one
     * shared instance can serve every caller.
     */
    private static class PlanningFolderFilter implements SearchFilterable {
        /**
         * Returns null rather than a column name, so callers of getFieldName on this filter
         * receive null.
         */
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return PlanningFolderType.getType();
        }
    }
}
