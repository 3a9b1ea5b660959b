package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes the fields and associated get and setter which need to be
 * populated in order to successfully delete a project.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteProject", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectId" })
public class DeleteProject {

	// This is a boxed Long, so an id that is never set is omitted from the XML rather than sent as
	// 0.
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
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setProjectId(Long value) {
		this.projectId = value;
	}

}
