/*
 * Holds a commit's message, its author's full name and its file list on top of the fields
 * inherited from ItemDO, with its object type fixed to the commit type. clone, equals, toString
 * and auditableChanges each handle these fields, so a new field must be added in each place.
 * auditableChanges appends an entry for each differing string field to the collection returned by
 * the parent's call.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.CommitType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Domain object that represents a commit.
 *
 */
public class CommitDO extends ItemDO implements Cloneable, Serializable {
    private String commitMessage;
    private String createdByFullname;
    private ScmFileList files;

    /**
     * Copies the fields by reference after the parent's clone, so the clone and the original share
     * one ScmFileList and changes to its rows show in both.
     */
    public Object clone() throws CloneNotSupportedException {
        CommitDO cloneObj = (CommitDO) super.clone();
        cloneObj.setCommitMessage(getCommitMessage());
        cloneObj.setCreatedByFullname(getCreatedByFullname());
        cloneObj.setFiles(getFiles());
        return cloneObj;
    }

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        this.commitMessage = commitMessage;
    }

    private boolean compareCommitMessage(CommitDO otherDO) {
        return DOUtil.compare(getCommitMessage(), otherDO.getCommitMessage());
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    private boolean compareCreatedByFullname(CommitDO otherDO) {
        return DOUtil.compare(getCreatedByFullname(), otherDO.getCreatedByFullname());
    }

    public ScmFileList getFiles() {
        return files;
    }

    public void setFiles(ScmFileList files) {
        this.files = files;
    }

    /**
     * Compares the whole file list in one DOUtil.compare call; equals depends on it.
     */
    private boolean compareFiles(CommitDO otherDO) {
        return DOUtil.compare(getFiles(), otherDO.getFiles());
    }

    /**
     * Needs the exact same runtime class, equal parent fields, and equal message, full name and
     * file list.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        CommitDO otherDO = (CommitDO) object;
        if (super.equals(otherDO) && compareCommitMessage(otherDO) && compareCreatedByFullname(otherDO) && compareFiles(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Parent hash only; it stays consistent with equals as long as the parent's own equals and
     * hashCode agree, since equals here also requires super.equals.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[CommitDO ");
        buffer.append("commitMessage = " + commitMessage + ", ");
        buffer.append("createdByFullname = " + createdByFullname + ", ");
        buffer.append("files = " + files + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The argument must be a CommitDO or the cast throws ClassCastException. Only the message and
     * full name are checked here, each as a STRING change with this object's value as old and the
     * argument's as new, e.g. messages a and b give entry commitMessage from a to b; the file list
     * takes part in equals but adds no audit entry.
     */
    public Collection auditableChanges(EntityDO object) {
        CommitDO otherDO = (CommitDO) object;
        Collection changes = super.auditableChanges(otherDO);
        if (!compareCommitMessage(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCommitMessage();
            newValue = otherDO.getCommitMessage();
            if (!changeAdded) {
                changes.add(new AuditChange("commitMessage", propertyType, oldValue, newValue));
            }
        }

        if (!compareCreatedByFullname(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCreatedByFullname();
            newValue = otherDO.getCreatedByFullname();
            if (!changeAdded) {
                changes.add(new AuditChange("createdByFullname", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    public ObjectType getType() {
        return CommitType.getType();
    }

    /**
     * Stores nothing; it only throws SfSystemException when the given type string differs from the
     * commit type's.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(CommitType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Needs the inherited id set, since the key is built from its GUID.
     */
    public CommitKey key() {
        return new CommitKey(getId().getGuid());
    }
}
