/*
 * Lists the project fields that can be filtered, pairing each constant with a field name string
 * and a filter type, both read back through the Field getters.
 */
package com.galroto.ctf.common.field;

import com.galroto.ctf.common.filter.FilterType;

public enum ProjectField implements Field {
    TITLE("title", FilterType.STRING),
    DESCRIPTION("description", FilterType.STRING),
    CREATION_DATE("creationDate", FilterType.DATE);

    private final String fieldName;
    private final FilterType filterType;

    /**
     * Each constant sets both values once here, so the getters always return them unchanged.
     */
    private ProjectField(String fieldName, FilterType filterType) {
        this.fieldName = fieldName;
        this.filterType = filterType;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public FilterType getFilterType() {
        return this.filterType;
    }

}
