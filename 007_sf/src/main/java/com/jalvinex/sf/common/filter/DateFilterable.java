/*
 * Marks a filterable field that reports its date filter operation codes.
 */
package com.jalvinex.sf.common.filter;

public interface DateFilterable extends Filterable {
    public int[] getDateFilterOperations();
}
