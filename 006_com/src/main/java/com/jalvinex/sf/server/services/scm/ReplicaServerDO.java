/*
 * Holds a replica server record as a plain data object on top of ItemDO, with a getter, a setter
 * and a private comparator for each property. equals and auditableChanges share those comparators.
 * equals needs the superclass check and every comparator to succeed. auditableChanges turns each
 * mismatch into an AuditChange and appends it to the superclass's change collection. clone copies
 * the superclass state and then reapplies every property through the setters, so the last-contact
 * date is the one field that gets its own new object. getType and setType tie the object to the
 * replica server type, and key builds a fresh key from the stored id's GUID.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.ReplicaServerType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Implementing Cloneable lets the super.clone call in clone reach Object.clone without throwing
 * CloneNotSupportedException for this class.
 */
public class ReplicaServerDO extends ItemDO implements Cloneable, Serializable {
    /**
     * Identity of the record; equals and auditableChanges treat it like any other property, and
     * key() needs it to be non-null.
     */
    private ReplicaServerKey id;
    private String name;
    private String description;
    private String hostname;
    /**
     * Key of the linked external system, audited by its GUID. The title and adapter name below are
     * separate strings that are stored and compared on their own, and nothing here keeps them in
     * step with this key.
     */
    private ExternalSystemKey masterSystemId;
    private String masterSystemTitle;
    private String masterSystemAdapterName;
    private String managedByUsername;
    private String managedByFullName;
    /**
     * The three flags start false on a new instance as Java primitive defaults, and they are
     * audited as the strings true or false.
     */
    private boolean approved;
    private boolean pending;
    private boolean ssl;
    private String contextPath;
    private String viewerPath;
    /**
     * Numeric settings default to 0 when never set, so 0 cannot be told apart from unset; each is
     * audited as its decimal string.
     */
    private int consolePort;
    private int port;
    private int commandPollPeriod;
    private int commandConcurrencyLong;
    private int commandConcurrencyShort;
    /**
     * Only a private copy is held here; the accessors copy on the way in and on the way out, so no
     * caller can change it through a shared Date reference.
     */
    private Date dateLastContact;
    private String health;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone gives a shallow field-by-field copy, and the setter calls that follow write
        // the same values again. This matters only for the date, whose setter allocates a new Date
        // so the clone and the original do not share one. Keys and strings are assigned by
        // reference.
        ReplicaServerDO cloneObj = (ReplicaServerDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setName(getName());
        cloneObj.setDescription(getDescription());
        cloneObj.setHostname(getHostname());
        cloneObj.setMasterSystemId(getMasterSystemId());
        cloneObj.setMasterSystemTitle(getMasterSystemTitle());
        cloneObj.setMasterSystemAdapterName(getMasterSystemAdapterName());
        cloneObj.setManagedByUsername(getManagedByUsername());
        cloneObj.setManagedByFullName(getManagedByFullName());
        cloneObj.setApproved(getApproved());
        cloneObj.setPending(getPending());
        cloneObj.setSsl(getSsl());
        cloneObj.setContextPath(getContextPath());
        cloneObj.setViewerPath(getViewerPath());
        cloneObj.setConsolePort(getConsolePort());
        cloneObj.setPort(getPort());
        cloneObj.setCommandPollPeriod(getCommandPollPeriod());
        cloneObj.setCommandConcurrencyLong(getCommandConcurrencyLong());
        cloneObj.setCommandConcurrencyShort(getCommandConcurrencyShort());
        cloneObj.setDateLastContact(getDateLastContact());
        cloneObj.setHealth(getHealth());
        return cloneObj;
    }

    /**
     * Returns the stored key object itself, not a copy; equals and auditableChanges both reach the
     * id through this getter.
     */
    @Override
    public ReplicaServerKey getId() {
        return id;
    }

    /**
     * No check is made here, so a null id is accepted; key() will later fail on it.
     */
    public void setId(ReplicaServerKey id) {
        this.id = id;
    }

    /**
     * Each private compareX helper checks one property through DOUtil.compare and is used by both
     * equals and auditableChanges. A new property needs its own helper wired into both places to
     * count toward equality and auditing.
     */
    private boolean compareId(ReplicaServerDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(ReplicaServerDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ReplicaServerDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    private boolean compareHostname(ReplicaServerDO otherDO) {
        return DOUtil.compare(getHostname(), otherDO.getHostname());
    }

    public ExternalSystemKey getMasterSystemId() {
        return masterSystemId;
    }

    public void setMasterSystemId(ExternalSystemKey masterSystemId) {
        this.masterSystemId = masterSystemId;
    }

    private boolean compareMasterSystemId(ReplicaServerDO otherDO) {
        return DOUtil.compare(getMasterSystemId(), otherDO.getMasterSystemId());
    }

    public String getMasterSystemTitle() {
        return masterSystemTitle;
    }

    public void setMasterSystemTitle(String masterSystemTitle) {
        this.masterSystemTitle = masterSystemTitle;
    }

    private boolean compareMasterSystemTitle(ReplicaServerDO otherDO) {
        return DOUtil.compare(getMasterSystemTitle(), otherDO.getMasterSystemTitle());
    }

    public String getMasterSystemAdapterName() {
        return masterSystemAdapterName;
    }

    public void setMasterSystemAdapterName(String masterSystemAdapterName) {
        this.masterSystemAdapterName = masterSystemAdapterName;
    }

    private boolean compareMasterSystemAdapterName(ReplicaServerDO otherDO) {
        return DOUtil.compare(getMasterSystemAdapterName(), otherDO.getMasterSystemAdapterName());
    }

    public String getManagedByUsername() {
        return managedByUsername;
    }

    public void setManagedByUsername(String managedByUsername) {
        this.managedByUsername = managedByUsername;
    }

    private boolean compareManagedByUsername(ReplicaServerDO otherDO) {
        return DOUtil.compare(getManagedByUsername(), otherDO.getManagedByUsername());
    }

    public String getManagedByFullName() {
        return managedByFullName;
    }

    public void setManagedByFullName(String managedByFullName) {
        this.managedByFullName = managedByFullName;
    }

    private boolean compareManagedByFullName(ReplicaServerDO otherDO) {
        return DOUtil.compare(getManagedByFullName(), otherDO.getManagedByFullName());
    }

    public boolean getApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    private boolean compareApproved(ReplicaServerDO otherDO) {
        return DOUtil.compare(getApproved(), otherDO.getApproved());
    }

    public boolean getPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    private boolean comparePending(ReplicaServerDO otherDO) {
        return DOUtil.compare(getPending(), otherDO.getPending());
    }

    public boolean getSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    private boolean compareSsl(ReplicaServerDO otherDO) {
        return DOUtil.compare(getSsl(), otherDO.getSsl());
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    private boolean compareContextPath(ReplicaServerDO otherDO) {
        return DOUtil.compare(getContextPath(), otherDO.getContextPath());
    }

    public String getViewerPath() {
        return viewerPath;
    }

    public void setViewerPath(String viewerPath) {
        this.viewerPath = viewerPath;
    }

    private boolean compareViewerPath(ReplicaServerDO otherDO) {
        return DOUtil.compare(getViewerPath(), otherDO.getViewerPath());
    }

    public int getConsolePort() {
        return consolePort;
    }

    public void setConsolePort(int consolePort) {
        this.consolePort = consolePort;
    }

    private boolean compareConsolePort(ReplicaServerDO otherDO) {
        return DOUtil.compare(getConsolePort(), otherDO.getConsolePort());
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    private boolean comparePort(ReplicaServerDO otherDO) {
        return DOUtil.compare(getPort(), otherDO.getPort());
    }

    public int getCommandPollPeriod() {
        return commandPollPeriod;
    }

    public void setCommandPollPeriod(int commandPollPeriod) {
        this.commandPollPeriod = commandPollPeriod;
    }

    private boolean compareCommandPollPeriod(ReplicaServerDO otherDO) {
        return DOUtil.compare(getCommandPollPeriod(), otherDO.getCommandPollPeriod());
    }

    public int getCommandConcurrencyLong() {
        return commandConcurrencyLong;
    }

    public void setCommandConcurrencyLong(int commandConcurrencyLong) {
        this.commandConcurrencyLong = commandConcurrencyLong;
    }

    private boolean compareCommandConcurrencyLong(ReplicaServerDO otherDO) {
        return DOUtil.compare(getCommandConcurrencyLong(), otherDO.getCommandConcurrencyLong());
    }

    public int getCommandConcurrencyShort() {
        return commandConcurrencyShort;
    }

    public void setCommandConcurrencyShort(int commandConcurrencyShort) {
        this.commandConcurrencyShort = commandConcurrencyShort;
    }

    private boolean compareCommandConcurrencyShort(ReplicaServerDO otherDO) {
        return DOUtil.compare(getCommandConcurrencyShort(), otherDO.getCommandConcurrencyShort());
    }

    public Date getDateLastContact() {
        // Returns null for an unset date and otherwise a clone, so changing the returned Date
        // leaves this object untouched.
        if (dateLastContact == null) {
            return null;
        }
        return (Date) dateLastContact.clone();
    }

    public void setDateLastContact(Date dateLastContact) {
        // Copying through getTime keeps only the millisecond value, so a Date subclass passed in
        // is stored as a plain Date, and a later change to the caller's object does not reach this
        // field.
        if (dateLastContact == null) {
            this.dateLastContact = null;
        } else {
            this.dateLastContact = new Date(dateLastContact.getTime());
        }
    }

    private boolean compareDateLastContact(ReplicaServerDO otherDO) {
        // Both sides come from the getter as fresh copies holding the same millisecond values as
        // the fields, so the copying does not change the result.
        return DOUtil.compare(getDateLastContact(), otherDO.getDateLastContact());
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    private boolean compareHealth(ReplicaServerDO otherDO) {
        return DOUtil.compare(getHealth(), otherDO.getHealth());
    }

    @Override
    public boolean equals(Object object) {
        // A null argument, or an argument of any other runtime class including a subclass of this
        // one, is unequal; these checks also keep the cast below from failing.
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        ReplicaServerDO otherDO = (ReplicaServerDO) object;
        // Checks run left to right and stop at the first mismatch. The superclass comparison comes
        // first, so its state must match before any field declared here is looked at. Every
        // property declared in this class takes part, including id, health and the date.
        if (super.equals(otherDO) && compareId(otherDO) && compareName(otherDO) && compareDescription(otherDO) && compareHostname(otherDO) && compareMasterSystemId(otherDO) && compareMasterSystemTitle(otherDO) && compareMasterSystemAdapterName(otherDO) && compareManagedByUsername(otherDO) && compareManagedByFullName(otherDO) && compareApproved(otherDO) && comparePending(otherDO) && compareSsl(otherDO) && compareContextPath(otherDO) && compareViewerPath(otherDO) && compareConsolePort(otherDO) && comparePort(otherDO) && compareCommandPollPeriod(otherDO) && compareCommandConcurrencyLong(otherDO) && compareCommandConcurrencyShort(otherDO) && compareDateLastContact(otherDO) && compareHealth(otherDO)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the superclass hash; no field declared in this class feeds into it.
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Fields are read directly rather than through getters. The date therefore prints through
        // Date.toString without a copy, unset values print as null, and the superclass's own text
        // is nested at the end before the closing bracket.
        StringBuffer buffer = new StringBuffer("[ReplicaServerDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("name = " + name + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("hostname = " + hostname + ", ");
        buffer.append("masterSystemId = " + masterSystemId + ", ");
        buffer.append("masterSystemTitle = " + masterSystemTitle + ", ");
        buffer.append("masterSystemAdapterName = " + masterSystemAdapterName + ", ");
        buffer.append("managedByUsername = " + managedByUsername + ", ");
        buffer.append("managedByFullName = " + managedByFullName + ", ");
        buffer.append("approved = " + approved + ", ");
        buffer.append("pending = " + pending + ", ");
        buffer.append("ssl = " + ssl + ", ");
        buffer.append("contextPath = " + contextPath + ", ");
        buffer.append("viewerPath = " + viewerPath + ", ");
        buffer.append("consolePort = " + consolePort + ", ");
        buffer.append("port = " + port + ", ");
        buffer.append("commandPollPeriod = " + commandPollPeriod + ", ");
        buffer.append("commandConcurrencyLong = " + commandConcurrencyLong + ", ");
        buffer.append("commandConcurrencyShort = " + commandConcurrencyShort + ", ");
        buffer.append("dateLastContact = " + dateLastContact + ", ");
        buffer.append("health = " + health + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    @Override
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a ReplicaServerDO, or the cast throws ClassCastException. This
        // object's values become the old side of each change, and the argument's values become the
        // new side.
        ReplicaServerDO otherDO = (ReplicaServerDO) object;
        // Changes found by the superclass come first in the collection. One entry for each
        // differing property declared here is appended after them, in field declaration order, and
        // an identical argument adds nothing.
        Collection changes = super.auditableChanges(otherDO);
        if (!this.compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            ReplicaServerKey id = this.getId();
            ReplicaServerKey id1 = otherDO.getId();
            // Key properties take a property type looked up by the key class name and are recorded
            // by GUID, with null standing for a missing key on either side.
            propertyType = AuditingPropertyType.lookup("ReplicaServerKey");
            // The cast to SfKey is what gives access to getGuid; a null key skips the call
            // entirely.
            oldValue = id == null ? null : ((SfKey) id).getGuid();
            newValue = id1 == null ? null : ((SfKey) id1).getGuid();
            // changeAdded stays false in every block, so the add runs whenever the property
            // differs.
            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // String properties are recorded as they stand, null values included, so a name going
            // from null to a value records a null old value.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();
            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareDescription(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDescription();
            newValue = otherDO.getDescription();
            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareHostname(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getHostname();
            newValue = otherDO.getHostname();
            if (!changeAdded) {
                changes.add(new AuditChange("hostname", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareMasterSystemId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            ExternalSystemKey masterSystemId = this.getMasterSystemId();
            ExternalSystemKey masterSystemId1 = otherDO.getMasterSystemId();
            // Recorded the same way as id: under the property type found for the external system
            // key class, with GUIDs or null as the values.
            propertyType = AuditingPropertyType.lookup("ExternalSystemKey");
            oldValue = masterSystemId == null ? null : ((SfKey) masterSystemId).getGuid();
            newValue = masterSystemId1 == null ? null : ((SfKey) masterSystemId1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("masterSystemId", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareMasterSystemTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getMasterSystemTitle();
            newValue = otherDO.getMasterSystemTitle();
            if (!changeAdded) {
                changes.add(new AuditChange("masterSystemTitle", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareMasterSystemAdapterName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getMasterSystemAdapterName();
            newValue = otherDO.getMasterSystemAdapterName();
            if (!changeAdded) {
                changes.add(new AuditChange("masterSystemAdapterName", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareManagedByUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getManagedByUsername();
            newValue = otherDO.getManagedByUsername();
            if (!changeAdded) {
                changes.add(new AuditChange("managedByUsername", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareManagedByFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getManagedByFullName();
            newValue = otherDO.getManagedByFullName();
            if (!changeAdded) {
                changes.add(new AuditChange("managedByFullName", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareApproved(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Booleans are recorded as text; for example, if this object has approved false and
            // the argument has true, the entry is named approved, with BOOLEAN type, old value
            // false and new value true.
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getApproved());
            newValue = Boolean.toString(otherDO.getApproved());
            if (!changeAdded) {
                changes.add(new AuditChange("approved", propertyType, oldValue, newValue));
            }
        }
        if (!this.comparePending(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getPending());
            newValue = Boolean.toString(otherDO.getPending());
            if (!changeAdded) {
                changes.add(new AuditChange("pending", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareSsl(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getSsl());
            newValue = Boolean.toString(otherDO.getSsl());
            if (!changeAdded) {
                changes.add(new AuditChange("ssl", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareContextPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getContextPath();
            newValue = otherDO.getContextPath();
            if (!changeAdded) {
                changes.add(new AuditChange("contextPath", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareViewerPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getViewerPath();
            newValue = otherDO.getViewerPath();
            if (!changeAdded) {
                changes.add(new AuditChange("viewerPath", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareConsolePort(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Integers become decimal text through Integer.toString, so a negative value is
            // recorded with its minus sign.
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getConsolePort());
            newValue = Integer.toString(otherDO.getConsolePort());
            if (!changeAdded) {
                changes.add(new AuditChange("consolePort", propertyType, oldValue, newValue));
            }
        }
        if (!this.comparePort(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // With port 8080 on this object and 8443 on the argument, the change is named port,
            // has type INTEGER, and holds old value 8080 and new value 8443.
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getPort());
            newValue = Integer.toString(otherDO.getPort());
            if (!changeAdded) {
                changes.add(new AuditChange("port", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareCommandPollPeriod(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getCommandPollPeriod());
            newValue = Integer.toString(otherDO.getCommandPollPeriod());
            if (!changeAdded) {
                changes.add(new AuditChange("commandPollPeriod", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareCommandConcurrencyLong(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getCommandConcurrencyLong());
            newValue = Integer.toString(otherDO.getCommandConcurrencyLong());
            if (!changeAdded) {
                changes.add(new AuditChange("commandConcurrencyLong", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareCommandConcurrencyShort(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getCommandConcurrencyShort());
            newValue = Integer.toString(otherDO.getCommandConcurrencyShort());
            if (!changeAdded) {
                changes.add(new AuditChange("commandConcurrencyShort", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareDateLastContact(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Dates are turned into text by SfTypeHelper under the Date conversion name. Both
            // values come through the getter, so the helper gets copies or null, never the stored
            // objects.
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString("Date", this.getDateLastContact());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDateLastContact());
            if (!changeAdded) {
                changes.add(new AuditChange("dateLastContact", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareHealth(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // health is a String and is recorded as a STRING change; it is the last property
            // checked, so its entry, if any, ends the collection.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getHealth();
            newValue = otherDO.getHealth();
            if (!changeAdded) {
                changes.add(new AuditChange("health", propertyType, oldValue, newValue));
            }
        }
        // Returns the same collection object that came from the superclass, now with this class's
        // entries appended, rather than a new one.
        return changes;
    }

    @Override
    public ObjectType getType() {
        // Always the replica server type, whatever has been passed to setType.
        return ReplicaServerType.getType();
    }

    @Override
    public void setType(ObjectType objectType) {
        // verify that objectType passed in is consistent with this DO
        if (!objectType.getTypeString().equals(ReplicaServerType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public ReplicaServerKey key() {
        // Builds a new key from the stored id's GUID instead of returning the stored key object,
        // so the caller can keep it without sharing this object's id. An unset id makes the
        // getGuid call throw a NullPointerException.
        return new ReplicaServerKey(this.getId().getGuid());
    }
}
