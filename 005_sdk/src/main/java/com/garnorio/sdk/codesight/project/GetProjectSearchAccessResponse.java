package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Upon success, this class represents the type of search access permission of
 * the search user.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectSearchAccessResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "_return" })
public class GetProjectSearchAccessResponse {

	// The underscore is needed because return is reserved in Java, and XmlElement restores the XML
	// name. The field is null if the response carried no value.
	@XmlElement(name = "return")
	protected SearchAccessType _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link SearchAccessType }
	 * 
	 */
	public SearchAccessType getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link SearchAccessType }
	 * 
	 */
	public void setReturn(SearchAccessType value) {
		this._return = value;
	}

}
