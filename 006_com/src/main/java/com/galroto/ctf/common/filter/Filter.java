package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.io.Serializable;
import java.util.List;

/**
 * A filter node holds a field, an operator, one value and child filters joined by the combiner. It
 * is Serializable, so the value and the children must also be serializable for serialization to
 * succeed.
 */
public interface Filter<F extends Field> extends Serializable {
    Field getField();

    /**
     * To represent a Numeric Filter:
     * 1. EQUAL, 2. GREATER_EQUAL 3. LESS_EQUAL 4. BETWEEN 5. NOT_EQUAL
     * 6. GREATER
     * 7. LESS
     *
     * To represent a Date/Time Filter:
     * 1. AFTER 2. BEFORE 3.BETWEEN 4.ON
     *
     * To represent a String Filter:
     * 1. CONTAINS 2. CONTAINS-CASE-INSENSITIVE 3.STARTS-WITH 4.ENDS-WITH
     * 5. MATCH,6. NOT-MATCH,
     * 7. match[value(,value)*]
     *
     * To represent Boolean Filter Field:
     * 1.EQUALS 2.EQUALS OR Is NULL, 3. NOT_EQUALS 4. NOT_EQUALS OR Is NULL.
     *
     * @return FilterOperator
     */
    FilterOperator getFilterOperator();


    /**
     * The value of the Field that needs to be matched.
     *
     * @return value associated with the field I want to match
     */
    Object getValue();

    /**
     * Default is "AND" of all the filters.
     */
    FilterCombiner getFilterCombiner();

    /**
     *
     * @return children of a given filter.
     */
    List<Filter<Field>> getChildren();

}
