/*
 * JAXB wrapper for the projects a project search returns, marshalled as repeated return elements.
 */
package com.garnorio.sdk.codesight.project;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class holds the projects that matched a search term.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchProjectsResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "_return" })
public class SearchProjectsResponse {

	// Java cannot name a field return, so the field is _return and the annotation maps it back to
	// the return element.
	@XmlElement(name = "return")
	protected List<Project> _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. This is why there is not a <CODE>set</CODE> method for the
	 * return property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Project }
	 * 
	 * 
	 */
	public List<Project> getReturn() {
		// Created on first read so a search with no matches yields an empty list, not null.
		if (_return == null) {
			_return = new ArrayList<Project>();
		}
		return this._return;
	}

}
