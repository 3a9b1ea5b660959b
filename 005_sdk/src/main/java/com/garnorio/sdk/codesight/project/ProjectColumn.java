package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for projectColumn.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="projectColumn">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PROJECT_ID"/>
 *     &lt;enumeration value="PROJECT_NAME"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "projectColumn", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
@XmlEnum
public enum ProjectColumn {

    /**
     * The constant names are the XML values, because value() uses name() and fromValue() uses
     * valueOf(). Renaming a constant changes the wire format.
     */
    PROJECT_ID, PROJECT_NAME;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown string and NullPointerException for null.
     */
    public static ProjectColumn fromValue(String v) {
        return valueOf(v);
    }

}
