/*
 * Flat JavaBean that carries one replica server's details to SOAP clients;
 * ReplicaServerSoapRowMarshaler fills it and Axis serializes it through its getter and setter
 * pairs. Ids are held as GUID strings and numbers and flags as primitives. The last-contact date
 * is stored as a private copy and copied again on every read, so neither the caller's Date nor a
 * returned one can change the stored value. registerTypeMappings ties the class to its qualified
 * name from SfQName for both serializing and deserializing.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

public class ReplicaServerSoapRow {
	/**  constant for good health */
	public static final String GOOD 		= "replica.health.good";
	/**  constant for warning health */
	public static final String CAUTION		= "replica.health.caution";
	/**  constant for bad health */
	public static final String BAD  		= "replica.health.bad";  
	/**
	 * GUID string of the server's key, not the key object itself.
	 */
	private String id;
	private String name;
	private String description;
	private String hostname;
	/**
	 * GUID string of the master system's key.
	 */
	private String masterSystemId;
	private String masterSystemTitle;
	private String managedByUsername;
	private String managedByFullName;
	/**
	 * Primitive flags and numbers default to false and 0 until set, so an unset value cannot be
	 * told apart from a real false or zero.
	 */
	private boolean approved;
	private boolean pending;
	private boolean ssl;
	private String contextPath;
	private String viewerPath;
	private int consolePort;
	private int port;
	private int commandPollPeriod;
	private int commandConcurrencyLong;
	private int commandConcurrencyShort;
	/**
	 * Held only as a copy; see the accessors below.
	 */
	private Date dateLastContact;
	/**
	 * Any string is accepted; the GOOD, CAUTION and BAD constants are not enforced here.
	 */
	private String health;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getMasterSystemId() {
		return masterSystemId;
	}

	public void setMasterSystemId(String masterSystemId) {
		this.masterSystemId = masterSystemId;
	}

	public String getMasterSystemTitle() {
		return masterSystemTitle;
	}

	public void setMasterSystemTitle(String masterSystemTitle) {
		this.masterSystemTitle = masterSystemTitle;
	}

	public String getManagedByUsername() {
		return managedByUsername;
	}

	public void setManagedByUsername(String managedByUsername) {
		this.managedByUsername = managedByUsername;
	}

	public String getManagedByFullName() {
		return managedByFullName;
	}

	public void setManagedByFullName(String managedByFullName) {
		this.managedByFullName = managedByFullName;
	}

	public boolean getApproved() {
		return approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public boolean getPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public boolean getSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}

	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public String getViewerPath() {
		return viewerPath;
	}

	public void setViewerPath(String viewerPath) {
		this.viewerPath = viewerPath;
	}

	public int getConsolePort() {
		return consolePort;
	}

	public void setConsolePort(int consolePort) {
		this.consolePort = consolePort;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getCommandPollPeriod() {
		return commandPollPeriod;
	}

	public void setCommandPollPeriod(int commandPollPeriod) {
		this.commandPollPeriod = commandPollPeriod;
	}

	public int getCommandConcurrencyLong() {
		return commandConcurrencyLong;
	}

	public void setCommandConcurrencyLong(int commandConcurrencyLong) {
		this.commandConcurrencyLong = commandConcurrencyLong;
	}

	public int getCommandConcurrencyShort() {
		return commandConcurrencyShort;
	}

	public void setCommandConcurrencyShort(int commandConcurrencyShort) {
		this.commandConcurrencyShort = commandConcurrencyShort;
	}

	public Date getDateLastContact() {
        // Returns a clone, so a caller who changes the returned Date does not change this row; a
        // null date stays null.
        if (dateLastContact == null) {
            return null;
        }
        else {
            return (Date) dateLastContact.clone();
        }
	}

	public void setDateLastContact(Date dateLastContact) {
        // Copies the time into a new Date, so later changes to the caller's object do not reach
        // this row; null clears the field.
        if (dateLastContact == null) {
            this.dateLastContact = null;
        }
        else {
            this.dateLastContact = new Date(dateLastContact.getTime());
        }
	}

	public String getHealth() {
		return health;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	/**
	 * Registers bean serializer and deserializer factories for this class under the qualified name
	 * SfQName gives it, so Axis maps the bean's properties to and from XML.
	 */
	public static void registerTypeMappings(org.apache.axis.client.Call call) {
		java.lang.Class myClass = ReplicaServerSoapRow.class;
		javax.xml.namespace.QName qname = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qname,
				new org.apache.axis.encoding.ser.BeanSerializerFactory(
						myClass, qname),
				new org.apache.axis.encoding.ser.BeanDeserializerFactory(
						myClass, qname));
	}

}
