package com.galroto.ctf.common.filter;

/**
 * Operators supported on numeric values.
 */
public enum NumericFilterOperator implements FilterOperator {
    EQUAL        /* == value*/,
    NOT_EQUAL    /*!=value*/,
    LESS_EQUAL /* <=value*/,
    GREATER_EQUAL
    /* >= value; */,
    LESS /*< value*/,
    GREATER /*> value*/,
    /**
     * Both bounds of BETWEEN must fit in the filter's single value object.
     */
    BETWEEN /*value AND value*/,
    IN /*can interpret this as Exists clause in Database*/
}
