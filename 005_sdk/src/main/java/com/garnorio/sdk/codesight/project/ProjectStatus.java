package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for projectStatus.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="projectStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NOT_CRAWLED"/>
 *     &lt;enumeration value="CRAWLED"/>
 *     &lt;enumeration value="CRAWL_FAILED"/>
 *     &lt;enumeration value="CRAWLED_NO_CHANGES"/>
 *     &lt;enumeration value="INDEXED"/>
 *     &lt;enumeration value="INDEX_FAILED"/>
 *     &lt;enumeration value="INDEXED_NO_CHANGES"/>
 *     &lt;enumeration value="PENDING_DELETE"/>
 *     &lt;enumeration value="DELETE_FAILED"/>
 *     &lt;enumeration value="PENDING_CLEANUP"/>
 *     &lt;enumeration value="CLEANUP_FAILED"/>
 *     &lt;enumeration value="DISABLED"/>
 *     &lt;enumeration value="CONFIRMED"/>
 *     &lt;enumeration value="MERGEDVERIFIED"/>
 *     &lt;enumeration value="MERGEVERIFY_FAILED"/>
 *     &lt;enumeration value="PUBLISHED"/>
 *     &lt;enumeration value="PUBLISH_FAILED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "projectStatus", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
@XmlEnum
public enum ProjectStatus {

    /**
     * The names are sent as-is in XML and must equal the schema enumeration strings exactly.
     * Constant order matters only for ordinal() and compareTo().
     */
    NOT_CRAWLED, CRAWLED, CRAWL_FAILED, CRAWLED_NO_CHANGES, INDEXED, INDEX_FAILED, INDEXED_NO_CHANGES, PENDING_DELETE, DELETE_FAILED, PENDING_CLEANUP, CLEANUP_FAILED, DISABLED, CONFIRMED, MERGEDVERIFIED, MERGEVERIFY_FAILED, PUBLISHED, PUBLISH_FAILED;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for a string that is not a constant name, and
     * NullPointerException for null.
     */
    public static ProjectStatus fromValue(String v) {
        return valueOf(v);
    }

}
