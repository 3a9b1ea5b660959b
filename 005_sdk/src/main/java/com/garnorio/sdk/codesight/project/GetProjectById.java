package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes the fields and associated get and setter which need to be
 * populated in order to successfully retrieve a project.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectById", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectId" })
public class GetProjectById {

	// The id is boxed, so leaving it unset drops the element from the XML instead of requesting id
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
