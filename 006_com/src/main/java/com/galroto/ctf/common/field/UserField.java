/*
 * Lists the user fields that filters can target, pairing each constant with a field name string
 * and a filter type read through the Field getters.
 */
package com.galroto.ctf.common.field;

import com.galroto.ctf.common.filter.FilterType;

public enum UserField implements Field {
    ID("id", FilterType.STRING),
    FULLNAME("fullName", FilterType.STRING),
    COMPANYNAME("companyName", FilterType.STRING),
    USERNAME("username", FilterType.STRING),
    EMAIL("email", FilterType.STRING),
    /**
     * SUPERUSER and RESTRICTEDUSER are the only boolean fields, and DATE_CREATED is the only date
     * field; all others are strings.
     */
    SUPERUSER("superUser", FilterType.BOOLEAN),
    RESTRICTEDUSER("restrictedUser", FilterType.BOOLEAN),
    STATUS("status", FilterType.STRING),
    LICENSETYPE("licenseType", FilterType.STRING),
    DATE_CREATED("dateCreated", FilterType.DATE);


    private final String fieldName;
    private final FilterType filterType;

    /**
     * Values are set once per constant; USERNAME, for example, always yields username and
     * FilterType.STRING.
     */
    private UserField(String fieldName, FilterType filterType) {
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
