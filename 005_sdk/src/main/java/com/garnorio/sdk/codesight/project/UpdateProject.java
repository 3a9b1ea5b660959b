package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for updateProject complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateProject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectUpdateRequest" type="{urn:codesight.garnorio.com:sdk:v2.1:project}projectUpdateRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateProject", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectUpdateRequest" })
public class UpdateProject {

    // Request wrapper of the updateProject operation. The element is optional, so a null request
    // marshals as an updateProject element with no content.
    protected ProjectUpdateRequest projectUpdateRequest;

    /**
     * Gets the value of the projectUpdateRequest property.
     * 
     * @return possible object is {@link ProjectUpdateRequest }
     * 
     */
    public ProjectUpdateRequest getProjectUpdateRequest() {
        return projectUpdateRequest;
    }

    /**
     * Sets the value of the projectUpdateRequest property.
     * 
     * @param value allowed object is {@link ProjectUpdateRequest }
     * 
     */
    public void setProjectUpdateRequest(ProjectUpdateRequest value) {
        this.projectUpdateRequest = value;
    }

}
