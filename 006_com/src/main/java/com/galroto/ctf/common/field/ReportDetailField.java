/*
 * Lists the report detail fields available to filters, pairing each constant with a field name
 * string and a filter type, both read back through the Field getters.
 */
package com.galroto.ctf.common.field;

import com.galroto.ctf.common.filter.FilterType;

public enum ReportDetailField implements Field {
    REPORT_TITLE("title", FilterType.STRING),
    REPORT_TYPE("type", FilterType.STRING),
    REPORT_CATEGORY("category", FilterType.STRING),
    REPORT_CREATED_BY("createdBy", FilterType.STRING),
    REPORT_CREATED_DATE("dateCreated", FilterType.DATE),
    REPORT_MODIFIED_DATE("dateLastModified", FilterType.DATE),
    REPORT_ACCESS_LEVEL("accessLevel", FilterType.STRING),
    PROJECT_ID("projectId", FilterType.STRING),
    /**
     * The last four constants are the BOOLEAN fields, and the two date fields take DATE filters;
     * the others are STRING fields. Several names are shared with ReportField, such as title and
     * isDeleted.
     */
    IS_REPORT_DELETED("isDeleted", FilterType.BOOLEAN),
    ALM_REQUIRED("almRequired", FilterType.BOOLEAN),
    DATAMART_REQUIRED("datamartRequired", FilterType.BOOLEAN),
    EVENTS_REQUIRED("eventsRequired", FilterType.BOOLEAN)
    ;

    private final String fieldName;
    private final FilterType filterType;

    /**
     * Values are fixed once per constant; REPORT_MODIFIED_DATE, for example, always yields
     * dateLastModified and FilterType.DATE.
     */
    private ReportDetailField(String fieldName, FilterType filterType) {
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
