/*
 * Holds a document's own data as a serializable bean on top of the base item: description, version
 * numbers and comment, creation details, locale, file metadata, status, lock holder and two flags,
 * plus a separate map of flex field values. Fields change only through their setters, and the
 * creation date is copied on the way in and on the way out, so no caller shares the stored Date.
 * The private compare helpers all delegate to DOUtil.compare. equals chains them after
 * super.equals, and auditableChanges reuses them to decide which fields add an AuditChange to the
 * base class's list. getType and setType tie the object to the document type, and key() wraps the
 * id's guid in a DocumentKey.
 */
package com.jalvinex.sf.server.services.docman;

import java.util.Collection;

/**
 *
 * A bean object for documents. Holds the document's own fields; properties of the base classes
 * are not represented here.
 * 
 */
public class DocumentDO extends com.jalvinex.sf.server.services.core.ItemDO implements Cloneable, java.io.Serializable {
    private String description;
    private com.jalvinex.sf.server.types.DocumentVersionKey versionId;
    /**
     * The three version numbers are primitive ints, so an object whose setters were never called
     * reads 0 for each, and two such objects match on these fields in equals.
     */
    private int documentVersion;
    private int currentVersion;
    private int latestVersion;
    private String versionComment;
    /**
     * Kept as a private copy; see the getter and setter below for how outside Date objects are
     * kept from sharing it.
     */
    private java.util.Date dateVersionCreated;
    private String versionCreatedBy;
    private java.util.Locale locale;
    private String mimeType;
    private String fileName;
    private com.jalvinex.sf.server.types.GuidKey fileKey;
    /**
     * A long rather than an int, so sizes above Integer.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    private long fileSize;
    private String fileUrl;
    private String status;
    private String lockedBy;
    /**
     * Both flags are primitive booleans and default to false until set.
     */
    private boolean downloadRestricted;
    private boolean allowForceUnlock;

    /**
     * super.clone() runs first and supplies the copy. Each document field is then set again from
     * this object's getters. For dateVersionCreated this gives the clone its own Date, because the
     * getter returns a copy and the setter makes another. Reference fields such as versionId,
     * fileKey and locale go across as the same objects. A CloneNotSupportedException from the
     * superclass is passed on to the caller.
     */
    public Object clone() throws CloneNotSupportedException {
        DocumentDO cloneObj = (DocumentDO)super.clone();
        cloneObj.setDescription(getDescription());
        cloneObj.setVersionId(getVersionId());
        cloneObj.setDocumentVersion(getDocumentVersion());
        cloneObj.setCurrentVersion(getCurrentVersion());
        cloneObj.setLatestVersion(getLatestVersion());
        cloneObj.setVersionComment(getVersionComment());
        // This line is what keeps the original and the clone from sharing one Date: changing the
        // clone's date later leaves the original unchanged.
        cloneObj.setDateVersionCreated(getDateVersionCreated());
        cloneObj.setVersionCreatedBy(getVersionCreatedBy());
        cloneObj.setLocale(getLocale());
        cloneObj.setMimeType(getMimeType());
        cloneObj.setFileName(getFileName());
        cloneObj.setFileKey(getFileKey());
        cloneObj.setFileSize(getFileSize());
        cloneObj.setFileUrl(getFileUrl());
        cloneObj.setStatus(getStatus());
        cloneObj.setLockedBy(getLockedBy());
        cloneObj.setDownloadRestricted(getDownloadRestricted());
        cloneObj.setAllowForceUnlock(getAllowForceUnlock());

        return cloneObj;
    }

    /**
     * Return the value associated with the column: description
     */
    public String getDescription() {
        return description;
    }
    /**
     * Set the value related to the column: description
     * @param description the description value you wish to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
 
    /**
     * Every compare helper in this class has the same shape: it reads both values through the
     * getters and lets DOUtil.compare decide. Its result is used twice, for equality in equals and
     * for whether auditableChanges records a change, so changing one helper changes both.
     */
    private boolean compareDescription(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * Return the value associated with the column: versionId
     */
    public com.jalvinex.sf.server.types.DocumentVersionKey getVersionId() {
        return versionId;
    }
    /**
     * Set the value related to the column: versionId
     * @param versionId the versionId value you wish to set
     */
    public void setVersionId(com.jalvinex.sf.server.types.DocumentVersionKey versionId) {
        this.versionId = versionId;
    }
 
    private boolean compareVersionId(DocumentDO otherDO) {
        // versionId is compared as a key object through DOUtil.compare. This comparison, not the
        // guid strings built in auditableChanges, decides whether the field counts as changed.
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getVersionId(), otherDO.getVersionId());
    }

    /**
     * Return the value associated with the column: documentVersion
     */
    public int getDocumentVersion() {
        return documentVersion;
    }
    /**
     * Set the value related to the column: documentVersion
     * @param documentVersion the documentVersion value you wish to set
     */
    public void setDocumentVersion(int documentVersion) {
        this.documentVersion = documentVersion;
    }
 
    private boolean compareDocumentVersion(DocumentDO otherDO) {
        // The int is handed straight to DOUtil.compare. The same pattern is used for the other
        // numeric and boolean fields below.
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getDocumentVersion(), otherDO.getDocumentVersion());
    }

    /**
     * Return the value associated with the column: currentVersion
     */
    public int getCurrentVersion() {
        return currentVersion;
    }
    /**
     * Set the value related to the column: currentVersion
     * @param currentVersion the currentVersion value you wish to set
     */
    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }
 
    private boolean compareCurrentVersion(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getCurrentVersion(), otherDO.getCurrentVersion());
    }

    /**
     * Return the value associated with the column: latestVersion
     */
    public int getLatestVersion() {
        return latestVersion;
    }
    /**
     * Set the value related to the column: latestVersion
     * @param latestVersion the latestVersion value you wish to set
     */
    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }
 
    private boolean compareLatestVersion(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getLatestVersion(), otherDO.getLatestVersion());
    }

    /**
     * Return the value associated with the column: versionComment
     */
    public String getVersionComment() {
        return versionComment;
    }
    /**
     * Set the value related to the column: versionComment
     * @param versionComment the versionComment value you wish to set
     */
    public void setVersionComment(String versionComment) {
        this.versionComment = versionComment;
    }
 
    private boolean compareVersionComment(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getVersionComment(), otherDO.getVersionComment());
    }

    /**
     * Return the value associated with the column: dateVersionCreated
     */
    public java.util.Date getDateVersionCreated() {
        // Returns a fresh clone rather than the stored Date, so a caller who calls setTime on the
        // result cannot change this object. A null field gives null, not an exception.
        if (null == dateVersionCreated) {
            return null;
        } else {
            return (java.util.Date) dateVersionCreated.clone();
        }
    }
    /**
     * Set the value related to the column: dateVersionCreated
     * @param dateVersionCreated the dateVersionCreated value you wish to set
     */
    public void setDateVersionCreated(java.util.Date dateVersionCreated) {
        // Copies the millisecond value into a new Date. If a caller passes d and then calls
        // d.setTime(0), the stored value is unaffected. Passing null clears the field.
        if (null == dateVersionCreated) {
            this.dateVersionCreated = null;
        } else {
            this.dateVersionCreated = new java.util.Date(dateVersionCreated.getTime());
        }
    }
 
    private boolean compareDateVersionCreated(DocumentDO otherDO) {
        // Both sides come from getDateVersionCreated, so DOUtil.compare sees copies of the stored
        // values, with null passed as null.
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getDateVersionCreated(), otherDO.getDateVersionCreated());
    }

    /**
     * Return the value associated with the column: versionCreatedBy
     */
    public String getVersionCreatedBy() {
        return versionCreatedBy;
    }
    /**
     * Set the value related to the column: versionCreatedBy
     * @param versionCreatedBy the versionCreatedBy value you wish to set
     */
    public void setVersionCreatedBy(String versionCreatedBy) {
        this.versionCreatedBy = versionCreatedBy;
    }
 
    private boolean compareVersionCreatedBy(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getVersionCreatedBy(), otherDO.getVersionCreatedBy());
    }

    /**
     * Return the value associated with the column: locale
     */
    public java.util.Locale getLocale() {
        return locale;
    }
    /**
     * Set the value related to the column: locale
     * @param locale the locale value you wish to set
     */
    public void setLocale(java.util.Locale locale) {
        this.locale = locale;
    }
 
    private boolean compareLocale(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getLocale(), otherDO.getLocale());
    }

    /**
     * Return the value associated with the column: mimeType
     */
    public String getMimeType() {
        return mimeType;
    }
    /**
     * Set the value related to the column: mimeType
     * @param mimeType the mimeType value you wish to set
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
 
    private boolean compareMimeType(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getMimeType(), otherDO.getMimeType());
    }

    /**
     * Return the value associated with the column: fileName
     */
    public String getFileName() {
        return fileName;
    }
    /**
     * Set the value related to the column: fileName
     * @param fileName the fileName value you wish to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
 
    private boolean compareFileName(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getFileName(), otherDO.getFileName());
    }

    /**
     * Return the value associated with the column: fileKey
     */
    public com.jalvinex.sf.server.types.GuidKey getFileKey() {
        return fileKey;
    }
    /**
     * Set the value related to the column: fileKey
     * @param fileKey the fileKey value you wish to set
     */
    public void setFileKey(com.jalvinex.sf.server.types.GuidKey fileKey) {
        this.fileKey = fileKey;
    }
 
    private boolean compareFileKey(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getFileKey(), otherDO.getFileKey());
    }

    /**
     * Return the value associated with the column: fileSize
     */
    public long getFileSize() {
        return fileSize;
    }
    /**
     * Set the value related to the column: fileSize
     * @param fileSize the fileSize value you wish to set
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
 
    private boolean compareFileSize(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }

    /**
     * Return the value associated with the column: fileUrl
     */
    public String getFileUrl() {
        return fileUrl;
    }
    /**
     * Set the value related to the column: fileUrl
     * @param fileUrl the fileUrl value you wish to set
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
 
    private boolean compareFileUrl(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getFileUrl(), otherDO.getFileUrl());
    }

    /**
     * Return the value associated with the column: status
     */
    public String getStatus() {
        return status;
    }
    /**
     * Set the value related to the column: status
     * @param status the status value you wish to set
     */
    public void setStatus(String status) {
        this.status = status;
    }
 
    private boolean compareStatus(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Return the value associated with the column: lockedBy
     */
    public String getLockedBy() {
        return lockedBy;
    }
    /**
     * Set the value related to the column: lockedBy
     * @param lockedBy the lockedBy value you wish to set
     */
    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }
 
    private boolean compareLockedBy(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getLockedBy(), otherDO.getLockedBy());
    }

    /**
     * Return the value associated with the column: downloadRestricted
     */
    public boolean getDownloadRestricted() {
        return downloadRestricted;
    }
    /**
     * Set the value related to the column: downloadRestricted
     * @param downloadRestricted the downloadRestricted value you wish to set
     */
    public void setDownloadRestricted(boolean downloadRestricted) {
        this.downloadRestricted = downloadRestricted;
    }
 
    private boolean compareDownloadRestricted(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getDownloadRestricted(), otherDO.getDownloadRestricted());
    }

    /**
     * Return the value associated with the column: allowForceUnlock
     */
    public boolean getAllowForceUnlock() {
        return allowForceUnlock;
    }
    /**
     * Set the value related to the column: allowForceUnlock
     * @param allowForceUnlock the allowForceUnlock value you wish to set
     */
    public void setAllowForceUnlock(boolean allowForceUnlock) {
        this.allowForceUnlock = allowForceUnlock;
    }
 
    /**
     * Values of the document's flex fields, null when the document carries none.
     */
    private com.jalvinex.sf.server.types.ValueMap flexFields;

    /**
     * The map is stored and returned as the same reference the caller supplied, with no copy on
     * either side.
     */
    public com.jalvinex.sf.server.types.ValueMap getFlexFields() {
        return flexFields;
    }

    /**
     * A null map is accepted. Per the field comment, null stands for a document that carries no
     * flex fields.
     */
    public void setFlexFields(com.jalvinex.sf.server.types.ValueMap flexFields) {
        this.flexFields = flexFields;
    }

    private boolean compareAllowForceUnlock(DocumentDO otherDO) {
        return com.jalvinex.sf.server.services.core.DOUtil.compare(getAllowForceUnlock(), otherDO.getAllowForceUnlock());
    }


    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object object) {
        // This check must come before getClass() is called on the argument; without it a null
        // would throw a NullPointerException instead of giving false.
        if (object == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals a plain
        // DocumentDO, even when every field matches.
        if (getClass() != object.getClass()) {
            return false;
        }

        // This cast cannot fail, because the class check above has already passed.
        DocumentDO otherDO = (DocumentDO)object;

        // The conditions are joined with && and so stop at the first mismatch. super.equals runs
        // first, so objects whose base item fields differ never reach the document field compares.
        // Adding a new field to equality means adding its compare helper to this chain.
        if (super.equals(otherDO) &&
                compareDescription(otherDO) &&
                compareVersionId(otherDO) &&
                compareDocumentVersion(otherDO) &&
                compareCurrentVersion(otherDO) &&
                compareLatestVersion(otherDO) &&
                compareVersionComment(otherDO) &&
                compareDateVersionCreated(otherDO) &&
                compareVersionCreatedBy(otherDO) &&
                compareLocale(otherDO) &&
                compareMimeType(otherDO) &&
                compareFileName(otherDO) &&
                compareFileKey(otherDO) &&
                compareFileSize(otherDO) &&
                compareFileUrl(otherDO) &&
                compareStatus(otherDO) &&
                compareLockedBy(otherDO) &&
                compareDownloadRestricted(otherDO) &&
                compareAllowForceUnlock(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates to the superclass hash code.
     * @return hash code for this object
     */
    public int hashCode() {
        // Only the base fields feed the hash. equals already requires super.equals to hold, so two
        // DocumentDO objects that are equal here also get equal hash codes, as long as the
        // superclass keeps the equals and hashCode contract. Objects that differ only in document
        // fields land on the same hash.
        return super.hashCode();
    }

    /**
     * @return string describing this object
     */
    public String toString() {
        // Reads the fields directly instead of through the getters, so the date is printed without
        // the copy the getter makes. Document fields come first, each followed by ", ", then the
        // superclass string and a closing bracket. An empty object reads like "[DocumentDO
        // description = null, ..., fileSize = 0, ..., allowForceUnlock = false, <base text>]".
        StringBuffer buffer = new StringBuffer("[DocumentDO ");
        buffer.append("description = " + description + ", ");
        buffer.append("versionId = " + versionId + ", ");
        buffer.append("documentVersion = " + documentVersion + ", ");
        buffer.append("currentVersion = " + currentVersion + ", ");
        buffer.append("latestVersion = " + latestVersion + ", ");
        buffer.append("versionComment = " + versionComment + ", ");
        buffer.append("dateVersionCreated = " + dateVersionCreated + ", ");
        buffer.append("versionCreatedBy = " + versionCreatedBy + ", ");
        buffer.append("locale = " + locale + ", ");
        buffer.append("mimeType = " + mimeType + ", ");
        buffer.append("fileName = " + fileName + ", ");
        buffer.append("fileKey = " + fileKey + ", ");
        buffer.append("fileSize = " + fileSize + ", ");
        buffer.append("fileUrl = " + fileUrl + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("lockedBy = " + lockedBy + ", ");
        buffer.append("downloadRestricted = " + downloadRestricted + ", ");
        buffer.append("allowForceUnlock = " + allowForceUnlock + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }


    /**
     * @see com.jalvinex.sf.server.services.core.ItemDO#auditableChanges(com.jalvinex.sf.server.services.core.EntityDO)
     */
    public Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object) {
        // The argument must be a DocumentDO; any other EntityDO makes this cast throw
        // ClassCastException before any comparison is done.
        DocumentDO otherDO = (DocumentDO)object;

        // The list starts with the base item's changes, and the document's own changes are
        // appended to that same collection, so the caller gets a single list.
        Collection changes = super.auditableChanges(otherDO);

        // In every block, old values come from this object and new values from the argument, so
        // this is treated as the earlier state. Call it as old.auditableChanges(new) to get the
        // values the right way round.
        if (!compareDescription(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            // Strings are recorded unchanged, and null is passed on as null rather than turned
            // into text.
            oldValue = getDescription();
            newValue = otherDO.getDescription();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!compareVersionId(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            com.jalvinex.sf.server.types.DocumentVersionKey versionId = getVersionId();
            com.jalvinex.sf.server.types.DocumentVersionKey otherVersionId = otherDO.getVersionId();
            // This audit type is found by the name "DocumentVersionKey", while the plain string,
            // integer and boolean types use constants.
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.lookup("DocumentVersionKey");
            // Keys are recorded by their guid string through the SfKey cast, and a null key gives
            // a null value. Two keys with equal guids can therefore still produce an entry whose
            // old and new text match, if DOUtil.compare found the key objects different.
            oldValue = (versionId == null) ? null : ((com.jalvinex.sf.server.types.SfKey)versionId).getGuid();
            newValue = (otherVersionId == null) ? null : ((com.jalvinex.sf.server.types.SfKey)otherVersionId).getGuid();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("versionId", propertyType, oldValue, newValue));
            }
        }
        if (!compareDocumentVersion(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.INTEGER;
            // Integers are recorded as decimal text, so a change from 2 to 3 gives an entry with
            // old "2" and new "3".
            oldValue = Integer.toString(getDocumentVersion());
            newValue = Integer.toString(otherDO.getDocumentVersion());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("documentVersion", propertyType, oldValue, newValue));
            }
        }
        if (!compareCurrentVersion(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getCurrentVersion());
            newValue = Integer.toString(otherDO.getCurrentVersion());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("currentVersion", propertyType, oldValue, newValue));
            }
        }
        if (!compareLatestVersion(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getLatestVersion());
            newValue = Integer.toString(otherDO.getLatestVersion());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("latestVersion", propertyType, oldValue, newValue));
            }
        }
        if (!compareVersionComment(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = getVersionComment();
            newValue = otherDO.getVersionComment();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("versionComment", propertyType, oldValue, newValue));
            }
        }
        if (!compareDateVersionCreated(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.DATE;
            // The date is turned into text by SfTypeHelper under the type name "Date". The getters
            // supply copies, so the stored Date is not touched.
            oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", getDateVersionCreated());
            newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", otherDO.getDateVersionCreated());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("dateVersionCreated", propertyType, oldValue, newValue));
            }
        }
        if (!compareVersionCreatedBy(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.USERNAME;
            // User name fields go through SfTypeHelper using the USERNAME type's own string as the
            // type name. lockedBy below is handled the same way.
            oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), getVersionCreatedBy());
            newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), otherDO.getVersionCreatedBy());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("versionCreatedBy", propertyType, oldValue, newValue));
            }
        }
        if (!compareMimeType(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = getMimeType();
            newValue = otherDO.getMimeType();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("mimeType", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileName(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = getFileName();
            newValue = otherDO.getFileName();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("fileName", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileKey(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // The file key uses the "GuidKey" audit type, and its text comes from SfTypeHelper
            // rather than a direct getGuid call as for versionId.
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.lookup("GuidKey");
            oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), getFileKey());
            newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), otherDO.getFileKey());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("fileKey", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileSize(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.LONG;
            // Long.toString keeps the full value, so a size of 5000000000 is recorded as
            // "5000000000" with no int truncation.
            oldValue = Long.toString(getFileSize());
            newValue = Long.toString(otherDO.getFileSize());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("fileSize", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileUrl(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = getFileUrl();
            newValue = otherDO.getFileUrl();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("fileUrl", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatus(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        if (!compareLockedBy(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.USERNAME;
            oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), getLockedBy());
            newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString(propertyType.toString(), otherDO.getLockedBy());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("lockedBy", propertyType, oldValue, newValue));
            }
        }
        if (!compareDownloadRestricted(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.BOOLEAN;
            // Booleans are recorded as "true" or "false", so turning the restriction on gives old
            // "false" and new "true".
            oldValue = Boolean.toString(getDownloadRestricted());
            newValue = Boolean.toString(otherDO.getDownloadRestricted());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("downloadRestricted", propertyType, oldValue, newValue));
            }
        }
        if (!compareAllowForceUnlock(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getAllowForceUnlock());
            newValue = Boolean.toString(otherDO.getAllowForceUnlock());
            if (!changeAdded) {
                changes.add(new com.jalvinex.sf.server.services.auditing.AuditChange("allowForceUnlock", propertyType, oldValue, newValue));
            }
        }

        // The list holds the superclass's entries followed by one entry for each document field
        // whose compare helper reported a difference, in the order of the blocks above.
        return changes;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.ItemDO#getType()
     */
    public com.jalvinex.sf.server.types.ObjectType getType() {
        // The result does not depend on any field: every DocumentDO reports the document type.
        return com.jalvinex.sf.server.types.DocumentType.getType();
    }

    /**
     * @see com.jalvinex.sf.server.services.core.ItemDO#setType(com.jalvinex.sf.server.types.ObjectType)
     */
    public void setType(com.jalvinex.sf.server.types.ObjectType objectType) {
        // Nothing is stored. The call only checks that the given type's string matches the
        // document type's string and throws SfSystemException otherwise. A null argument fails at
        // getTypeString with a NullPointerException.
        if (!objectType.getTypeString().equals(com.jalvinex.sf.server.types.DocumentType.getType().getTypeString())) {
            throw new com.jalvinex.sf.common.SfSystemException();
        }
    }

    /**
     * Returns object key for this object
     */
    public com.jalvinex.sf.server.types.DocumentKey key() {
        // Builds a new DocumentKey on each call from the guid of the base item's id, so the id
        // must be set before key() is used.
        return new com.jalvinex.sf.server.types.DocumentKey(this.getId().getGuid());
    }

}
