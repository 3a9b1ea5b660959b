/*
 * Holds the editable fields of a document review on top of the inherited ObjectDO state: title,
 * description, the reviewed document version's key and number, due and end dates, and status. Each
 * field has a getter, a setter and a private compare helper. equals chains those helpers after
 * super.equals, and auditableChanges reuses the same helpers to pick which fields to report as
 * AuditChange entries between this object and another. Date fields are copied on every set and
 * get, so callers never hold the stored Date instances. The type is fixed to DocumentReviewType,
 * and key() derives a DocumentReviewKey from the inherited id's GUID.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.DocumentReviewType;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class DocumentReviewDO extends ObjectDO
        implements Cloneable, Serializable {

    /* title */
    private String title;

    /* description */
    private String description;

    /* The DocumentVersion upon which the review is based */
    private DocumentVersionKey documentVersionKey;

    /* Snapshot version of this document by its Version History behavior */
    private int documentVersion;

    /* due date */
    private Date dueDate;

    /* end date */
    private Date endDate;

    /* status */
    private String status;

    /**
     * Starts from the shallow copy made by super.clone() and then re-assigns each field through
     * its setter. For dueDate and endDate this gives the clone its own Date copies. The strings
     * and the version key stay shared references, because those setters assign directly.
     */
    public Object clone() throws CloneNotSupportedException {
        DocumentReviewDO cloneObj = (DocumentReviewDO)super.clone();
        cloneObj.setTitle(getTitle());
        cloneObj.setDescription(getDescription());
        cloneObj.setDocumentVersionKey(getDocumentVersionKey());
        cloneObj.setDocumentVersion(getDocumentVersion());
        cloneObj.setDueDate(getDueDate());
        cloneObj.setEndDate(getEndDate());
        cloneObj.setStatus(getStatus());
        return cloneObj;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every compare helper leaves null handling and value comparison to DOUtil.compare. Both
     * equals and auditableChanges use these helpers, so changing one changes both what counts as
     * equal and what gets audited.
     */
    private boolean compareTitle(DocumentReviewDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(DocumentReviewDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public DocumentVersionKey getDocumentVersionKey() {
        return documentVersionKey;
    }

    public void setDocumentVersionKey(DocumentVersionKey documentVersionKey) {
        this.documentVersionKey = documentVersionKey;
    }

    private boolean compareDocumentVersionKey(DocumentReviewDO otherDO) {
        return DOUtil.compare(getDocumentVersionKey(), otherDO.getDocumentVersionKey());
    }

    public int getDocumentVersion() {
        return documentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        this.documentVersion = documentVersion;
    }

    private boolean compareDocumentVersion(DocumentReviewDO otherDO) {
        return DOUtil.compare(getDocumentVersion(), otherDO.getDocumentVersion());
    }

    /**
     * Returns a clone rather than the stored Date, so a caller who mutates the result cannot alter
     * this object; null stays null.
     */
    public Date getDueDate() {
        if (dueDate == null) {
            return null;
        } else {
            return (Date)(dueDate.clone());
        }
    }

    /**
     * Stores a new Date built from the argument's millisecond time, so later changes to the
     * caller's Date do not leak into this object.
     */
    public void setDueDate(Date dueDate) {
        if (dueDate == null) {
            this.dueDate = null;
        } else {
            this.dueDate = new Date(dueDate.getTime());
        }
    }

    /**
     * Compares through the getters, so both sides are fresh copies; DOUtil.compare decides the
     * result.
     */
    private boolean compareDueDate(DocumentReviewDO otherDO) {
        return DOUtil.compare(getDueDate(), otherDO.getDueDate());
    }

    /**
     * Same copy-on-read rule as getDueDate.
     */
    public Date getEndDate() {
        if (endDate == null) {
            return null;
        } else {
            return (Date)(endDate.clone());
        }
    }

    /**
     * Same copy-on-write rule as setDueDate.
     */
    public void setEndDate(Date endDate) {
        if (endDate == null) {
            this.endDate = null;
        } else {
            this.endDate = new Date(endDate.getTime());
        }
    }

    private boolean compareEndDate(DocumentReviewDO otherDO) {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(DocumentReviewDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * DocumentReviewDO. The nested checks stop at the first part that differs, starting with the
     * inherited state and ending with status.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        DocumentReviewDO otherDO = (DocumentReviewDO)object;
        if (super.equals(otherDO)) {
            if (compareTitle(otherDO)) {
                if (compareDescription(otherDO)) {
                    if (compareDocumentVersionKey(otherDO)) {
                        if (compareDocumentVersion(otherDO)) {
                            if (compareDueDate(otherDO)) {
                                if (compareEndDate(otherDO)) {
                                    if (compareStatus(otherDO)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Hashes only the inherited state, so two reviews that differ only in this class's fields get
     * the same hash while equals still tells them apart.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly, so the dates print through Date.toString without being copied.
     * The inherited description is appended last, inside the closing bracket.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[DocumentReviewDO ");
        buffer.append("title = " + title + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("documentVersionKey = " + documentVersionKey + ", ");
        buffer.append("documentVersion = " + documentVersion + ", ");
        buffer.append("dueDate = " + dueDate + ", ");
        buffer.append("endDate = " + endDate + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * @see com.jalvinex.sf.server.services.core.EntityDO#auditableChanges(com.jalvinex.sf.server.services.core.EntityDO)
     */
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a DocumentReviewDO, or this cast throws ClassCastException. The
        // superclass's changes come first, then one AuditChange is appended for each differing
        // field in declaration order, with this object's value as the old value and the argument's
        // as the new one.
        DocumentReviewDO otherDO = (DocumentReviewDO)object;
        Collection changes = super.auditableChanges(otherDO);
        if (!compareTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getTitle();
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
            oldValue = getDescription();
            newValue = otherDO.getDescription();
            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!compareDocumentVersionKey(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // The key is recorded by its GUID string, reached through a cast to SfKey; a null key
            // on either side is recorded as null. Its property type is looked up by the name
            // DocumentVersionKey rather than taken from a constant.
            DocumentVersionKey documentVersionKey = this.getDocumentVersionKey();
            DocumentVersionKey documentVersionKey1 = otherDO.getDocumentVersionKey();
            propertyType = AuditingPropertyType.lookup("DocumentVersionKey");
            oldValue = (documentVersionKey == null) ? null : ((SfKey)documentVersionKey).getGuid();
            newValue = (documentVersionKey1 == null) ? null : ((SfKey)documentVersionKey1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("documentVersionKey", propertyType, oldValue, newValue));
            }
        }
        if (!compareDocumentVersion(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            // The int version is stored as decimal text; for example, versions 3 and 4 give the
            // old value "3" and the new value "4".
            oldValue = Integer.toString(getDocumentVersion());
            newValue = Integer.toString(otherDO.getDocumentVersion());
            if (!changeAdded) {
                changes.add(new AuditChange("documentVersion", propertyType, oldValue, newValue));
            }
        }
        if (!compareDueDate(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            // SfTypeHelper turns the dates into text under the "Date" type name. The dates are
            // read through the getters, so the stored instances are not handed out.
            oldValue = SfTypeHelper.convertToString("Date", getDueDate());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDueDate());
            if (!changeAdded) {
                changes.add(new AuditChange("dueDate", propertyType, oldValue, newValue));
            }
        }
        if (!compareEndDate(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString("Date", getEndDate());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getEndDate());
            if (!changeAdded) {
                changes.add(new AuditChange("endDate", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();
            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /**
     * Always DocumentReviewType, whatever setType was called with.
     */
    public ObjectType getType() {
        return DocumentReviewType.getType();
    }

    /**
     * Only validates the requested type: a matching type string changes nothing, and any other
     * throws SfSystemException. A null argument fails with NullPointerException at getTypeString.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(DocumentReviewType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a new key from the inherited id's GUID on each call, so an id must already be set.
     */
    public DocumentReviewKey key() {
        return new DocumentReviewKey(getId().getGuid());
    }

}
