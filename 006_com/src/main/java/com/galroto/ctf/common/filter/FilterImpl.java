/*
 * Holds one filter condition, namely field, operator, value, combiner and child filters. The
 * values are set only through the constructors and read back through getters that return the
 * stored objects themselves.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic Filter that can be used for any FilterType.
 *
 *
 * TODO: Check if we need any validation for the fact that TimeField.After and Value are Date?
 */

public class FilterImpl<F extends Field> implements Filter<Field> {
    private static final long serialVersionUID = 3984031507086221686L;

    private Field field;
    private FilterOperator filterOperator;
    private Object value;
    /**
     * Every constructor overwrites this, so the null initial value is only what a caller passes
     * in; the three-argument form picks AND.
     */
    private FilterCombiner filterCombiner = null;
    /**
     * Only the first two constructors keep this empty list; the third replaces it with the
     * caller's list, which stays shared with that caller.
     */
    private List<Filter<Field>> children = new ArrayList<Filter<Field>>();

    public FilterImpl(Field field, FilterOperator filterOperator, Object value) {
        this.field = field;
        this.filterOperator = filterOperator;
        this.value = value;
        this.filterCombiner = FilterCombiner.AND;
    }

    public FilterImpl(Field field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner) {
        this.field = field;
        this.filterOperator = filterOperator;
        this.value = value;
        this.filterCombiner = filterCombiner;
    }

    public FilterImpl(Field field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner, List<Filter<Field>> children) {
        this.field = field;
        this.filterOperator = filterOperator;
        this.value = value;
        this.filterCombiner = filterCombiner;
        this.children = children;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public FilterOperator getFilterOperator() {
        return filterOperator;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public FilterCombiner getFilterCombiner() {
        return filterCombiner;
    }

    @Override
    public List<Filter<Field>> getChildren() {
        // Returns the live list, so adding to it changes this filter and any other filter sharing
        // the same list.
        return children;
    }
}
