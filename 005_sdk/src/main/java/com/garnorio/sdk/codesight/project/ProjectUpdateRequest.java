package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for projectUpdateRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="projectUpdateRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:codesight.garnorio.com:sdk:v2.1:project}projectRequest">
 *       &lt;sequence>
 *         &lt;element name="projectId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "projectUpdateRequest", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectId" })
@XmlSeeAlso({ Project.class })
public class ProjectUpdateRequest extends ProjectRequest {

    // Written after the ProjectRequest elements. The field is boxed so it can be null, although
    // the schema requires projectId. A null value leaves the element out of the request.
    protected Long projectId;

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

}
