package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ReplicaServerKey;

import java.io.Serializable;

/**
 * Represents an un-typed row of repository replica server data.
 *
 */
public class RepositoryReplicaServerRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * These status values are plain strings; setStatus does not check its argument against them,
     * so any string can be stored.
     */
    public static final String STATUS_PREPARING_REPO = "STATUS_PREPARING_REPO";
    public static final String STATUS_READY = "STATUS_READY";
    public static final String STATUS_PENDING = "STATUS_PENDING";
    public static final String STATUS_UPDATING = "STATUS_UPDATING";
    public static final String STATUS_PENDING_REMOVAL = "STATUS_PENDING_REMOVAL";

    /**
     * Default constructor.
     */
    public RepositoryReplicaServerRow() {

    }

    /**
     * Provide shallow copy.
     *
     * @see java.lang.Object#clone()
     */
    public Object clone()
        throws CloneNotSupportedException {
        // The copy is shallow: the ReplicaServerKey and every other reference field are shared
        // with the original, not duplicated.
        return super.clone();
    }

    private ReplicaServerKey id;

    /**
     * @return Returns the id.
     */
    public ReplicaServerKey getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(ReplicaServerKey id) {
        this.id = id;
    }

    /**
     * return true if getId() = otherDO.getId().
     * @param otherDO the object to compare
     * @return true if getId() = otherDO.getId()
     */
    private boolean compareId(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private String adapterName;

    /**
     * @return Returns the adapterName.
     */
    public String getAdapterName() {
        return adapterName;
    }

    /**
     * @param adapterName The adapterName to set.
     */
    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * return true if getAdapterName() = otherDO.getAdapterName().
     * @param otherDO the object to compare
     * @return true if getAdapterName() = otherDO.getAdapterName()
     */
    private boolean compareAdapterName(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getAdapterName(), otherDO.getAdapterName());
    }

    private String name;

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * return true if getName() = otherDO.getName().
     * @param otherDO the object to compare
     * @return true if getName() = otherDO.getName()
     */
    private boolean compareName(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    private String description;

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * return true if getDescription() = otherDO.getDescription().
     * @param otherDO the object to compare
     * @return true if getDescription() = otherDO.getDescription()
     */
    private boolean compareDescription(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    private String hostname;

    /**
     * @return Returns the hostname.
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * @param hostname The hostname to set.
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    /**
     * return true if getHostname() = otherDO.getHostname().
     * @param otherDO the object to compare
     * @return true if getHostname() = otherDO.getHostname()
     */
    private boolean compareHostname(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getHostname(), otherDO.getHostname());
    }

    private String managedByUsername;

    /**
     * @return Returns the managedByUsername.
     */
    public String getManagedByUsername() {
        return managedByUsername;
    }

    /**
     * @param managedByUsername The managedByUsername to set.
     */
    public void setManagedByUsername(String managedByUsername) {
        this.managedByUsername = managedByUsername;
    }

    /**
     * return true if getManagedByUsername() = otherDO.getManagedByUsername().
     * @param otherDO the object to compare
     * @return true if getManagedByUsername() = otherDO.getManagedByUsername()
     */
    private boolean compareManagedByUsername(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getManagedByUsername(), otherDO.getManagedByUsername());
    }

    private String managedByFullName;

    /**
     * @return Returns the managedByFullName.
     */
    public String getManagedByFullName() {
        return managedByFullName;
    }

    /**
     * @param managedByFullName The managedByFullName to set.
     */
    public void setManagedByFullName(String managedByFullName) {
        this.managedByFullName = managedByFullName;
    }

    /**
     * return true if getManagedByFullName() = otherDO.getManagedByFullName().
     * @param otherDO the object to compare
     * @return true if getManagedByFullName() = otherDO.getManagedByFullName()
     */
    private boolean compareManagedByFullName(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getManagedByFullName(), otherDO.getManagedByFullName());
    }

    private String status;

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * return true if getStatus() = otherDO.getStatus().
     * @param otherDO the object to compare
     * @return true if getStatus() = otherDO.getStatus()
     */
    private boolean compareStatus(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * A primitive that reads false until set, so an unset row and one with SSL turned off look the
     * same.
     */
    private boolean ssl;

    /**
     * @return Returns the ssl.
     */
    public boolean getSsl() {
        return ssl;
    }

    /**
     * @param ssl The ssl to set.
     */
    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    /**
     * return true if getSsl() = otherDO.getSsl().
     * @param otherDO the object to compare
     * @return true if getSsl() = otherDO.getSsl()
     */
    private boolean compareSsl(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getSsl(), otherDO.getSsl());
    }

    /**
     * Reads 0 until set; nothing here checks the range of a port number.
     */
    private int port;

    /**
     * @return Returns the port.
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port The port to set.
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * return true if getPort() = otherDO.getPort().
     * @param otherDO the object to compare
     * @return true if getPort() = otherDO.getPort()
     */
    private boolean comparePort(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getPort(), otherDO.getPort());
    }

    private String contextPath;

    /**
     * @return Returns the contextPath.
     */
    public String getContextPath() {
        return contextPath;
    }

    /**
     * @param contextPath The contextPath to set.
     */
    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    /**
     * return true if getContextPath() = otherDO.getContextPath().
     * @param otherDO the object to compare
     * @return true if getContextPath() = otherDO.getContextPath()
     */
    private boolean compareContextPath(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getContextPath(), otherDO.getContextPath());
    }

    private String health;

    /**
     * @return Returns the health.
     */
    public String getHealth() {
        return health;
    }

    /**
     * @param health The health to set.
     */
    public void setHealth(String health) {
        this.health = health;
    }

    /**
     * return true if getHealth() = otherDO.getHealth().
     * @param otherDO the object to compare
     * @return true if getHealth() = otherDO.getHealth()
     */
    private boolean compareHealth(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getHealth(), otherDO.getHealth());
    }

    /**
     * Boxed, unlike ssl, so it has three states: null (unset), TRUE and FALSE.
     */
    private java.lang.Boolean initialized;

    /**
     * @return Returns the initialized.
     */
    public java.lang.Boolean getInitialized() {
        return initialized;
    }

    /**
     * @param initialized The initialized to set.
     */
    public void setInitialized(java.lang.Boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * return true if getInitialized() = otherDO.getInitialized().
     * @param otherDO the object to compare
     * @return true if getInitialized() = otherDO.getInitialized()
     */
    private boolean compareInitialized(RepositoryReplicaServerRow otherDO) {
        return DOUtil.compare(getInitialized(), otherDO.getInitialized());
    }

    /**
     * Retrieve the column value by id.
     * @param columnId the columnId
     * @return the column value
     */
    public Object getColumnDataById(int columnId) {
        // Column ids 0 to 12 follow the field order of this class. Adding a field means adding a
        // case here, a compare call in equals and an entry in toString.
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getAdapterName();
            case 2:
                return getName();
            case 3:
                return getDescription();
            case 4:
                return getHostname();
            case 5:
                return getManagedByUsername();
            case 6:
                return getManagedByFullName();
            case 7:
                return getStatus();
            case 8:
                // Primitives are boxed so that every column comes back as an Object; ssl maps to
                // the shared Boolean constants.
                return getSsl() ? Boolean.TRUE : Boolean.FALSE;
            case 9:
                // Each call makes a new Integer, so compare returned ports with equals, not ==.
                return new Integer(getPort());
            case 10:
                return getContextPath();
            case 11:
                return getHealth();
            case 12:
                // This can return null, unlike column 8, because initialized is a boxed Boolean.
                return getInitialized();
            default:
                // The message carries the rejected id, for example "columnId: 13".
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * return true if this and the specified RepositoryReplicaServerRow hold the same values.
     * @param object the object to compare
     * @return true if this and the specified RepositoryReplicaServerRow hold the same values
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // the classes must be same
        if (this.getClass() != object.getClass()) {
            return false;
        }

        RepositoryReplicaServerRow otherDO = (RepositoryReplicaServerRow) object;

        // compare CustomDataRow
        if (! super.equals(otherDO)) {
            return false;
        }

        // compare each property
        if (compareId(otherDO) &&
            compareAdapterName(otherDO) &&
            compareName(otherDO) &&
            compareDescription(otherDO) &&
            compareHostname(otherDO) &&
            compareManagedByUsername(otherDO) &&
            compareManagedByFullName(otherDO) &&
            compareStatus(otherDO) &&
            compareSsl(otherDO) &&
            comparePort(otherDO) &&
            compareContextPath(otherDO) &&
            compareHealth(otherDO) &&
            compareInitialized(otherDO)) {
            // Reached only if every property matches; the && chain stops at the first mismatch.
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The accepted practice when implementing equals is to also implement
     * hashCode.  It is recommended that the same attribute set is used in
     * both method implementations.  In this implementation, we are using
     * all attributes to determine equality. Therefore, we should implement
     * hashCode using all attributes also.  This version just calls super;
     * we should use something like Apache Common's HashcodeBuilder.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * return this object as a String.
     *
     * @return this object as a String
     */
    public String toString() {
        // Fields are read directly, so unset strings and an unset initialized print as "null", and
        // port prints 0. Base-class output comes last.
        return "[RepositoryReplicaServerRow id = " + id + ", " +
                "adapterName = " + adapterName + ", " +
                "name = " + name + ", " +
                "description = " + description + ", " +
                "hostname = " + hostname + ", " +
                "managedByUsername = " + managedByUsername + ", " +
                "managedByFullName = " + managedByFullName + ", " +
                "status = " + status + ", " +
                "ssl = " + ssl + ", " +
                "port = " + port + ", " +
                "contextPath = " + contextPath + ", " +
                "health = " + health + ", " +
                "initialized = " + initialized + ", " +
                super.toString() + "]";
    }


}
