package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TaskGroupKey;
import com.jalvinex.sf.server.types.TaskGroupType;

import java.io.Serializable;
import java.util.Collection;

/**
 * TaskGroupDO class is a DataObject class which corresponds with the
 * TaskGroup entity.
 */
public class TaskGroupDO extends FolderDO implements Cloneable, Serializable {

    /**
     *  Field status.
     */
    private String status;

    /**
     *  Field overdueTasks.
     */
    private boolean overdueTasks;

    /**
     *  Field statusRollup.
     */
    private String statusRollup;

    /**
     * Returns a clone of this <code>TaskGroupDO</code> instance.  After filling the cloned
     * instance with the property values, the instance is returned.
     *
     * @return a clone of this <code>TaskGroupDO</code> instance.
     * @throws CloneNotSupportedException in the event cloning is not supported
     */
    public Object clone() throws CloneNotSupportedException {
        // The three fields of this class are set again on the copy after super.clone(). A field
        // added to this class must also be added here, or the copy depends on whatever the parent
        // clone does.
        final TaskGroupDO cloneObj = (TaskGroupDO) super.clone();
        cloneObj.setStatus(getStatus());
        cloneObj.setOverdueTasks(getOverdueTasks());
        cloneObj.setStatusRollup(getStatusRollup());
        return cloneObj;
    }

    /**
     * Returns the value of the <code>status</code> property.
     *
     * @return the value of the <code>status</code> property
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the <code>status</code> property.
     *
     * @param status    the value of the <code>status</code> property
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns <code>true</code> if <code>getStatus()</code> is equal
     * for the specified <code>TaskGroupDO</code> objects.
     *
     * @param  otherDO an <code>TaskGroupDO</code> object to test
     *         for equality of the <code>status</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareStatus(TaskGroupDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Returns the value of the <code>overdueTasks</code> property.
     *
     * @return the value of the <code>overdueTasks</code> property
     */
    public boolean getOverdueTasks() {
        return overdueTasks;
    }

    /**
     * Sets the value of the <code>overdueTasks</code> property.
     *
     * @param overdueTasks    the value of the <code>overdueTasks</code> property
     */
    public void setOverdueTasks(boolean overdueTasks) {
        this.overdueTasks = overdueTasks;
    }

    /**
     * Returns <code>true</code> if <code>getOverdueTasks()</code> is equal
     * for the specified <code>TaskGroupDO</code> objects.
     *
     * @param  otherDO an <code>TaskGroupDO</code> object to test
     *         for equality of the <code>overdueTasks</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareOverdueTasks(TaskGroupDO otherDO) {
        return DOUtil.compare(getOverdueTasks(), otherDO.getOverdueTasks());
    }

    /**
     * Returns the value of the <code>statusRollup</code> property.
     *
     * @return the value of the <code>statusRollup</code> property
     */
    public String getStatusRollup() {
        return statusRollup;
    }

    /**
     * Sets the value of the <code>statusRollup</code> property.
     *
     * @param statusRollup    the value of the <code>statusRollup</code> property
     */
    public void setStatusRollup(String statusRollup) {
        this.statusRollup = statusRollup;
    }

    /**
     * Returns <code>true</code> if <code>getStatusRollup()</code> is equal
     * for the specified <code>TaskGroupDO</code> objects.
     *
     * @param  otherDO an <code>TaskGroupDO</code> object to test
     *         for equality of the <code>statusRollup</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareStatusRollup(TaskGroupDO otherDO) {
        return DOUtil.compare(getStatusRollup(), otherDO.getStatusRollup());
    }

    /**
     * Returns <code>true</code> if this <code>TaskGroupDO</code> instance is the same
     * as the <code>object</code> argument and <code>false</code> otherwise.
     *
     * @param object    the object to compare this <code>TaskGroupDO</code> instance with
     *
     * @return <code>true</code> if this <code>TaskGroupDO</code> instance is the same
     * as the <code>object</code> argument and <code>false</code> otherwise
     */
    public boolean equals(Object object) {
        if (object == null){
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        TaskGroupDO otherDO = (TaskGroupDO) object;
        // The parent state is compared before the three fields of this class, and the exact-class
        // test above keeps a subclass from comparing equal.
        if (super.equals(otherDO) && compareStatus(otherDO) && compareOverdueTasks(otherDO) && compareStatusRollup(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the hash code for this <code>TaskGroupDO</code> object.
     *
     * @return a hash code for <code>this</code> object.
     */
    public int hashCode() {
        // Only the parent hash is used, so changes to status, overdueTasks or statusRollup never
        // change the hash code.
        return super.hashCode();
    }

    /**
     * Returns a string reperesentation of this object.
     *
     * @return a string reperesentation of this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[TaskGroupDO ");
        buffer.append("status = " + status + ", ");
        buffer.append("overdueTasks = " + overdueTasks + ", ");
        buffer.append("statusRollup = " + statusRollup + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Creates a collection of AuditChange objects that can be audited.
     *
     * @param object the DO that is different from this DO
     *
     * @return a Collection of AuditChange objects
     */
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a TaskGroupDO, or the cast throws ClassCastException. The parent's
        // changes are collected first, and this method appends to the same collection.
        TaskGroupDO otherDO = (TaskGroupDO) object;
        Collection changes = super.auditableChanges(otherDO);
        // Each field that differs adds one AuditChange. The old value comes from this object and
        // the new value from the argument.
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null, newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();

            if (!changeAdded) changes.add(new AuditChange("status", propertyType, oldValue, newValue));
        }
        if (!compareOverdueTasks(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null, newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            // The boolean is recorded as the text "true" or "false", matching the BOOLEAN property
            // type.
            oldValue = Boolean.toString(getOverdueTasks());
            newValue = Boolean.toString(otherDO.getOverdueTasks());

            if (!changeAdded) changes.add(new AuditChange("overdueTasks", propertyType, oldValue, newValue));
        }
        if (!compareStatusRollup(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null, newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatusRollup();
            newValue = otherDO.getStatusRollup();

            if (!changeAdded) changes.add(new AuditChange("statusRollup", propertyType, oldValue, newValue));
        }
        return changes;
    }

    /**
     * The type is always the task group type and does not depend on any field.
     */
    public ObjectType getType() {
        return TaskGroupType.getType();
    }

    public void setType(ObjectType objectType) {
        // Only a type whose type string equals the task group type string is accepted, and even
        // then nothing is stored. A null argument fails with a NullPointerException before the
        // comparison.
        if (!objectType.getTypeString().equals(TaskGroupType.getType().getTypeString())){
            throw new SfSystemException();
        }
    }

    public TaskGroupKey key() {
        // A new key is built from the GUID of the id on every call, so the id must already be set.
        return new TaskGroupKey(getId().getGuid());
    }

}
