/*
 * Describes a filterable field by its name and the kind of filter it accepts.
 */
package com.galroto.ctf.common.field;

import com.galroto.ctf.common.filter.FilterType;

import java.io.Serializable;

public interface Field extends Serializable {

    public String getFieldName();
    public FilterType getFilterType();
}
