/*
 * Lists the report fields that can be filtered, pairing each constant with a field name and a
 * filter type. Its names are a subset of ReportDetailField's, without category, createdBy and the
 * three required flags.
 */
package com.galroto.ctf.common.field;

import com.galroto.ctf.common.filter.FilterType;

public enum ReportField implements Field {
    TITLE("title", FilterType.STRING),
    TYPE("type", FilterType.STRING),
    DATE_CREATED("dateCreated", FilterType.DATE),
    DATE_MODIFIED("dateLastModified", FilterType.DATE),
    ACCESS_LEVEL("accessLevel", FilterType.STRING),
    PROJECT_ID("projectId", FilterType.STRING),
    IS_DELETED("isDeleted", FilterType.BOOLEAN);

    private final String fieldName;
    private final FilterType filterType;

    /**
     * Values are fixed once per constant; DATE_MODIFIED, for example, yields dateLastModified with
     * FilterType.DATE.
     */
    private ReportField(String fieldName, FilterType filterType) {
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
