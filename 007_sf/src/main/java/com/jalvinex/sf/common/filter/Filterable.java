/*
 * Base type of every filter target, naming the field it filters.
 */
package com.jalvinex.sf.common.filter;

import java.io.Serializable;

public interface Filterable extends Serializable {
    public String getFieldName();
}
