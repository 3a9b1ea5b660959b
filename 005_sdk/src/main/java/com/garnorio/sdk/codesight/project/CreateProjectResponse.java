package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class holds the value returned when a project is created.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createProjectResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "_return" })
public class CreateProjectResponse {

	// The field takes an underscore because return is a Java keyword. XmlElement keeps the element
	// name return on the wire. The field stays null when no element arrived.
	@XmlElement(name = "return")
	protected Long _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setReturn(Long value) {
		this._return = value;
	}

}
