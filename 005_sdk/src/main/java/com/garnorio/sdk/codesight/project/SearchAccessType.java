package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for searchAccessType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="searchAccessType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SHOW"/>
 *     &lt;enumeration value="HIDE"/>
 *     &lt;enumeration value="RESTRICT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "searchAccessType", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
@XmlEnum
public enum SearchAccessType {

    /**
     * Sent in XML as SHOW, HIDE or RESTRICT, the constant names unchanged.
     */
    SHOW, HIDE, RESTRICT;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static SearchAccessType fromValue(String v) {
        return valueOf(v);
    }

}
