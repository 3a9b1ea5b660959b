/*
 * Lists the fault codes a fault detail can carry, bound by JAXB to the errorCode type in the fault
 * namespace. Because no constant overrides its XML value, each marshals as its own constant name,
 * and value and fromValue convert between that text and the constant.
 */
package com.garnorio.sdk.fault;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "errorCode", namespace = "urn:garnorio.com:sdk:v2.1:fault")
@XmlEnum
public enum ErrorCode {

    NO_PROJECT_REQUEST,
    NO_PROJECT_NAME,
    NO_PROJECT_ID,
    NO_PROJECT,
    PROJECT_NOT_FOUND,
    PROJECT_LOCKED_FOR_PATH_UPDATE,
    PROJECT_LOCKED_FOR_REPO_UPDATE,
    PROJECT_NAME_TOO_SHORT,
    DUPLICATE_PROJECT_NAME,
    DUPLICATE_CODE_LOCATION,
    DUPLICATE_OBJECT_NAME,
    OBJECT_NOT_FOUND,
    NO_CONNECTION_STRING,
    NO_BRANCH_TAG,
    NO_REPOSITORY_TYPE,
    NO_SEARCH_TERM,
    NO_SEARCH_ACCESS_TYPE,
    INVALID_SEARCH_ACCESS_TYPE,
    PROJECT_NOT_EXISTS_TO_SET_SEARCHACCESS,
    PROJECT_ALREADY_HIDDEN,
    NO_PAGE_FILTER,
    NO_PROJECTS_AVAILABLE,
    NO_ROLE_ASSIGNMENT_LIST,
    USER_ROLE_LIST_EMPTY,
    NON_EXISTENT_USER,
    NON_EXISTENT_ROLE,
    NON_EXISTENT_USER_GROUP,
    NO_SEARCH_QUERY,
    NO_FILTER_FACETS,
    NO_OFFSET,
    NO_LIMIT,
    OFFSET_TOO_SMALL,
    LIMIT_TOO_SMALL,
    LIMIT_EXCEEDS_MAXIMUM,
    MAX_ROW_OVERFLOW,
    APPLICATION_CONFIGURATION_ERROR,
    APPLICATION_INTERNATIONALIZATION_ERROR,
    UNEXPECTED_EXCEPTION_ERROR,
    SDK_LICENSE_UNAVAILABLE,
    SDK_LICENSE_EXPIRED,
    INVALID_CREDENTIALS,
    INSUFFICIENT_PERMISSION,
    UNKNOWN_ERROR,
    UNKNOWN_SORT_TYPE_ERROR,
    INVALID_SORT_KEY;

    /**
     * Returns the constant name, the same text JAXB writes, so PROJECT_NOT_FOUND yields
     * "PROJECT_NOT_FOUND".
     */
    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive name lookup: an unknown or differently cased string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static ErrorCode fromValue(String v) {
        return valueOf(v);
    }

}
