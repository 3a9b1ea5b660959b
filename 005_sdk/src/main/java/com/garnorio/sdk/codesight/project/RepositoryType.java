package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for repositoryType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="repositoryType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ACCU_REV"/>
 *     &lt;enumeration value="BAZAAR"/>
 *     &lt;enumeration value="CVS"/>
 *     &lt;enumeration value="FILE_SYSTEM"/>
 *     &lt;enumeration value="GIT"/>
 *     &lt;enumeration value="MERCURIAL"/>
 *     &lt;enumeration value="PERFORCE"/>
 *     &lt;enumeration value="CLEAR_CASE_CLIENT"/>
 *     &lt;enumeration value="CLEAR_CASE_SERVER"/>
 *     &lt;enumeration value="SUBVERSION"/>
 *     &lt;enumeration value="TEAM_FOUNDATION_SERVER"/>
 *     &lt;enumeration value="VISUAL_SOURCE_SAFE_6"/>
 *     &lt;enumeration value="VISUAL_SOURCE_SAFE_8"/>
 *     &lt;enumeration value="STAR_TEAM"/>
 *     &lt;enumeration value="ZIP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "repositoryType", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
@XmlEnum
public enum RepositoryType {

    /**
     * Each constant name is its XML value, so the spelling must match the schema enumeration
     * exactly. Adding a repository kind means adding it here and in the schema.
     */
    ACCU_REV, BAZAAR, CVS, FILE_SYSTEM, GIT, MERCURIAL, PERFORCE, CLEAR_CASE_CLIENT, CLEAR_CASE_SERVER, SUBVERSION, TEAM_FOUNDATION_SERVER, VISUAL_SOURCE_SAFE_6, VISUAL_SOURCE_SAFE_8, STAR_TEAM, ZIP;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static RepositoryType fromValue(String v) {
        return valueOf(v);
    }

}
