/*
 * Holds an application's status, folder type, icon and two lists, on top of the folder state it
 * inherits, and supports copying, equality, text output and audit diffing. Every per-field compare
 * helper goes through DOUtil.compare. Both equals and auditableChanges reuse those helpers, so the
 * two agree on which string fields differ. The clone shares its list references with its source.
 * auditableChanges treats this object as the old state and the argument as the new one, and
 * records only the three string fields beyond what the parent reports.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Data object class for application.
 *
 */
public class ApplicationDO extends FolderDO
    implements Cloneable, Serializable {

    /**
     * Instance attributes.
     */
    private String status;
    private String folderType;
    private String icon;
    private List applicationAttributes;
    private List applicationComponents;
    
    /**
     * Makes a copy of this data object.
     *
     * @return the copy of this data object.
     */
    public Object clone() throws CloneNotSupportedException {
        // Starts from the parent's clone and then sets each field from this object. The setters
        // store the same references, so the clone and the original share both List instances, and
        // a change to either list shows in both.
        ApplicationDO cloneObj = (ApplicationDO)super.clone();
        cloneObj.setStatus(getStatus());
        cloneObj.setFolderType(getFolderType());
        cloneObj.setIcon(getIcon());
        cloneObj.setApplicationAttributes(getApplicationAttributes());
        cloneObj.setApplicationComponents(getApplicationComponents());
        return cloneObj;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Each compare helper passes this object's value and the other object's value to
     * DOUtil.compare. Both equals and auditableChanges call these helpers, so changing how one
     * field is compared changes equality and auditing together.
     */
    private boolean compareStatus(ApplicationDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }
    public String getFolderType() {
        return folderType;
    }
    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }
    private boolean compareFolderType(ApplicationDO otherDO) {
        return DOUtil.compare(getFolderType(), otherDO.getFolderType());
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    private boolean compareIcon(ApplicationDO otherDO) {
        return DOUtil.compare(getIcon(), otherDO.getIcon());
    }
    public List getApplicationAttributes() {
        return applicationAttributes;
    }
    public void setApplicationAttributes(List applicationAttributes) {
        this.applicationAttributes = applicationAttributes;
    }
    /**
     * The two list fields are compared here for equals only. auditableChanges never calls this
     * helper or compareApplicationComponents.
     */
    private boolean compareApplicationAttributes(ApplicationDO otherDO) {
        return DOUtil.compare(getApplicationAttributes(), otherDO.getApplicationAttributes());
    }
    public List getApplicationComponents() {
        return applicationComponents;
    }
    public void setApplicationComponents(List applicationComponents) {
        this.applicationComponents = applicationComponents;
    }
    private boolean compareApplicationComponents(ApplicationDO otherDO) {
        return DOUtil.compare(getApplicationComponents(), otherDO.getApplicationComponents());
    }

    /**
     * Determines if the specified object is equal to this data object.
     *
     * @param  object the object to compare.
     * @return <code>true</code> if the specified object is equal to this
     *         data object; <code>false</code> otherwise.
     */
    public boolean equals(Object object) {
        // Rejects null before object.getClass() is called, so a null argument returns false
        // instead of throwing.
        if (object == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // ApplicationDO. This keeps equals symmetric across the hierarchy.
        if (getClass() != object.getClass()) {
            return false;
        }
        ApplicationDO otherDO = (ApplicationDO)object;
        // The && chain short-circuits: the parent's state is checked first, then the fields in
        // declared order, and the first mismatch yields false without evaluating the rest.
        if (super.equals(otherDO) &&
            compareStatus(otherDO) &&
            compareFolderType(otherDO) &&
            compareIcon(otherDO) &&
            compareApplicationAttributes(otherDO) &&
            compareApplicationComponents(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code for this data object.
     *
     * @return the hash code for this data object.
     */
    public int hashCode() {
        // Uses only the parent's hash. Because equals also demands super.equals, two equal objects
        // get equal hashes as long as the parent's hashCode matches its own equals.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this data object.
     *
     * @return the string representation of this data object.
     */
    public String toString() {
        // Lists this class's fields first and then nests the parent's text before the closing
        // bracket. The lists print through their own toString.
        StringBuffer buffer = new StringBuffer("[ApplicationDO ");
        buffer.append("status = " + status + ", ");
        buffer.append("folderType = " + folderType + ", ");
        buffer.append("icon = " + icon + ", ");
        buffer.append("applicationAttributes = " + applicationAttributes + ", ");
        buffer.append("applicationComponents = " + applicationComponents + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
    /**
     * The cast throws ClassCastException if another EntityDO type is passed. Changes are appended
     * to the collection the parent returns.
     */
    public Collection auditableChanges(EntityDO object) {
        ApplicationDO otherDO = (ApplicationDO)object;
        Collection changes = super.auditableChanges(otherDO);
        // For example, status "A" here and "B" in otherDO gives AuditChange("status", STRING, "A",
        // "B").
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();
            // changeAdded stays false inside each block, so a change is added whenever the compare
            // helper reports a difference.
            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType,
                    oldValue, newValue));
            }
        }
        if (!compareFolderType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getFolderType();
            newValue = otherDO.getFolderType();
            if (!changeAdded) {
                changes.add(new AuditChange("folderType", propertyType,
                    oldValue, newValue));
            }
        }
        if (!compareIcon(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getIcon();
            newValue = otherDO.getIcon();
            if (!changeAdded) {
                changes.add(new AuditChange("icon", propertyType,
                    oldValue, newValue));
            }
        }
        // The result holds the parent's changes followed by any status, folderType and icon
        // entries, in that order. Differing lists leave no entry.
        return changes;
    }
}
