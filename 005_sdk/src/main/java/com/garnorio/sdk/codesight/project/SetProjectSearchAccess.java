package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for setProjectSearchAccess complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setProjectSearchAccess">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="searchAccessType" type="{urn:codesight.garnorio.com:sdk:v2.1:project}searchAccessType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setProjectSearchAccess", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectId",
        "searchAccessType" })
public class SetProjectSearchAccess {

    // Both fields are required by the schema, yet they are boxed and nullable. A null field is
    // simply left out of the XML.
    protected Long projectId;
    // Serialized as the SearchAccessType constant name: SHOW, HIDE or RESTRICT.
    protected SearchAccessType searchAccessType;

    /**
     * Gets the value of the projectId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getProjectId() {
        return projectId;
    }

    /**
     * Sets the value of the projectId property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setProjectId(Long value) {
        this.projectId = value;
    }

    /**
     * Gets the value of the searchAccessType property.
     * 
     * @return possible object is {@link SearchAccessType }
     * 
     */
    public SearchAccessType getSearchAccessType() {
        return searchAccessType;
    }

    /**
     * Sets the value of the searchAccessType property.
     * 
     * @param value allowed object is {@link SearchAccessType }
     * 
     */
    public void setSearchAccessType(SearchAccessType value) {
        this.searchAccessType = value;
    }

}
