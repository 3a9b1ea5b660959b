package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for project complex type, which extends projectUpdateRequest with a status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "project", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = {
    "status"
})
public class Project
    extends ProjectUpdateRequest {

    // JAXB emits superclass properties first, so status is written after every element inherited
    // from ProjectUpdateRequest. A null status leaves the element out.
    protected ProjectStatus status;

    /**
     * Gets the value of the status property.
     *
     * @return possible object is {@link ProjectStatus }
     */
    public ProjectStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is {@link ProjectStatus }
     */
    public void setStatus(ProjectStatus value) {
        this.status = value;
    }

}
