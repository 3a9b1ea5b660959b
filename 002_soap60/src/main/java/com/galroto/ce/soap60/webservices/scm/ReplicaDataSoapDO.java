package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Data object which represents a replica of an SCM system.
 */
public class ReplicaDataSoapDO extends ItemSoapDO {

    /**
     * Health values for the health property. setHealth accepts any string and does not check it
     * against these three.
     */
    public static final String GOOD = "replica.health.good";

    public static final String CAUTION = "replica.health.caution";

    public static final String BAD = "replica.health.bad";

    /** The unique identifier of the replica. */
    private String id;

    /** The replica's description. */
    private String description;

    /** The replica's hostname. */
    private String hostname;

    /** The master system id that this replica relates to. */
    private String masterSystemId;

    /** The master system title that this replica relates to. */
    private String masterSystemTitle;

    /** The adapter name associated with the master system. */
    private String masterSystemAdapterName;

    /** The user who manages this replica. */
    private String managedByUsername;

    /** The user who manages this replica full name.*/
    private String managedByFullName;

    /** Whether the replica has been approved. */
    private boolean approved;

    /** Indicate if the replica is in pending approval */
    private boolean pending;

    /** Indicate if SSL is to be utilized. */
    private boolean ssl;

    /** The context path. */
    private String contextPath;

    /** The viewerPath path. */
    private String viewerPath;

    /** Payload port. */
    private int port;

    /** Console port. */
    private int consolePort;

    /** The command poll period. */
    private int commandPollPeriod;

    /** The max command concurrency for long commands. */
    private int commandConcurrencyLong;

    /** The max command concurrency for short commands. */
    private int commandConcurrencyShort;

    /** The date that the replica last made contact. */
    private Date dateLastContact;

    private String health;

    /** {@inheritDoc} */
    @Override
    public String getId() {
        // Overrides the inherited accessor and keeps the ID in this class's own field.
        return id;
    }

    /** {@inheritDoc} */
    @Override
    public void setId(String id) {
        this.id = id;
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

    public String getMasterSystemAdapterName() {
        return masterSystemAdapterName;
    }

    public void setMasterSystemAdapterName(String masterSystemAdapterName) {
        this.masterSystemAdapterName = masterSystemAdapterName;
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

    /**
     * The boolean getters use the get prefix, so Axis exposes them as approved, pending and ssl.
     * Renaming one changes the wire property.
     */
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

    /**
     * Payload port, kept apart from consolePort. Both are ints and read 0 when never set.
     */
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

    /**
     * Returns a copy, so a caller that changes the result cannot alter this bean. A null date
     * stays null.
     */
    public Date getDateLastContact() {
        if (dateLastContact == null) {
            return null;
        }
        return (Date) dateLastContact.clone();
    }

    /**
     * Stores a copy, so later changes to the caller's Date do not reach this bean. Passing null
     * clears the value.
     */
    public void setDateLastContact(Date dateLastContact) {
        if (dateLastContact == null) {
            this.dateLastContact = null;
        } else {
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
     * ItemSoapDO is registered after this bean so that inherited properties can also be encoded on
     * the same call.
     */
    public static void registerTypeMappings(Call call) {
        Class beanClass = ReplicaDataSoapDO.class;
        QName beanQName = SfQName.getQName(beanClass);
        call.registerTypeMapping(beanClass, beanQName,
                new BeanSerializerFactory(beanClass, beanQName),
                new BeanDeserializerFactory(beanClass, beanQName));
        ItemSoapDO.registerTypeMappings(call);
    }
}
