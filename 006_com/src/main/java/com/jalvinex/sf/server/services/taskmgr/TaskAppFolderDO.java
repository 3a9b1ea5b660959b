/*
 * Extends the folder data object with one status rollup string and follows the same pattern as the
 * other data objects. clone copies the string, and equals and the audit diff compare it through
 * DOUtil.compare, after the parent's own handling. getType, setType and key bind the folder to
 * TaskAppFolderType and TaskAppFolderKey. All other folder state, and its comparison and auditing,
 * come from FolderDO.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TaskAppFolderKey;
import com.jalvinex.sf.server.types.TaskAppFolderType;

import java.io.Serializable;
import java.util.Collection;

public class TaskAppFolderDO extends FolderDO implements Cloneable, Serializable {

    private String statusRollup;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Strings are immutable, so sharing the reference with the clone cannot leak later changes
        // between the two objects.
        TaskAppFolderDO cloneObj = (TaskAppFolderDO) super.clone();
        cloneObj.setStatusRollup(getStatusRollup());
        return cloneObj;
    }

    public String getStatusRollup() {
        return statusRollup;
    }

    public void setStatusRollup(String statusRollup) {
        this.statusRollup = statusRollup;
    }

    private boolean compareStatusRollup(TaskAppFolderDO otherDO) {
        return DOUtil.compare(getStatusRollup(), otherDO.getStatusRollup());
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The exact class match keeps a plain FolderDO, or any subclass, from comparing equal to
        // this type.
        if (getClass() != object.getClass()) {
            return false;
        }

        TaskAppFolderDO otherDO = (TaskAppFolderDO) object;

        if (super.equals(otherDO)
                && compareStatusRollup(otherDO)
        ) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("[TaskAppFolderDO ");

        buffer.append("statusRollup = " + statusRollup + ", ");

        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    @Override
    public Collection auditableChanges(EntityDO object) {
        TaskAppFolderDO otherDO = (TaskAppFolderDO) object;

        Collection changes = super.auditableChanges(otherDO);

        if (!compareStatusRollup(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            // Recorded as raw text; either side may be null, which gives a null old or new value
            // in the AuditChange.
            oldValue = getStatusRollup();
            newValue = otherDO.getStatusRollup();

            if (!changeAdded) {
                changes.add(new AuditChange("statusRollup", propertyType, oldValue, newValue));
            }

        }

        return changes;
    }

    @Override
    public ObjectType getType() {
        return TaskAppFolderType.getType();
    }

    @Override
    public void setType(ObjectType objectType) {
        // Rejects any type whose type string differs from TaskAppFolderType by throwing
        // SfSystemException; a matching type changes nothing.
        if (!objectType.getTypeString().equals(TaskAppFolderType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public TaskAppFolderKey key() {
        // getId is inherited from FolderDO; a null id there throws NullPointerException.
        return new TaskAppFolderKey(this.getId().getGuid());
    }

}
