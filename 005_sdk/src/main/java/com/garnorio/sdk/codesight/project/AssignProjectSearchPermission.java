package com.garnorio.sdk.codesight.project;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class includes the fields and associated getters and setters which need
 * to be populated in order to successfully assign search permission to a
 * project.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assignProjectSearchPermission", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = {
		"projectId", "userRoleNameList" })
public class AssignProjectSearchPermission {

	// This is a boxed Long, so an unset id stays null and is left out of the XML instead of being
	// sent as 0.
	protected Long projectId;
	// Entries may be any subclass named in AbstractUserRoleNamePair's XmlSeeAlso. JAXB marks each
	// entry's concrete type with xsi:type, so user pairs and group pairs stay apart.
	protected List<AbstractUserRoleNamePair> userRoleNameList;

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

	/**
	 * Gets the value of the userRoleNameList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the userRoleNameList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getUserRoleNameList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AbstractUserRoleNamePair }
	 * 
	 * 
	 */
	public List<AbstractUserRoleNamePair> getUserRoleNameList() {
		// The list is created lazily so callers never get null. An unset list and an empty list
		// both marshal to no elements.
		if (userRoleNameList == null) {
			userRoleNameList = new ArrayList<AbstractUserRoleNamePair>();
		}
		return this.userRoleNameList;
	}

}
