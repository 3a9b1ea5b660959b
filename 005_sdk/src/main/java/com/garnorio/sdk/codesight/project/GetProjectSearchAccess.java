package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes the fields and associated get and setter which need to be
 * populated in order to successfully retrieve the project search access.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectSearchAccess", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "arg0" })
public class GetProjectSearchAccess {

	// No XmlElement overrides the name, so the field name arg0 is itself the element name.
	// Renaming the field changes the XML.
	protected Long arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setArg0(Long value) {
		this.arg0 = value;
	}

}
