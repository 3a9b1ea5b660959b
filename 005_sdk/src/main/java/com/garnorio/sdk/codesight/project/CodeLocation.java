package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This corresponds to code location rest resource.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "codeLocation", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = {
		"branchName", "codeLocationId", "comments", "connectionString",
		"ignoreSettings", "password", "scmType", "scmSyncData", "status",
		"username" })
public class CodeLocation {

	// Each field added to this class must also be listed in propOrder, or JAXB refuses the class
	// when its context is built. The list also fixes the element order on the wire.
	protected String branchName;
	// This is boxed so an absent id stays null instead of becoming 0.
	protected Long codeLocationId;
	protected String comments;
	protected String connectionString;
	// The XML element name differs from the field name. Renaming the field leaves the XML
	// unchanged, but changing this name changes the element the other side must read.
	@XmlElement(name = "ignore_Settings")
	protected String ignoreSettings;
	protected String password;
	protected RepositoryType scmType;
	// This field uses the same mapping as ignoreSettings. The element name shown here, not the
	// field name, is what appears in the XML.
	@XmlElement(name = "scm_Sync_Data")
	protected String scmSyncData;
	// The status is marshalled by its constant name. Incoming text that matches no constant does
	// not map to any status and is read as null.
	protected CodeLocationStatus status;
	protected String username;

	/**
	 * Gets the value of the branchName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * Sets the value of the branchName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBranchName(String value) {
		this.branchName = value;
	}

	/**
	 * Gets the value of the codeLocationId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCodeLocationId() {
		return codeLocationId;
	}

	/**
	 * Sets the value of the codeLocationId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setCodeLocationId(Long value) {
		this.codeLocationId = value;
	}

	/**
	 * Gets the value of the comments property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Sets the value of the comments property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Gets the value of the connectionString property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConnectionString() {
		return connectionString;
	}

	/**
	 * Sets the value of the connectionString property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setConnectionString(String value) {
		this.connectionString = value;
	}

	/**
	 * Gets the value of the ignoreSettings property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIgnoreSettings() {
		return ignoreSettings;
	}

	/**
	 * Sets the value of the ignoreSettings property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIgnoreSettings(String value) {
		this.ignoreSettings = value;
	}

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value) {
		this.password = value;
	}

	/**
	 * Gets the value of the scmType property.
	 * 
	 * @return possible object is {@link RepositoryType }
	 * 
	 */
	public RepositoryType getScmType() {
		return scmType;
	}

	/**
	 * Sets the value of the scmType property.
	 * 
	 * @param value
	 *            allowed object is {@link RepositoryType }
	 * 
	 */
	public void setScmType(RepositoryType value) {
		this.scmType = value;
	}

	/**
	 * Gets the value of the scmSyncData property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getScmSyncData() {
		return scmSyncData;
	}

	/**
	 * Sets the value of the scmSyncData property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setScmSyncData(String value) {
		this.scmSyncData = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link CodeLocationStatus }
	 * 
	 */
	public CodeLocationStatus getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link CodeLocationStatus }
	 * 
	 */
	public void setStatus(CodeLocationStatus value) {
		this.status = value;
	}

	/**
	 * Gets the value of the username property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Sets the value of the username property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUsername(String value) {
		this.username = value;
	}

}
