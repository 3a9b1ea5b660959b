package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the user and its corresponding project search
 * permission as user and role name pair.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractUserRoleNamePair", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectRoleName" })
@XmlSeeAlso({ UserRoleNamePair.class, UserGroupRoleNamePair.class })
public abstract class AbstractUserRoleNamePair {

	// JAXB reads and writes this field directly because of field access, not through the
	// accessors. A null value leaves the element out of the XML.
	protected String projectRoleName;

	/**
	 * Gets the value of the projectRoleName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjectRoleName() {
		return projectRoleName;
	}

	/**
	 * Sets the value of the projectRoleName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjectRoleName(String value) {
		this.projectRoleName = value;
	}

}
