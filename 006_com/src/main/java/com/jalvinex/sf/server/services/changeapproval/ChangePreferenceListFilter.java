/*
 * Exposes the five ChangePreferenceList fields as string filters, each backed by one shared,
 * stateless instance that names its field and lists the operation codes it accepts. Only the
 * string lookups recognise these names; every other filter kind, and any name not listed here, is
 * passed straight to FilterableCollection. The names checked are the same strings the filters
 * return from getFieldName and the column names defined in ChangePreferenceListAlias.
 */
package com.jalvinex.sf.server.services.changeapproval;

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

/**
 * The supported Filterables for a ChangePreferenceList.
 *
 */
public class ChangePreferenceListFilter extends FilterableCollection {

    /** ID property filter. */
    public static final IdFilter ID = new IdFilter();

    /** CONTEXT property filter. */
    public static final ContextFilter CONTEXT = new ContextFilter();

    /** PREFERENCE_NAME property filter. */
    public static final PreferenceNameFilter PREFERENCE_NAME = new PreferenceNameFilter();

    /** PREFERENCE_VALUE property filter. */
    public static final PreferenceValueFilter PREFERENCE_VALUE = new PreferenceValueFilter();

    /** OBJECT_TYPE_STRING property filter. */
    public static final ObjectTypeStringFilter OBJECT_TYPE_STRING = new ObjectTypeStringFilter();

    /**
     * Numeric filtering adds nothing for this list; the call reaches the superclass unchanged, as
     * do the other non-string overrides below.
     */
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Date filters are left entirely to the superclass.
     */
    public DateFilterable getDateFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * Multiselect lookups are delegated unchanged.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Search lookups are delegated unchanged.
     */
    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Names are tested with the literal on the left, so a null filterName matches none of them and
     * falls through to the superclass instead of failing here.
     */
    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException {
        if ("id".equals(filterName)) {
            // Returns the shared static instance, so every caller receives the same object.
            return ID;
        }
        else if ("context".equals(filterName)) {
            return CONTEXT;
        }
        else if ("preferenceName".equals(filterName)) {
            return PREFERENCE_NAME;
        }
        else if ("preferenceValue".equals(filterName)) {
            return PREFERENCE_VALUE;
        }
        else if ("objectTypeString".equals(filterName)) {
            return OBJECT_TYPE_STRING;
        }
        else {
            // Any other name is resolved by the superclass, which may throw NoSuchFilterException.
            return super.getStringFilterable(filterName);
        }
    }

    public boolean isStringFilterable(String filterName) {
        // Mirrors the name chain in getStringFilterable; the two chains have to change together so
        // that the yes/no answer agrees with what the lookup returns.
        if ("id".equals(filterName)) {
            return true;
        }
        else if ("context".equals(filterName)) {
            return true;
        }
        else if ("preferenceName".equals(filterName)) {
            return true;
        }
        else if ("preferenceValue".equals(filterName)) {
            return true;
        }
        else if ("objectTypeString".equals(filterName)) {
            return true;
        }
        else {
            // Any other name gets the superclass answer.
            return super.isStringFilterable(filterName);
        }
    }

    /**
     * Object-type lookups are delegated unchanged.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Field-value lookups are delegated unchanged.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Boolean lookups are delegated unchanged.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * Stateless filter for the id column; its field name equals the lookup key used above.
     */
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            // Builds a new array on each call, so a caller that edits the result cannot change
            // what later callers see; all five filters list the same four codes in this order.
            return new int[]{ 2,
                              3,
                              1,
                              6, };
        }

    }

    /**
     * Stateless filter for the context column, with the same operation codes as the id filter.
     */
    private static class ContextFilter implements StringFilterable {
        public String getFieldName() {
            return "context";
        }

        public int[] getStringFilterOperations() {
            return new int[]{ 2,
                              3,
                              1,
                              6, };
        }

    }

    /**
     * Stateless filter for the preferenceName column, with the same operation codes.
     */
    private static class PreferenceNameFilter implements StringFilterable {
        public String getFieldName() {
            return "preferenceName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{ 2,
                              3,
                              1,
                              6, };
        }

    }

    /**
     * Stateless filter for the preferenceValue column, with the same operation codes.
     */
    private static class PreferenceValueFilter implements StringFilterable {
        public String getFieldName() {
            return "preferenceValue";
        }

        public int[] getStringFilterOperations() {
            return new int[]{ 2,
                              3,
                              1,
                              6, };
        }

    }

    /**
     * Stateless filter for the objectTypeString column, with the same operation codes.
     */
    private static class ObjectTypeStringFilter implements StringFilterable {
        public String getFieldName() {
            return "objectTypeString";
        }

        public int[] getStringFilterOperations() {
            // A fresh copy is returned each time, as in the other filters.
            return new int[]{ 2,
                              3,
                              1,
                              6, };
        }

    }

}
