package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReplicaCommandExecutionKey;
import com.jalvinex.sf.server.types.ReplicaCommandExecutionType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Item data object for one command execution. Besides the usual accessors, it can list
 * field-by-field audit changes against another instance of the same class.
 */
public class ReplicaCommandExecutionDO extends ItemDO implements Cloneable, Serializable {
    private ReplicaCommandExecutionKey id;
    private String command;
    private String replicaServerId;
    private String repositoryName;
    private NamedValues parameters;
    private Date createdAt;
    private Date updatedAt;
    private String state;
    private String result;

    /**
     * Every field is set again through its setter after super.clone(). The date setters then give
     * the clone its own Date objects.
     */
    public Object clone() throws CloneNotSupportedException {
        ReplicaCommandExecutionDO cloneObj = (ReplicaCommandExecutionDO) super.clone();
        cloneObj.setId(this.getId());
        cloneObj.setCommand(this.getCommand());
        cloneObj.setReplicaServerId(this.getReplicaServerId());
        cloneObj.setRepositoryName(this.getRepositoryName());
        // getParameters and setParameters pass the reference through, so the clone shares the same
        // NamedValues instance as the original. A change made through either one is seen by both.
        cloneObj.setParameters(this.getParameters());
        cloneObj.setCreatedAt(this.getCreatedAt());
        cloneObj.setUpdatedAt(this.getUpdatedAt());
        cloneObj.setState(this.getState());
        cloneObj.setResult(this.getResult());
        return cloneObj;
    }

    /**
     * Gets id.
     *
     * @return id
     */
    public ReplicaCommandExecutionKey getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id id
     */
    public void setId(ReplicaCommandExecutionKey id) {
        this.id = id;
    }

    /**
     * Compares current value of <code>id</code> with value of <code>id</code> in existingDO.
     */
    private boolean compareId(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Gets type of command.
     *
     * @return type of command
     */
    public String getCommand() {
        return command;
    }

    /**
     * Sets type of command.
     *
     * @param command type of command
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Compares current value of <code>command</code> with value of <code>command</code> in existingDO.
     */
    private boolean compareCommand(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getCommand(), otherDO.getCommand());
    }

    /**
     * Gets id of replica server that executed this cmd.
     *
     * @return id of replica server that executed this cmd
     */
    public String getReplicaServerId() {
        return replicaServerId;
    }

    /**
     * Sets id of replica server that executed this cmd.
     *
     * @param replicaServerId id of replica server that executed this cmd
     */
    public void setReplicaServerId(String replicaServerId) {
        this.replicaServerId = replicaServerId;
    }

    /**
     * Compares current value of <code>replicaServerId</code> with value of <code>replicaServerId</code> in existingDO.
     */
    private boolean compareReplicaServerId(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getReplicaServerId(), otherDO.getReplicaServerId());
    }

    /**
     * Gets name of repository cmd was run against.
     *
     * @return name of repository cmd was run against
     */
    public String getRepositoryName() {
        return repositoryName;
    }

    /**
     * Sets name of repository cmd was run against.
     *
     * @param repositoryName name of repository cmd was run against
     */
    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

    /**
     * Compares current value of <code>repositoryName</code> with value of <code>repositoryName</code> in existingDO.
     */
    private boolean compareRepositoryName(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getRepositoryName(), otherDO.getRepositoryName());
    }

    /**
     * Gets cmd parameters.
     *
     * @return cmd parameters
     */
    public NamedValues getParameters() {
        // Unlike the dates, the stored NamedValues instance itself is returned.
        return parameters;
    }

    /**
     * Sets cmd parameters.
     *
     * @param parameters cmd parameters
     */
    public void setParameters(NamedValues parameters) {
        this.parameters = parameters;
    }

    /**
     * Compares current value of <code>parameters</code> with value of <code>parameters</code> in existingDO.
     */
    private boolean compareParameters(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getParameters(), otherDO.getParameters());
    }

    /**
     * Gets time and date cmd was created.
     *
     * @return time and date cmd was created
     */
    public Date getCreatedAt() {
        // Returns a copy, so the stored date cannot be changed through the result. Null stays
        // null.
        return createdAt == null ? null : (Date) createdAt.clone();
    }

    /**
     * Sets time and date cmd was created.
     *
     * @param createdAt time and date cmd was created
     */
    public void setCreatedAt(Date createdAt) {
        // Stores a copy of the caller's Date. Null clears the field.
        if (createdAt == null) {
            this.createdAt = null;
        } else {
            this.createdAt = new Date(createdAt.getTime());
        }
    }

    /**
     * Compares current value of <code>createdAt</code> with value of <code>createdAt</code> in existingDO.
     */
    private boolean compareCreatedAt(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getCreatedAt(), otherDO.getCreatedAt());
    }

    /**
     * Gets time and date cmd was updated.
     *
     * @return time and date cmd was updated
     */
    public Date getUpdatedAt() {
        return updatedAt == null ? null : (Date) updatedAt.clone();
    }

    /**
     * Sets time and date cmd was updated.
     *
     * @param updatedAt time and date cmd was updated
     */
    public void setUpdatedAt(Date updatedAt) {
        if (updatedAt == null) {
            this.updatedAt = null;
        } else {
            this.updatedAt = new Date(updatedAt.getTime());
        }
    }

    /**
     * Compares current value of <code>updatedAt</code> with value of <code>updatedAt</code> in existingDO.
     */
    private boolean compareUpdatedAt(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getUpdatedAt(), otherDO.getUpdatedAt());
    }

    /**
     * Gets cmd state.
     *
     * @return cmd state
     */
    public String getState() {
        return state;
    }

    /**
     * Sets cmd state.
     *
     * @param state cmd state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Compares current value of <code>state</code> with value of <code>state</code> in existingDO.
     */
    private boolean compareState(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getState(), otherDO.getState());
    }

    /**
     * Gets result value.
     *
     * @return result value
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets result value.
     *
     * @param result result value
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Compares current value of <code>result</code> with value of <code>result</code> in existingDO.
     */
    private boolean compareResult(ReplicaCommandExecutionDO otherDO) {
        return DOUtil.compare(getResult(), otherDO.getResult());
    }

    /**
     * Standard equals method for Java Objects.
     *
     * @param object
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // The exact class test means a subclass instance is never equal to this class.
        if (getClass() != object.getClass()) {
            return false;
        }
        ReplicaCommandExecutionDO otherDO = (ReplicaCommandExecutionDO) object;
        if (super.equals(otherDO) && compareId(otherDO) && compareCommand(otherDO) && compareReplicaServerId(
                otherDO) && compareRepositoryName(otherDO) && compareParameters(otherDO) && compareCreatedAt(
                otherDO) && compareUpdatedAt(otherDO) && compareState(otherDO) && compareResult(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Standard hashCode method for Java Objects.
     */
    public int hashCode() {
        // Uses only the superclass hash. Equal objects are also equal in the superclass, so the
        // hash contract holds.
        return super.hashCode();
    }

    /**
     * Custom toString method for Java Objects.
     *
     * @return String representation of object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[ReplicaCommandExecutionDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("command = " + command + ", ");
        buffer.append("replicaServerId = " + replicaServerId + ", ");
        buffer.append("repositoryName = " + repositoryName + ", ");
        buffer.append("parameters = " + parameters + ", ");
        buffer.append("createdAt = " + createdAt + ", ");
        buffer.append("updatedAt = " + updatedAt + ", ");
        buffer.append("state = " + state + ", ");
        buffer.append("result = " + result + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The argument must be a ReplicaCommandExecutionDO, or the cast throws ClassCastException. The
     * superclass changes come first. Then one entry is appended per differing field, in field
     * order, with this object's value as the old value and the argument's as the new value.
     */
    public Collection auditableChanges(EntityDO object) {
        ReplicaCommandExecutionDO otherDO = (ReplicaCommandExecutionDO) object;
        Collection changes = super.auditableChanges(otherDO);
        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            final ReplicaCommandExecutionKey id = this.getId();
            final ReplicaCommandExecutionKey id1 = otherDO.getId();

            // Keys are audited by their GUID strings. A missing key is recorded as null.
            propertyType = AuditingPropertyType.lookup("ReplicaCommandExecutionKey");
            oldValue = (id == null) ? null : ((SfKey) id).getGuid();
            newValue = (id1 == null) ? null : ((SfKey) id1).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareCommand(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getCommand();
            newValue = otherDO.getCommand();

            if (!changeAdded) {
                changes.add(new AuditChange("command", propertyType, oldValue, newValue));
            }
        }
        if (!compareReplicaServerId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getReplicaServerId();
            newValue = otherDO.getReplicaServerId();

            if (!changeAdded) {
                changes.add(new AuditChange("replicaServerId", propertyType, oldValue, newValue));
            }
        }
        if (!compareRepositoryName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getRepositoryName();
            newValue = otherDO.getRepositoryName();

            if (!changeAdded) {
                changes.add(new AuditChange("repositoryName", propertyType, oldValue, newValue));
            }
        }
        if (!compareParameters(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            Collection fieldChanges = null;
            Auditable thisField = this.getParameters();
            Auditable otherField = otherDO.getParameters();
            // A null parameter set is compared as an empty NamedValues. getAuditingChanges is then
            // never called on null, and each entry still shows up against an absent side.
            if (thisField == null) {
                thisField = new NamedValues();
            }
            if (otherField == null) {
                otherField = new NamedValues();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            for (Iterator iter = fieldChanges.iterator(); iter.hasNext();) {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = "parameters";
                // When exactly one entry differs, its change is recorded under plain "parameters".
                // When entries a and b both differ, they are recorded as "parameters.a" and
                // "parameters.b".
                if (fieldChanges.size() > 1) {
                    propertyName = propertyName + "." + fieldChange.getPropertyName();
                }
                changes.add(new AuditChange(
                        propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(),
                        fieldChange.getNewValue()));
            }
            // The whole-field fallback below is suppressed. If the parameter sets compare unequal
            // but getAuditingChanges returns nothing, no parameters entry is recorded.
            changeAdded = true;

            if (!changeAdded) {
                changes.add(new AuditChange("parameters", propertyType, oldValue, newValue));
            }
        }
        if (!compareCreatedAt(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.DATE;
            // Dates go into the audit trail as strings produced by SfTypeHelper for type "Date". A
            // null date passes through that conversion too.
            oldValue = SfTypeHelper.convertToString("Date", this.getCreatedAt());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getCreatedAt());

            if (!changeAdded) {
                changes.add(new AuditChange("createdAt", propertyType, oldValue, newValue));
            }
        }
        if (!compareUpdatedAt(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString("Date", this.getUpdatedAt());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getUpdatedAt());

            if (!changeAdded) {
                changes.add(new AuditChange("updatedAt", propertyType, oldValue, newValue));
            }
        }
        if (!compareState(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getState();
            newValue = otherDO.getState();

            if (!changeAdded) {
                changes.add(new AuditChange("state", propertyType, oldValue, newValue));
            }
        }
        if (!compareResult(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getResult();
            newValue = otherDO.getResult();

            if (!changeAdded) {
                changes.add(new AuditChange("result", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    public ObjectType getType() {
        // The type is fixed for this class and never read from a field.
        return (ReplicaCommandExecutionType.getType());
    }

    public void setType(ObjectType objectType) {
        // Only checks the argument, since the type is fixed. Anything but the
        // ReplicaCommandExecution type string throws SfSystemException, and a null argument throws
        // NullPointerException.
        if (!objectType.getTypeString().equals(ReplicaCommandExecutionType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public ReplicaCommandExecutionKey key() {
        // Builds a fresh key from the id's GUID. The id must be set first, otherwise this throws
        // NullPointerException.
        return new ReplicaCommandExecutionKey(getId().getGuid());
    }
}
