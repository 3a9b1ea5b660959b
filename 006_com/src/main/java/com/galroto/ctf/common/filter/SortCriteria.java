/*
 * Defines one sort key: the field to order by and its direction.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.io.Serializable;

public interface SortCriteria<F extends Field> extends Serializable {
     Field getField();
     boolean isAscending();

}
