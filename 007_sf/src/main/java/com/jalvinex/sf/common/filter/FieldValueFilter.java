/*
 * Wraps a StringFilter over the target's StringFilterable, passing every user-supplied match
 * through FieldValueUtil.getDatabaseValueFromUserValue before that StringFilter is built. Each
 * factory picks one StringFilter method (contains, starts with, ends with, equals or in), and
 * target, match and method are read back from the wrapped filter. Equality and hashing depend only
 * on that wrapped filter.
 */
package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.FieldValueUtil;

public class FieldValueFilter
        implements Filter {
    private StringFilter mStringFilter = null;

    private FieldValueFilter(StringFilter stringFilter) {
        mStringFilter = stringFilter;
    }

    public StringFilter getStringFilter() {
        return mStringFilter;
    }

    /**
     * The wrapped filter holds target.getStringFilterable(), so that object must itself implement
     * FieldValueFilterable or this cast throws ClassCastException.
     */
    public FieldValueFilterable getTarget() {
        return (FieldValueFilterable) mStringFilter.getTarget();
    }

    public Object getMatch() {
        return mStringFilter.getMatch();
    }

    public int getMethod() {
        return mStringFilter.getMethod();
    }

    public static FieldValueFilter newContainsFilter(FieldValueFilterable target,
                                                     String match) {
        // The converted value, not the raw user text, is what the wrapped filter and getMatch()
        // hold.
        return new FieldValueFilter(StringFilter.newContainsFilter(target
                .getStringFilterable(), FieldValueUtil.getDatabaseValueFromUserValue(match)));
    }

    public static FieldValueFilter newStartsWithFilter(FieldValueFilterable target,
                                                       String match) {
        return new FieldValueFilter(StringFilter.newStartsWithFilter(target
                .getStringFilterable(), FieldValueUtil.getDatabaseValueFromUserValue(match)));

    }

    public static FieldValueFilter newEndsWithFilter(FieldValueFilterable target,
                                                     String match) {
        return new FieldValueFilter(StringFilter.newEndsWithFilter(target
                .getStringFilterable(), FieldValueUtil.getDatabaseValueFromUserValue(match)));
    }

    public static FieldValueFilter newEqualsFilter(FieldValueFilterable target,
                                                   String match) {
        return new FieldValueFilter(StringFilter.newEqualsFilter(target
                .getStringFilterable(), FieldValueUtil.getDatabaseValueFromUserValue(match)));
    }

    public static FieldValueFilter newInFilter(FieldValueFilterable target,
                                               String[] match) {
        // Elements are converted in order; a null array throws NullPointerException and an empty
        // array yields an empty IN list.
        String[] databaseMatch = new String[match.length];
        for (int i = 0; i < match.length; i++) {
            databaseMatch[i] = FieldValueUtil.getDatabaseValueFromUserValue(match[i]);
        }
        return new FieldValueFilter(StringFilter.newInFilter(target.getStringFilterable(), databaseMatch));
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldValueFilter)) return false;

        final FieldValueFilter fieldValueFilter = (FieldValueFilter) o;

        // A null wrapped filter equals only another null one; hashCode uses 0 in that case.
        if (mStringFilter != null ? !mStringFilter.equals(fieldValueFilter.mStringFilter) : fieldValueFilter.mStringFilter != null) return false;

        return true;
    }

    public int hashCode() {
        return (mStringFilter != null ? mStringFilter.hashCode() : 0);
    }

}
