package com.galroto.ctf.common.filter;

/**
 * Todo: Check if we need null checks in Date also.
 * TODO: Have a better name here.
 */
public enum DateFilterOperator implements FilterOperator {
    /**
     * Both bounds are inclusive, and BETWEEN needs a from and a to date.
     */
    BETWEEN /*time_field_value greater-than-equals{date_from} AND time_field_value less-than-equals {date_to} */,

    AFTER /*time_field_value greater-than-equals date_from*/,

    BEFORE /*time_field_value less-than-equals date_to*/,

    ON /*time_field_value equals date_from*/
}
