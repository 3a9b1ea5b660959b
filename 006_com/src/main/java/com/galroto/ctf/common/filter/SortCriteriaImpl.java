/*
 * Stores a sort field and direction set once in the constructor; SortAndFilterImpl creates new
 * ones when adding or copying sort criteria.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

public class SortCriteriaImpl<F extends Field> implements SortCriteria<Field> {

    private Field field;
    private boolean isAscending;

    public SortCriteriaImpl(Field field, boolean isAscending) {
        this.field = field;
        this.isAscending = isAscending;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public boolean isAscending() {
        return isAscending;
    }
}
