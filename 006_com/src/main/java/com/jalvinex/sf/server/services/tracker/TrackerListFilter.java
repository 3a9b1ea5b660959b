/*
 * Adds tracker-specific filters on top of the folder list filter: two string and search filters
 * over the last editor's username and full name, one date filter on the last edited date, and a
 * search filter bound to the tracker object type. Each filter is a stateless singleton held in a
 * public static final field. Each get/is pair checks the field name against the local filters,
 * returning the singleton or true, and otherwise defers to the superclass. The numeric,
 * multiselect, object type, field value and boolean pairs add nothing and only delegate.
 */
package com.jalvinex.sf.server.services.tracker;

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
import com.jalvinex.sf.server.types.TrackerType;

public class TrackerListFilter extends FolderListFilter {
    /**
     * Stateless descriptor for the last editor's username; it implements both the string and the
     * search interfaces, so one singleton answers both getStringFilterable and getSearchFilterable
     * for this name.
     */
    private static class LastEditedByUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "lastEditedByUsername";
        }
        /**
         * Builds a new array on every call, so a caller that changes the returned operation codes
         * cannot affect later callers.
         */
        public int[] getStringFilterOperations() {
            int[] result = {
                2,
                3,
                1,
                6
            };
            return result;
        }
        public String getPrimaryKeyName() {
            return "id";
        }
        /**
         * Returns null, unlike TRACKER, which ties its search to the tracker type.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }
    public final static LastEditedByUsernameFilter LAST_EDITED_BY_USERNAME = new LastEditedByUsernameFilter();

    /**
     * Same shape as the username descriptor, differing only in field name; its operation list is a
     * separate literal, so editing one descriptor's operations does not carry over to the other.
     */
    private static class LastEditedByFullnameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "lastEditedByFullname";
        }
        public int[] getStringFilterOperations() {
            int[] result = {
                2,
                3,
                1,
                6
            };
            return result;
        }
        public String getPrimaryKeyName() {
            return "id";
        }
        public ObjectType getObjectType() {
            return null;
        }
    }
    public final static LastEditedByFullnameFilter LAST_EDITED_BY_FULLNAME = new LastEditedByFullnameFilter();

    private static class LastEditedDateFilter implements DateFilterable {
        public String getFieldName() {
            return "lastEditedDate";
        }
        /**
         * Also a fresh array per call; this descriptor offers only date operations and is not
         * returned by the string or search lookups.
         */
        public int[] getDateFilterOperations() {
            int[] result = {
                202,
                203
            };
            return result;
        }
    }
    public final static LastEditedDateFilter LAST_EDITED_DATE = new LastEditedDateFilter();

    /**
     * No numeric fields are added for trackers, so lookups go straight to the folder filter.
     */
    public NumericFilterable getNumericFilterable(String filterFieldName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterFieldName);
    }

    public boolean isNumericFilterable(String filterFieldName) {
        return super.isNumericFilterable(filterFieldName);
    }

    public DateFilterable getDateFilterable(String filterFieldName) throws NoSuchFilterException {
        // The literal is on the left, so a null field name falls through to the superclass instead
        // of throwing here.
        if ("lastEditedDate".equals(filterFieldName)) {
            return LAST_EDITED_DATE;
        }
        return super.getDateFilterable(filterFieldName);
    }

    /**
     * Must recognise the same name that getDateFilterable resolves locally; adding a date field
     * means changing both methods together.
     */
    public boolean isDateFilterable(String filterFieldName) {
        if ("lastEditedDate".equals(filterFieldName)) {
            return true;
        }
        return super.isDateFilterable(filterFieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterFieldName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterFieldName);
    }

    public boolean isMultiselectFilterable(String filterFieldName) {
        return super.isMultiselectFilterable(filterFieldName);
    }

    /**
     * The two names are distinct, so the order of the checks does not change the result; only the
     * superclass path can raise the declared NoSuchFilterException.
     */
    public SearchFilterable getSearchFilterable(String filterFieldName) throws NoSuchFilterException {
        if ("lastEditedByUsername".equals(filterFieldName)) {
            return LAST_EDITED_BY_USERNAME;
        }
        if ("lastEditedByFullname".equals(filterFieldName)) {
            return LAST_EDITED_BY_FULLNAME;
        }
        return super.getSearchFilterable(filterFieldName);
    }

    /**
     * Mirrors getSearchFilterable name for name, so a true answer here is always followed by a
     * successful local lookup for these two fields.
     */
    public boolean isSearchFilterable(String filterFieldName) {
        if ("lastEditedByUsername".equals(filterFieldName)) {
            return true;
        }
        if ("lastEditedByFullname".equals(filterFieldName)) {
            return true;
        }
        return super.isSearchFilterable(filterFieldName);
    }

    /**
     * Returns the same singletons as getSearchFilterable, since each descriptor serves both roles.
     */
    public StringFilterable getStringFilterable(String filterFieldName) throws NoSuchFilterException {
        if ("lastEditedByUsername".equals(filterFieldName)) {
            return LAST_EDITED_BY_USERNAME;
        }
        if ("lastEditedByFullname".equals(filterFieldName)) {
            return LAST_EDITED_BY_FULLNAME;
        }
        return super.getStringFilterable(filterFieldName);
    }

    public boolean isStringFilterable(String filterFieldName) {
        if ("lastEditedByUsername".equals(filterFieldName)) {
            return true;
        }
        if ("lastEditedByFullname".equals(filterFieldName)) {
            return true;
        }
        return super.isStringFilterable(filterFieldName);
    }

    /**
     * The tracker filters add no object type, field value or boolean fields, so these pairs only
     * delegate.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterFieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterFieldName);
    }

    public boolean isObjectTypeFilterable(String filterFieldName) {
        return super.isObjectTypeFilterable(filterFieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterFieldName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterFieldName);
    }

    public boolean isFieldValueFilterable(String filterFieldName) {
        return super.isFieldValueFilterable(filterFieldName);
    }

    public BooleanFilterable getBooleanFilterable(String filterFieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterFieldName);
    }

    public boolean isBooleanFilterable(String filterFieldName) {
        return super.isBooleanFilterable(filterFieldName);
    }

    /**
     * Search descriptor with no field name whose object type is the tracker type; none of this
     * class's lookup methods return it, so it is reached only through the TRACKER field.
     */
    private static class TrackerFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }
        public String getPrimaryKeyName() {
            return "id";
        }
        public ObjectType getObjectType() {
            return TrackerType.getType();
        }
    }
    public final static TrackerFilter TRACKER = new TrackerFilter();
}
