/*
 * Holds the editable state of a project request as a data object layered on EntityDO, with a
 * getter and setter per property and Date values copied on the way in and out. Each property has a
 * private compare helper that defers to DOUtil.compare. equals chains every helper after
 * super.equals, and auditableChanges reuses most of them to decide which properties produce an
 * AuditChange. clone runs the superclass copy first and then pushes every field back through its
 * setter, so the clone follows the same copying rules as any other assignment.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class ProjectRequestDO extends EntityDO implements Cloneable, Serializable {

    /**
     * Key of the request itself; auditableChanges records it as its GUID string under the audit
     * type looked up as "RequestKey".
     */
    private RequestKey id;
    private ProjectPath parentPath;
    private String name;
    private String title;
    private String description;
    private String createdByUsername;
    private String createdByFullName;
    private Date dateCreated;
    private String lastModifiedByUsername;
    private String lastModifiedByFullName;
    private Date dateLastModified;
    /**
     * Project key; when it differs it is audited as a GUID string under the audit type looked up
     * as "ProjectKey".
     */
    private ProjectKey templateId;
    private String status;
    private String homePage;
    /**
     * Raw HashMap with no key or value types; the getter, the setter and clone all hand over this
     * same map instance, so a change made through any holder's reference is seen by every other
     * holder.
     */
    private HashMap integratedAppParams;
    /**
     * Primitive flag, so it starts as false and can never be null, unlike every other property
     * here.
     */
    private boolean preserveHtmlHead;

    /**
     * After super.clone, every field is reassigned through its setter. The clone therefore gets
     * its own Date objects for both timestamps, while the keys, the path, the strings and the
     * params map are the same instances as in this object. CloneNotSupportedException can only
     * come from the super.clone call.
     */
    public Object clone() throws CloneNotSupportedException {
        ProjectRequestDO cloneObj = (ProjectRequestDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setParentPath(getParentPath());
        cloneObj.setName(getName());
        cloneObj.setTitle(getTitle());
        cloneObj.setDescription(getDescription());
        cloneObj.setCreatedByUsername(getCreatedByUsername());
        cloneObj.setCreatedByFullName(getCreatedByFullName());
        cloneObj.setDateCreated(getDateCreated());
        cloneObj.setLastModifiedByUsername(getLastModifiedByUsername());
        cloneObj.setLastModifiedByFullName(getLastModifiedByFullName());
        cloneObj.setDateLastModified(getDateLastModified());
        cloneObj.setTemplateId(getTemplateId());
        cloneObj.setStatus(getStatus());
        cloneObj.setHomePage(getHomePage());
        cloneObj.setIntegratedAppParams(getIntegratedAppParams());
        cloneObj.setPreserveHtmlHead(getPreserveHtmlHead());
        return cloneObj;
    }

    public RequestKey getId() {
        return this.id;
    }

    public void setId(RequestKey id) {
        this.id = id;
    }

    /**
     * These private helpers all pass the two getter values to DOUtil.compare. equals and
     * auditableChanges both call them, so changing how one property compares changes its role in
     * equality and in auditing at once.
     */
    private boolean compareId(ProjectRequestDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ProjectPath getParentPath() {
        return this.parentPath;
    }

    public void setParentPath(ProjectPath parentPath) {
        this.parentPath = parentPath;
    }

    private boolean compareParentPath(ProjectRequestDO otherDO) {
        return DOUtil.compare(getParentPath(), otherDO.getParentPath());
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(ProjectRequestDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(ProjectRequestDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ProjectRequestDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getCreatedByUsername() {
        return this.createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(ProjectRequestDO otherDO) {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    public String getCreatedByFullName() {
        return this.createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(ProjectRequestDO otherDO) {
        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    /**
     * Hands back a copy, so a caller that mutates the returned Date cannot change the stored
     * creation date; a null field stays null.
     */
    public Date getDateCreated() {
        if (this.dateCreated == null) {
            return null;
        }
        return (Date) this.dateCreated.clone();
    }

    /**
     * Stores a new Date built from the argument's millisecond value, so later changes to the
     * caller's Date object do not reach this field; passing null clears it.
     */
    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        }
        else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Works on the copies returned by the getters, so the two arguments are always distinct Date
     * objects, even when both sides hold the same stored instance.
     */
    private boolean compareDateCreated(ProjectRequestDO otherDO) {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public String getLastModifiedByUsername() {
        return this.lastModifiedByUsername;
    }

    public void setLastModifiedByUsername(String lastModifiedByUsername) {
        this.lastModifiedByUsername = lastModifiedByUsername;
    }

    private boolean compareLastModifiedByUsername(ProjectRequestDO otherDO) {
        return DOUtil.compare(getLastModifiedByUsername(), otherDO.getLastModifiedByUsername());
    }

    public String getLastModifiedByFullName() {
        return this.lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    private boolean compareLastModifiedByFullName(ProjectRequestDO otherDO) {
        return DOUtil.compare(getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
    }

    /**
     * Same copy-out rule as getDateCreated, applied to the last-modified timestamp.
     */
    public Date getDateLastModified() {
        if (this.dateLastModified == null) {
            return null;
        }
        return (Date) this.dateLastModified.clone();
    }

    /**
     * Same copy-in rule as setDateCreated: the caller keeps its own Date object and this field
     * holds a separate one.
     */
    public void setDateLastModified(Date dateLastModified) {
        if (dateLastModified == null) {
            this.dateLastModified = null;
        }
        else {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(ProjectRequestDO otherDO) {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    public ProjectKey getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(ProjectKey templateId) {
        this.templateId = templateId;
    }

    private boolean compareTemplateId(ProjectRequestDO otherDO) {
        return DOUtil.compare(getTemplateId(), otherDO.getTemplateId());
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ProjectRequestDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getHomePage() {
        return this.homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    private boolean compareHomePage(ProjectRequestDO otherDO) {
        return DOUtil.compare(getHomePage(), otherDO.getHomePage());
    }

    public HashMap getIntegratedAppParams() {
        return this.integratedAppParams;
    }

    public void setIntegratedAppParams(HashMap integratedAppParams) {
        this.integratedAppParams = integratedAppParams;
    }

    /**
     * Takes part in equals, but auditableChanges emits no entry for this property, and none for
     * parentPath either.
     */
    private boolean compareIntegratedAppParams(ProjectRequestDO otherDO) {
        return DOUtil.compare(getIntegratedAppParams(), otherDO.getIntegratedAppParams());
    }

    public boolean getPreserveHtmlHead() {
        return this.preserveHtmlHead;
    }

    public void setPreserveHtmlHead(boolean preserveHtmlHead) {
        this.preserveHtmlHead = preserveHtmlHead;
    }

    private boolean comparePreserveHtmlHead(ProjectRequestDO otherDO) {
        // The primitive flags are handed to DOUtil.compare like the object properties, so a false
        // on both sides counts as a match.
        return DOUtil.compare(getPreserveHtmlHead(), otherDO.getPreserveHtmlHead());
    }

    /**
     * Returns false for null or for any object whose runtime class differs, so a subclass instance
     * never equals a plain ProjectRequestDO. Otherwise the && chain checks the inherited state
     * first and stops at the first property that differs.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        ProjectRequestDO otherDO = (ProjectRequestDO) object;
        if (super.equals(otherDO) && compareId(otherDO) && compareParentPath(otherDO) && compareName(otherDO) && compareTitle(otherDO) && compareDescription(otherDO) && compareCreatedByUsername(otherDO) && compareCreatedByFullName(otherDO) && compareDateCreated(otherDO) && compareLastModifiedByUsername(otherDO) && compareLastModifiedByFullName(otherDO) && compareDateLastModified(otherDO) && compareTemplateId(otherDO) && compareStatus(otherDO) && compareHomePage(otherDO) && compareIntegratedAppParams(otherDO) && comparePreserveHtmlHead(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Uses only the inherited hash, so none of the properties declared in this class affect it.
     * Changing them on an object held in a hash-based collection leaves its hash code where it
     * was.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Prints the raw fields, including the stored Date instances rather than copies, and ends with
     * the superclass text before the closing bracket. The params map appears through its own
     * toString.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[ProjectRequestDO ");
        buffer.append("id = " + this.id + ", ");
        buffer.append("parentPath = " + this.parentPath + ", ");
        buffer.append("name = " + this.name + ", ");
        buffer.append("title = " + this.title + ", ");
        buffer.append("description = " + this.description + ", ");
        buffer.append("createdByUsername = " + this.createdByUsername + ", ");
        buffer.append("createdByFullName = " + this.createdByFullName + ", ");
        buffer.append("dateCreated = " + this.dateCreated + ", ");
        buffer.append("lastModifiedByUsername = " + this.lastModifiedByUsername + ", ");
        buffer.append("lastModifiedByFullName = " + this.lastModifiedByFullName + ", ");
        buffer.append("dateLastModified = " + this.dateLastModified + ", ");
        buffer.append("templateId = " + this.templateId + ", ");
        buffer.append("status = " + this.status + ", ");
        buffer.append("homePage = " + this.homePage + ", ");
        buffer.append("integratedAppParams = " + this.integratedAppParams + ", ");
        buffer.append("preserveHtmlHead = " + this.preserveHtmlHead + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one. It starts from the
     * collection EntityDO reports and appends one AuditChange for each differing property, in the
     * order of the checks below. The argument must be a ProjectRequestDO, or the cast throws
     * ClassCastException. Example: if only preserveHtmlHead went from false to true, the
     * collection gains an entry named "preserveHtmlHead" of type BOOLEAN with old value "false"
     * and new value "true".
     */
    public Collection auditableChanges(EntityDO object) {
        ProjectRequestDO otherDO = (ProjectRequestDO) object;
        Collection changes = super.auditableChanges(otherDO);
        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Convert the keys to their GUID strings
            com.jalvinex.sf.server.types.RequestKey id = this.getId();
            com.jalvinex.sf.server.types.RequestKey id1 = otherDO.getId();
            // The audit type is fetched by name through AuditingPropertyType.lookup rather than
            // taken from a constant. A null key on either side is recorded as a null value instead
            // of being passed to getGuid.
            propertyType = AuditingPropertyType.lookup("RequestKey");
            oldValue = ((id == null) ? null : ((SfKey) id).getGuid());
            newValue = ((id1 == null) ? null : ((SfKey) id1).getGuid());
            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        // Plain string properties are audited as STRING, and both values are passed through
        // unchanged, null included.
        if (!compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();
            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!compareTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getTitle();
            newValue = otherDO.getTitle();
            if (!changeAdded) {
                changes.add(new AuditChange("title", propertyType, oldValue, newValue));
            }
        }
        if (!compareDescription(otherDO)) {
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
        if (!compareCreatedByUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getCreatedByUsername();
            newValue = otherDO.getCreatedByUsername();
            if (!changeAdded) {
                changes.add(new AuditChange("createdByUsername", propertyType, oldValue, newValue));
            }
        }
        if (!compareCreatedByFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getCreatedByFullName();
            newValue = otherDO.getCreatedByFullName();
            if (!changeAdded) {
                changes.add(new AuditChange("createdByFullName", propertyType, oldValue, newValue));
            }
        }
        if (!compareDateCreated(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            // Dates go through SfTypeHelper under the "Date" type name, because the audit entry
            // takes its old and new values as strings; both sides use the getter copies.
            oldValue = SfTypeHelper.convertToString("Date", this.getDateCreated());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDateCreated());
            if (!changeAdded) {
                changes.add(new AuditChange("dateCreated", propertyType, oldValue, newValue));
            }
        }
        if (!compareLastModifiedByUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getLastModifiedByUsername();
            newValue = otherDO.getLastModifiedByUsername();
            if (!changeAdded) {
                changes.add(new AuditChange("lastModifiedByUsername", propertyType, oldValue, newValue));
            }
        }
        if (!compareLastModifiedByFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getLastModifiedByFullName();
            newValue = otherDO.getLastModifiedByFullName();
            if (!changeAdded) {
                changes.add(new AuditChange("lastModifiedByFullName", propertyType, oldValue, newValue));
            }
        }
        if (!compareDateLastModified(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            // Same text conversion as for the creation date, so both timestamps appear in one
            // format in the audit trail.
            oldValue = SfTypeHelper.convertToString("Date", this.getDateLastModified());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDateLastModified());
            if (!changeAdded) {
                changes.add(new AuditChange("dateLastModified", propertyType, oldValue, newValue));
            }
        }
        if (!compareTemplateId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Convert the keys to their GUID strings
            com.jalvinex.sf.server.types.ProjectKey templateId = this.getTemplateId();
            com.jalvinex.sf.server.types.ProjectKey templateId1 = otherDO.getTemplateId();
            // Same GUID conversion as for id, with the audit type looked up under "ProjectKey"
            // instead.
            propertyType = AuditingPropertyType.lookup("ProjectKey");
            oldValue = ((templateId == null) ? null : ((SfKey) templateId).getGuid());
            newValue = ((templateId1 == null) ? null : ((SfKey) templateId1).getGuid());
            if (!changeAdded) {
                changes.add(new AuditChange("templateId", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getStatus();
            newValue = otherDO.getStatus();
            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        if (!compareHomePage(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getHomePage();
            newValue = otherDO.getHomePage();
            if (!changeAdded) {
                changes.add(new AuditChange("homePage", propertyType, oldValue, newValue));
            }
        }
        if (!comparePreserveHtmlHead(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            // Boolean.toString always yields "true" or "false" here, since the primitive cannot be
            // null. For example, a flag that was false and is now true becomes the pair "false"
            // and "true".
            oldValue = Boolean.toString(this.getPreserveHtmlHead());
            newValue = Boolean.toString(otherDO.getPreserveHtmlHead());
            if (!changeAdded) {
                changes.add(new AuditChange("preserveHtmlHead", propertyType, oldValue, newValue));
            }
        }
        // Returns the collection obtained from super.auditableChanges, now extended. If every
        // checked property matches, it holds only what the superclass reported.
        return changes;
    }

}
