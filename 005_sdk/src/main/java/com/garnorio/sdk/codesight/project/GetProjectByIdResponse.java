package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Upon success, this class represents project information corresponding to the
 * requested id.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectByIdResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "_return" })
public class GetProjectByIdResponse {

	// The underscore avoids the Java keyword, while XmlElement keeps return as the element name.
	// The field is null when the response had no project element.
	@XmlElement(name = "return")
	protected Project _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link Project }
	 * 
	 */
	public Project getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link Project }
	 * 
	 */
	public void setReturn(Project value) {
		this._return = value;
	}

}
