package com.galroto.ctf.common.filter;

/**
 * Each operator compares the field with the filter value. IN must carry its whole list in that one
 * value.
 */
public enum StringFilterOperator implements FilterOperator {
    /** follows like clause */
    CONTAINS,
    /** CONTAINS-CASE-INSENSITIVE like upper(field) like '%UPPER(VALUE)%' */
    CONTAINS_IGNORE_CASE,
    /** STARTS-WITH follows like clause */
    STARTS_WITH,
    /** ENDS-WITH like clause */
    ENDS_WITH,
    /** MATCH clause equals*/
    EQUALS,
    /** NOT like clause */
    NOT_EQUALS,
    /** match[value(,value)*] */
    IN
}
