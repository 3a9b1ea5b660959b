/*
 * Marks a filterable field that reports its boolean filter operation codes.
 */
package com.jalvinex.sf.common.filter;

public interface BooleanFilterable extends Filterable {
    public int[] getBooleanFilterOperations();
}
