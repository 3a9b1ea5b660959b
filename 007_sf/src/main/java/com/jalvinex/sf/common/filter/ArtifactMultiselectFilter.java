/*
 * Wraps a StringFilter IN filter for multiselect fields, converting each user-supplied value
 * through FieldValueUtil.getDatabaseValueFromUserValue before that StringFilter is built. The two
 * factories differ only in what they store beside the wrapped filter: newInFilter keeps the
 * field-option type and no field key, while getMultiSelectUserFieldFilter stores the user-select
 * type and the given field key. Target, match and method are all read from the wrapped filter.
 */
package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.FieldValueUtil;
import com.jalvinex.sf.server.types.ObjectKey;

public class ArtifactMultiselectFilter
        implements Filter {
    private StringFilter mStringFilter = null;
    public static final int MULTISELECT_USER_TYPE = 0;//multi user select field
    public static final int MULTISELECT_FIELD_TYPE = 1;//field with options
    /**
     * Only the three-argument constructor changes this, so filters made by newInFilter keep
     * MULTISELECT_FIELD_TYPE.
     */
    private int mFilterType = MULTISELECT_FIELD_TYPE;

    private ArtifactMultiselectFilter(StringFilter stringFilter) {
        mStringFilter = stringFilter;
    }

    private ArtifactMultiselectFilter(StringFilter stringFilter, int filterType, ObjectKey fieldKey) {
        mStringFilter = stringFilter;
        mFilterType = filterType;
        mFieldKey = fieldKey;
    }

    public StringFilter getStringFilter() {
        return mStringFilter;
    }

    public ObjectKey getFieldKey() {
        return mFieldKey;
    }

    /**
     * The wrapped filter holds target.getStringFilterable(), so that object must itself implement
     * MultiselectFilterable or this cast throws ClassCastException.
     */
    public MultiselectFilterable getTarget() {
        return (MultiselectFilterable) mStringFilter.getTarget();
    }

    public int getmFilterType() {
        return mFilterType;
    }

    public Object getMatch() {
        return mStringFilter.getMatch();
    }

    public int getMethod() {
        return mStringFilter.getMethod();
    }

    public static ArtifactMultiselectFilter newInFilter(MultiselectFilterable target,
                                                        String[] match) {
        // A null match array throws NullPointerException here; an empty one gives an empty IN
        // list. Converted values keep the input order.
        String[] databaseMatch = new String[match.length];
        for (int i = 0; i < match.length; i++) {
            databaseMatch[i] = FieldValueUtil.getDatabaseValueFromUserValue(match[i]);
        }
        return new ArtifactMultiselectFilter(StringFilter.newInFilter(target.getStringFilterable(), databaseMatch));
    }

    public static ArtifactMultiselectFilter getMultiSelectUserFieldFilter(MultiselectFilterable target,
                                                        String[] match, ObjectKey fieldKey) {
        String[] databaseMatch = new String[match.length];
        for (int i = 0; i < match.length; i++) {
            databaseMatch[i] = FieldValueUtil.getDatabaseValueFromUserValue(match[i]);
        }
        return new ArtifactMultiselectFilter(StringFilter.newInFilter(target.getStringFilterable(), databaseMatch), MULTISELECT_USER_TYPE, fieldKey);
    }

    /**
     * Only the wrapped StringFilter is compared, so filters that differ just in type or field key
     * are equal; hashCode follows the same rule.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArtifactMultiselectFilter)) return false;

        final ArtifactMultiselectFilter fieldValueFilter = (ArtifactMultiselectFilter) o;

        if (mStringFilter != null ? !mStringFilter.equals(fieldValueFilter.mStringFilter) : fieldValueFilter.mStringFilter != null)
            return false;

        return true;
    }

    public int hashCode() {
        return (mStringFilter != null ? mStringFilter.hashCode() : 0);
    }

    /**
     * Stays null for filters built by newInFilter.
     */
    private ObjectKey mFieldKey;
}
