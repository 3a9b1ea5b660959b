/*
 * Supplies the complete SortAndFilter of T items available to the given session key.
 */
package com.galroto.ctf.saturn.common;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.SortAndFilter;

public interface SortAndFilterProvider<F extends Field, T> {

    public SortAndFilter<F,T> findAll(String sessionKey);

}
