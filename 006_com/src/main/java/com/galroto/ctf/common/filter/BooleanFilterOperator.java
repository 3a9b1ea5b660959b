package com.galroto.ctf.common.filter;

/**
 * Operators for boolean fields; the OR_NULL variants also match unset values.
 */
public enum BooleanFilterOperator implements FilterOperator {
    EQUALS /*equals value*/,

    EQUALS_OR_NULL /*equals value OR is null*/,

    NOT_EQUALS /*not equals value*/,

    NOT_EQUALS_OR_NULL /*not equals value OR is null*/
}
