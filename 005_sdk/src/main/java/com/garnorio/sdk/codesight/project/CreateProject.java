package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes the fields and associated getters and setters which need
 * to be populated to create a project.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createProject", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectRequest" })
public class CreateProject {

	// This is the only element of the request body. If it is left null, the element is omitted and
	// the request carries no project details.
	protected ProjectRequest projectRequest;

	/**
	 * Gets the value of the projectRequest property.
	 * 
	 * @return possible object is {@link ProjectRequest }
	 * 
	 */
	public ProjectRequest getProjectRequest() {
		return projectRequest;
	}

	/**
	 * Sets the value of the projectRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link ProjectRequest }
	 * 
	 */
	public void setProjectRequest(ProjectRequest value) {
		this.projectRequest = value;
	}

}
