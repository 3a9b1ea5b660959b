package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes fields and associated getters/setters which needs to be
 * populated to retrieve the search permission information.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectSearchPermission", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectId" })
public class GetProjectSearchPermission {

	// The projectId is boxed, so an unset value is left out of the XML rather than being sent as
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
