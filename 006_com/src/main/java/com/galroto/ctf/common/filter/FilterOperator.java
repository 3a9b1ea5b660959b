package com.galroto.ctf.common.filter;

/**
 * Filter operator that needs to be used on Field.
 */
public interface FilterOperator {
}
