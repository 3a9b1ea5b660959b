package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for sortType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="sortType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ALPHABETICAL_CASE_SENSITIVE"/>
 *     &lt;enumeration value="ALPHABETICAL_CASE_INSENSITIVE"/>
 *     &lt;enumeration value="NUMERIC"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "sortType", namespace = "urn:codesight.garnorio.com:sdk:v2.1:common")
@XmlEnum
public enum SortType {

    /**
     * Bound in the common namespace, unlike the project types beside it. The constant names are
     * the XML values.
     */
    ALPHABETICAL_CASE_SENSITIVE, ALPHABETICAL_CASE_INSENSITIVE, NUMERIC;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static SortType fromValue(String v) {
        return valueOf(v);
    }

}
