package com.garnorio.sdk.codesight.search;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for facetType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="facetType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FILE_EXTENSION"/>
 *     &lt;enumeration value="PROJECT"/>
 *     &lt;enumeration value="PROGRAMMING_LANGUAGE"/>
 *     &lt;enumeration value="DEFINITION_TYPE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "facetType", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search")
@XmlEnum
public enum FacetType {

    /**
     * The facet is a file extension
     *
     */
    FILE_EXTENSION,

    /**
     * The facet is a project
     *
     */
    PROJECT,

    /**
     * The facet is a programming language
     *
     */
    PROGRAMMING_LANGUAGE,

    /**
     * The facet is a definition type
     *
     */
    DEFINITION_TYPE;

    /**
     * The XML value is the constant name itself, so renaming a constant changes what is sent and
     * what is accepted.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for a string that does not match a constant exactly,
     * case included, and NullPointerException for null.
     */
    public static FacetType fromValue(String v) {
        return valueOf(v);
    }

}
