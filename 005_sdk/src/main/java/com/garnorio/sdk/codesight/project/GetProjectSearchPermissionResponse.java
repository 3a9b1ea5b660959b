package com.garnorio.sdk.codesight.project;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes a list of user name and project search permission pairs
 * corresponding to a project.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProjectSearchPermissionResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "_return" })
public class GetProjectSearchPermissionResponse {

	// Entries may be any XmlSeeAlso subclass of AbstractUserRoleNamePair. Each entry's concrete
	// type is carried as xsi:type in the XML. The underscore avoids the Java keyword.
	@XmlElement(name = "return")
	protected List<AbstractUserRoleNamePair> _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the return property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReturn().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AbstractUserRoleNamePair }
	 * 
	 * 
	 */
	public List<AbstractUserRoleNamePair> getReturn() {
		// When the response had no return elements, this yields an empty list instead of null, so
		// callers can iterate without a null check.
		if (_return == null) {
			_return = new ArrayList<AbstractUserRoleNamePair>();
		}
		return this._return;
	}

}
