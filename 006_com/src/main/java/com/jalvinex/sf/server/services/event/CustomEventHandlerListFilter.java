/*
 * Tells the filter framework which handler list fields can be filtered and how. Every isX and getX
 * override defers to FilterableCollection except the string pair, which first answers for the id
 * column and returns the shared ID filter. A separate search filterable, CUSTOM_EVENT_HANDLER,
 * ties searches to the handler object type, with id as the primary key.
 */
package com.jalvinex.sf.server.services.event;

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
import com.jalvinex.sf.server.types.CustomEventHandlerType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * This class contains the filters for the custom event handler list.
 */
public class CustomEventHandlerListFilter extends FilterableCollection {


    /**
     * Makes the id column filterable as a string. It uses the alias name so that it matches the
     * column the list selects.
     */
    private static class IdFilter implements StringFilterable {

        public String getFieldName() {
            return CustomEventHandlerListAlias.ID;
        }

        /**
         * Builds a new array on every call, so a caller that modifies the result cannot affect
         * later callers.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

    }
    /**
     * The filter holds no state, so one shared instance serves every lookup.
     */
    public static final IdFilter ID = new IdFilter();

    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        return super.getNumericFilterable(name);
    }

    public boolean isNumericFilterable(String name)  {
        return super.isNumericFilterable(name);
    }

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

    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
        return super.getSearchFilterable(name);
    }

    public boolean isSearchFilterable(String name) {
        return super.isSearchFilterable(name);
    }

    /**
     * Matches the id name exactly and case-sensitively. Any other name, including null, falls
     * through to the parent's lookup.
     */
    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        if (CustomEventHandlerListAlias.ID.equals(name)) {
            return ID;
        }

        return super.getStringFilterable(name);
    }

    /**
     * Kept in step with getStringFilterable, so that the id name is both reported as filterable
     * and resolved to the ID filter.
     */
    public boolean isStringFilterable(String name) {
        if (CustomEventHandlerListAlias.ID.equals(name)) {
            return true;
        }

        return super.isStringFilterable(name);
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

    public static final CustomEventHandlerFilter CUSTOM_EVENT_HANDLER = new CustomEventHandlerFilter();

    /**
     * Has no field name of its own and returns null for it. It identifies results by the id alias
     * and the handler object type.
     */
    private static class CustomEventHandlerFilter implements SearchFilterable {

        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return CustomEventHandlerListAlias.ID;
        }

        public ObjectType getObjectType() {
            return CustomEventHandlerType.getType();
        }

    }

}
